package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;

/** Test helper: clicks views by their shown text, as a player finds them, and hears what played. */
class PlayerActions {

    /** Starts the map, taps its menu button of the given text and starts the screen it opens. */
    static <T extends Activity> T openFromMap(int buttonText, Class<T> screen) {
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        click(map, buttonText);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** The sound pool of the application's SoundManager, which records what played. */
    static ShadowSoundPool sounds(Application app) {
        return shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(app), "mySoundPool"));
    }
}
