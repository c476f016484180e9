/*
 * Abstract base that requires a concrete game state to read and store the sound setting.
 */
package de.norlefen.android.holidayresortmanager.framework.persistence.base;

public abstract class BaseGameState {

    public abstract boolean isSettings_SoundEnabled();
    public abstract void setSettings_soundEnabled(boolean value);
}
