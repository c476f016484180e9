package de.norlefen.android.holidayresortmanager.framework.common;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobConfig;

/**
 * Small helpers shared by the framework classes.
 */
public class DragonAndroidUtils {

    /**
     * Live mode is the release build: AdMobConfig.isReleaseVersion.
     */
    public static boolean isInLiveMode() {
        return AdMobConfig.isReleaseVersion;
    }
}
