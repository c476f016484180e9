/*
 * Caps a tourist count at the arrivals limit supplied by TouristTaxiHelper.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class HolidayPointsUtil {

	public static void recalculateHolidayPoints(GameState gameState) {

	}

	/**
	 * Values at or below the limit pass unchanged; with a limit of 12, 15 becomes 12 and 9 stays
	 * 9.
	 */
	public static float limitTouristNumberByHolidaypoints(GameState gameState, float touristsCompare) {
		float limit = TouristTaxiHelper.getArrivalsLimit(gameState);

		if (touristsCompare > limit) {
			touristsCompare = limit;
		}

		return touristsCompare;
	}
}
