/*
 * Removes employees whose contracts have run out, checking at most once per full minute.
 * checkEmployeeContracts looks up the current level of each of six employee kinds and passes it to
 * checkEmployeeContract, which compares the resort's stored collect time for that item with now.
 * The employee timestamp in the game state serves as the clock: it is seeded on first use and
 * advanced only after a check has run.
 */
package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

public class EmployeeHandler {

    public static void checkEmployeeContracts(long currentTime, long lastUpdateTimestampEmployees, GameState gameState) {
        // A zero timestamp means no earlier check; seeding it with now makes minutesElapsed zero,
        // so the first call removes no one.
        if (lastUpdateTimestampEmployees == 0) {
            gameState.setLastUpdateTimestampEmployees(currentTime);
            lastUpdateTimestampEmployees = currentTime;
        }

        // Whole minutes only: 119 seconds gives 1 and runs the check, 59 seconds gives 0 and skips
        // it.
        long minutesElapsed = (currentTime - lastUpdateTimestampEmployees) / (1000 * 60);
        if (minutesElapsed >= 1) {
            // A null lookup is passed on and ignored by checkEmployeeContract.
            UpgradeItem cook = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_COOK);
            UpgradeItem cleaner = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_CLEANER);
            UpgradeItem entertainer = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
            UpgradeItem financeManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
            UpgradeItem trafficManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);
            UpgradeItem holidayManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER);

            checkEmployeeContract(cook, gameState, currentTime);
            checkEmployeeContract(cleaner, gameState, currentTime);
            checkEmployeeContract(entertainer, gameState, currentTime);
            checkEmployeeContract(financeManager, gameState, currentTime);
            checkEmployeeContract(trafficManager, gameState, currentTime);
            checkEmployeeContract(holidayManager, gameState, currentTime);


            // Advanced only after a check, so calls less than a minute apart keep adding up toward
            // the next check.
            gameState.setLastUpdateTimestampEmployees(currentTime);
        }
    }

    /**
     * Removes the employee when its stored collect time, used as the contract end, lies before
     * now; a time equal to or after now keeps the employee.
     */
    private static void checkEmployeeContract(UpgradeItem employee, GameState gameState, long now) {
        if (employee != null) {
            // Contract is already extended -> no further action
            if (gameState.getMyResort().getUpgradeItemsCollectTime(employee.getUpgradeItemId()) < now) {
                // Contract expired -> Remove Employee
                gameState.getMyResort().removeUpgradeItem(employee.getUpgradeItemId());
            }
        }
    }

}
