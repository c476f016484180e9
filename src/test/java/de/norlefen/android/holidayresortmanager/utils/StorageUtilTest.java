/*
 * Checks StorageUtil on a fresh GameState: the food limit derived from holiday points, adding food
 * up to that limit, and the fill state as a whole percent of the limit.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {

    private final GameState state = new GameState();
    private final MyResort resort = state.getMyResort();

    @Test
    public void foodLimitIsRootOfHolidayPointsPlus30AtLeast50AndCapsAdditions() {
        resort.setHolidayPoints(399); // 19 + 30 = 49
        // The floor of 50 applies because the computed 49 is lower.
        assertEquals(50, StorageUtil.getMaxFoodStorage(state));
        resort.setHolidayPoints(2500);
        assertEquals(80, StorageUtil.getMaxFoodStorage(state));

        resort.setFoodStorage(10f);
        StorageUtil.addToFoodStorage(state, 1f);
        assertEquals(11f, resort.getFoodStorage(), 0f);
        resort.setFoodStorage(79.5f);
        StorageUtil.addToFoodStorage(state, 1f);
        // 79.5 + 1 would pass the limit of 80, so storage stops at 80.
        assertEquals(80f, resort.getFoodStorage(), 0f);
    }

    @Test
    public void fillStateIsTheTruncatedPercentOfTheLimit() {
        resort.setHolidayPoints(20); // limit 50
        resort.setFoodStorage(0f);
        assertEquals(0, StorageUtil.getStorageFillState(state));
        resort.setFoodStorage(24.9f);
        // 24.9 of 50 is 49.8 %, truncated to 49.
        assertEquals(49, StorageUtil.getStorageFillState(state));
        resort.setFoodStorage(50f);
        assertEquals(100, StorageUtil.getStorageFillState(state));
    }
}
