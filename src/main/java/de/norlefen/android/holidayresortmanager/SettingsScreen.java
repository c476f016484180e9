/*
 * Settings screen where the player toggles sound, enters bonus codes and resets the game. Each
 * handler gets the current GameState through a new GameStateHandler and changes it in place. Only
 * the reset path and onPause write the state to storage, so the sound toggle is kept only once the
 * activity pauses. Reset takes two steps: btnRequestReset shows a confirmation panel, and either
 * btnResetClick or btnCancelReset hides it again. The status bar is redrawn after money or
 * diamonds change and on every resume.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;

public class SettingsScreen extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

	// ################################################################
	// ################ *** INIT-METHODS *** #########################
	// ################################################################

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_screen);

		// load current game state
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();

		Switch soundSwitch = findViewById(R.id.settings_sound_switch);
		// The switch gets its stored value before the listener is attached, so this initial
		// setChecked does not fire onCheckedChanged.
		soundSwitch.setChecked(gameState.isSettings_SoundEnabled());
		soundSwitch.setOnCheckedChangeListener(this);

		// The soft keyboard is hidden only when some view already holds focus; otherwise this step
		// is skipped.
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}

		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));
		AdMobHandler.getInstance(getApplicationContext()).displayAd("ADMOB_AD_UNIT_ID_SETTINGS", AdSize.LARGE_BANNER,
				(LinearLayout) findViewById(R.id.adMob_settingsScreen));
	}

	// ################################################################
	// ################ *** BUSINESS-METHODS *** #####################
	// ################################################################

	/**
	 * Check for specific bonus code and modify game data
	 *
	 * @param v the clicked view
	 */
	public void checkBonusCode(View v) {
		EditText input = findViewById(R.id.settingsBonusCodeInput);
		// Surrounding whitespace is trimmed, so " makemerich " matches like "makemerich". Codes
		// are compared case-sensitively.
		String bonusCode = input.getText().toString().trim();

		if (bonusCode != null) {

			// Grants 5,000,000 money and no diamonds. The input is cleared so a second tap matches
			// nothing, and the status bar is redrawn to show the new balance.
			if ("makemerich".equals(bonusCode)) {
				// bonus cheat code
				CostsUtil.earnAmount(new GameStateHandler(this.getApplication()).getCurrentGameState(), 5000000, 0,
						true, this.getApplicationContext());

				input.setText("");
				StatusbarDrawer.drawStatusbar(this);
			}

			// Grants 100 diamonds and no money. Any other text starting with "Holiday_" leaves the
			// input as it is and only redraws the status bar; all other input does nothing.
			if ("makediamonds".equals(bonusCode)) {
				// bonus cheat code
				CostsUtil.earnAmount(new GameStateHandler(this.getApplication()).getCurrentGameState(), 0, 100, true,
						this.getApplicationContext());

				input.setText("");
				StatusbarDrawer.drawStatusbar(this);
			} else if (bonusCode.startsWith("Holiday_")) {
				StatusbarDrawer.drawStatusbar(this);
			}

		}

	}

	/**
	 * Show confirmation panel to reset whole game
	 *
	 * @param v the clicked view
	 */
	public void btnRequestReset(View v) {
		LinearLayout confirmLayout = findViewById(R.id.settings_screen_confirm_reset_panel);
		confirmLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Confirm game reset
	 * 
	 * @param v the clicked view
	 */
	public void btnResetClick(View v) {
		// get old diamonds first, set new level start amount
		GameState oldGamestate = new GameStateHandler(this.getApplication()).getCurrentGameState();
		// The new game keeps the larger of the old diamond count and 5: 3 old diamonds restart
		// with 5, and 12 restart with 12.
		int newDiamondStartAmount = 5;
		int oldDiamonds = oldGamestate.getMyResort().getPremium();
		
		if (oldDiamonds > newDiamondStartAmount){
			newDiamondStartAmount = oldDiamonds;
		}
		
		// initialize fresh game state
		GameState gameState = new GameState();

		gameState.getMyResort().setPremium(newDiamondStartAmount);

		((StatefulApplication) this.getApplication()).setGameState(gameState);
		// The fresh state is placed in the application first and then saved, so other screens and
		// the stored copy both see the reset game.
		new GameStateHandler(this.getApplication()).saveGameState(gameState);
		
		// hide confirmation panel
		LinearLayout confirmLayout = findViewById(R.id.settings_screen_confirm_reset_panel);
		confirmLayout.setVisibility(View.GONE);
	}

	/**
	 * Cancel reset confirmation and hide confirm dialog
	 * 
	 * @param v the clicked view
	 */
	public void btnCancelReset(View v) {
		LinearLayout confirmLayout = findViewById(R.id.settings_screen_confirm_reset_panel);
		confirmLayout.setVisibility(View.GONE);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The switch is read again from the view rather than from isChecked. The change stays in
		// memory until onPause saves the game state.
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();
		Switch soundSwitch = findViewById(R.id.settings_sound_switch);
		boolean enabled = soundSwitch.isChecked();
		gameState.setSettings_soundEnabled(enabled);
	}

	// ################################################################
	// ################ *** SYSTEM-METHODS *** #######################
	// ################################################################
	@Override
	protected void onPause() {
		// store game state
		GameStateHandler gsh = new GameStateHandler(this.getApplication());
		GameState gameState = gsh.getCurrentGameState();
		// Saving before super.onPause stores any setting changed on this screen whenever the user
		// leaves it.
		gsh.saveGameState(gameState);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Redrawn on resume so money or diamonds changed on another screen show up here.
		StatusbarDrawer.drawStatusbar(this);
		super.onResume();
	}

}
