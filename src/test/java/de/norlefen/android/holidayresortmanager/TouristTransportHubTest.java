/*
 * Exercises the tourist hub screen end to end under Robolectric. Each test builds the map activity
 * and adjusts the shared MyResort from the application's game state. Only then does it tap the
 * map's hub tile and build the hub from the intent that tap recorded, so the hub reads the
 * prepared state when it is created. The tests cover vehicle views and icons, the advisor dialog,
 * the one-second redraw, saving on pause, collecting arrivals, upgrades paid with money or
 * diamonds, and the refusal to upgrade a vehicle that is travelling.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

/** The tourist hub, opened from the map's hub tile. */
@RunWith(RobolectricTestRunner.class)
public class TouristTransportHubTest {

    /**
     * Set by startMap and read by openHub, so every test calls startMap before openHub.
     */
    private MapOverview map;
    /**
     * The same MyResort instance the hub later reads, so changes made through it after the hub
     * opens show up on the hub's next tick or click.
     */
    private MyResort resort;

    /** Starts the map, so the test can shape the application's game state before the hub opens. */
    private MyResort startMap() {
        map = Robolectric.buildActivity(MapOverview.class).setup().get();
        resort = ((StatefulApplication) map.getApplication()).getGameState().getMyResort();
        return resort;
    }

    /**
     * Opens the hub the way a player would: clicking the view tagged goto_touristhub makes the map
     * start an intent, which Robolectric records rather than launches, and the hub is built from
     * that intent. The controller is returned so a test can drive later lifecycle steps such as
     * pause.
     */
    private ActivityController<TouristTransportHub> openHub() {
        map.getWindow().getDecorView().findViewWithTag("goto_touristhub").performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        return Robolectric.buildActivity(TouristTransportHub.class, intent).setup();
    }

    /**
     * Returns the drawable resource id the ImageView's drawable was created from, as recorded by
     * Robolectric's drawable shadow, so icons can be compared with R.drawable constants.
     */
    private static int imageOf(TouristTransportHub hub, int id) {
        return shadowOf(((ImageView) hub.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks, through PlayerActions.sounds, whether the hub's application played the given raw
     * resource.
     */
    private static boolean played(TouristTransportHub hub, int resId) {
        return PlayerActions.sounds(hub.getApplication()).wasResourcePlayed(resId);
    }

    @Test
    public void hubShowsVehiclesIconsHintAdvisorRefreshesAndSaves() {
        // Level 1 puts the train (16002, as in the id list of the upgrade test) in service, and
        // the collect time below places it mid-trip.
        startMap().setUpgradeItemLevel(16002, 1);
        resort.setUpgradeItemsCollectTime(16002, System.currentTimeMillis() - 100_000); // 500 s of 600 left
        ActivityController<TouristTransportHub> controller = openHub();
        TouristTransportHub hub = controller.get();

        // bus: back and clickable, affordable upgrade
        View bus = hub.findViewById(R.id.touristhub_vehicle_road);
        assertEquals(View.VISIBLE, bus.getVisibility());
        assertEquals("touristtaxi_bus", bus.getTag());
        assertEquals(R.drawable.icon_vehicle_bus_ok, imageOf(hub, R.id.touristhub_upgrade_bus));
        // train: travelling with its countdown
        assertEquals(View.GONE, hub.findViewById(R.id.touristhub_vehicle_rail).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.touristhub_vehicle_rail_timer_container).getVisibility());
        // 500 s is 08:20; the pattern accepts minute 08 or 09 and any seconds, so the time that
        // passes while the test runs cannot fail the check.
        assertTrue(text(hub.getWindow().getDecorView(), R.id.touristhub_vehicle_rail_timer).matches("0[89]:[0-5]\\d"));
        assertEquals(R.drawable.icon_vehicle_train_off, imageOf(hub, R.id.touristhub_upgrade_train));
        // airplane: not bought, not affordable
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.touristhub_vehicle_airplane).getVisibility());
        assertEquals(R.drawable.icon_vehicle_airplane, imageOf(hub, R.id.touristhub_upgrade_airplane));
        assertEquals(hub.getString(R.string.hint_screen_touristhub_expand), text(hub.getWindow().getDecorView(), R.id.global_hinttext));

        // advisor: animated while a hint is urgent, opens the worker dialog with the hub's top hint
        assertEquals(R.drawable.worker_anim_manager, imageOf(hub, R.id.worker_manager));
        // ShadowDialog.getLatestDialog returns the last dialog shown in this test, here the worker
        // popup opened by the advisor.
        hub.findViewById(R.id.worker_manager).performClick();
        Dialog worker = ShadowDialog.getLatestDialog();
        assertEquals(hub.getString(R.string.hint_touristhub_new_tourists), text(worker.getWindow().getDecorView(), R.id.workerpopup_text));

        // the one-second tick redraws: the train is back
        resort.setUpgradeItemsCollectTime(16002, 0);
        // Advancing the paused main looper by one second runs the hub's posted update without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.touristhub_vehicle_rail).getVisibility());
        assertEquals("touristtaxi_train", hub.findViewById(R.id.touristhub_vehicle_rail).getTag());

        // pause saves the state
        resort.setMoney(4321);
        // Pausing through the controller triggers the save; the serialized state is read back from
        // the saveGame preferences under the key gameState.
        controller.pause();
        String saved = hub.getSharedPreferences("saveGame", Context.MODE_PRIVATE).getString("gameState", "");
        assertTrue(saved.contains("\"money\":4321"));
    }

    @Test
    public void tappingReturnedVehicleCollectsTouristsAndMoney() throws Exception {
        startMap().setUpgradeItemLevel(105, 1); // finance manager x1.10
        resort.setUpgradeItemLevel(106, 1); // traffic manager x1.10
        // Both contracts end a day from now, so both managers stay active for the whole test.
        long contract = System.currentTimeMillis() + 86_400_000L;
        resort.setUpgradeItemsCollectTime(105, contract);
        resort.setUpgradeItemsCollectTime(106, contract);
        // Starting from zero tourists makes the count after the tap equal to the arrivals alone.
        resort.setTourists(0);
        ActivityController<TouristTransportHub> controller = openHub();
        TouristTransportHub hub = controller.get();
        // Read after the hub is built, so the money check below measures only what the tap adds.
        int money = resort.getMoney();

        View bus = hub.findViewById(R.id.touristhub_vehicle_road);
        // Nothing in this test set the bus's collect time, and the tap still collects, so a new
        // game's bus counts as arrived.
        bus.performClick();

        // 10 seats (below 20 holiday points) at 100 % happiness, x1.1 traffic manager = 11
        assertEquals(11f, resort.getTourists(), 0f);
        // 11 * 50 = 550, x1.1 finance manager = 605
        assertEquals(money + 605, resort.getMoney());
        View cloud = hub.findViewById(R.id.touristhub_arrival);
        assertEquals(View.VISIBLE, cloud.getVisibility());
        // The cloud label joins the arrival count, a space and the localized tourists-arrived
        // text.
        assertEquals("11 " + hub.getString(R.string.common_tourists_arrived), text(cloud, R.id.imagelabel_text));
        assertEquals("100%", text(cloud, R.id.touristhub_cloudhint_happyness_text));
        assertEquals(R.drawable.icon_happyness_4, imageOf(hub, R.id.touristhub_cloudhint_happyness_icon));
        assertTrue(played(hub, R.raw.vehicle_road));
        assertTrue(played(hub, R.raw.juhuu));
        // next trip started: bus travelling, a second tap collects nothing
        assertTrue(System.currentTimeMillis() - resort.getUpgradeItemsCollectTime(16001) < 5000);
        assertEquals(View.GONE, bus.getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.touristhub_vehicle_road_timer_container).getVisibility());
        // performClick runs the listener even on a GONE view, so the unchanged totals show that
        // the hub itself refuses a second collection.
        bus.performClick();
        assertEquals(11f, resort.getTourists(), 0f);
        assertEquals(money + 605, resort.getMoney());
    }

    @Test
    public void upgradeControlsOpenDialogsAndBuyWithMoneyOrDiamonds() throws Exception {
        // 200 diamonds cover the airplane's 110-diamond price bought later in this test.
        startMap().setPremium(200);
        // A trip start 1,000 s back leaves the bus ready, so its upgrade control opens a dialog
        // instead of showing the in-transit toast.
        resort.setUpgradeItemsCollectTime(16001, System.currentTimeMillis() - 1_000_000); // bus back
        TouristTransportHub hub = openHub().get();
        View root = hub.getWindow().getDecorView();

        // tags and ids are parallel arrays: each control's dialog must carry a normal buy button
        // tagged with the matching item id.
        String[] tags = {"road_vehicle", "rail_vehicle", "airport_vehicle", "port_vehicle",
                "road_infra", "rail_infra", "airport_infra", "port_infra"};
        int[] ids = {16001, 16002, 16003, 16004, 15001, 15002, 15003, 15004};
        for (int i = 0; i < tags.length; i++) {
            root.findViewWithTag(tags[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(tags[i], dialog.isShowing());
            assertEquals("upgradenormal_" + ids[i], dialog.findViewById(R.id.upgradeitem_buy_btn_normal_btn).getTag());
            // Each dialog is closed before the next control is tapped, so no dialog stays open
            // behind the next one.
            dialog.dismiss();
        }

        // money: bus level 1 -> 2 for 400, collect time reset
        int money = resort.getMoney();
        root.findViewWithTag("road_vehicle").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.upgradeitem_buy_btn_normal_btn).performClick();
        assertEquals(2, resort.getUpgradeItemLevel(16001));
        assertEquals(money - 400, resort.getMoney());
        // After the upgrade the collect time is 0, which lies far in the past, so the vehicle is
        // ready again at once.
        assertEquals(0, resort.getUpgradeItemsCollectTime(16001));
        assertFalse(dialog.isShowing());
        assertTrue(played(hub, R.raw.money_income));

        // diamonds: airplane level 0 -> 1 for 110 diamonds, no money; it is back at once
        root.findViewWithTag("airport_vehicle").performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Choosing the diamond pay option swaps the normal buy row for the diamond buy row, and
        // the two checks below confirm the swap before buying.
        dialog.findViewById(R.id.upgradeitem_payoption_premium).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.upgradeitem_buy_btn_premium).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgradeitem_buy_btn_normal).getVisibility());
        dialog.findViewById(R.id.upgradeitem_buy_btn_premium_btn).performClick();
        assertEquals(1, resort.getUpgradeItemLevel(16003));
        // 200 - 110 = 90 diamonds, while the money check below shows no money was taken.
        assertEquals(90, resort.getPremium());
        assertEquals(money - 400, resort.getMoney());
        // The tag switching to touristtaxi_airplane shows the view now holds a ready airplane.
        assertEquals("touristtaxi_airplane", hub.findViewById(R.id.touristhub_vehicle_airplane).getTag());
    }

    @Test
    public void vehicleInTransitIsNotUpgraded() {
        // A new game is used unchanged: the checks below rely on its bus at level 1 and its 5000
        // money.
        startMap();
        TouristTransportHub hub = openHub().get();
        View root = hub.getWindow().getDecorView();
        root.findViewWithTag("road_vehicle").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // the bus leaves while the dialog is open: buying is refused
        resort.setUpgradeItemsCollectTime(16001, System.currentTimeMillis());
        dialog.findViewById(R.id.upgradeitem_buy_btn_normal_btn).performClick();
        assertEquals(hub.getString(R.string.touristhub_vehicle_is_still_in_transit), ShadowToast.getTextOfLatestToast());
        assertEquals(1, resort.getUpgradeItemLevel(16001));
        assertEquals(5000, resort.getMoney());

        // and its upgrade control opens no dialog
        ShadowToast.reset();
        // The toast record was reset just before, so the toast checked below comes from this tap
        // alone.
        root.findViewWithTag("road_vehicle").performClick();
        // assertSame shows that no new dialog was shown for the travelling bus; only the toast
        // appears.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(hub.getString(R.string.touristhub_vehicle_is_still_in_transit), ShadowToast.getTextOfLatestToast());
    }
}
