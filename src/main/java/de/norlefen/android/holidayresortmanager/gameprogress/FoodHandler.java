/*
 * Consumes food from the resort's storage in proportion to the minutes since the last food update,
 * at a rate tied to the maximum storage.
 */
package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.StorageUtil;

public class FoodHandler {

    public static void updateFoodFlow(long currentTime, long lastUpdateTimestampFood, GameState gameState) {
        if (lastUpdateTimestampFood == 0) {
            gameState.setLastUpdateTimestampFood(currentTime);
            lastUpdateTimestampFood = currentTime;
        }

        long minutesElapsed = (currentTime - lastUpdateTimestampFood) / (1000 * 60);
        // Below two whole minutes nothing changes and the timestamp stays, so the time keeps
        // adding up.
        if (minutesElapsed >= 2) {
            // Once we reached here we have to consume some food
            int maxFoodStorage = StorageUtil.getMaxFoodStorage(gameState);
            // Consumption per minute is 1/900 of capacity: with 1800 capacity, 5 minutes use 2 × 5
            // = 10, and a full store empties in 900 minutes.
            float productionRate = maxFoodStorage / 900f;
            float newFoodStorage = gameState.getMyResort().getFoodStorage() - productionRate * minutesElapsed;
            // Clamped so storage never goes negative.
            float finalFoodStorage = newFoodStorage < 0 ? 0 : newFoodStorage;

            gameState.setLastUpdateTimestampFood(currentTime);
            gameState.getMyResort().setFoodStorage(finalFoodStorage);

        }
    }
}
