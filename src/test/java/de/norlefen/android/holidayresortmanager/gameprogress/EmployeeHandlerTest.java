/*
 * Checks that EmployeeHandler.checkEmployeeContracts, given the current time, the last employee
 * update and the game state, acts only once a full minute has passed since that last update. A
 * last update of 0 just records the current time. A later run resets each expired contract's level
 * to 0 while a running contract keeps its level.
 */
package de.norlefen.android.holidayresortmanager.gameprogress;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class EmployeeHandlerTest {

    @Test
    public void expiredContractsAreRemovedOnceAMinuteHasPassed() {
        long now = 10_000_000L;
        GameState state = new GameState();
        MyResort resort = state.getMyResort();
        resort.setUpgradeItemLevel(101, 2);
        resort.setUpgradeItemsCollectTime(101, now - 1);     // expired
        resort.setUpgradeItemLevel(104, 1);
        resort.setUpgradeItemsCollectTime(104, now + 1000);  // still running

        EmployeeHandler.checkEmployeeContracts(now, 0, state); // first call only starts the clock
        assertEquals(2, resort.getUpgradeItemLevel(101));
        assertEquals(now, state.getLastUpdateTimestampEmployees());

        EmployeeHandler.checkEmployeeContracts(now, now - 59_999, state); // under a minute
        assertEquals(2, resort.getUpgradeItemLevel(101));

        // Exactly 60,000 ms is enough, so the minute check includes its bound.
        EmployeeHandler.checkEmployeeContracts(now, now - 60_000, state);
        assertEquals(0, resort.getUpgradeItemLevel(101));
        assertEquals(1, resort.getUpgradeItemLevel(104));
    }
}
