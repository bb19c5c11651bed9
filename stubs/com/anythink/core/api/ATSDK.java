/*
 * Stand-in for the TopOn ad SDK's entry point: no ad network is reached here, so init only logs
 * that the SDK started.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK
{
    public static void init(Context context, String appId, String appKey)
    {
        Log.i("ATSDK", "SDK started with app ID " + appId);
    }
}
