/*
 * Exercises the settings screen opened from the map. The sound switch sets the game state's sound
 * flag, and SoundManager then plays or skips sounds to match. Bonus codes credit money or
 * diamonds, show a toast and clear the input. The reset flow opens a confirm panel, then replaces
 * the GameState, saves it at once and keeps the diamonds. ShadowSoundPool and ShadowToast let the
 * tests see sounds and toasts without a device.
 */
package de.norlefen.android.holidayresortmanager;

import static de.norlefen.android.holidayresortmanager.PlayerActions.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;


import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void soundSwitchFollowsTheStateAndTheSoundManagerObeys() throws Exception {
        StatefulApplication app = (StatefulApplication) RuntimeEnvironment.getApplication();
        // The flag is turned off before the screen opens, so the switch must start unchecked and
        // the first click turns sound on.
        app.getGameState().setSettings_soundEnabled(false);
        SettingsScreen settings = PlayerActions.openFromMap(R.string.menu_settings, SettingsScreen.class);
        Switch sound = settings.findViewById(R.id.settings_sound_switch);
        SoundManager soundManager = SoundManager.getInstance(app);
        ShadowSoundPool played = PlayerActions.sounds(app);
        assertFalse(sound.isChecked());

        sound.performClick();
        assertTrue(app.getGameState().isSettings_SoundEnabled());
        soundManager.playSound(R.raw.juhuu);
        assertTrue(played.wasResourcePlayed(R.raw.juhuu));

        sound.performClick();
        assertFalse(app.getGameState().isSettings_SoundEnabled());
        // Clearing the pool's record makes the check below see only the play attempted after sound
        // was switched off.
        played.clearPlayed();
        soundManager.playSound(R.raw.juhuu);
        assertFalse(played.wasResourcePlayed(R.raw.juhuu));
    }

    @Test
    public void bonusCodesPayShowTheToastAndClearTheField() {
        SettingsScreen settings = PlayerActions.openFromMap(R.string.menu_settings, SettingsScreen.class);
        GameState state = ((StatefulApplication) settings.getApplication()).getGameState();
        EditText input = settings.findViewById(R.id.settingsBonusCodeInput);
        int money = state.getMyResort().getMoney();
        int diamonds = state.getMyResort().getPremium();

        // The code is entered with surrounding spaces and still pays, so the input is trimmed
        // before matching.
        input.setText("  makemerich ");
        click(settings, R.string.settings_check);
        assertEquals(money + 5000000, state.getMyResort().getMoney());
        assertEquals("", input.getText().toString());
        // The money toast groups thousands: 5000000 is shown as "+ 5,000,000".
        assertEquals("+ 5,000,000", toastLine(R.id.toastTextMoney));

        input.setText("makediamonds");
        click(settings, R.string.settings_check);
        assertEquals(diamonds + 100, state.getMyResort().getPremium());
        assertEquals("+ 100", toastLine(R.id.toastTextPremium));
        // The diamond status bar updates at once after the code.
        assertEquals("" + (diamonds + 100),
                ((TextView) settings.findViewById(R.id.statusbar_premium)).getText().toString());

        // An unknown code changes neither balance and leaves the text in the field, unlike a valid
        // code.
        input.setText("makemepoor");
        click(settings, R.string.settings_check);
        assertEquals(money + 5000000, state.getMyResort().getMoney());
        assertEquals(diamonds + 100, state.getMyResort().getPremium());
        assertEquals("makemepoor", input.getText().toString());
    }

    private static String toastLine(int id) {
        // Reads one line of the latest toast's custom view, because the money and diamond amounts
        // sit in separate TextViews.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void resetStartsAFreshSavedGameKeepingTheDiamonds() {
        SettingsScreen settings = PlayerActions.openFromMap(R.string.menu_settings, SettingsScreen.class);
        StatefulApplication app = (StatefulApplication) settings.getApplication();
        GameState old = app.getGameState();
        // Unusual values make a reset easy to see: money must fall back to 5,000, while the 42
        // diamonds must survive.
        old.getMyResort().setMoney(123456);
        old.getMyResort().setPremium(42);
        View panel = settings.findViewById(R.id.settings_screen_confirm_reset_panel);
        assertEquals(View.GONE, panel.getVisibility());

        click(settings, R.string.settings_reset);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Answering no only hides the panel, and the money is left as it was.
        click(settings, R.string.settings_no);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(123456, app.getGameState().getMyResort().getMoney());

        click(settings, R.string.settings_reset);
        click(settings, R.string.settings_yes);
        assertEquals(View.GONE, panel.getVisibility());
        // A reset installs a new GameState object rather than editing the old one.
        assertNotSame(old, app.getGameState());
        assertEquals(5000, app.getGameState().getMyResort().getMoney());
        assertEquals(42, app.getGameState().getMyResort().getPremium());
        // The reset is saved at once, so reading through a new handler already gives 5,000 money
        // and 42 diamonds.
        GameState saved = new GameStateHandler(app).loadGameState();
        assertEquals(5000, saved.getMyResort().getMoney());
        assertEquals(42, saved.getMyResort().getPremium());
        // A map built after the reset shows the new money, formatted as "5,000".
        MapOverview map = Robolectric.buildActivity(MapOverview.class).setup().get();
        assertEquals("5,000", ((TextView) map.findViewById(R.id.statusbar_money)).getText().toString());

        app.getGameState().getMyResort().setPremium(3);
        click(settings, R.string.settings_reset);
        click(settings, R.string.settings_yes);
        // A balance of 3 comes back as 5, while 42 stayed 42 above, so a reset raises a low
        // diamond count to 5.
        assertEquals(5, app.getGameState().getMyResort().getPremium());
    }
}
