/*
 * Tests the map screen: the status bar, area tiles and their unlock costs, indicators, the
 * advisor, the timer refresh and saving, and navigation to other screens. Each test first puts a
 * fresh GameState into the application through state(). It then builds MapOverview, which reads
 * that state during setup. Clicks are found by tag, id or menu text, and started screens are
 * checked through the intent each click records.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

/** The status bar, the map overview, unlocking an area and navigating from the map. */
@RunWith(RobolectricTestRunner.class)
public class MapOverviewTest {

    /**
     * All five timestamps are set to now, so an early timer tick finds almost no elapsed time. The
     * state is put into the application, so this must run before the activity is built.
     */
    static GameState state(int money) {
        GameState gs = new GameState();
        long now = System.currentTimeMillis();
        gs.setLastUpdateTimestamp(now);
        gs.setLastUpdateTimestampFood(now);
        gs.setLastUpdateTimestampTourists(now);
        gs.setLastUpdateTimestampEmployees(now);
        gs.setLastUpdateTimestampBonus(now);
        gs.getMyResort().setMoney(money);
        ((StatefulApplication) RuntimeEnvironment.getApplication()).setGameState(gs);
        return gs;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View tagged(Activity activity, String tag) {
        return root(activity).findViewWithTag(tag);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the image's drawable was created from, so an icon can be checked by
     * its resource.
     */
    static int imageRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static boolean played(Activity activity, int raw) {
        return PlayerActions.sounds(activity.getApplication()).wasResourcePlayed(raw);
    }

    /**
     * Takes the next recorded intent off the queue. If the click started nothing, the intent is
     * null and this throws.
     */
    static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statusBarShowsTheStateOnMapAndResortScreenAndOpensStatistics() {
        GameState gs = state(1234567);
        gs.getMyResort().setPremium(1234);
        // 12.7 tourists are shown as "12", with the fraction dropped.
        gs.getMyResort().setTourists(12.7f);
        gs.getMyResort().setHolidayPoints(400);
        gs.getMyResort().setFoodStorage(10); // 10 of 50: 20 %, food happiness 66
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();

        assertEquals("12", text(root(map), R.id.statusbar_tourists));
        assertEquals("400", text(root(map), R.id.statusbar_holidaypoints));
        assertEquals("1,234,567", text(root(map), R.id.statusbar_money));
        assertEquals("1,234", text(root(map), R.id.statusbar_premium));
        assertEquals("66", text(root(map), R.id.statusbar_happyness));
        // Happiness 66 selects icon level 3.
        assertEquals(R.drawable.icon_happyness_3, imageRes(map.findViewById(R.id.statusbar_happyness_icon)));
        assertEquals("20%", text(root(map), R.id.statusbar_burger_storage));
        map.findViewById(R.id.statusbar_line1).performClick();
        assertEquals(ManagementStatistics.class.getName(), startedClass(map));

        tagged(map, "goto_resortScreen01").performClick();
        Intent toArea = shadowOf(map).getNextStartedActivity();
        // The money changes after the map has drawn but before the area is built. The area shows
        // 99, so it reads the state when it is built.
        gs.getMyResort().setMoney(99);
        ResortScreen area = Robolectric.buildActivity(ResortScreen.class, toArea).setup().get();
        assertEquals("99", text(root(area), R.id.statusbar_money));
        assertEquals("20%", text(root(area), R.id.statusbar_burger_storage));
        area.findViewById(R.id.statusbar_line2).performClick();
        assertEquals(ManagementStatistics.class.getName(), startedClass(area));
    }

    @Test
    public void mapShowsAreasIndicatorsHintAndAdvisorRefreshesSavesAndIgnoresBack() {
        GameState gs = state(12000);
        // Item 1003 at level 1 with a collect time a minute ago is the finished state that makes
        // the tourist hub indicator show.
        gs.getMyResort().setUpgradeItemLevel(1003, 1);
        gs.getMyResort().setUpgradeItemsCollectTime(1003, System.currentTimeMillis() - 60_000);
        gs.getMyResort().setFoodStorage(5);
        // The controller is kept so the test can pause the activity later and trigger the save.
        ActivityController<MapOverview> controller = Robolectric.buildActivity(MapOverview.class).setup();
        MapOverview map = controller.get();

        View area1 = map.findViewById(R.id.map_area_01);
        // Area 1 is open from the start: its tag leads to its screen, its label is hidden and its
        // indicator is shown.
        assertEquals("goto_resortScreen01", area1.getTag());
        assertEquals(R.drawable.bg_map_01, shadowOf(area1.getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, area1.findViewById(R.id.map_label).getVisibility());
        assertEquals(View.VISIBLE, area1.findViewById(R.id.map_indicator).getVisibility());
        View area2 = map.findViewById(R.id.map_area_02);
        // With 12000 coins, area 2's price of 10,000 is affordable, so the normal coin icon shows.
        assertEquals("10,000", text(area2, R.id.map_pricetag));
        assertEquals(R.drawable.icon_money, imageRes(area2.findViewById(R.id.map_pricetag_coin)));
        assertEquals("unlock_resortScreen02", area2.findViewById(R.id.map_label).getTag());
        // Areas past the next one hide their price and show the disabled coin.
        for (int id : new int[] {R.id.map_area_03, R.id.map_area_04, R.id.map_area_05, R.id.map_area_06}) {
            assertEquals(" - ? - ", text(map.findViewById(id), R.id.map_pricetag));
            assertEquals(R.drawable.icon_money_off, imageRes(map.findViewById(id).findViewById(R.id.map_pricetag_coin)));
        }
        // the bus of a new game is back, and food is low
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_area_touristhub).findViewById(R.id.map_indicator).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_area_kitchen).findViewById(R.id.map_indicator).getVisibility());
        assertEquals(map.getString(R.string.hint_screen_map_overview), text(root(map), R.id.global_hinttext));

        ImageView advisor = map.findViewById(R.id.map_advisor);
        // The advisor's animation is already running after setup.
        assertTrue(((AnimationDrawable) advisor.getDrawable()).isRunning());
        advisor.performClick();
        Dialog worker = ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.hint_newplayer_general), text(worker.getWindow().getDecorView(), R.id.workerpopup_text));

        // every 3 s: game progress, then a redraw
        gs.setLastUpdateTimestamp(1);
        // After this change the money of 7 no longer covers area 2's price of 10,000.
        gs.getMyResort().setMoney(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The timestamp moving away from 1 shows that the tick ran the progress update.
        assertTrue(gs.getLastUpdateTimestamp() > 1);
        assertEquals("7", text(root(map), R.id.statusbar_money));
        // The redraw switched area 2's coin to the disabled icon because the money fell below the
        // price.
        assertEquals(R.drawable.icon_money_off, imageRes(area2.findViewById(R.id.map_pricetag_coin)));

        // Pausing saves the state as JSON under the key gameState in the saveGame preferences.
        controller.pause();
        String saved = map.getSharedPreferences("saveGame", 0).getString("gameState", "");
        assertTrue(saved, saved.contains("\"money\":7"));

        // Back on the map leaves the activity running.
        map.onBackPressed();
        assertFalse(map.isFinishing());
    }

    @Test
    public void unlockingAnAreaPaysUnlocksPlaysAndRedrawsButNotWithoutMoney() throws Exception {
        GameState gs = state(15000);
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();

        // The unlock label opens a confirm dialog instead of paying at once.
        tagged(map, "unlock_resortScreen02").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View dialog = confirm.getWindow().getDecorView();
        assertEquals("10,000", text(dialog, R.id.confirmpayment_line1_text));
        // One payment line shows the 10,000, and the OK image is the enabled one.
        assertEquals(View.GONE, dialog.findViewById(R.id.confirmpayment_line2).getVisibility());
        assertEquals(R.drawable.btn_ok, imageRes(dialog.findViewById(R.id.upgradeitem_btn_ok)));
        dialog.findViewWithTag("unlockaction_resortScreen02").performClick();

        // 15000 minus 10,000 leaves 5000.
        assertEquals(5000, gs.getMyResort().getMoney());
        assertTrue(gs.getMyResort().getUnlockedScreens().containsKey("resortScreen02"));
        assertTrue(played(map, R.raw.upgrade_map));
        assertFalse(confirm.isShowing());
        // After the unlock the tile's tag leads to the area, and area 3's price of 50,000 becomes
        // visible.
        assertEquals("goto_resortScreen02", map.findViewById(R.id.map_area_02).getTag());
        assertEquals("50,000", text(map.findViewById(R.id.map_area_03), R.id.map_pricetag));

        // 5,000 of 50,000: the OK image is disabled and OK changes nothing
        tagged(map, "unlock_resortScreen03").performClick();
        Dialog tooDear = ShadowDialog.getLatestDialog();
        View okButton = tooDear.getWindow().getDecorView().findViewById(R.id.upgradeitem_btn_ok);
        // The dialog still opens when the money is short, but the OK image is disabled.
        assertEquals(R.drawable.btn_ok_disabled, imageRes(okButton));
        okButton.performClick();
        assertEquals(5000, gs.getMyResort().getMoney());
        assertFalse(gs.getMyResort().getUnlockedScreens().containsKey("resortScreen03"));
        // The payment, the unlocked areas and the dialog are all unchanged.
        assertTrue(tooDear.isShowing());
    }

    @Test
    public void areasTilesAndMenuOpenTheirScreens() {
        GameState gs = state(100);
        // The area is unlocked directly in the state, with no payment, before the map is built.
        gs.getMyResort().getUnlockedScreens().put("resortScreen04", true);
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();

        map.findViewById(R.id.map_area_04).performClick();
        Intent toArea = shadowOf(map).getNextStartedActivity();
        assertEquals(ResortScreen.class.getName(), toArea.getComponent().getClassName());
        // The area's screen id travels as the resortScreenId extra, and ResortScreen is reused for
        // every area.
        assertEquals("resortScreen04", toArea.getStringExtra("resortScreenId"));

        tagged(map, "goto_touristhub").performClick();
        assertEquals(TouristTransportHub.class.getName(), startedClass(map));
        tagged(map, "goto_staff").performClick();
        assertEquals(StaffOverview.class.getName(), startedClass(map));
        tagged(map, "goto_management").performClick();
        assertEquals(ManagementOverview.class.getName(), startedClass(map));

        // Menu buttons are found by their shown text, and exactly one view must match each text.
        PlayerActions.click(map, R.string.menu_help);
        assertEquals(HelpScreen.class.getName(), startedClass(map));
        PlayerActions.click(map, R.string.statistics_headline);
        assertEquals(ManagementStatistics.class.getName(), startedClass(map));
        PlayerActions.click(map, R.string.menu_settings);
        assertEquals(SettingsScreen.class.getName(), startedClass(map));
        PlayerActions.click(map, R.string.menu_shop);
        assertEquals(PremiumShop.class.getName(), startedClass(map));
        // Choosing Map while already on the map starts nothing and keeps the map open.
        PlayerActions.click(map, R.string.menu_map);
        assertEquals(null, shadowOf(map).getNextStartedActivity());
        assertFalse(map.isFinishing());
    }
}
