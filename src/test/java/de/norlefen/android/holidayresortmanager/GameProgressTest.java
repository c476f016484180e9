/*
 * Checks the time-based game progress: food use, tourists leaving, contracts ending and bonus
 * updates. Progress is computed from how far past the stored timestamps lie, not from real
 * waiting. The first test moves those timestamps into the past and lets the map's main-looper
 * timer run the update. The second test calls GameProgressHandler directly on a standalone state.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;

/** Game progress from past timestamps, run by a screen's timer. */
@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {

    /**
     * One minute in milliseconds, the unit the timestamps use.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Sets each timestamp a fixed distance before now: food 9.5 minutes, tourists 125 minutes,
     * employees 2 minutes, bonus 4 minutes, and the general update sinceLastUpdate ago. Item 101's
     * contract expired one millisecond ago, while item 102's runs for another hour. Only the
     * second test uses this, to show that a short gap overrides every one of these pending
     * changes.
     */
    private static void setPast(GameState state, long now, long sinceLastUpdate) {
        state.setLastUpdateTimestamp(now - sinceLastUpdate);
        state.setLastUpdateTimestampFood(now - 9 * MINUTE - 30_000);
        state.setLastUpdateTimestampTourists(now - 125 * MINUTE);
        state.setLastUpdateTimestampEmployees(now - 2 * MINUTE);
        state.setLastUpdateTimestampBonus(now - 4 * MINUTE);
        MyResort resort = state.getMyResort();
        resort.setFoodStorage(40);
        resort.setTourists(1000);
        resort.setHolidayPoints(0);
        resort.setUpgradeItemLevel(101, 1);
        resort.setUpgradeItemsCollectTime(101, now - 1);
        resort.setUpgradeItemLevel(102, 1);
        resort.setUpgradeItemsCollectTime(102, now + 60 * MINUTE);
    }

    @Test
    public void mapTimerTicksUseFoodSendTouristsHomeAndDropAnEndedContractFromPointsAndBonuses() {
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        GameState state = ((StatefulApplication) map.getApplication()).getGameState();
        MyResort resort = state.getMyResort();
        long now = System.currentTimeMillis();
        // a save with no bonus timestamp yet, as every save held before; holiday manager and cleaner hired
        state.setLastUpdateTimestampBonus(0);
        // Both contracts run an hour past now, so they are still active during the first tick.
        for (int employee : new int[] {104, 102}) {
            resort.setUpgradeItemLevel(employee, 1);
            resort.setUpgradeItemsCollectTime(employee, now + 60 * MINUTE);
        }
        // Computes the points and bonuses for the hired staff before the timer runs.
        BonusUtil.updateHolidayPointsAndBonusValues(state);
        resort.setFoodStorage(40);
        resort.setTourists(1000);
        // Ten seconds is well past the 3 s gap under which the second test shows nothing happens,
        // so the next tick performs a real update.
        state.setLastUpdateTimestamp(now - 10_000);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Idling the main looper for 3 s lets the map's repeating timer fire and run the progress
        // update.
        looper.idleFor(Duration.ofSeconds(3));
        // The zero bonus timestamp has been replaced with about the current time, within a 10 s
        // tolerance.
        assertEquals(now, state.getLastUpdateTimestampBonus(), 10_000);
        // 22 is 20 holiday points raised by 10 %, the same figure the staff test reaches with the
        // holiday manager hired.
        assertEquals(22, resort.getHolidayPoints());

        // the contracts end and three minutes pass (two hours for the tourists)
        resort.setUpgradeItemsCollectTime(104, now - 1);
        // Both contracts now lie one millisecond in the past, so the next update ends them.
        resort.setUpgradeItemsCollectTime(102, now - 1);
        // Every timestamp moves back by the same three minutes, so the elapsed times differ only
        // where the test intends it.
        state.setLastUpdateTimestamp(state.getLastUpdateTimestamp() - 3 * MINUTE);
        state.setLastUpdateTimestampFood(state.getLastUpdateTimestampFood() - 3 * MINUTE);
        // The tourist timestamp goes back a further 123 minutes, and only whole hours count.
        state.setLastUpdateTimestampTourists(state.getLastUpdateTimestampTourists() - 123 * MINUTE);
        state.setLastUpdateTimestampEmployees(state.getLastUpdateTimestampEmployees() - 3 * MINUTE);
        state.setLastUpdateTimestampBonus(state.getLastUpdateTimestampBonus() - 3 * MINUTE);
        looper.idleFor(Duration.ofSeconds(3));

        // 3 whole minutes at 50/900 (max food storage 50) per minute
        assertEquals(40 - 50f / 900 * 3, resort.getFoodStorage(), 0.001f);
        // two whole hours: 0.9 * 0.9
        assertEquals(810f, resort.getTourists(), 0.01f);
        // The ended contracts reset both staff levels to 0.
        assertEquals(0, resort.getUpgradeItemLevel(104));
        assertEquals(0, resort.getUpgradeItemLevel(102));
        // Without the holiday manager the points fall back from 22 to 20, and without the cleaner
        // the clean bonus returns to 1.0.
        assertEquals(20, resort.getHolidayPoints());
        assertEquals(1.0f, resort.getCleanBonus(), 0f);
    }

    /**
     * The state here is never attached to an activity, so only this one direct call can change it.
     */
    @Test
    public void underFourSecondsSinceTheLastUpdateNothingChanges() {
        GameState state = new GameState();
        long now = System.currentTimeMillis();
        setPast(state, now, 3000);

        GameProgressHandler.updateGameProgress(state);

        MyResort resort = state.getMyResort();
        assertEquals(40f, resort.getFoodStorage(), 0f);
        assertEquals(1000f, resort.getTourists(), 0f);
        // Item 101's contract has already expired, yet its level stays at 1. The timestamp is also
        // unchanged, so the whole update was skipped rather than just part of it.
        assertEquals(1, resort.getUpgradeItemLevel(101));
        assertEquals(0, resort.getHolidayPoints());
        assertEquals(now - 3000, state.getLastUpdateTimestamp());
    }
}
