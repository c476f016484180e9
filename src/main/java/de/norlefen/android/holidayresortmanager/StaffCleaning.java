/*
 * Cleaning staff screen. On creation it draws the cleaning happiness percentage with its icon, the
 * hired cleaning manager's picture and any manager happiness bonus, then shows a banner ad.
 * Tapping the employee runs a short sway animation and may play a production sound, gated by the
 * SoundManager quiet check. The SoundManager is fetched lazily and kept in a field for later taps,
 * and onPause saves the current game state.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

public class StaffCleaning extends AppCompatActivity {
	/**
	 * Filled on the first tap in animateCleaner and reused for later taps.
	 */
	SoundManager soundManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_cleaning);

		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

		drawCleanerStats();
		
		// ADMOB
		AdMobHandler.getInstance(getApplicationContext()).displayAd("ADMOB_AD_UNIT_ID_STAFF_CLEANING", AdSize.BANNER,
				(LinearLayout) findViewById(R.id.adMob_staff_cleaning));
	}

	public void drawCleanerStats() {
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();

		TextView happynesstext = findViewById(R.id.cleaner_happynessindicator_text);
		ImageView happynessIcon = findViewById(R.id.cleaner_happynessindicator_image);
		ImageView managerImage = findViewById(R.id.cleaner_employee_display);
		LinearLayout managerBonus = findViewById(R.id.cleaner_manager_bonus);
		TextView managerBonusInfo = findViewById(R.id.cleaner_manager_bonus_text);
		TextView managerInfoText = findViewById(R.id.cleaner_manager_infotext);

		// One happiness value drives both the percentage text and the icon chosen for it.
		int happyness = HappynessUtil.getCleanHappyness(gameState);

		happynesstext.setText(happyness + "%");
		happynessIcon.setImageResource(HappynessUtil.getHappynessIconRepresentationImgResId(happyness));

		// 102: cleaning manager upgrade
		UpgradeItem currentManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_CLEANER);
		// Without a cleaning manager the employee image is left unchanged and the info text is
		// shown instead.
		if (currentManager != null) {
			managerImage.setImageResource(currentManager.getImgResId());
			managerInfoText.setVisibility(View.INVISIBLE);
		} else {
			managerInfoText.setVisibility(View.VISIBLE);
		}

		int managerHappynessBonus = HappynessUtil.getManagerCleanHappynessBonus(gameState);
		// The bonus panel is made visible only for a positive bonus, shown for example as "+15%".
		// This method never hides it again.
		if (managerHappynessBonus > 0) {
			managerBonusInfo.setText("+" + managerHappynessBonus + "%");
			managerBonus.setVisibility(View.VISIBLE);
		}

	}

	public void animateCleaner(View v) {
		ImageView animationImage = findViewById(R.id.cleaner_employee_display);

		// Moves the image 30 px right and 15 px down over 700 ms, slowing toward the end. REVERSE
		// with one repeat brings it back, for 1400 ms in total.
		TranslateAnimation anim1 = new TranslateAnimation(0, 30, 0, 15);
		anim1.setDuration(700);
		anim1.setInterpolator(new DecelerateInterpolator());
		anim1.setRepeatMode(Animation.REVERSE);
		anim1.setRepeatCount(1);

		// Tilts 3 degrees counterclockwise around the image's top-left corner. It starts 100 ms in
		// and swings back, so it ends at 1100 ms, inside the 1400 ms move.
		RotateAnimation anim2 = new RotateAnimation(0, -3, 0, 0);
		anim2.setDuration(500);
		anim2.setInterpolator(new OvershootInterpolator());
		anim2.setRepeatMode(Animation.REVERSE);
		anim2.setRepeatCount(1);
		anim2.setStartOffset(100);

		// Passing false keeps each animation's own interpolator instead of one shared by the set.
		AnimationSet cleanerAnim = new AnimationSet(false);
		cleanerAnim.addAnimation(anim1);
		cleanerAnim.addAnimation(anim2);

		animationImage.startAnimation(cleanerAnim);

		if (soundManager == null) {
			soundManager = SoundManager.getInstance(this.getApplication());
		}

		// Rapid taps do not stack the sound: it plays only when SoundManager reports more than 1
		// second of quiet.
		if (soundManager.isQuietSinceMoreThanXSeconds(1)) {
			soundManager.playSound(R.raw.production1);
		}

	}

	// ################################################################
	// ################ *** SYSTEM-METHODS *** #######################
	// ################################################################
	@Override
	protected void onPause() {
		// store game state
		GameStateHandler gsh = new GameStateHandler(this.getApplication());
		GameState gameState = gsh.getCurrentGameState();
		// Stores the current game state whenever the user leaves this screen.
		gsh.saveGameState(gameState);
		super.onPause();
	}

}
