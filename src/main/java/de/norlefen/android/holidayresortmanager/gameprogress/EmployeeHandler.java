package de.norlefen.android.holidayresortmanager.gameprogress;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

public class EmployeeHandler {

    /**
     * Removes hired employees whose contracts have expired. Runs at most once per whole elapsed
     * minute since the stored timestamp.
     */
    public static void checkEmployeeContracts(long currentTime, long lastUpdateTimestampEmployees, GameState gameState) {
        // A zero timestamp starts the clock now, so the first call checks nothing.
        if (lastUpdateTimestampEmployees == 0) {
            gameState.setLastUpdateTimestampEmployees(currentTime);
            lastUpdateTimestampEmployees = currentTime;
        }

        long minutesElapsed = (currentTime - lastUpdateTimestampEmployees) / (1000 * 60);
        if (minutesElapsed >= 1) {
            // Any of these may be null; checkEmployeeContract skips null items.
            UpgradeItem cleaningBot = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_COOK);
            UpgradeItem entertainmentBot = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_CLEANER);
            UpgradeItem kitchenBot = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
            UpgradeItem salesmanager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
            UpgradeItem transportManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);
            UpgradeItem vacationAdvisor = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER);

            checkEmployeeContract(cleaningBot, gameState, currentTime);
            checkEmployeeContract(entertainmentBot, gameState, currentTime);
            checkEmployeeContract(kitchenBot, gameState, currentTime);
            checkEmployeeContract(salesmanager, gameState, currentTime);
            checkEmployeeContract(transportManager, gameState, currentTime);
            checkEmployeeContract(vacationAdvisor, gameState, currentTime);


            // The timestamp moves only after a check, so calls under one minute apart keep
            // accumulating time.
            gameState.setLastUpdateTimestampEmployees(currentTime);
        }
    }

    /**
     * A contract has ended once its stored collect time is earlier than now. The item is then
     * removed from the resort.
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
