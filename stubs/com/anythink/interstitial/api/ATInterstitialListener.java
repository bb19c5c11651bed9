/*
 * Stand-in for the TopOn ad SDK's interstitial callbacks: only the load results.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialListener
{
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);
}
