/*
 * Wraps the interstitial placement. The constructor creates the ad object and attaches a listener
 * that logs how each load ends; loadAd requests a load.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class ATInterstitialManager
{
    private static final String TAG = "ATInterstitialManager";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ATInterstitialManager mATInterstitialManager;
    private ATInterstitial mInterstitialAd;

    private ATInterstitialManager(Context context)
    {
        mInterstitialAd = new ATInterstitial(context, StringVault.Interstitial_ID);
        mInterstitialAd.setAdListener(new ATInterstitialListener()
        {
            @Override
            public void onInterstitialAdLoaded()
            {
                Log.d(TAG, "插屏广告加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError)
            {
                Log.e(TAG, "插屏广告加载失败: " + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static ATInterstitialManager getInstance(Context context)
    {
        if (mATInterstitialManager == null)
        {
            synchronized (ATInterstitialManager.class)
            {
                if (mATInterstitialManager == null)
                {
                    mATInterstitialManager = new ATInterstitialManager(context);
                }
            }
        }
        return mATInterstitialManager;
    }

    public void loadAd()
    {
        mInterstitialAd.load();
    }
}
