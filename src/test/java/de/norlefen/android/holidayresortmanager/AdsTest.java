/*
 * Checks how each screen fills its ad container, driven by the static flags in AdMobConfig. Each
 * test builds a whole activity with Robolectric, finds the screen's ad container and checks the
 * views placed in it. The flags are static and are shared by every test in the run. restoreConfig
 * therefore sets them back to release mode, with no demo ads and no placeholders, after each test.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobConfig;

/** Each screen's ad container in live, placeholder and no-ad mode. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The live test expects some unit ids to be this prefix with one digit appended.
     */
    private static final String SAMPLE = "ca-app-pub-0000000000000000/000000000";

    /**
     * JUnit runs this after every test, including failed ones, so the flags the placeholder test
     * changes cannot carry into a later test.
     */
    @After
    public void restoreConfig() {
        AdMobConfig.isReleaseVersion = true;
        AdMobConfig.isShowDemoAds = false;
        AdMobConfig.showPlaceholders = false;
    }

    /**
     * setup() drives the activity through create, start and resume. The ad container is filled
     * during that lifecycle, so its children can be checked as soon as this returns.
     */
    private static ViewGroup container(Class<? extends Activity> screen, int id) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(id);
    }

    /**
     * Each assertion carries the screen's simple name as its message, so a failure names the
     * screen. If the single child is not an AdView, for example a placeholder layout, the cast
     * throws.
     */
    private static void assertBanner(Class<? extends Activity> screen, int id, AdSize size, String unitId) {
        ViewGroup box = container(screen, id);
        assertEquals(screen.getSimpleName(), 1, box.getChildCount());
        AdView ad = (AdView) box.getChildAt(0);
        assertEquals(screen.getSimpleName(), size, ad.getAdSize());
        assertEquals(screen.getSimpleName(), unitId, ad.getAdUnitId());
    }

    @Test
    public void liveModePutsTheRequestedBannerIntoEveryScreensAdContainer() {
        // Only HelpScreen and SettingsScreen expect LARGE_BANNER. Every other screen expects the
        // standard BANNER size.
        assertBanner(HelpScreen.class, R.id.adMob_helpscreen, AdSize.LARGE_BANNER, SAMPLE + "1");
        assertBanner(ManagementOverview.class, R.id.adMob_manage_overview, AdSize.BANNER, SAMPLE + "2");
        assertBanner(ManagementStaff.class, R.id.adMob_manage_staff, AdSize.BANNER, SAMPLE + "3");
        assertBanner(ManagementStatistics.class, R.id.adMob_manage_statistics, AdSize.BANNER, SAMPLE + "0");
        assertBanner(MapOverview.class, R.id.adMob_map_overview, AdSize.BANNER, SAMPLE + "0");
        assertBanner(PremiumShop.class, R.id.adMob_premium_shop, AdSize.BANNER, SAMPLE + "0");
        assertBanner(ResortScreen.class, R.id.adMob_resort_screen, AdSize.BANNER, SAMPLE + "0");
        assertBanner(TouristTransportHub.class, R.id.adMob_tourist_hub, AdSize.BANNER, SAMPLE + "0");
        // From this screen on, the expected unit id is the literal text shown, not the sample
        // prefix with a digit.
        assertBanner(SettingsScreen.class, R.id.adMob_settingsScreen, AdSize.LARGE_BANNER, "ADMOB_AD_UNIT_ID_SETTINGS");
        assertBanner(StaffOverview.class, R.id.adMob_staff_overview, AdSize.BANNER, "ADMOB_AD_UNIT_ID_STAFF_OVERVIEW");
        assertBanner(StaffCleaning.class, R.id.adMob_staff_cleaning, AdSize.BANNER, "ADMOB_AD_UNIT_ID_STAFF_CLEANING");
        assertBanner(StaffKitchen.class, R.id.adMob_staff_kitchen, AdSize.BANNER, "ADMOB_AD_UNIT_ID_STAFF_KITCHEN");
        assertBanner(StaffEntertainment.class, R.id.adMob_staff_entertain, AdSize.BANNER, "ADMOB_AD_UNIT_ID_STAFF_ENTERTAIN");
    }

    @Test
    public void withoutLiveOrDemoAdsAPlaceholderOfTheAdSizeOrNothingIsShown() {
        // This test keeps isShowDemoAds false, so the only thing that decides between a
        // placeholder and an empty container is showPlaceholders.
        AdMobConfig.isReleaseVersion = false;
        AdMobConfig.showPlaceholders = true;
        ViewGroup box = container(HelpScreen.class, R.id.adMob_helpscreen);
        assertEquals(1, box.getChildCount());
        LinearLayout placeholder = (LinearLayout) box.getChildAt(0);
        // The placeholder reserves exactly the pixel width and height that LARGE_BANNER has in
        // this context, and it has a solid background colour.
        assertEquals(Color.parseColor("#cccc00"), ((ColorDrawable) placeholder.getBackground()).getColor());
        assertEquals(AdSize.LARGE_BANNER.getWidthInPixels(box.getContext()), placeholder.getLayoutParams().width);
        assertEquals(AdSize.LARGE_BANNER.getHeightInPixels(box.getContext()), placeholder.getLayoutParams().height);

        // A new activity is built because the container is only filled during setup. With
        // placeholders off too, nothing at all is added.
        AdMobConfig.showPlaceholders = false;
        assertEquals(0, container(HelpScreen.class, R.id.adMob_helpscreen).getChildCount());
    }
}
