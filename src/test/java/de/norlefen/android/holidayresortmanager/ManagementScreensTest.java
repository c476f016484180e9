/*
 * Tests the management screens by clicking through them from the map. The helpers reach views by
 * their position in the layout tree, by tag or by id. Each screen is started from the intent the
 * previous click produced, so extras and navigation are tested along the way. Game values are
 * changed directly on the application's shared MyResort, and the screen reacts through clicks or
 * its timer.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

@RunWith(RobolectricTestRunner.class)
public class ManagementScreensTest {

    /** Clicks the view and builds the activity that the click started. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        // The click only records an intent. The new activity is built from that intent and does
        // not start by itself.
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The assertion fails if the click opened a different screen than expected.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Goes from the map to management through the tagged button, just as a player would.
     */
    private static ManagementOverview openManagement() {
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        return open(map, map.getWindow().getDecorView().findViewWithTag("goto_management"), ManagementOverview.class);
    }

    /** Child of the screen's root layout, then of its nested layouts, by position. */
    private static View child(Activity a, int... path) {
        // android.R.id.content holds the layout the screen inflated. Its first child is the root
        // layout that the position path starts from.
        View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i : path) v = ((ViewGroup) v).getChildAt(i);
        return v;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static MyResort resort(Activity a) {
        return ((StatefulApplication) a.getApplication()).getGameState().getMyResort();
    }

    @Test
    public void managementOverviewShowsHintOpensScreensAndHotelInfo() {
        ManagementOverview overview = openManagement();
        assertEquals(overview.getString(R.string.hint_screen_management_overview), text(overview.getWindow().getDecorView(), R.id.global_hinttext));
        // Path 2, 0, 1 means the third child of the root, then its first child, then that child's
        // second child: the staff tile.
        open(overview, child(overview, 2, 0, 1), ManagementStaff.class);
        open(overview, child(overview, 2, 0, 2), PremiumShop.class);

        MyResort resort = resort(overview);
        // The 1,234.7 tourists are shown as "1,234", so the fraction is dropped rather than
        // rounded.
        resort.setTourists(1234.7f);
        resort.setHolidayPoints(2500);
        resort.setUpgradeItemLevel(103, 6); // entertainer: +20 % happiness, 120 % in total
        // The hotel tile opens a dialog, and its text is built from the state at the time of the
        // click.
        child(overview, 2, 0, 0).performClick();
        assertEquals("This is our hotel. It has 2,500 holiday points and 1,234 tourists, who are very happy.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.workerpopup_text));

        // With zero tourists the sentence is checked without a happiness word.
        resort.setTourists(0);
        child(overview, 2, 0, 0).performClick();
        assertEquals("This is our hotel. It has 2,500 holiday points and 0 tourists, who are .",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.workerpopup_text));
    }

    @Test
    public void hiringStaffPaysListsToastsCountsDownAndExpires() throws Exception {
        ManagementOverview overview = openManagement();
        ManagementStaff staff = open(overview, child(overview, 2, 0, 1), ManagementStaff.class);
        View root = staff.getWindow().getDecorView();
        MyResort resort = resort(staff);
        int[] fields = {R.id.employee_field_1, R.id.employee_field_2, R.id.employee_field_3,
                R.id.employee_field_4, R.id.employee_field_5, R.id.employee_field_6};
        int[] names = {R.string.employee_cook, R.string.employee_cleaner, R.string.employee_entertainer,
                R.string.employee_holidaymanager, R.string.employee_financemanger, R.string.employee_trafficmanager};
        // When nobody is hired, every one of the six slots shows its name and an empty "--:--"
        // countdown.
        for (int i = 0; i < 6; i++) {
            assertEquals(staff.getString(names[i]), text(staff.findViewById(fields[i]), R.id.employee_name));
            assertEquals("--:--", text(staff.findViewById(fields[i]), R.id.employee_timeleft));
        }
        View slot4 = staff.findViewById(R.id.employee_field_4);
        ViewGroup list = staff.findViewById(R.id.managemrnt_staff_scrollview_content);
        View eraser = staff.findViewById(R.id.managemrnt_staff_clear);

        // The tag showhire_104 lists the contract options for item 104. Six options appear, and
        // the first one is checked.
        root.findViewWithTag("showhire_104").performClick();
        assertEquals(6, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals(staff.getString(R.string.employee_holidaymanager), text(first, R.id.hireemployee_name));
        assertEquals("+10%", text(first, R.id.imagelabel_text));
        // Only one price line shows, 1,000 coins, and the second payment line is hidden.
        assertEquals("1,000", text(first.findViewById(R.id.hireemployee_payment_line1), R.id.imagelabel_text));
        assertEquals(View.GONE, first.findViewById(R.id.hireemployee_payment_line2).getVisibility());
        assertEquals("24:00:00", text(first, R.id.hireemployee_contract_time));
        assertEquals(staff.getString(R.string.hint_employee_hotel), text(root, R.id.global_hinttext));
        assertEquals(View.VISIBLE, eraser.getVisibility());

        // This time is taken before the click, so the lower bound on the contract end holds
        // however long the click takes.
        long before = System.currentTimeMillis();
        root.findViewWithTag("hire_104_1").performClick();
        // 4000 is the money left after paying the 1,000.
        assertEquals(4000, resort.getMoney());
        assertEquals(1, resort.getUpgradeItemLevel(104));
        // 86,400,000 ms is the 24 hours shown as the contract time.
        assertTrue(resort.getUpgradeItemsCollectTime(104) >= before + 86_400_000L);
        assertEquals(22, resort.getHolidayPoints()); // 20 * 1.10
        assertEquals("+10%", text(slot4, R.id.imagelabel_text));
        // Hiring closes the option list.
        assertEquals(0, list.getChildCount());
        assertTrue(PlayerActions.sounds(staff.getApplication()).wasResourcePlayed(R.raw.juhuu));

        // A second contract for a staff member who is already hired is refused with a toast.
        root.findViewWithTag("showhire_104").performClick();
        root.findViewWithTag("hire_104_2").performClick();
        assertEquals(staff.getString(R.string.employee_already_hired), ShadowToast.getTextOfLatestToast());
        // Option 2 for item 105 costs more than the 4000 left, so it is refused too.
        root.findViewWithTag("showhire_105").performClick();
        root.findViewWithTag("hire_105_2").performClick();
        assertEquals(staff.getString(R.string.common_too_expensive), ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the levels or the money.
        assertEquals(1, resort.getUpgradeItemLevel(104));
        assertEquals(0, resort.getUpgradeItemLevel(105));
        assertEquals(4000, resort.getMoney());

        // The eraser empties the list and hides itself until another list is shown.
        eraser.performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.INVISIBLE, eraser.getVisibility());

        // The contract is moved to two hours ahead. One second of the screen's timer refreshes the
        // countdown, which by then reads 01:59 and some seconds.
        resort.setUpgradeItemsCollectTime(104, System.currentTimeMillis() + 7_200_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(slot4, R.id.employee_timeleft).startsWith("01:59:"));

        GameState state = ((StatefulApplication) staff.getApplication()).getGameState();
        long now = System.currentTimeMillis();
        // The contract ended one second ago. The general update is set 10 s back so the tick
        // performs a real update, and the employee check is set two minutes back.
        resort.setUpgradeItemsCollectTime(104, now - 1000);
        state.setLastUpdateTimestamp(now - 10_000);
        state.setLastUpdateTimestampEmployees(now - 120_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tick ended the contract, and the slot is back to the empty countdown.
        assertEquals(0, resort.getUpgradeItemLevel(104));
        assertEquals("--:--", text(slot4, R.id.employee_timeleft));
    }

    @Test
    public void statisticsShowOneSectionAtATimeFromTheCurrentState() {
        ManagementOverview overview = openManagement();
        ManagementStatistics stats = open(overview, overview.findViewById(R.id.statusbar_line1), ManagementStatistics.class);
        MyResort resort = resort(stats);
        resort.setUpgradeItemLevel(101, 1); // cook +20 %
        resort.setUpgradeItemLevel(102, 1); // cleaner +5 %
        resort.setUpgradeItemLevel(103, 6); // entertainer +20 %
        resort.setUpgradeItemLevel(104, 3); // holiday manager +25 %
        // All values are set after the screen is built. Each section click must read them from the
        // current state.
        resort.setTourists(1234);

        int[] sections = {R.id.statistic_section_happyness, R.id.statistic_section_holidaypoints,
                R.id.statistic_section_tourists, R.id.statistic_section_food,
                R.id.statistic_section_clean, R.id.statistic_section_entertain};
        int[] headlines = {R.string.common_tourist_happyness, R.string.common_type_holidaypoints,
                R.string.common_tourists, R.string.common_section_food,
                R.string.common_section_housekeeping, R.string.common_section_entertainment};
        // The expected value in the last line of each section, in the order of the tiles.
        String[] lastValues = {"125%", "25.0%", "0", "+20.0%", "5.0%", "20.0%"};
        for (int i = 0; i < 6; i++) {
            // The tiles form two rows of three, so i / 3 picks the row and i % 3 the column.
            child(stats, 2, i / 3, i % 3).performClick();
            assertEquals(stats.getString(headlines[i]), text(stats.getWindow().getDecorView(), R.id.statistic_subheadline));
            for (int j = 0; j < 6; j++) {
                // Exactly one section is visible at a time, the one for the tile just clicked.
                assertEquals(i == j ? View.VISIBLE : View.GONE, stats.findViewById(sections[j]).getVisibility());
            }
            ViewGroup section = stats.findViewById(sections[i]);
            assertEquals(lastValues[i], text(section.getChildAt(section.getChildCount() - 1), R.id.statistics_line_value));
        }
        ViewGroup tourists = stats.findViewById(R.id.statistic_section_tourists);
        // The third line of the tourist section shows the count with grouping separators.
        assertEquals("1,234", text(tourists.getChildAt(2), R.id.statistics_line_value));
    }
}
