/*
 * Starts the app as Android does and checks what the ad SDK logs and what the game's script
 * receives through the engine's bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    /**
     * Each test starts from a fresh launch, so the singletons the previous test made are cleared
     * first; since getInstance keeps only its first context, a kept instance would still point at
     * the old activity.
     */
    @Before
    public void startApp() throws Exception
    {
        // Robolectric keeps static fields from one test to the next
        field(TopOnSDKManager.class, "instance").set(null, null);
        field(RewardVideoAdManager.class, "mRewardVideoAdManager").set(null, null);
        field(ATInterstitialManager.class, "mATInterstitialManager").set(null, null);
        // setup drives the activity through create, start and resume, and AppActivity.onCreate is
        // what starts the SDK and requests the preloads.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startsSdkAndPreloadsBothAds()
    {
        assertEquals(1, timesLogged("ATSDK", "SDK started with app ID " + StringVault.TopOn_AppID));
        assertEquals(1, timesLogged("RewardVideoAdManager", "激励广告加载成功"));
        assertEquals(1, timesLogged("ATInterstitialManager", "插屏广告加载成功"));
    }

    /**
     * The stub's show plays start, end, reward and close in one call, and runOnGLThread runs at
     * once on the main thread, so all three messages are logged before showRewardVideoAd returns.
     */
    @Test
    public void playToEndSendsPauseResumeReward()
    {
        AppActivity.showRewardVideoAd(1);
        assertEquals(Arrays.asList("game_pause", "game_resume", "send_rewarded"), scriptCommands());
        // The logged text ends with the ad's currency, which the stub's show always sets to "USD".
        assertEquals(1, timesLogged("RewardVideoAdManager", "广告播放结束USD"));
    }

    @Test
    public void playClosedEarlySendsNoReward() throws Exception
    {
        // These callbacks are fired by hand because the stub's show never closes a play early;
        // without onReward between them only pause and resume reach the script.
        ATRewardVideoListener listener = rewardListener();
        listener.onRewardedVideoAdPlayStart(new ATAdInfo("USD"));
        listener.onRewardedVideoAdClosed(new ATAdInfo("USD"));
        assertEquals(Arrays.asList("game_pause", "game_resume"), scriptCommands());
    }

    @Test
    public void requestBeforeNextLoadShowsToastAndLoads()
    {
        // The first show clears the stub's ready flag, so the second finds no ad: it shows the
        // toast and posts no message, leaving 3 commands.
        AppActivity.showRewardVideoAd(1);
        AppActivity.showRewardVideoAd(1);
        assertEquals("No ads, Please try again minutes later", ShadowToast.getTextOfLatestToast());
        assertEquals(3, scriptCommands().size());
        // Loads are posted to the main looper, so none of them counts until it is run here.
        shadowOf(Looper.getMainLooper()).idle();
        // the start's load, the play's own reload and the one the failed request asked for
        assertEquals(3, timesLogged("RewardVideoAdManager", "激励广告加载成功"));
        // The ad loaded again, so this show plays in full and adds 3 more commands: 3 + 3 = 6.
        AppActivity.showRewardVideoAd(1);
        assertEquals(6, scriptCommands().size());
    }

    @Test
    public void failedPlayShowsToastAndPostsNothing() throws Exception
    {
        // A failed play is another callback the stub never makes, so it is fired straight on the
        // listener.
        rewardListener().onRewardedVideoAdPlayFailed(new AdError("timeout"), new ATAdInfo("USD"));
        assertEquals("Poor network, please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(scriptCommands().isEmpty());
    }

    @Test
    public void otherAdTypeShowsNothing()
    {
        AppActivity.showRewardVideoAd(2);
        // Null means no toast was shown at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(scriptCommands().isEmpty());
    }

    private static Field field(Class<?> type, String name) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static ATRewardVideoListener rewardListener() throws Exception
    {
        RewardVideoAdManager manager = (RewardVideoAdManager) field(RewardVideoAdManager.class, "mRewardVideoAdManager").get(null);
        // The stub keeps its listener in a public field, so it can be read straight off the
        // manager's ad.
        return ((ATRewardVideoAd) field(RewardVideoAdManager.class, "mRewardVideoAd1").get(manager)).listener;
    }

    private static int timesLogged(String tag, String msg)
    {
        int times = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            if (item.msg.equals(msg))
            {
                times++;
            }
        }
        return times;
    }

    /**
     * The cmd of each message that reached the game's script, in order.
     */
    private static List<String> scriptCommands()
    {
        List<String> commands = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge"))
        {
            // The greedy pattern swaps the whole message for its cmd value, so
            // window.onNativeMessage({"cmd":"game_pause"}) gives game_pause; a message without a
            // cmd would stay whole.
            commands.add(item.msg.replaceAll(".*\"cmd\":\"(\\w+)\".*", "$1"));
        }
        return commands;
    }
}
