/*
 * Wraps one rewarded-video placement and relays its playback events to the game's script side. The
 * constructor creates the ad object and attaches its listener once. loadAd and showAd are called
 * later, and a showAd call with no ready ad shows a toast and starts a new load. The listener
 * reloads as soon as playback starts and posts game_pause. On close it posts game_resume, and also
 * send_rewarded, but only when playback reached its end. The static mRewardPending flag carries
 * that end-of-play state from the play-end callback to the close callback.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdManager
{

    private static final String TAG = "RewardVideoAdManager";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static RewardVideoAdManager mRewardVideoAdManager;
    private ATRewardVideoAd mRewardVideoAd1;
    private Context mContext;
    private AppActivity mActivity;
    /**
     * Set when playback ends and cleared once the close callback has posted the reward, so at most
     * one reward goes out per completed play; being static, it is shared by every listener.
     */
    private static boolean mRewardPending;

    private RewardVideoAdManager(Context context, AppActivity activity)
    {
        mContext = context;
        mActivity = activity;
        // 初始化广告1
        mRewardVideoAd1 = new ATRewardVideoAd(context, StringVault.Reward_Placement_ID_1);
        setupAdListener(mRewardVideoAd1);

    }

    /**
     * Double-checked creation: only the first call's context and activity are used, and later
     * calls return the existing instance and ignore their arguments.
     */
    public static RewardVideoAdManager getInstance(Context context, AppActivity activity)
    {
        if (mRewardVideoAdManager == null)
        {
            synchronized (RewardVideoAdManager.class)
            {
                if (mRewardVideoAdManager == null)
                {
                    mRewardVideoAdManager = new RewardVideoAdManager(context, activity);
                }
            }
        }
        return mRewardVideoAdManager;
    }

    /**
     * Posts a JSON object of the form {"cmd": cmd} through BridgeManager; if building it throws
     * JSONException, the trace is printed and nothing is posted.
     */
    private void sendMessageToCocos(String cmd)
    {
        JSONObject msg = new JSONObject();
        try
        {
            msg.put("cmd", cmd);
            BridgeManager.PostMessageToJs(msg);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only adType 1 is handled; any other value is just logged.
     */
    public void showAd(Activity activity, int adType)
    {
        switch (adType)
        {
            case 1:
                // 显示广告1
                if (mRewardVideoAd1.isAdReady())
                {
                    mRewardVideoAd1.show(activity);
                } else
                {
                    // The toast goes through runOnUiThread so it runs on the main thread whatever
                    // thread calls showAd.
                    mActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(mContext, "No ads, Please try again minutes later", Toast.LENGTH_LONG).show();
                        }
                    });
                    // 未准备好时提示并重新加载
                    Log.e(TAG, "广告1未准备好");
                    // Starts a load so a later showAd call can find an ad ready.
                    mRewardVideoAd1.load();
                }
                break;
            default:
                Log.e(TAG, "无效的广告类型");
                break;
        }
    }

    private void setupAdListener(ATRewardVideoAd rewardVideoAd)
    {
        rewardVideoAd.setAdListener(new ATRewardVideoListener()
        {
            @Override
            public void onRewardedVideoAdLoaded()
            {
                Log.d(TAG, "激励广告加载成功");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode)
            {
                Log.e(TAG, "广告加载失败: " + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity)
            {
                Log.d(TAG, "广告播放开始");
                // Loading the next ad while this one plays lets one already be ready on the next
                // request.
                rewardVideoAd.load();
                sendMessageToCocos("game_pause");
            }

            // Reaching the end of playback is what earns the reward here; onReward itself only
            // logs.
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity)
            {
                // 标记奖励待发放，关闭广告时通知游戏
                mRewardPending = true;

                String currency = entity.getCurrency();
                Log.d(TAG, "广告播放结束" + ("CNY".equals(currency) || "USD".equals(currency) ? currency : "CNY"));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity)
            {
                Log.e(TAG, "广告播放失败: " + errorCode.getFullErrorInfo());

                // A failed play only logs and shows a toast; no reload and no game message are
                // posted here.
                mActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mContext, "Poor network, please try again later", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity)
            {
                Log.d(TAG, "广告关闭");
                // game_resume is posted on every close and before any reward message, so the game
                // resumes even when playback did not finish.
                sendMessageToCocos("game_resume");
                // Example: a play that reaches its end sets mRewardPending, so this close posts
                // game_resume then send_rewarded and clears the flag; a play closed early posts
                // only game_resume.
                if (mRewardPending)
                {
                    sendMessageToCocos("send_rewarded");
                    mRewardPending = false;
                }

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity)
            {
                Log.d(TAG, "广告被点击");
            }

            @Override
            public void onReward(ATAdInfo entity)
            {
                Log.d(TAG, "激励发放");
            }
        });
    }

    /**
     * Requests a load of the single placement; TopOnSDKManager.loadAd calls this during SDK
     * start-up.
     */
    public void loadAd()
    {
        mRewardVideoAd1.load();
    }
}
