/*
 * Holds fixed balance constants for tourist income, burger price and base holiday points, read
 * through static getters.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class GameBalanceUtil {

	static final int baseMoneyPerTourist = 50;

	private static final float burgerPrice = 1f;

	private static final int baseHolidayPoints = 20;

	/**
	 * Ignores the game state and returns the base amount of 50 as a float.
	 */
	public static float getMoneyPerTourist(GameState gameState) {
		return baseMoneyPerTourist;
	}

	public static float getBurgerPrice() {
		return burgerPrice;
	}

	public static int getBaseHolidayPoints() {
		return baseHolidayPoints;
	}

	public static int getBaseMoneyPerTourist() {
		return baseMoneyPerTourist;
	}

}
