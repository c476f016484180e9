/*
 * Runnable that asks the given activity to refresh its UI on each run, so whatever schedules it
 * repeatedly drives the periodic updates.
 */
package de.norlefen.android.holidayresortmanager.framework.timers;

public class DragonAppsRunnableTimer implements Runnable {

    TimerizedAppCompatActivity timerizedAppCompatActivity;

    public DragonAppsRunnableTimer(TimerizedAppCompatActivity timerizedAppCompatActivity) {
        this.timerizedAppCompatActivity = timerizedAppCompatActivity;

    }

    @Override
    public void run() {
        timerizedAppCompatActivity.updateUI();
    }
}
