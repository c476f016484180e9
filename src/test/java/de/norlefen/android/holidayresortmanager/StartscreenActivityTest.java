/*
 * Runs the start screen through its full Robolectric lifecycle, checks that the application's game
 * state already has an update timestamp, then taps the start button. Afterwards it inspects the
 * recorded next activity and the finishing flag.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

@RunWith(RobolectricTestRunner.class)
public class StartscreenActivityTest {

    @Test
    public void startButtonOpensTheMapAndFinishesTheStartScreen() {
        StartscreenActivity activity = Robolectric.buildActivity(StartscreenActivity.class).setup().get();
        StatefulApplication app = (StatefulApplication) activity.getApplication();
        assertTrue(app.getGameState().getLastUpdateTimestamp() > 0);

        activity.findViewById(R.id.startscreen_start).performClick();

        // Robolectric records started intents instead of launching them, so the map never runs
        // here and only its component class name is compared.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapOverview.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
