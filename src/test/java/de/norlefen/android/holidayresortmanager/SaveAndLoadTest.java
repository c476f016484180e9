/*
 * Tests the save round trip through the "saveGame" shared preferences, where the game state is
 * stored as JSON under "gameState". A paused activity writes the state, and calling the
 * application's onCreate again reads it back into a new GameState. Further cases are a truncated
 * save and a cleared store, which each start a new game with 5,000 money and keep the unreadable
 * text aside. The last test checks that onTerminate also saves.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

/** Save on pause and on terminate, load at application start. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndLoadTest {

    private static SharedPreferences prefs(StatefulApplication app) {
        return app.getSharedPreferences("saveGame", Context.MODE_PRIVATE);
    }

    @Test
    public void pausedScreenSavesAndApplicationStartReadsItBack() {
        ActivityController<StaffKitchen> kitchen = Robolectric.buildActivity(StaffKitchen.class).setup();
        StatefulApplication app = (StatefulApplication) kitchen.get().getApplication();
        // Four taps on the kitchen table produce one burger, which brings the new game's 5,000
        // money to 5,001 before the save.
        for (int tap = 0; tap < 4; tap++) {
            kitchen.get().findViewById(R.id.kitchen_production_table).performClick();
        }
        GameState before = app.getGameState();
        MyResort resort = before.getMyResort();
        assertEquals(5001, resort.getMoney());
        resort.setPremium(42);
        resort.setUpgradeItemLevel(1004, 3);
        resort.setUpgradeItemsCollectTime(1003, 987654321L);
        resort.getUnlockedScreens().put("resortScreen02", true);
        before.setSettings_soundEnabled(false);

        // Pausing the activity is what writes the save; nothing else in this test calls the
        // handler.
        kitchen.pause();
        assertTrue(prefs(app).getString("gameState", "").contains("\"money\":5001"));

        // Money is changed after the save, so reading 5,001 after onCreate proves it came from
        // preferences and not from the object still in memory.
        resort.setMoney(1);
        app.onCreate();

        MyResort loaded = app.getGameState().getMyResort();
        assertEquals(5001, loaded.getMoney());
        assertEquals(42, loaded.getPremium());
        assertEquals(3, loaded.getUpgradeItemLevel(1004));
        // Item 16001 is never set here, yet it loads at level 1, so new-game levels survive the
        // round trip as well.
        assertEquals(1, loaded.getUpgradeItemLevel(16001));
        assertEquals(987654321L, loaded.getUpgradeItemsCollectTime(1003));
        assertEquals(Boolean.TRUE, loaded.getUnlockedScreens().get("resortScreen02"));
        assertFalse(app.getGameState().isSettings_SoundEnabled());
        // recalculated on load: base 20 + lounger level 3 (30)
        assertEquals(50, loaded.getHolidayPoints());
    }

    @Test
    public void missingOrUnreadableSaveStartsANewGame() {
        StatefulApplication app = (StatefulApplication) RuntimeEnvironment.getApplication();
        app.getGameState().getMyResort().setMoney(1);
        // Truncated JSON that cannot be parsed must lead to a new game, with the sound setting
        // back on.
        prefs(app).edit().putString("gameState", "{\"myResort\": {\"money\": ").commit();
        app.onCreate();
        assertEquals(5000, app.getGameState().getMyResort().getMoney());
        assertTrue(app.getGameState().isSettings_SoundEnabled());
        // the new game's save does not take the unreadable one with it
        new GameStateHandler(app).saveGameState(app.getGameState());
        // The unparsable text is kept under "gameStateUnreadable" even after the new game's save
        // overwrites "gameState".
        assertEquals("{\"myResort\": {\"money\": ", prefs(app).getString("gameStateUnreadable", null));

        app.getGameState().getMyResort().setMoney(1);
        // An empty store also yields a new game; the money reset to 1 shows the state was
        // replaced.
        prefs(app).edit().clear().commit();
        app.onCreate();
        assertEquals(5000, app.getGameState().getMyResort().getMoney());
    }

    @Test
    public void terminatingTheApplicationSaves() {
        StatefulApplication app = (StatefulApplication) RuntimeEnvironment.getApplication();
        app.getGameState().getMyResort().setMoney(777);
        app.onTerminate();
        // Robolectric terminates the application once more after the test
        app.setSoundManager(new SoundManager(app));
        // A fresh handler reads the preferences directly, so 777 proves onTerminate wrote the
        // save.
        assertEquals(777, new GameStateHandler(app).loadGameState().getMyResort().getMoney());
    }
}
