package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class GameProgressHandler {

    /**
     * Handles the game state and updates it based on elapsed times.
     * Handles all aspects of game progress:
     * - Food and Tourist flow
     * - Employee contracts get evaluated
     * - Holiday points and bonus values get checked
     */

    public static void updateGameProgress(GameState gameState) {
        long nowMillis = System.currentTimeMillis();
        long lastUpdateTimestamp = gameState.getLastUpdateTimestamp();
        long lastUpdateTimestampFood = gameState.getLastUpdateTimestampFood();
        long lastUpdateTimestampTourists = gameState.getLastUpdateTimestampTourists();
        long lastUpdateTimestampEmployees = gameState.getLastUpdateTimestampEmployees();
        long lastUpdateTimestampBonus = gameState.getLastUpdateTimestampBonus();

        // Update the FoodStorage and Tourists list only in intervals > 3 seconds
        long secondsElapsed = (nowMillis - lastUpdateTimestamp) / 1000;
        // Needs at least 4 whole seconds: 3.9 s gives 3 and is skipped. Each handler receives the
        // timestamps read above and applies its own interval.
        if (secondsElapsed > 3) {
            FoodHandler.updateFoodFlow(nowMillis, lastUpdateTimestampFood, gameState);
            TouristHandler.updateTouristFlow(nowMillis, lastUpdateTimestampTourists, gameState);
            EmployeeHandler.checkEmployeeContracts(nowMillis, lastUpdateTimestampEmployees, gameState);
            ValuesUpdater.updateHolidayPointsAndBonuses(nowMillis, lastUpdateTimestampBonus, gameState);
            // Updated only when the handlers ran, so skipped calls do not reset the wait.
            gameState.setLastUpdateTimestamp(nowMillis);
        }

    }
}
