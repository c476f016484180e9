/*
 * Checks BonusUtil.updateHolidayPointsAndBonusValues, which rebuilds the resort's clicker rates,
 * employee bonuses and holiday points from upgrade levels. Also checks getEffectFactorAsPercents,
 * which turns a factor into its whole percent above 1.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class BonusUtilTest {

    @Test
    public void clickerEffectsAddEmployeeEffectsMultiplyHolidayPointsAreTruncated() {
        GameState state = new GameState();
        MyResort resort = state.getMyResort();
        resort.setUpgradeItemLevel(1002, 2); // food clicker +0.1
        resort.setUpgradeItemLevel(2004, 1); // food clicker +0.2
        resort.setUpgradeItemLevel(1004, 1); // +10 holiday points
        resort.setUpgradeItemLevel(101, 1);  // cook x1.20
        resort.setUpgradeItemLevel(104, 4);  // holiday manager x1.15
        resort.setUpgradeItemLevel(106, 2);  // traffic manager x1.20

        BonusUtil.updateHolidayPointsAndBonusValues(state);
        // A second run must give the same result as the first, so holiday points are rebuilt from
        // their base each time rather than multiplied again.
        BonusUtil.updateHolidayPointsAndBonusValues(state);

        // Clicker bonuses add to a base of 1: 1 + 0.1 + 0.2 = 1.3.
        assertEquals(1.3f, resort.getFoodClickerRate(), 1e-5);
        assertEquals(1.0f, resort.getMoneyClickerRate(), 1e-5);
        assertEquals(1.2f, resort.getCookBonus(), 1e-5);
        // Each employee factor feeds only its own bonus: the cook sets the cook bonus, the traffic
        // manager the transport bonus, and no cleaner leaves the clean bonus at 1.
        assertEquals(1.2f, resort.getTransportBonus(), 1e-5);
        assertEquals(1.0f, resort.getCleanBonus(), 1e-5);
        assertEquals(34, resort.getHolidayPoints()); // (20 + 10) * 1.15 = 34.5
    }

    @Test
    public void effectFactorAsPercentsRoundsAndClampsAtZero() {
        assertEquals(25, BonusUtil.getEffectFactorAsPercents(1.25f));
        assertEquals(5, BonusUtil.getEffectFactorAsPercents(1.05f));
        // 0.9 would give -10 %, which is clamped to 0.
        assertEquals(0, BonusUtil.getEffectFactorAsPercents(0.9f));
    }
}
