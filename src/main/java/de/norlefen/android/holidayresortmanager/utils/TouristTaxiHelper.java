package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

/**
 * Helpers for the tourist taxi vehicles (upgrade items 16001 to 16004) and for tourist arrivals.
 */
public class TouristTaxiHelper {

    /**
     * Checks if any vehicle is back from a mission.
     * 
     * @param gameState
     *            The {@link GameState}.
     * @return True or false
     */
    public static boolean isAnyVehicleBackFromMission(final GameState gameState) {
        UpgradeItem vehicle01 = UpgradeItemProvider.getCurrentUpgradeItemLevel(
                gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
        UpgradeItem vehicle02 = UpgradeItemProvider.getCurrentUpgradeItemLevel(
                gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
        UpgradeItem vehicle03 = UpgradeItemProvider.getCurrentUpgradeItemLevel(
                gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);
        UpgradeItem vehicle04 = UpgradeItemProvider.getCurrentUpgradeItemLevel(
                gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);

        // All four vehicles are evaluated before the result is combined, so there is no
        // short-circuit.
        boolean vehicle01Back = isVehicleBackFromMission(gameState, vehicle01);
        boolean vehicle02Back = isVehicleBackFromMission(gameState, vehicle02);
        boolean vehicle03Back = isVehicleBackFromMission(gameState, vehicle03);
        boolean vehicle04Back = isVehicleBackFromMission(gameState, vehicle04);

        if (vehicle01Back || vehicle02Back || vehicle03Back || vehicle04Back) {
            return true;
        }
        return false;
    }

    /**
     * Checks if vehicle is back from mission.
     * 
     * @param gameState
     *            The {@link GameState}.
     * @param vehicle
     *            The {@link UpgradeItem}.
     * @return True or false.
     */
    public static boolean isVehicleBackFromMission(
            final GameState gameState, final UpgradeItem vehicle) {
        // A level 0 vehicle never counts as back. A remaining time of zero or below does count.
        return vehicle.getLevel() > 0
                && remainingMissionTimeInSeconds(gameState, vehicle) <= 0;
    }

    public static long remainingMissionTimeInSeconds(
            final GameState gameState, final UpgradeItem vehicle) {
        long now = System.currentTimeMillis();
        // The stored collect time is in epoch milliseconds, the same unit as
        // System.currentTimeMillis.
        long then = gameState.getMyResort().getUpgradeItemsCollectTime(
                vehicle.getUpgradeItemId());
        // collect duration is given in seconds
        long missionEndTime = then + vehicle.getCollectDuration() * 1000L;
        long remainingMilliseconds = missionEndTime - now;
        // Division truncates toward zero, so 999 ms left gives 0 (back) and -1500 ms gives -1.
        long remainingSeconds = remainingMilliseconds / 1000;
        return remainingSeconds;
    }

    /**
     * Get number of Arriving Tourists per interval according to happyness and
     * holiday points.
     * 
     * @param gameState
     *            The {@link GameState}.
     * @param arriving
     *            The number of tourists already arriving.
     * @return The number of tourists arriving this interval.
     */
    public static int getTotalArrivingTourists(
            final GameState gameState, final int arriving) {
        float result;
        // get already paid but not yet arrived tourists, limited to the max
        // possible number of tourists according to holiday points
        result = HolidayPointsUtil.limitTouristNumberByHolidaypoints(gameState,
                arriving);

        float happyness = HappynessUtil.getTotalHappynessPercent(gameState);
        // Happiness is a percentage. Example: 50 limited tourists at 80% gives 40.
        result *= (happyness / 100);

        UpgradeItem trafficManager = UpgradeItemProvider
                .getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);

        // A hired traffic manager multiplies the result. Example: 40 with a
        // clickEffect of 1.5 gives 60. The cast truncates any fraction.
        return (int) (trafficManager != null
                ? result * trafficManager.getClickEffect()
                : result);
    }

    /**
     * The arrivals limit equals the resort's holiday points. You can pay more
     * Tourists than are allowed to arrive but effectively those won't come.
     * 
     * @param gameState
     *            The {@link GameState}.
     * @return The current arrivals limit.
     */
    public static int getArrivalsLimit(final GameState gameState) {
        return gameState.getMyResort().getHolidayPoints();
    }
}
