/*
 * Resolves app and ad unit ids from AdMobConfig and the live mode check. Each getter checks demo
 * ads first and live mode second, so live mode wins: with both on, getAdUnitId returns the passed
 * name rather than the sample banner id; with neither on, it returns an empty string.
 */
package de.norlefen.android.holidayresortmanager.framework.admob;

import de.norlefen.android.holidayresortmanager.framework.common.DragonAndroidUtils;

public class AdMobUtils {
    public static String getAdMobAppId() {
        String appId = "";
        if(showDemoAds()) {
            appId = AdMobConfig.ADMOB_ID_SAMPLE_ID;
        }
        if(DragonAndroidUtils.isInLiveMode()) {
            appId = AdMobConfig.ADMOB_ID_REAL_ID;
        }
        return appId;
    }

    public static String getAdUnitId(String adIdName) {
        String adUnitId = "";
        if(showDemoAds()) {
            adUnitId = AdMobConfig.ADMOB_ADUNIT_SAMPLE_BANNER;
        }
        if(DragonAndroidUtils.isInLiveMode()) {
            adUnitId = adIdName;
        }
        return adUnitId;
    }

    public static boolean showDemoAds() {
        return AdMobConfig.isShowDemoAds;
    }

    /**
     * Same rule as getAdUnitId, except that demo mode yields the sample rewarded video unit.
     */
    public static String getRewardVideoAdUnitId(String adIdName) {
        String adUnitId = "";
        if(showDemoAds()) {
            adUnitId = AdMobConfig.ADMOB_ADUNIT_REWARD_VIDEO_SAMPLE_ID;
        }
        if(DragonAndroidUtils.isInLiveMode()) {
            adUnitId = adIdName;
        }
        return adUnitId;
    }
}
