/*
 * Stand-in for the Cocos2d-x engine's bridge into the game's script: no script engine runs here, so
 * evalString logs the script it was given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge
{
    public static void evalString(String value)
    {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
