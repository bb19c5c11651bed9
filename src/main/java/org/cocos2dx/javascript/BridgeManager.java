/*
 * Hands messages from the Java side to the game's script. Each message is one call of the script's
 * handler with the JSON object as its argument, evaluated on the engine's GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class BridgeManager
{
    /**
     * The script function that receives every message.
     */
    private static final String JS_HANDLER = "window.onNativeMessage";

    public static void PostMessageToJs(JSONObject msg)
    {
        final String script = JS_HANDLER + "(" + msg + ")";
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
