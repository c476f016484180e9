package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;

public class ValuesUpdater {

    public static void updateHolidayPointsAndBonuses(long nowMillis, long lastUpdateTimestampBonus, GameState gameState) {
        // A zero timestamp starts the clock now, so the first call recalculates nothing.
        if (lastUpdateTimestampBonus == 0) {
            gameState.setLastUpdateTimestampBonus(nowMillis);
            lastUpdateTimestampBonus = nowMillis;
        }
        long minutesElapsed = (nowMillis - lastUpdateTimestampBonus) / (1000 * 60);
        // only update Holidaypoints and bonus values if minimum three minutes passed
        if(minutesElapsed>=3) {
            BonusUtil.updateHolidayPointsAndBonusValues(gameState);
            gameState.setLastUpdateTimestampBonus(nowMillis);
        }
    }
}
