/*
 * Drives TouristTaxiHelper and HolidayPointsUtil against a fresh GameState, changing vehicle
 * levels, collect times, food storage and holiday points on its resort and reading back mission
 * time, arrival counts and the holiday-point cap.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

/** The rules behind the tourist hub: mission time, arrivals, holiday-point limit. */
@RunWith(RobolectricTestRunner.class)
public class TouristTaxiHelperTest {

    private final GameState state = new GameState(); // bus level 1 (10 seats, 90 s), 20 holiday points
    /**
     * The resort belongs to the state, so setting values on it changes what the helpers read from
     * the state.
     */
    private final MyResort resort = state.getMyResort();

    /**
     * Looks the vehicle up anew on each call, so it reflects any level set earlier in the test.
     */
    private UpgradeItem vehicle(int id) {
        return UpgradeItemProvider.getCurrentUpgradeItemLevel(state, id);
    }

    @Test
    public void missionTimeLeftAndBackFromMission() {
        long now = System.currentTimeMillis();
        resort.setUpgradeItemsCollectTime(16001, now - 30_000);
        long left = TouristTaxiHelper.remainingMissionTimeInSeconds(state, vehicle(16001));
        // A 90 s mission minus 30 s elapsed leaves 60; 59 is also accepted because the clock moves
        // on between taking now and the call.
        assertTrue("60 s left, was " + left, left == 60 || left == 59);
        assertFalse(TouristTaxiHelper.isVehicleBackFromMission(state, vehicle(16001)));
        assertFalse(TouristTaxiHelper.isAnyVehicleBackFromMission(state));

        // less than one second left counts as back
        resort.setUpgradeItemsCollectTime(16001, now - 89_500);
        assertTrue(TouristTaxiHelper.isVehicleBackFromMission(state, vehicle(16001)));
        assertTrue(TouristTaxiHelper.isAnyVehicleBackFromMission(state));

        // a vehicle not bought is never back, though its time is long over
        resort.setUpgradeItemsCollectTime(16001, now - 30_000);
        assertFalse(TouristTaxiHelper.isVehicleBackFromMission(state, vehicle(16004)));
        // another vehicle back is enough for "any"
        resort.setUpgradeItemLevel(16004, 1);
        // At 30 s elapsed vehicle 16001 is still out, so this true result comes from 16004 alone.
        assertTrue(TouristTaxiHelper.isAnyVehicleBackFromMission(state));
    }

    @Test
    public void arrivalsAreScaledByHappinessAndManagers() {
        assertEquals(10, TouristTaxiHelper.getTotalArrivingTourists(state, 10)); // 100 %
        resort.setFoodStorage(10); // 20 % of 50 -> 66 % happiness
        assertEquals(66, HappynessUtil.getTotalHappynessPercent(state));
        // Both 13.2 here and 23.1 below come out as the whole number beneath them.
        assertEquals(13, TouristTaxiHelper.getTotalArrivingTourists(state, 20)); // 13.2
        resort.setFoodStorage(25);
        resort.setUpgradeItemLevel(102, 1); // cleaning manager +5 % happiness
        resort.setUpgradeItemLevel(106, 1); // traffic manager x1.1
        assertEquals(23, TouristTaxiHelper.getTotalArrivingTourists(state, 20)); // 20 * 1.05 * 1.1 = 23.1
    }

    @Test
    public void arrivalsAreLimitedByHolidayPoints() {
        assertEquals(20, TouristTaxiHelper.getArrivalsLimit(state));
        assertEquals(12f, HolidayPointsUtil.limitTouristNumberByHolidaypoints(state, 12f), 0f);
        assertEquals(20f, HolidayPointsUtil.limitTouristNumberByHolidaypoints(state, 35f), 0f);
        // Even a request of 400 tourists is capped at the 20 holiday points.
        assertEquals(20, TouristTaxiHelper.getTotalArrivingTourists(state, 400));
        resort.setHolidayPoints(7);
        // Lowering holiday points to 7 lowers the cap below the 10 requested.
        assertEquals(7, TouristTaxiHelper.getTotalArrivingTourists(state, 10));
    }
}
