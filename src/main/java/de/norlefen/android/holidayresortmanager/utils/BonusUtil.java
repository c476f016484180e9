/*
 * Derives the resort's per-action rates and employee multipliers from the levels of all owned
 * upgrade items and stores them on the resort. It also offers readers that turn those stored
 * values into food, burger and percentage figures. getTotalFoodProductionRate and getBurgerValue
 * only see what updateHolidayPointsAndBonusValues last stored, so it has to be rerun after upgrade
 * levels change. The finance-manager factor is instead looked up live from the current upgrade
 * level.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class BonusUtil {

	/**
	 * Rebuilds every value from scratch on each call. Clicker rates start at 1.0 and add each
	 * item's click effect, so food clickers of 0.5 and 0.25 give 1.75. Employee bonuses start at
	 * 1.0 and multiply by it, so cook items of 1.1 and 1.2 give 1.32.
	 */
	public static void updateHolidayPointsAndBonusValues(GameState gameState) {
		int holidayPoints = GameBalanceUtil.getBaseHolidayPoints();
		float moneyClicker = 1.0f;
		float foodClicker = 1.0f;
		float cleanClicker = 1.0f;
		float entertainmentClicker = 1.0f;
		float cookBonus = 1.0f;
		float cleanBonus = 1.0f;
		float entertainBonus = 1.0f;
		float incomeBonus = 1.0f;
		float holidayPointsBonus = 1.0f;
		float tourTransportBonus = 1.0f;
		for (String upgradeItem : gameState.getMyResort().getUpgradeItemsLevelProgress().keySet()) {
			// The key must hold the slot number after its first underscore; for example, "x_3"
			// gives slot 3. A key without an underscore throws ArrayIndexOutOfBoundsException, and
			// a non-numeric part throws NumberFormatException.
			String splittedItemName[] = upgradeItem.split("_");
			int upgradeItemSlot = Integer.valueOf(splittedItemName[1]);
			int level = gameState.getMyResort().getUpgradeItemsLevelProgress().get(upgradeItem);
			UpgradeItem item = UpgradeItemProvider.getUpgradeItem(upgradeItemSlot, level);

			switch (item.getUpgradeItemEffectType()) {
			case UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY:
				holidayPoints += item.getHolidayPoints();
				break;
			// These effect types contribute to none of the values computed here.
			case UpgradeItemEffectTypes.IDLE_MONEY:
			case UpgradeItemEffectTypes.COLLECT_MONEY:
			case UpgradeItemEffectTypes.TOURISTHUB_INFRA:
				break;
			case UpgradeItemEffectTypes.CLICKER_MONEY:
				moneyClicker += item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.CLICKER_FOOD:
				foodClicker += item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.CLICKER_CLEAN:
				cleanClicker += item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.CLICKER_ENTERTAIN:
				entertainmentClicker += item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_COOK_BONUS:
				cookBonus *= item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_CLEAN_BONUS:
				cleanBonus *= item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_ENTERTAIN_BONUS:
				entertainBonus *= item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_INCOME_BONUS:
				incomeBonus *= item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_HOLIDAY_BONUS:
				holidayPointsBonus *= item.getClickEffect();
				break;
			case UpgradeItemEffectTypes.EMPLOYEE_TRAFFIC_BONUS:
				tourTransportBonus *= item.getClickEffect();
				break;

			default:
				break;
			}

		}

		// The holiday bonus scales the base and item points together and then truncates: (20 + 30)
		// * 1.05 = 52.5 becomes 52.
		holidayPoints = (int) (holidayPoints * holidayPointsBonus);

		gameState.getMyResort().setFoodClickerRate(foodClicker);
		gameState.getMyResort().setEntertaimentClickerRate(entertainmentClicker);
		gameState.getMyResort().setCleanClickerRate(cleanClicker);
		gameState.getMyResort().setMoneyClickerRate(moneyClicker);
		gameState.getMyResort().setHolidayPoints(holidayPoints);

		gameState.getMyResort().setCookBonus(cookBonus);
		gameState.getMyResort().setCleanBonus(cleanBonus);
		gameState.getMyResort().setEnterainBonus(entertainBonus);
		gameState.getMyResort().setIncomeBonus(incomeBonus);
		gameState.getMyResort().setTransportBonus(tourTransportBonus);
	}

	/**
	 * Multiplies the clicker rate by the cook bonus, floored at 1: 1.5 * 1.2 gives 1.8, while 0.8
	 * * 1.0 is raised to 1.
	 */
	public static float getTotalFoodProductionRate(GameState gameState) {
		float totalFoodRate = gameState.getMyResort().getFoodClickerRate() * gameState.getMyResort().getCookBonus();
		// at least 1
		if (totalFoodRate < 1.0f) {
			totalFoodRate = 1.0f;
		}
		return totalFoodRate;
	}

	/**
	 * With the burger price at 1, this value equals the food production rate.
	 */
	public static float getBurgerValue(GameState gameState) {
		return getTotalFoodProductionRate(gameState) * GameBalanceUtil.getBurgerPrice();
	}

	/**
	 * Uses the finance manager's current-level click effect. No item yields 1.0, and any effect
	 * below 1.0 is raised to 1.0, so the factor never drops below 1.0.
	 */
	public static float getFinanceManagerBonusFactor(GameState state) {
		UpgradeItem manager = UpgradeItemProvider.getCurrentUpgradeItemLevel(state, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
		float factor = 1.0f;
		if (manager != null) {
			factor = manager.getClickEffect();
		}
		if (factor < 1.0f) {
			factor = 1.0f;
		}
		return factor;
	}

	/**
	 * Turns a multiplier into the extra percent it adds: 1.05 gives round(105 - 100) = 5. Anything
	 * below 1.0, such as 0.9 giving -10, is clamped to 0. Rounding absorbs float error such as
	 * 104.99999.
	 */
	public static int getEffectFactorAsPercents(float effectFactor) {
		int percentfactor = Math.round((effectFactor * 100f) - 100f);
		if (percentfactor < 0) {
			percentfactor = 0;
		}

		return percentfactor;
	}
}
