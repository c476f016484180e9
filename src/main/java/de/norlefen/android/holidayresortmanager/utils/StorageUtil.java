package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

/**
 * Provide methodes to calculate several storages.
 */
public class StorageUtil {

    /**
     * Calculates the maximum food storage.
     *
     * @param gameState The {@link GameState}.
     * @return The maximum food storage.
     */
    public static int getMaxFoodStorage(final GameState gameState) {
        // Food capacity grows with the square root of holiday points plus 30, with a floor of 50.
        // For example, 400 points gives 20 + 30 = 50 and 2500 points gives 80, so the floor
        // decides everything below 400 points.
        int calculatedMaxFoodStorage = (int) Math.sqrt(gameState.getMyResort().getHolidayPoints()) + 30;
        if (calculatedMaxFoodStorage < 50) {
            calculatedMaxFoodStorage = 50;
        }
        return calculatedMaxFoodStorage;
    }

    /**
     * Calculates the maximum clean storage.
     *
     * @param gameState The {@link GameState}.
     * @return The maximum clean storage.
     */
    public static int getMaxCleanStorage(final GameState gameState) {
        // Clean capacity equals holiday points, with a floor of 50.
        int calculatedMaxCleanStorage = gameState.getMyResort().getHolidayPoints();
        if (calculatedMaxCleanStorage < 50) {
            calculatedMaxCleanStorage = 50;
        }
        return calculatedMaxCleanStorage;
    }

    /**
     * Calculates the maximum entertain storage.
     *
     * @param gameState The {@link GameState}.
     * @return The maximum entertain storage.
     */
    public static int getMaxEntertainStorage(final GameState gameState) {
        int calculatedMaxEntertainStorage = gameState.getMyResort().getHolidayPoints();
        if (calculatedMaxEntertainStorage < 50) {
            calculatedMaxEntertainStorage = 50;
        }
        return calculatedMaxEntertainStorage;
    }

    /**
     * Adds to the food storage.
     *
     * @param gameState The {@link GameState}.
     * @param foodAmount The amount of food.
     */
    public static void addToFoodStorage(final GameState gameState, final float foodAmount) {

        int maxFoodStorage = getMaxFoodStorage(gameState);
        float calculatedFoodStorage = gameState.getMyResort().getFoodStorage() + foodAmount;

        // Only the upper bound is enforced. A negative foodAmount is applied with no lower limit.
        if (calculatedFoodStorage > maxFoodStorage) {
            calculatedFoodStorage = maxFoodStorage;
        }
        gameState.getMyResort().setFoodStorage(calculatedFoodStorage);
    }

    /**
     * Gets the percentual fill state of the food storage.
     *
     * @param gameState   The {@link GameState}.
     * @return The fill state, 0 to 100.
     */
    public static int getStorageFillState(final GameState gameState) {
        int maxFoodStorage = getMaxFoodStorage(gameState);
        float fillRatio = gameState.getMyResort().getFoodStorage() / maxFoodStorage;

        // The value is truncated, so 24.9 of 50 gives 49. It goes above 100 if the stored food
        // exceeds a capacity that has since shrunk.
        return (int) (fillRatio * 100);
    }
}
