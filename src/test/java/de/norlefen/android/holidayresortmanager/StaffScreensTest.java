/*
 * Reaches each staff screen the way the player does: the map's "goto_staff" tile opens the
 * overview, and pressing the button with a given label starts the screen. hire() sets a staff
 * item's level, puts its collect time a day ahead and recalculates bonuses, all before a screen is
 * opened. quietFor() backdates SoundManager's private lastPlayTimeStamp by reflection, so the
 * sound gating can be tested without waiting. The tests cover the overview's hint and button
 * targets, the cleaning screen's display and sound timing, the kitchen's four-tap burger payout,
 * and the entertainer's sound that depends on hiring.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;

/** The staff screens, reached from the map's kitchen tile. */
@RunWith(RobolectricTestRunner.class)
public class StaffScreensTest {

    /**
     * Robolectric gives each test a fresh application, so these fields point to that test's own
     * game state.
     */
    private final StatefulApplication app = (StatefulApplication) RuntimeEnvironment.getApplication();
    private final MyResort resort = app.getGameState().getMyResort();

    private StaffOverview openOverview() {
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        map.getWindow().getDecorView().findViewWithTag("goto_staff").performClick();
        return Robolectric.buildActivity(StaffOverview.class, shadowOf(map).getNextStartedActivity()).setup().get();
    }

    /** Taps the overview button with this label and returns the started intent. */
    private Intent tap(StaffOverview overview, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Searching by text can also match plain labels, so only Button matches are clicked below.
        overview.getWindow().getDecorView().findViewsWithText(found, overview.getString(label), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) v.performClick();
        }
        // The returned intent is null if no matching button started an activity.
        return shadowOf(overview).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, int label) {
        return Robolectric.buildActivity(type, tap(openOverview(), label)).setup().get();
    }

    private void hire(int id, int level) {
        resort.setUpgradeItemLevel(id, level);
        resort.setUpgradeItemsCollectTime(id, System.currentTimeMillis() + 86400000L);
        // Bonus values are recalculated right after the level change, so a screen opened next
        // shows the hire.
        BonusUtil.updateHolidayPointsAndBonusValues(app.getGameState());
    }

    private ShadowSoundPool pool() {
        return PlayerActions.sounds(app);
    }

    private void quietFor(long millis) {
        // Moving the last-play time back by millis tells the manager that much time has passed
        // with no sound, without sleeping.
        ReflectionHelpers.setField(SoundManager.getInstance(app), "lastPlayTimeStamp", System.currentTimeMillis() - millis);
    }

    private static int image(View v) {
        // Returns the drawable's source resource id, so the tests can compare images by resource.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsHintAndOpensTheThreeStaffScreens() {
        StaffOverview overview = openOverview();
        assertEquals(overview.getString(R.string.hint_screen_staff_overview), text(overview, R.id.global_hinttext));
        assertEquals(StaffEntertainment.class.getName(), tap(overview, R.string.common_section_entertainment).getComponent().getClassName());
        assertEquals(StaffCleaning.class.getName(), tap(overview, R.string.common_section_housekeeping).getComponent().getClassName());
        assertEquals(StaffKitchen.class.getName(), tap(overview, R.string.common_type_kittchen).getComponent().getClassName());
    }

    @Test
    public void cleaningShowsHiredCleanerAndPlaysOnlyAfterAQuietSecond() {
        // A level-2 cleaner appears as employee_cleaner2 with a +10% bonus, and the info text is
        // hidden.
        hire(102, 2);
        StaffCleaning screen = open(StaffCleaning.class, R.string.common_section_housekeeping);
        assertEquals("100%", text(screen, R.id.cleaner_happynessindicator_text));
        assertEquals(R.drawable.icon_happyness_4, image(screen.findViewById(R.id.cleaner_happynessindicator_image)));
        View employee = screen.findViewById(R.id.cleaner_employee_display);
        assertEquals(R.drawable.employee_cleaner2, image(employee));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.cleaner_manager_infotext).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cleaner_manager_bonus).getVisibility());
        assertEquals("+10%", text(screen, R.id.cleaner_manager_bonus_text));

        employee.performClick();
        assertNotNull(employee.getAnimation());
        assertTrue(pool().wasResourcePlayed(R.raw.production1));
        pool().clearPlayed();
        // After 1.1 s of quiet the click plays nothing, but after 2.5 s it does, so the quiet
        // limit lies between these two values.
        quietFor(1100);
        employee.performClick();
        assertFalse(pool().wasResourcePlayed(R.raw.production1));
        quietFor(2500);
        employee.performClick();
        assertTrue(pool().wasResourcePlayed(R.raw.production1));
    }

    @Test
    public void kitchenDrawsAndTheFourthTapPaysABurger() {
        // 120.7 tourists are shown as "120", and the payout below uses the truncated 120 as well.
        resort.setTourists(120.7f);
        resort.setFoodStorage(49.5f);
        hire(101, 1); // cook: rate 1.20
        hire(105, 1); // finance manager: factor 1.10
        int money = resort.getMoney();
        StaffKitchen screen = open(StaffKitchen.class, R.string.common_type_kittchen);
        assertTrue(pool().wasResourcePlayed(R.raw.kitchen));
        assertEquals(R.drawable.employee_cook1, image(screen.findViewById(R.id.kitchen_manager)));
        assertEquals("120", ((TextView) screen.findViewById(R.id.kitchen_infoline_production_multiplier).findViewById(R.id.imagelabel_text)).getText().toString());
        assertEquals("x 1.20$ / Burger", text(screen, R.id.kitchen_infoline_production));
        assertEquals("100%", text(screen, R.id.kitchen_happynessindicator_text));
        View bar = screen.findViewById(R.id.kitchen_collectstatusbar_progress);
        // The progress bar starts full at weight 1 and drops to 0 once the burger is paid.
        assertEquals(1f, ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight, 0f);

        View table = screen.findViewById(R.id.kitchen_production_table);
        View burger = screen.findViewById(R.id.kitchen_production_burger);
        int[] stages = {R.drawable.production_1, R.drawable.production_2, R.drawable.production_3};
        // Each of the first three taps shows the next production image and pays nothing.
        for (int stage : stages) {
            table.performClick();
            assertEquals(stage, image(burger));
        }
        assertEquals(money, resort.getMoney());
        table.performClick();
        assertTrue(pool().wasResourcePlayed(R.raw.production_done));
        // 1.20 × 120 × 1.10 = 158.4, cut to 158. With the untruncated 120.7 it would be 159, so
        // tourists are truncated first.
        assertEquals(money + 158, resort.getMoney()); // (int) (1.2 * 120 * 1.1)
        // After the burger, food storage reads 50 where it was 49.5.
        assertEquals(50f, resort.getFoodStorage(), 0f);
        assertEquals("+158 $", text(screen, R.id.kitchen_incomeline));
        assertTrue(screen.findViewById(R.id.kitchen_incomeline).getAnimation() instanceof AlphaAnimation);
        assertEquals(0f, ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight, 0f);

        // With no tourists the formula gives 0, yet the next burger still pays 1, bringing the
        // total to 159.
        resort.setTourists(0); // a burger pays at least 1
        for (int i = 0; i < 4; i++) table.performClick();
        assertEquals(money + 159, resort.getMoney());
    }

    @Test
    public void entertainerPlaysOnlyWhenHiredAndAfterNineQuietSeconds() {
        StaffEntertainment screen = open(StaffEntertainment.class, R.string.common_section_entertainment);
        assertEquals("100%", text(screen, R.id.entertainment_happynessindicator_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.entertainment_manager_infotext).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.entertainment_manager_bonus).getVisibility());
        View employee = screen.findViewById(R.id.entertainment_employee_display);
        // Without a hired entertainer the click animates the employee but plays no sound.
        employee.performClick();
        assertNotNull(employee.getAnimation());
        assertFalse(pool().wasResourcePlayed(R.raw.employee_entertainer));

        hire(103, 1);
        screen = open(StaffEntertainment.class, R.string.common_section_entertainment);
        assertEquals(R.drawable.employee_anim1, image(screen.findViewById(R.id.entertainment_employee_display)));
        assertEquals("+5%", text(screen, R.id.entertainment_manager_bonus_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.entertainment_manager_bonus).getVisibility());
        // A 9.1 s quiet is not enough but 10.5 s is, so the entertainer's quiet limit lies between
        // the two.
        quietFor(9100);
        screen.findViewById(R.id.entertainment_employee_display).performClick();
        assertFalse(pool().wasResourcePlayed(R.raw.employee_entertainer));
        quietFor(10500);
        screen.findViewById(R.id.entertainment_employee_display).performClick();
        assertTrue(pool().wasResourcePlayed(R.raw.employee_entertainer));
    }
}
