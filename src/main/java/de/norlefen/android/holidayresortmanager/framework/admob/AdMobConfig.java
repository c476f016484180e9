/*
 * Static switches and ids that AdMobUtils and AdMobHandler read to decide whether ads load and
 * which app and unit ids they use. The sample ids apply only when isShowDemoAds is true and live
 * mode is off; the real app id and the AD_ID_ unit names apply in live mode.
 */
package de.norlefen.android.holidayresortmanager.framework.admob;

public class AdMobConfig {
    public static boolean isReleaseVersion = true;
    public static final String ADMOB_ID_SAMPLE_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String ADMOB_ID_REAL_ID = "YOUR_ADMOB_APP_ID";
    public static final String ADMOB_ADUNIT_SAMPLE_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_ADUNIT_REWARD_VIDEO_SAMPLE_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Not final, so it can change at runtime, but AdMobHandler runs MobileAds setup only on the
     * first getInstance call, so a later change does not repeat that setup.
     */
    public static boolean isShowDemoAds = false;

    /**
     * Read only when neither live mode nor demo ads apply; then a colored box of the ad's size
     * takes each ad's place.
     */
    public static boolean showPlaceholders = false;

    public static final String AD_ID_RESORT_SCREEN = "YOUR_AD_UNIT_ID_RESORT_SCREEN";
    public static final String AD_ID_REWARD_VIDEO_DIAMONDS = "YOUR_AD_UNIT_ID_REWARD_VIDEO_DIAMONDS";
    public static final String AD_ID_SETTINGS_SCREEN = "YOUR_AD_UNIT_ID_SETTINGS_SCREEN";
    public static final String AD_ID_MAP_OVERVIEW = "YOUR_AD_UNIT_ID_MAP_OVERVIEW";
    public static final String AD_ID_MANAGE_OVERVIEW = "YOUR_AD_UNIT_ID_MANAGE_OVERVIEW";
    public static final String AD_ID_MANAGE_STATISTICS = "YOUR_AD_UNIT_ID_MANAGE_STATISTICS";
    public static final String AD_ID_MANAGE_STAFF = "YOUR_AD_UNIT_ID_MANAGE_STAFF";
    public static final String AD_ID_HELP_SCREEN = "YOUR_AD_UNIT_ID_HELP_SCREEN";
    public static final String AD_ID_STAFF_OVERVIEW = "YOUR_AD_UNIT_ID_STAFF_OVERVIEW";
    public static final String AD_ID_STAFF_CLEANING = "YOUR_AD_UNIT_ID_STAFF_CLEANING";
    public static final String AD_ID_STAFF_KITCHEN = "YOUR_AD_UNIT_ID_STAFF_KITCHEN";
    public static final String AD_ID_STAFF_ENTERTAIN = "YOUR_AD_UNIT_ID_STAFF_ENTERTAIN";
    public static final String AD_ID_PREMIUMSHOP = "YOUR_AD_UNIT_ID_PREMIUMSHOP";
    public static final String AD_ID_TOURIST_TRANSPORT_HUB = "YOUR_AD_UNIT_ID_TOURIST_TRANSPORT_HUB";
}
