/*
 * Application subclass that holds the game state and sound manager for the whole process. On
 * creation it loads the saved game state, builds the sound manager, initialises the ad handler and
 * advances game progress for the time that has passed. On termination it saves the state and
 * releases the sounds. Both getters create their object when the field is still null.
 */
package de.norlefen.android.holidayresortmanager.framework.statefulapp;

import android.app.Application;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;

public class StatefulApplication extends Application {

    /**
     * Replaced only through setGameState, or filled from the handler's current state by the
     * getter.
     */
    GameState gameState;
    SoundManager soundManager;
    GameStateHandler gameStateHandler;

    @Override
    public void onCreate() {
        // Load the GameState on App Startup
        GameStateHandler stateHandler = new GameStateHandler(this);
        // Must be loaded before updateGameProgress, which reads and rewrites the timestamps stored
        // in it.
        gameState = stateHandler.loadGameState();
        // SoundManager casts this application back to StatefulApplication, so this class must be
        // the app's Application.
        soundManager = new SoundManager(this);
        AdMobHandler.getInstance(getApplicationContext());
        GameProgressHandler.updateGameProgress(gameState);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Save the GameState at exit
        GameStateHandler stateHandler = new GameStateHandler(this);
        stateHandler.saveGameState(gameState);
        // Released after saving; a later playSound on this manager would build a new pool.
        soundManager.release();
        super.onTerminate();
    }

    public GameState getGameState() {
        if (gameState==null) {
            GameStateHandler stateHandler = new GameStateHandler(this);
            gameState = stateHandler.getCurrentGameState();
        }
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public SoundManager getSoundManager() {
        if (soundManager == null) {
            soundManager = new SoundManager(this);
        }
        return soundManager;
    }

    public void setSoundManager(SoundManager soundManager) {
        this.soundManager = soundManager;
    }
}
