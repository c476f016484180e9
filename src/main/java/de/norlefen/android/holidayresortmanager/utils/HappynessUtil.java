/*
 * Computes tourist happiness as a percentage from the resort's food storage and two employee
 * upgrades, then maps the result to one of five icons. Clean and entertainment happiness are fixed
 * at 100, so food is the only varying part of the base value. The basic value is the minimum of
 * the three with a floor of 25. The cleaner and entertainer bonuses are added on top of it, so the
 * total can exceed 100.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class HappynessUtil {

	/**
	 * Takes the food storage fill ratio as a truncated integer percent. Above 30% counts as full
	 * happiness, 1 to 30% is scaled by 3.33 (15% gives 49, 30% gives 99), and 0% gives 0. With a
	 * zero maximum, an empty store gives NaN, which casts to 0. A filled store gives Infinity,
	 * which casts to Integer.MAX_VALUE and so yields 100.
	 */
	public static int getFoodHappynessBase(GameState gameState) {
		int happyness = 0;
		int theoreticalMaximumFoodStoreage = StorageUtil.getMaxFoodStorage(gameState);
		int refinedFoodStore = (int) gameState.getMyResort().getFoodStorage();
		float foodstorePercent = refinedFoodStore * 100f / theoreticalMaximumFoodStoreage;
		happyness = (int) foodstorePercent;
		if (happyness > 30) {
			happyness = 100;
		} else {
			if (happyness > 0) {
				happyness = (int) (happyness * 3.33f);
			} else {
				happyness = 0;
			}
		}
		return happyness;
	}

	public static int getFoodHappyness(GameState gameState) {
		return HappynessUtil.getFoodHappynessBase(gameState);

	}

	public static int getCleanHappyness(GameState gameState) {
		return 100;
	}

	public static int getEntertainHappyness(GameState gameState) {
		return 100;
	}

	/**
	 * A click effect of 1.05 adds round(105 - 100) = 5 points. With no entertainer the bonus is 0,
	 * and an effect below 1.0 yields a negative bonus.
	 */
	public static int getManagerEntertainmentHappynessBonus(GameState gameState) {
		int bonus = 0;
		UpgradeItem manager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
		if (manager != null) {
			// add the giving bonus
			float factor = manager.getClickEffect();
			float percentValue = factor * 100f;
			// example: 1.05f (--> 100% works fine, so 1 is default)
			// translate the 1.x factor as a real increase!
			percentValue = percentValue - 100f;
			bonus = Math.round(percentValue);
			// percent add to happyness
		}
		return bonus;
	}

	/**
	 * Uses the same translation for the cleaner, so a factor of 1.10 adds 10 points.
	 */
	public static int getManagerCleanHappynessBonus(GameState gameState) {
		int bonus = 0;
		UpgradeItem cleaningMgr = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_CLEANER);
		if (cleaningMgr != null) {
			// add the giving bonus
			float factor = cleaningMgr.getClickEffect();
			float percentValue = factor * 100f;
			// example: 1.05f (--> 100% works fine, so 1 is default)
			// translate the 1.x factor as a real increase!
			percentValue = percentValue - 100f;
			bonus = Math.round(percentValue);
			// percent add to happyness
		}
		return bonus;
	}

	/**
	 * Takes the lowest of the three parts. With clean and entertainment at 100, this is food
	 * happiness clamped to 25..100: food 49 gives 49 and food 10 gives 25.
	 */
	public static int getBasicHappyness(GameState gameState) {
		int foodHappyness = getFoodHappyness(gameState);
		int cleanHappyness = getCleanHappyness(gameState);
		int entertainHappyness = getEntertainHappyness(gameState);

		if (foodHappyness >= 100) {
			foodHappyness = 100;
		}

		int basicHappyness = 100;

		if (cleanHappyness < foodHappyness) {
			basicHappyness = cleanHappyness;
		} else {
			basicHappyness = foodHappyness;
		}

		if (entertainHappyness < basicHappyness) {
			basicHappyness = entertainHappyness;
		}

		if (basicHappyness < 25) {
			// 25% is the default values...
			basicHappyness = 25;
		}

		return basicHappyness;
	}

	/**
	 * For example, basic 100 with a 5-point cleaner and a 10-point entertainer gives 115.
	 */
	public static int getTotalHappynessPercent(GameState gameState) {
		int happyness = 0;

		int basicHappyness = HappynessUtil.getBasicHappyness(gameState);

		happyness += basicHappyness;

		int cleanBonus = HappynessUtil.getManagerCleanHappynessBonus(gameState);
		happyness += cleanBonus;
		int entertainBonus = HappynessUtil.getManagerEntertainmentHappynessBonus(gameState);
		happyness += entertainBonus;

		return happyness;
	}

	/**
	 * Thresholds are exclusive: 115 picks icon 5, while exactly 110 or 100 picks icon 4. 61 picks
	 * icon 3, 31 picks icon 2, and 30 or below picks icon 1.
	 */
	public static int getHappynessIconRepresentationImgResId(int happynessPercentValue) {
		if (happynessPercentValue > 110) {
			return R.drawable.icon_happyness_5;
		} else if (happynessPercentValue > 90) {
			return R.drawable.icon_happyness_4;
		} else if (happynessPercentValue > 60) {
			return R.drawable.icon_happyness_3;
		} else if (happynessPercentValue > 30) {
			return R.drawable.icon_happyness_2;
		} else {
			return R.drawable.icon_happyness_1;
		}
	}

	public static int getHappynessIconRepresentationImgResId(GameState gameState) {
		int happyness = getTotalHappynessPercent(gameState);
		return getHappynessIconRepresentationImgResId(happyness);
	}

}
