package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class TouristHandler {

    public static void updateTouristFlow(long currentTime, long lastUpdateTimestampTourists, GameState gameState) {
        if (lastUpdateTimestampTourists == 0) {
            gameState.setLastUpdateTimestampTourists(currentTime);
            lastUpdateTimestampTourists = currentTime;
        }

        long minutesElapsed = (currentTime - lastUpdateTimestampTourists) / (1000 * 60);
        float touristSize = gameState.getMyResort().getTourists();
        // an empty resort loses no one, so the hours before tourists arrive are not counted
        if (touristSize <= 0) {
            gameState.setLastUpdateTimestampTourists(currentTime);
        }
        // only modify Touristsize if running game
        if (minutesElapsed >= 60 && touristSize > 0) {
            // Every hour significant amount leaves resort (10%)
            float newTouristSize = touristSize * (float) Math.pow(0.9, minutesElapsed / 60);
            // If float rounding leaves the size unchanged, one tourist is removed so the size
            // still falls. The clamp below keeps it non-negative.
            if (touristSize == newTouristSize) {
                newTouristSize--;
            }
            float finalTouristSize = newTouristSize < 0 ? 0 : newTouristSize;

            // Resetting to now discards the minutes past the last full hour.
            gameState.setLastUpdateTimestampTourists(currentTime);
            gameState.getMyResort().setTourists(finalTouristSize);

        }
    }
}
