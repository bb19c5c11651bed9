/*
 * The game's launcher activity. It is the engine's activity, and on creation it starts the ad SDK,
 * which preloads the ads. The game's script calls its static entry through the engine's reflection.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 初始化广告SDK并预加载广告
        TopOnSDKManager.getInstance(this, this);
    }

    /**
     * Called from the game's script, as (I)V; adType 1 asks for the rewarded video. The ad is shown
     * on the activity that started the SDK, whose managers ignore later arguments.
     */
    public static void showRewardVideoAd(int adType)
    {
        AppActivity activity = TopOnSDKManager.getInstance(null, null).getmActivity();
        RewardVideoAdManager.getInstance(activity, activity).showAd(activity, adType);
    }
}
