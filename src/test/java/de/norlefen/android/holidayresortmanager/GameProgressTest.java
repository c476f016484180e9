package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;

/** J23: game progress from past timestamps, run by a screen's timer. */
@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {

    private static final long MINUTE = 60_000L;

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
    public void mapTimerTickUsesFoodSendsTouristsHomeEndsContractsAndRecalculatesPoints() {
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        GameState state = ((StatefulApplication) map.getApplication()).getGameState();
        setPast(state, System.currentTimeMillis(), 10_000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        MyResort resort = state.getMyResort();
        // the tick comes within 3 s: 9 whole minutes at 50/900 (max food storage 50) per minute
        assertEquals(40 - 0.5f, resort.getFoodStorage(), 0.001f);
        // two whole hours: 0.9 * 0.9
        assertEquals(810f, resort.getTourists(), 0.01f);
        assertEquals(0, resort.getUpgradeItemLevel(101));
        assertEquals(1, resort.getUpgradeItemLevel(102));
        assertEquals(20, resort.getHolidayPoints());
        assertEquals(1.05f, resort.getCleanBonus(), 0.0001f);
    }

    @Test
    public void underFourSecondsSinceTheLastUpdateNothingChanges() {
        GameState state = new GameState();
        long now = System.currentTimeMillis();
        setPast(state, now, 3000);

        GameProgressHandler.updateGameProgress(state);

        MyResort resort = state.getMyResort();
        assertEquals(40f, resort.getFoodStorage(), 0f);
        assertEquals(1000f, resort.getTourists(), 0f);
        assertEquals(1, resort.getUpgradeItemLevel(101));
        assertEquals(0, resort.getHolidayPoints());
        assertEquals(now - 3000, state.getLastUpdateTimestamp());
    }
}
