/*
 * Checks HappynessUtil on a fresh GameState whose holiday points give a food limit of 50. The
 * tests cover food happiness from the storage fill, basic happiness as the weakest category with a
 * floor of 25, and total happiness with manager bonuses added. They also check the mapping from a
 * percent to one of five icons.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

@RunWith(RobolectricTestRunner.class)
public class HappynessUtilTest {

    private final GameState state = new GameState(); // 20 holiday points: food limit 50
    private final MyResort resort = state.getMyResort();

    /**
     * Sets the stored food and returns the resulting food happiness, so each assert only names the
     * amount.
     */
    private int food(float amount) {
        resort.setFoodStorage(amount);
        return HappynessUtil.getFoodHappyness(state);
    }

    @Test
    public void foodHappinessIsFullAbove30PercentAndScaledBelow() {
        assertEquals(100, food(16f)); // 32 %
        // 15 of 50 is 30 %, times 3.33 gives 99.9, truncated to 99.
        assertEquals(99, food(15f)); // 30 % * 3.33
        // The amount is cut to whole food first: 7 of 50 is 14 %, times 3.33 gives 46.6, truncated
        // to 46.
        assertEquals(46, food(7.5f)); // whole food 7: 14 % * 3.33
        assertEquals(0, food(0.9f));
    }

    @Test
    public void basicIsTheWeakestCategoryAtLeast25AndTotalAddsManagerBonuses() {
        food(0f);
        assertEquals(25, HappynessUtil.getBasicHappyness(state));
        food(10f); // 20 % gives 66
        assertEquals(66, HappynessUtil.getBasicHappyness(state));
        resort.setUpgradeItemLevel(102, 2); // cleaner +10
        resort.setUpgradeItemLevel(103, 1); // entertainer +5
        // 66 + 10 + 5 = 81, which falls in the band above 60 and up to 90.
        assertEquals(81, HappynessUtil.getTotalHappynessPercent(state));
        assertEquals(R.drawable.icon_happyness_3, HappynessUtil.getHappynessIconRepresentationImgResId(state));
    }

    @Test
    public void iconBandsStartAbove30And60And90And110() {
        int[] icons = {R.drawable.icon_happyness_1, R.drawable.icon_happyness_2, R.drawable.icon_happyness_3,
                R.drawable.icon_happyness_4, R.drawable.icon_happyness_5};
        int[] limits = {30, 60, 90, 110};
        for (int i = 0; i < limits.length; i++) {
            // Each limit is the top of its band, and one more starts the next band.
            assertEquals(icons[i], HappynessUtil.getHappynessIconRepresentationImgResId(limits[i]));
            assertEquals(icons[i + 1], HappynessUtil.getHappynessIconRepresentationImgResId(limits[i] + 1));
        }
    }
}
