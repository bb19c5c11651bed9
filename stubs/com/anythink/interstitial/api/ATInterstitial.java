/*
 * Stand-in for the TopOn ad SDK's interstitial: no network here, so a load reports a loaded ad on
 * the main thread's next turn.
 */
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATInterstitial
{
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId)
    {
    }

    public void setAdListener(ATInterstitialListener listener)
    {
        this.listener = listener;
    }

    public void load()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onInterstitialAdLoaded();
            }
        });
    }
}
