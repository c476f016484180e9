/*
 * Plain bean that the Jackson ObjectMapper in GameStateHandler writes to and reads from JSON; it
 * mirrors the fields GameState saves but does not extend BaseGameState. The getter and setter
 * pairs define the JSON property names, so renaming one changes its key. Old saves then carry an
 * unknown property, which Jackson rejects by default, and loading falls back to a new game after
 * copying the stored text to gameStateUnreadable.
 */
package de.norlefen.android.holidayresortmanager.framework.persistence;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;

public class SaveablegameState {
    /**
     * Defaults to false, unlike GameState's true, so stored JSON without this key loads with sound
     * off.
     */
    boolean settings_SoundEnabled;

    /**
     * May be null after reading JSON; GameStateHandler then gives the GameState a new MyResort
     * instead.
     */
    MyResort myResort;

    long lastUpdateTimestamp;
    long lastUpdateTimestampFood;
    long lastUpdateTimestampTourists;
    long lastUpdateTimestampEmployees;
    long lastUpdateTimestampBonus;

    public boolean isSettings_SoundEnabled() {
        return settings_SoundEnabled;
    }

    public void setSettings_SoundEnabled(boolean settings_SoundEnabled) {
        this.settings_SoundEnabled = settings_SoundEnabled;
    }

    public MyResort getMyResort() {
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
