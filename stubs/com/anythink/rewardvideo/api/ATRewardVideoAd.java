/*
 * Stand-in for the TopOn ad SDK's rewarded video: no network here, so a load reports a loaded ad
 * on the main thread's next turn, and showing a ready ad plays it straight through to its close.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd
{
    /**
     * The listener given by setAdListener, open so a test can play the callbacks this stand-in
     * never makes (a play closed early, a failed play).
     */
    public ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId)
    {
    }

    public void setAdListener(ATRewardVideoListener listener)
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
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady()
    {
        return ready;
    }

    public void show(Activity activity)
    {
        if (!ready)
        {
            return;
        }
        ready = false;
        ATAdInfo entity = new ATAdInfo("USD");
        listener.onRewardedVideoAdPlayStart(entity);
        listener.onRewardedVideoAdPlayEnd(entity);
        listener.onReward(entity);
        listener.onRewardedVideoAdClosed(entity);
    }
}
