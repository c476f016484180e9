/*
 * Tracks timed money collection for upgrade items of the COLLECT_MONEY effect type. Each item's
 * start time is kept in the resort's collect-time map, keyed by the item id written as a decimal
 * string. Progress and remaining time are both derived from that stored time and the item's
 * collect duration in seconds. collectMoney pays out the share matching the progress and then
 * writes the current time back, restarting the cycle. Reading the start time of an item with no
 * entry records the current time, so even a query starts the timer.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class CollectProgressCalculator {

	/**
	 * Returns the stored start time, or the current time when no entry exists or the stored value
	 * is 0. Only the missing-entry case writes the new time into the map; a stored 0 stays in
	 * place.
	 */
	private static long getUpgradeItemLastCollectTime(final GameState gameState, final int upgradeItemId) {
		Long storedCollectTime = gameState.getMyResort().getUpgradeItemsCollectTimeMap().get("" + upgradeItemId);
		long lastCollectTime = 0;
		if (storedCollectTime != null) {
			lastCollectTime = storedCollectTime;
		} else {
			gameState.getMyResort().getUpgradeItemsCollectTimeMap().put("" + upgradeItemId, System.currentTimeMillis());
		}
		if (lastCollectTime == 0) {
			return System.currentTimeMillis();
		} else {
			return lastCollectTime;
		}
	}

	/**
	 * get current progress for the specified upgrade item
	 */
	public static float getCollectProgressinPercent(final GameState gameState, final int slot) {
		// Items that are not owned, or not of the collect type, report 0% rather than failing.
		UpgradeItem upgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, slot);
		if (upgradeItem == null) {
			return 0.0f;
		} else {
			if (upgradeItem.getUpgradeItemEffectType() != UpgradeItemEffectTypes.COLLECT_MONEY) {
				// this works only for auto collect items!
				return 0.0f;
			}
		}
		final long currentTime = System.currentTimeMillis();
		final long lastCollectTime = getUpgradeItemLastCollectTime(gameState, slot);
		final long collectTime = upgradeItem.getCollectDuration();
		final long collectTimeInMs;
		// A zero duration would divide by zero below, so it reports 0%.
		if (collectTime == 0) {
			return 0.0f;
		}
		// For example, a 60 s duration after 15 s gives 15000 / 60000 * 100 = 25%. Any time past
		// the full duration is capped at 100%.
		collectTimeInMs = collectTime * 1000;
		final long timeDiff = currentTime - lastCollectTime;
		float progressPercent = 100f;
		if (timeDiff > collectTimeInMs) {
			progressPercent = 100f;
		} else {
			progressPercent = 1f * timeDiff / collectTimeInMs * 100f;
		}

		if (progressPercent > 100f) {
			progressPercent = 100f;
		}
		return progressPercent;
	}

	/**
	 * Pays round(progress / 100 * collect size), so a 200-size item collected at 25% yields 50.
	 * The timer restarts whatever the progress, so an early collection gives up the rest of that
	 * cycle.
	 */
	public static int collectMoney(final GameState gameState, final int upgradeItemId) {
		UpgradeItem upgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgradeItemId);
		if (upgradeItem == null) {
			return 0;
		}
		float progressInPercent = getCollectProgressinPercent(gameState, upgradeItemId);
		int collectedAmount = Math.round(progressInPercent / 100f * upgradeItem.getCollectSize());
		// reset timer!
		gameState.getMyResort().getUpgradeItemsCollectTimeMap()
				.put("" + upgradeItem.getUpgradeItemId(), System.currentTimeMillis());
		return collectedAmount;
	}

	public static boolean canCollectMoneyFromItem(final GameState gameState, final int upgradeItemId) {
		UpgradeItem upgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgradeItemId);
		// True only for collect-type items at level 1 or above whose remaining time has reached 0.
		if (upgradeItem.getUpgradeItemEffectType() != UpgradeItemEffectTypes.COLLECT_MONEY) {
			return false;
		}
		if (upgradeItem.getLevel() < 1) {
			return false;
		}
		int timeLeft = getTimeLeftTillCollectInS(gameState, upgradeItem);
		if (timeLeft > 0) {
			return false;
		} else {
			return true;
		}
	}

	public static int getTimeLeftTillCollectInS(final GameState gameState, final int upgradeItemId) {
		UpgradeItem upgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgradeItemId);
		return getTimeLeftTillCollectInS(gameState, upgradeItem);
	}

	/**
	 * With no item, reports 24 * 60 * 60 = 86400 seconds. Otherwise the remaining milliseconds,
	 * floored at 0, are rounded up to whole seconds: 1500 ms becomes 1 + 1 = 2, while exactly 2000
	 * ms stays 2.
	 */
	public static int getTimeLeftTillCollectInS(final GameState gameState, final UpgradeItem upgradeItem) {
		if (upgradeItem == null) {
			return 24 * 60 * 60;
		}
		final long currentTime = System.currentTimeMillis();
		final long lastCollectTime = getUpgradeItemLastCollectTime(gameState, upgradeItem.getUpgradeItemId());
		final long collectTime = upgradeItem.getCollectDuration();
		final long collectTimeInMs = collectTime * 1000;
		long timeDiff = currentTime - lastCollectTime;
		timeDiff = collectTimeInMs - timeDiff;
		if (timeDiff < 0) {
			timeDiff = 0;
		}
		final int timeDiffInS = (int) timeDiff / 1000;
		if (timeDiff - (timeDiffInS * 1000) > 0) {
			return timeDiffInS + 1;
		} else {
			return timeDiffInS;
		}
	}

}
