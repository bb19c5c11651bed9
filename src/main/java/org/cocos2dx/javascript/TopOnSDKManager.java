/*
 * Starts the ad SDK once and creates the ad managers the game uses. getInstance builds the single
 * instance and runs initializeSDK. That method sets a WebView data directory suffix for non-main
 * processes, initialises ATSDK, obtains the rewarded and interstitial managers and starts loading
 * both.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;

public class TopOnSDKManager
{
    private static Context mContext;
    private RewardVideoAdManager rewardVideoAdManager;
    private ATInterstitialManager atInterstitialManager;
    private static TopOnSDKManager instance;
    private final AppActivity mActivity;
    private BannerManager bannerManager;

    /**
     * The constructor only stores its arguments; just getInstance goes on to call initializeSDK.
     */
    public TopOnSDKManager(Context context, AppActivity activity)
    {
        mContext = context;
        mActivity = activity;
    }

    /**
     * Synchronized so the SDK is initialised only once; later calls ignore their arguments.
     */
    public static synchronized TopOnSDKManager getInstance(Context context, AppActivity activity)
    {
        if (instance == null)
        {
            instance = new TopOnSDKManager(context, activity);
            instance.initializeSDK();
        }
        return instance;
    }

    private void initializeSDK()
    {
        // 非主进程的WebView使用独立的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // On Android P and later, a process whose name differs from the package name gets its
            // own WebView data directory, as processes may not share one.
            String processName = Application.getProcessName();
            if (!mContext.getPackageName().equals(processName))
            {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        ATSDK.init(mContext, StringVault.TopOn_AppID, StringVault.TopOn_AppKey);

        // 先实例化对应广告对象
        rewardVideoAdManager = RewardVideoAdManager.getInstance(mContext, mActivity);
        atInterstitialManager = ATInterstitialManager.getInstance(mContext);
        // Both managers must already exist here, since loadAd calls each of them.
        loadAd();
    }

    /**
     * Assumes initializeSDK has created both managers, which getInstance ensures before returning.
     */
    public void loadAd()
    {
        rewardVideoAdManager.loadAd();
        atInterstitialManager.loadAd();
    }

    public AppActivity getmActivity()
    {
        return mActivity;
    }
}
