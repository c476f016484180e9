/*
 * Drives area 01's resort screen under Robolectric, opening it the way the player does through its
 * map tile and then reading each slot through the icon tagged "popup_<id>". The tests cover
 * drawing the slots, the once-a-second refresh, saving on pause, and closing through the map menu.
 * They also cover falling back to area 01 for a missing or unknown area id, the upgrade dialog
 * paid with money or diamonds, and collecting income. Game state is prepared through
 * MapOverviewTest.state before the screen opens. With the Choreographer paused in @Before, time
 * only moves when a test calls idleFor on the main looper.
 */
package de.norlefen.android.holidayresortmanager;

import static de.norlefen.android.holidayresortmanager.MapOverviewTest.imageRes;
import static de.norlefen.android.holidayresortmanager.MapOverviewTest.played;
import static de.norlefen.android.holidayresortmanager.MapOverviewTest.root;
import static de.norlefen.android.holidayresortmanager.MapOverviewTest.state;
import static de.norlefen.android.holidayresortmanager.MapOverviewTest.tagged;
import static de.norlefen.android.holidayresortmanager.MapOverviewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

/** The resort screen, upgrading an attraction and collecting money. */
@RunWith(RobolectricTestRunner.class)
public class ResortScreenTest {

    /** Floating items animate without end; with frames on the clock, setup() would never settle. */
    @Before
    public void framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Opens area 01 the way the player does: its tile on the map. */
    static ActivityController<ResortScreen> openArea01() {
        // The map is built first so that the resort screen receives exactly the intent the tile
        // click starts, including whichever area extra it carries.
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        tagged(map, "goto_resortScreen01").performClick();
        return Robolectric.buildActivity(ResortScreen.class, shadowOf(map).getNextStartedActivity()).setup();
    }

    static View slot(ResortScreen screen, int itemId) {
        // The tagged icon sits two levels below the slot's root, so climbing two parents reaches
        // the view that holds the name, level and collect bar. A change in the layout nesting
        // breaks every lookup that uses this helper.
        return (View) tagged(screen, "popup_" + itemId).getParent().getParent();
    }

    static int colour(ResortScreen screen, int itemId) {
        // The tests use the name's text colour as the slot's state marker: green, white, blue or
        // gold depending on level and cost.
        return ((TextView) slot(screen, itemId).findViewById(R.id.upgradeitem_name)).getCurrentTextColor();
    }

    static int color(ResortScreen screen, int res) {
        return screen.getResources().getColor(res);
    }

    @Test
    public void resortScreenDrawsSlotsTicksEverySecondSavesAndCloses() {
        GameState gs = state(400000);
        // Zeroing the diamonds keeps the expected slot colours independent of any leftover premium
        // balance.
        gs.getMyResort().setPremium(0);
        MyResort resort = gs.getMyResort();
        long now = System.currentTimeMillis();
        resort.setUpgradeItemLevel(1001, 5); // next level costs money and diamonds
        // Twenty thousand seconds ago is far past any collect interval, so the entrance is ready
        // to collect, and its action icon must be animating.
        resort.setUpgradeItemsCollectTime(1001, now - 20_000_000);
        resort.setUpgradeItemLevel(1003, 4); // 1500 s to collect, half gone
        // 750 s of a 1,500 s interval have passed, so the progress weight is about 50 and about
        // 12:30 is left. The regex 12:[0-3]\d allows a few seconds to pass before the check.
        resort.setUpgradeItemsCollectTime(1003, now - 750_000);
        resort.setUpgradeItemLevel(1006, 4); // top level
        ActivityController<ResortScreen> controller = openArea01();
        ResortScreen screen = controller.get();

        LinearLayout panel = screen.findViewById(R.id.resortScreen_panel);
        assertEquals(R.drawable.bg_island_01, shadowOf(panel.getBackground()).getCreatedFromResId());
        for (int id = 1001; id <= 1006; id++) {
            assertNotNull("slot " + id, tagged(screen, "popup_" + id));
        }
        View entrance = slot(screen, 1001);
        assertEquals(screen.getString(R.string.building_entrance), text(entrance, R.id.upgradeitem_name));
        assertEquals("Level 5", text(entrance, R.id.upgradeitem_leveldisplay));
        assertEquals(R.drawable.item_kasse2, imageRes(tagged(screen, "popup_1001")));
        assertEquals(color(screen, R.color.diamondblue), colour(screen, 1001));
        assertEquals(color(screen, R.color.greenbright), colour(screen, 1002));
        assertEquals(color(screen, R.color.gold), colour(screen, 1006));
        assertNotNull(entrance.findViewById(R.id.upgradeiconicon_actionitem).getAnimation());

        View hut = slot(screen, 1003);
        assertEquals(View.VISIBLE, hut.findViewById(R.id.upgradeitem_collectstatusbar).getVisibility());
        // The tolerance of 2 absorbs the milliseconds between setting the collect time and drawing
        // the slot.
        assertEquals(50f, progressWeight(hut), 2f);
        assertTrue(text(hut, R.id.upgradeitem_timeleft).matches("12:[0-3]\\d"));
        assertNull(hut.findViewById(R.id.upgradeiconicon_actionitem).getAnimation());
        // Slot 1002 is never given a level, and its collect bar is INVISIBLE, so the space it
        // takes stays reserved.
        assertEquals(View.INVISIBLE, slot(screen, 1002).findViewById(R.id.upgradeitem_collectstatusbar).getVisibility());

        ImageView loungers = (ImageView) tagged(screen, "popup_1004");
        assertTrue(((AnimationDrawable) loungers.getDrawable()).isRunning());
        assertNotNull(tagged(screen, "popup_1006").getAnimation());

        // Moving the hut's start back by the full 1,500 s makes it ready; the new money value
        // tests that the same tick also refreshes the status bar.
        resort.setUpgradeItemsCollectTime(1003, now - 1_500_000);
        resort.setMoney(77);
        // Advancing the looper one second runs the delayed per-second update, which is the only
        // path by which the screen can notice the changes above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A ready hut has weight 0 and 00:00 left, and its action icon starts animating.
        assertEquals(0f, progressWeight(hut), 0f);
        assertEquals("00:00", text(hut, R.id.upgradeitem_timeleft));
        assertNotNull(hut.findViewById(R.id.upgradeiconicon_actionitem).getAnimation());
        assertEquals("77", text(root(screen), R.id.statusbar_money));

        controller.pause();
        // Pausing writes the state as JSON under "gameState" in the "saveGame" preferences, so the
        // money set just before must appear in the string.
        assertTrue(screen.getSharedPreferences("saveGame", 0).getString("gameState", "").contains("\"money\":77"));
        controller.resume();
        PlayerActions.click(screen, R.string.menu_map);
        // The map menu button finishes this screen and does not start a new one.
        assertTrue(screen.isFinishing());
    }

    /**
     * The filled part of the collect bar is sized by its LinearLayout weight: 50 at half time and
     * 0 when the item is ready.
     */
    static float progressWeight(View slot) {
        return ((LinearLayout.LayoutParams) slot.findViewById(R.id.upgradeitem_collectstatusbar_progress)
                .getLayoutParams()).weight;
    }

    @Test
    public void missingOrUnknownAreaIdShowsArea01() {
        state(100);
        // An id with no matching area and an intent with no extra both have to end on area 01's
        // background and slots.
        Intent unknown = new Intent().putExtra("resortScreenId", "resortScreen99");
        for (Intent intent : new Intent[] {unknown, new Intent()}) {
            ResortScreen screen = Robolectric.buildActivity(ResortScreen.class, intent).setup().get();
            LinearLayout panel = screen.findViewById(R.id.resortScreen_panel);
            assertEquals(R.drawable.bg_island_01, shadowOf(panel.getBackground()).getCreatedFromResId());
            assertNotNull(tagged(screen, "popup_1001"));
        }
    }

    @Test
    public void upgradeDialogBuysWithMoneyOrDiamondsAndRefusesWhenTooExpensive() throws Exception {
        GameState gs = state(2000);
        gs.getMyResort().setPremium(20);
        // Setting level 4 on slot 1006 puts it at its top level for the "complete" check further
        // down, and a collect time of 1000 ms after the epoch has long passed.
        gs.getMyResort().setUpgradeItemLevel(1006, 4);
        gs.getMyResort().setUpgradeItemsCollectTime(1003, 1000L);
        ResortScreen screen = openArea01().get();

        // loungers with diamonds: level 0 -> 1, +10 holiday points
        tagged(screen, "popup_1004").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        assertEquals("Level 0", text(d, R.id.upgradeitem_currentlevel));
        assertEquals("Level 1", text(d, R.id.upgradeitem_nextlevel));
        assertEquals("+10", text(d.findViewById(R.id.upgradeitem_nextlevel_features_line1), R.id.imagelabel_text));
        // The normal price line reads 100, while the premium purchase below takes 2 diamonds.
        assertEquals("100", text(d.findViewById(R.id.upgradeitem_buy_btn_normal_line1), R.id.imagelabel_text));
        // Choosing a pay option swaps which of the two buy buttons is visible; the test switches
        // back to normal and then still buys by the premium tag.
        d.findViewById(R.id.upgradeitem_payoption_premium).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.upgradeitem_buy_btn_normal).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.upgradeitem_buy_btn_premium).getVisibility());
        d.findViewById(R.id.upgradeitem_payoption_normal).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.upgradeitem_buy_btn_normal).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.upgradeitem_buy_btn_premium).getVisibility());
        assertTrue(played(screen, R.raw.dialog_open));
        d.findViewWithTag("upgradepremium_1004").performClick();

        assertEquals(1, gs.getMyResort().getUpgradeItemLevel(1004));
        // 20 − 2 = 18 diamonds, and the money stays at 2,000, because only one currency is
        // charged.
        assertEquals(18, gs.getMyResort().getPremium());
        assertEquals(2000, gs.getMyResort().getMoney());
        // Holiday points are recalculated after the purchase; the expected total adds the
        // loungers' new +10 to the points already counted.
        assertEquals(20 + 50 + 10, gs.getMyResort().getHolidayPoints());
        assertFalse(dialog.isShowing());
        assertTrue(played(screen, R.raw.upgrade_building));
        assertEquals("-2", text(ShadowToast.getLatestToast().getView(), R.id.toastTextPremium));

        // beach hut with money: its timer starts, the slot turns from green to white
        assertEquals(color(screen, R.color.greenbright), colour(screen, 1003));
        tagged(screen, "popup_1003").performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("upgradenormal_1003").performClick();
        // Money drops from 2,000 to 1,400, so the hut upgrade costs 600.
        assertEquals(1400, gs.getMyResort().getMoney());
        assertEquals(1, gs.getMyResort().getUpgradeItemLevel(1003));
        // The collect time moves from 1000 ms to the moment of purchase, so the hut's timer
        // restarts.
        assertTrue(gs.getMyResort().getUpgradeItemsCollectTime(1003) > 1000L);
        assertEquals("Level 1", text(slot(screen, 1003), R.id.upgradeitem_leveldisplay));
        assertEquals(color(screen, R.color.white), colour(screen, 1003));

        // the top level: nothing left to buy
        tagged(screen, "popup_1006").performClick();
        View maxed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(screen.getString(R.string.common_complete), text(maxed, R.id.upgradeitem_nextlevel_features));
        assertEquals(View.GONE, maxed.findViewById(R.id.upgradeitem_buy_btn_normal).getVisibility());

        // entrance costs 1,450 of 1,400
        tagged(screen, "popup_1001").performClick();
        Dialog tooDear = ShadowDialog.getLatestDialog();
        // 1,400 of money is 50 short of the entrance's 1,450, so the purchase is refused with a
        // toast. The dialog stays open, and level and money are left untouched.
        tooDear.getWindow().getDecorView().findViewWithTag("upgradenormal_1001").performClick();
        assertEquals(screen.getString(R.string.common_too_expensive), ShadowToast.getTextOfLatestToast());
        assertTrue(tooDear.isShowing());
        assertEquals(0, gs.getMyResort().getUpgradeItemLevel(1001));
        assertEquals(1400, gs.getMyResort().getMoney());
    }

    @Test
    public void collectingPaysTheShareOfTheCollectSizeAndRestartsTheTimer() throws Exception {
        GameState gs = state(0);
        long now = System.currentTimeMillis();
        gs.getMyResort().setUpgradeItemLevel(1001, 1); // 650 every 120 s
        // 200 s is longer than the 120 s interval, so the entrance pays its full 650 and no more.
        gs.getMyResort().setUpgradeItemsCollectTime(1001, now - 200_000);
        gs.getMyResort().setUpgradeItemLevel(1003, 4); // 14,500 every 1500 s
        // Half of the 1,500 s interval has passed, so collecting should pay 7,250, half of 14,500.
        gs.getMyResort().setUpgradeItemsCollectTime(1003, now - 750_000);
        ResortScreen screen = openArea01().get();

        tagged(screen, "collect_1001").performClick();
        assertEquals(650, gs.getMyResort().getMoney());
        assertEquals("+ 650", text(ShadowToast.getLatestToast().getView(), R.id.toastTextMoney));
        assertTrue(played(screen, R.raw.money_income));
        assertTrue(gs.getMyResort().getUpgradeItemsCollectTime(1001) >= now);

        tagged(screen, "collect_1003").performClick();
        // 14,500 over 1,500 s earns about 9.7 per second. The tolerance of 150 therefore allows
        // about 15 s between setting the time and the click.
        assertEquals(650 + 7250, gs.getMyResort().getMoney(), 150);
        assertTrue(gs.getMyResort().getUpgradeItemsCollectTime(1003) >= now);
    }
}
