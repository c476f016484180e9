/*
 * Loads a fixed set of raw sound resources into one SoundPool and plays them on request, but only
 * while the current game state has sound switched on. The constructor preloads every sound.
 * playSound maps a resource id to its pool sample id through soundMap and records the time it
 * played, which isQuietSinceMoreThanXSeconds then reads. After release the pool is null, and the
 * next playSound builds a new one and loads all sounds again.
 */
package de.norlefen.android.holidayresortmanager.framework.sound;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

import java.util.HashMap;

public class SoundManager {

    /**
     * Null before the first initSound and again after release; playSound checks it so a pool is
     * rebuilt when needed.
     */
    SoundPool mySoundPool;
    /**
     * Maps each preloaded raw resource id to the sample id that SoundPool.load returned for it.
     */
    HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    /**
     * Zero until a sound plays, so before then the elapsed time counts from the epoch and always
     * reads as quiet.
     */
    long lastPlayTimeStamp = 0;
    StatefulApplication app;

    public SoundManager(Application application) {
        app = (StatefulApplication) application;
        if (mySoundPool == null) {
            initSound();
        }
    }

    public static SoundManager getInstance(Application app) {
        return ((StatefulApplication) app).getSoundManager();
    }

    private void initSound() {
        // At most five streams play at once; the last argument is the sample-rate-converter
        // quality, where zero means the default.
        mySoundPool = new SoundPool(5,AudioManager.STREAM_MUSIC, 0);

        // SoundPool.load works asynchronously, so a sound requested right after construction may
        // not be ready to play yet.
        preloadSound(R.raw.dialog_open, app.getApplicationContext());
        preloadSound(R.raw.money_income, app.getApplicationContext());
        preloadSound(R.raw.vehicle_road, app.getApplicationContext());
        preloadSound(R.raw.vehicle_rail, app.getApplicationContext());
        preloadSound(R.raw.vehicle_airplane, app.getApplicationContext());
        preloadSound(R.raw.vehicle_ship, app.getApplicationContext());
        preloadSound(R.raw.production1, app.getApplicationContext());
        preloadSound(R.raw.production_done, app.getApplicationContext());
        preloadSound(R.raw.upgrade_building, app.getApplicationContext());
        preloadSound(R.raw.upgrade_map, app.getApplicationContext());
        preloadSound(R.raw.employee_entertainer, app.getApplicationContext());
        preloadSound(R.raw.kitchen,app.getApplicationContext());
        preloadSound(R.raw.juhuu,app.getApplicationContext());

    }

    public void playSound(int resId) {
        if (mySoundPool == null) {
            initSound();
        }
        // The setting is looked up through the game state handler on every call, so switching
        // sound off takes effect for the next sound.
        if (isSoundEnabled()) {

            int soundId = getSoundId(resId);
            // Zero is not a valid sample id and is skipped, but the timestamp below is still
            // updated.
            if (soundId != 0) {
                // Full left and right volume, priority 1, no loop, normal playback rate.
                mySoundPool.play(soundId, 1, 1, 1, 0, 1f);
            }
            lastPlayTimeStamp = System.currentTimeMillis();
        }
    }

    public boolean isQuietSinceMoreThanXSeconds(int seconds) {
        long currentTime =System.currentTimeMillis();
        // Integer division truncates: after 2.9 seconds this is 2, so with seconds = 2 the result
        // stays false until a full 3 seconds have passed.
        long secondsSinceLastSound = (currentTime - lastPlayTimeStamp)/1000;
        return (secondsSinceLastSound>seconds);
    }

    public boolean isSoundEnabled() {
        GameStateHandler stateHandler = new GameStateHandler(app);
        GameState gameState = stateHandler.getCurrentGameState();
        return gameState.isSettings_SoundEnabled();
    }

    private void preloadSound(int resId, Context context) {
        soundMap.put(resId, mySoundPool.load(context, resId, 1));
    }

    private int getSoundId(int resId) {
        return soundMap.get(resId);
    }

    public void release() {
        // Frees the pool's native resources; the null field is what makes playSound rebuild it.
        mySoundPool.release();
        mySoundPool = null;
    }
}
