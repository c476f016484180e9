/*
 * Base activity whose subclasses supply updateUI, which DragonAppsRunnableTimer calls on each run.
 */
package de.norlefen.android.holidayresortmanager.framework.timers;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TimerizedAppCompatActivity extends AppCompatActivity {
    public abstract void updateUI();      //executes periodically

    public void doNothing() {
        return;
    }


}
