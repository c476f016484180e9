/*
 * Checks the food and tourist flows, each updated from a fixed NOW and a last update time on a
 * fresh GameState. Food is eaten per whole minute, once at least two minutes have passed, at the
 * storage limit divided by 900 per minute. Tourists lose ten percent per whole hour, compounded.
 */
package de.norlefen.android.holidayresortmanager.gameprogress;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

public class FoodAndTouristFlowTest {

    private static final long NOW = 1_000_000_000L;
    private static final long MINUTE = 60_000L;

    /**
     * Runs one food update from lastUpdate to NOW on a fresh state; a lastUpdate of 0 acts as the
     * first call.
     */
    private static GameState food(float storage, int holidayPoints, long lastUpdate) {
        GameState state = new GameState();
        state.getMyResort().setFoodStorage(storage);
        state.getMyResort().setHolidayPoints(holidayPoints);
        FoodHandler.updateFoodFlow(NOW, lastUpdate, state);
        return state;
    }

    @Test
    public void foodIsUsedFromTwoWholeMinutesOnAtOneNinehundredthOfTheMaximumPerMinute() {
        GameState first = food(10, 2500, 0);
        assertEquals(10f, first.getMyResort().getFoodStorage(), 0f);
        assertEquals(NOW, first.getLastUpdateTimestampFood());

        GameState tooSoon = food(10, 2500, NOW - 2 * MINUTE + 1);
        assertEquals(10f, tooSoon.getMyResort().getFoodStorage(), 0f);
        // When too little time has passed, the stored timestamp stays at the fresh state's 0
        // instead of moving to NOW, so the elapsed minutes are not lost.
        assertEquals(0, tooSoon.getLastUpdateTimestampFood());

        // 2500 points: maximum sqrt(2500) + 30 = 80
        GameState used = food(10, 2500, NOW - 2 * MINUTE);
        assertEquals(10 - 80f / 900 * 2, used.getMyResort().getFoodStorage(), 0.0001f);
        assertEquals(NOW, used.getLastUpdateTimestampFood());

        // below 400 points the maximum is 50
        assertEquals(10 - 50f / 900 * 3, food(10, 20, NOW - 3 * MINUTE).getMyResort().getFoodStorage(), 0.0001f);
        // 1000 minutes at 80 / 900 per minute would eat about 88.9, far more than 10, yet storage
        // stops at 0.
        assertEquals(0f, food(10, 2500, NOW - 1000 * MINUTE).getMyResort().getFoodStorage(), 0f);
    }

    private static GameState tourists(float size, long lastUpdate) {
        GameState state = new GameState();
        state.getMyResort().setTourists(size);
        TouristHandler.updateTouristFlow(NOW, lastUpdate, state);
        return state;
    }

    @Test
    public void tenPercentOfTheTouristsLeavePerWholeHour() {
        assertEquals(1000f, tourists(1000, NOW - 59 * MINUTE).getMyResort().getTourists(), 0f);

        // 119 minutes is one whole hour, so only one drop of 10 % applies.
        GameState oneHour = tourists(1000, NOW - 119 * MINUTE);
        assertEquals(900f, oneHour.getMyResort().getTourists(), 0.01f);
        assertEquals(NOW, oneHour.getLastUpdateTimestampTourists());
        // Three whole hours: 1000 x 0.9 x 0.9 x 0.9 = 729.
        assertEquals(729f, tourists(1000, NOW - 180 * MINUTE).getMyResort().getTourists(), 0.01f);

        GameState empty = tourists(0, NOW - 180 * MINUTE);
        assertEquals(0f, empty.getMyResort().getTourists(), 0f);
        // hours without tourists are not counted against those who arrive later
        assertEquals(NOW, empty.getLastUpdateTimestampTourists());

        // a size that rounding would keep still falls, but not below 0
        assertEquals(0f, tourists(Float.MIN_VALUE, NOW - 60 * MINUTE).getMyResort().getTourists(), 0f);
    }
}
