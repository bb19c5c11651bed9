/*
 * Constant IDs used by the ad code: app ID and key for ATSDK.init, plus placement IDs.
 */
package org.cocos2dx.javascript;

public class StringVault
{

    public static final String TopOn_AppID = "YOUR_TOPON_APP_ID";
    public static final String TopOn_AppKey = "YOUR_TOPON_APP_KEY";
    public static final String Interstitial_ID = "n1gcvc2ot502h2";
    public static final String Reward_Placement_ID_1 = "n1gcvc2ot4vppt";
}
