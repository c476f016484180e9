/*
 * In-memory game state: the sound setting, the player's MyResort and five update timestamps.
 * GameStateHandler copies each field one by one into SaveablegameState to write JSON, and back
 * again on load. A new field added here must also be added there and to both copy methods, or it
 * is silently lost on save.
 */
package de.norlefen.android.holidayresortmanager.framework.persistence;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.base.BaseGameState;

public class GameState extends BaseGameState {

    /**
     * True for a new game; a loaded game takes the stored value through the setter instead.
     */
    boolean settings_SoundEnabled = true;

    MyResort myResort;

    /**
     * All five timestamps start at 0 in a new state and are set independently of one another.
     */
    long lastUpdateTimestamp;
    long lastUpdateTimestampFood;
    long lastUpdateTimestampTourists;
    long lastUpdateTimestampEmployees;
    long lastUpdateTimestampBonus;


    public GameState() {
        // A new state always holds a MyResort, so getMyResort returns null only after setMyResort
        // was given null.
        myResort = new MyResort();
    }

    @Override
    public boolean isSettings_SoundEnabled() {
        return settings_SoundEnabled;
    }

    @Override
    public void setSettings_soundEnabled(boolean settings_soundEnabled) {
        this.settings_SoundEnabled = settings_soundEnabled;
    }

    public synchronized MyResort getMyResort() {
        return myResort;
    }

    public void setMyResort(MyResort myResort) {
        this.myResort = myResort;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public long getLastUpdateTimestampFood() {
        return lastUpdateTimestampFood;
    }

    public void setLastUpdateTimestampFood(long lastUpdateTimestampFood) {
        this.lastUpdateTimestampFood = lastUpdateTimestampFood;
    }

    public long getLastUpdateTimestampTourists() {
        return lastUpdateTimestampTourists;
    }

    public void setLastUpdateTimestampTourists(long lastUpdateTimestampTourists) {
        this.lastUpdateTimestampTourists = lastUpdateTimestampTourists;
    }

    public long getLastUpdateTimestampEmployees() {
        return lastUpdateTimestampEmployees;
    }

    public void setLastUpdateTimestampEmployees(long lastUpdateTimestampEmployees) {
        this.lastUpdateTimestampEmployees = lastUpdateTimestampEmployees;
    }

    public long getLastUpdateTimestampBonus() {
        return lastUpdateTimestampBonus;
    }

    public void setLastUpdateTimestampBonus(long lastUpdateTimestampBonus) {
        this.lastUpdateTimestampBonus = lastUpdateTimestampBonus;
    }
}
