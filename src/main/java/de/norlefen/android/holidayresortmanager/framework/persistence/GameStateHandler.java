package de.norlefen.android.holidayresortmanager.framework.persistence;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;

import java.io.IOException;

/**
 * Loads and saves the game state as JSON under the key gameState in the private preferences file
 * saveGame.
 */
public class GameStateHandler {

    StatefulApplication app;

    public GameStateHandler(Application application) {
        this.app = (StatefulApplication)application;
    }

    /**
     * Prefers the state held by the application and reads storage only when it is null. The loaded
     * state is returned but not stored back on the application here.
     */
    public GameState getCurrentGameState() {
        GameState state = app.getGameState();
        if(state == null) {
            state = loadGameState();
        }
        return state;
    }

    /**
     * If serialization fails, nothing is put but apply still runs, so the previously stored save
     * stays unchanged. apply writes to disk in the background.
     */
    public void saveGameState(GameState state) {
        SharedPreferences sp = app.getSharedPreferences("saveGame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        ObjectMapper mapper = new ObjectMapper();

        try {
            String jsonAsString = mapper.writeValueAsString(getSaveableGameStateFromGameState(state));
            editor.putString("gameState", jsonAsString);
        } catch (JsonProcessingException e) {
            // ignore silently
        }

        editor.apply();
    }

    /**
     * Returns a new default state when nothing is stored or the JSON cannot be read; unreadable
     * JSON is first copied to the key gameStateUnreadable. In every case, game progress and then
     * bonus values are recalculated before returning.
     */
    public GameState loadGameState() {
        // Kept as the result when no save exists or parsing fails.
        GameState gameState = new GameState();

        SharedPreferences sp = app.getSharedPreferences("saveGame", Context.MODE_PRIVATE);
        ObjectMapper mapper = new ObjectMapper();
        SaveablegameState loadedState = null;

        try {
            String loadedStateAsJson = sp.getString("gameState", null);
            if(loadedStateAsJson != null) {
                // only deserialize gameState object if there was a stored object found
                loadedState = mapper.readValue(loadedStateAsJson, SaveablegameState.class);
                // build gameState object from loaded saveable gamestate
                gameState = getGameStateFromSaveableGameState(loadedState);
            }
        } catch (IOException e) {
            // an unreadable save is kept under its own key, so the next save does not overwrite it
            sp.edit().putString("gameStateUnreadable", sp.getString("gameState", null)).apply();
        }

        // at the end of loading game state update all gamestate relevant game progress values as updating those 'bubbles through' the whole game data
        GameProgressHandler.updateGameProgress(gameState);

        // after loading game progress recalculate bonus values
        BonusUtil.updateHolidayPointsAndBonusValues(gameState);

        return gameState;
    }

    /**
     * A save without a resort gets an empty MyResort, keeping the resort in GameState non-null.
     */
    private GameState getGameStateFromSaveableGameState(SaveablegameState saveableState) {
        GameState state = new GameState();
        state.setSettings_soundEnabled(saveableState.isSettings_SoundEnabled());
        state.setLastUpdateTimestamp(saveableState.getLastUpdateTimestamp());
        state.setLastUpdateTimestampFood(saveableState.getLastUpdateTimestampFood());
        state.setLastUpdateTimestampTourists(saveableState.getLastUpdateTimestampTourists());
        state.setLastUpdateTimestampEmployees(saveableState.getLastUpdateTimestampEmployees());
        state.setLastUpdateTimestampBonus(saveableState.getLastUpdateTimestampBonus());
        state.setMyResort(saveableState.getMyResort() != null ? saveableState.getMyResort() : new MyResort());
        return state;
    }

    private SaveablegameState getSaveableGameStateFromGameState(GameState state) {
        SaveablegameState saveableState = new SaveablegameState();
        saveableState.setSettings_SoundEnabled(state.isSettings_SoundEnabled());
        saveableState.setLastUpdateTimestamp(state.getLastUpdateTimestamp());
        saveableState.setLastUpdateTimestampFood(state.getLastUpdateTimestampFood());
        saveableState.setLastUpdateTimestampTourists(state.getLastUpdateTimestampTourists());
        saveableState.setLastUpdateTimestampEmployees(state.getLastUpdateTimestampEmployees());
        saveableState.setLastUpdateTimestampBonus(state.getLastUpdateTimestampBonus());
        // The resort object is shared with the live state, not copied.
        saveableState.setMyResort(state.getMyResort());
        return saveableState;
    }
}
