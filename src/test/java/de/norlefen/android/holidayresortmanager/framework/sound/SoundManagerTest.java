/*
 * Checks the application's SoundManager singleton against Robolectric's SoundPool shadow. Every
 * field of R.raw must play while sound is on, and turning sound off in the game state must silence
 * playback. The quiet-time check must count whole seconds since the last play. The test reads
 * mySoundPool and writes lastPlayTimeStamp directly, so both fields must stay visible to this
 * package.
 */
package de.norlefen.android.holidayresortmanager.framework.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

/** The application's SoundManager. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void allRawEffectsAreLoadedAndPlayOnlyWhileSoundIsEnabled() throws Exception {
        StatefulApplication app = (StatefulApplication) RuntimeEnvironment.getApplication();
        SoundManager sounds = SoundManager.getInstance(app);
        ShadowSoundPool pool = shadowOf(sounds.mySoundPool);

        Field[] raws = R.raw.class.getFields();
        // The count pins the number of raw resources, so adding or removing a sound file fails
        // here until the number is changed.
        assertEquals(13, raws.length);
        for (Field raw : raws) {
            sounds.playSound(raw.getInt(null));
            assertTrue(raw.getName(), pool.wasResourcePlayed(raw.getInt(null)));
        }

        pool.clearPlayed();
        // The switch lives in the application's game state, so the same manager instance honours
        // it on the very next playSound.
        app.getGameState().setSettings_soundEnabled(false);
        sounds.playSound(R.raw.juhuu);
        assertFalse(pool.wasResourcePlayed(R.raw.juhuu));
    }

    @Test
    public void quietTimeCountsWholeSeconds() {
        SoundManager sounds = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(sounds.isQuietSinceMoreThanXSeconds(9));

        sounds.playSound(R.raw.kitchen);
        assertFalse(sounds.isQuietSinceMoreThanXSeconds(0));

        // 4.5 s ago is more than 3 whole seconds but not more than 4, so the elapsed time is cut
        // to whole seconds before the comparison.
        sounds.lastPlayTimeStamp = System.currentTimeMillis() - 4500;
        assertFalse(sounds.isQuietSinceMoreThanXSeconds(4));
        assertTrue(sounds.isQuietSinceMoreThanXSeconds(3));
    }
}
