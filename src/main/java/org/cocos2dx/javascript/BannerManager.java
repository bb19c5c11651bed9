/*
 * Banner ads: TopOnSDKManager holds a field of this type, and no banner is shown yet.
 */
package org.cocos2dx.javascript;

public class BannerManager
{
}
