package de.norlefen.android.holidayresortmanager.framework.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.norlefen.android.holidayresortmanager.R;

/** The quiet-time check the staff screens ask before they play. */
@RunWith(RobolectricTestRunner.class)
public class QuietTimeTest {

    @Test
    public void quietCountsWholeSecondsStrictlyAboveTheLimitSinceTheLastPlay() {
        SoundManager sound = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(sound.isQuiteSinceMoreThanXSeconds(9)); // nothing played yet
        sound.playSound(R.raw.production1);
        assertFalse(sound.isQuiteSinceMoreThanXSeconds(0));
        sound.lastPlayTimeStamp = System.currentTimeMillis() - 1100;
        assertTrue(sound.isQuiteSinceMoreThanXSeconds(0));
        assertFalse(sound.isQuiteSinceMoreThanXSeconds(1));
    }
}
