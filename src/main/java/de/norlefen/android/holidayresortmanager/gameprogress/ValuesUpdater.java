package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;

public class ValuesUpdater {

    public static void updateHolidayPointsAndBonuses(long nowMillis, long lastUpdateTimestampBonus, GameState gameState) {
        // Unlike the other handlers, the zero timestamp is not stored. It only makes this call see
        // zero minutes.
        if (lastUpdateTimestampBonus == 0) {
            lastUpdateTimestampBonus = nowMillis;
        }
        long minutesElapsed = (nowMillis - lastUpdateTimestampBonus) / (1000 * 60);
        gameState.getMyResort().getTourists();
        // only update Holidaypoints and bonus values if minimum three minutes passed
        if(minutesElapsed>=3) {
            BonusUtil.updateHolidayPointsAndBonusValues(gameState);
        }
    }
}
