/*
 * Entertainment staff screen. onCreate draws the entertainment happiness percentage and icon, the
 * hired entertainment manager and any manager bonus, then shows a banner ad. Tapping the employee
 * plays a hop-and-tilt animation. The voice sound plays only when an entertainer has been hired
 * and SoundManager reports more than 9 seconds of quiet. The SoundManager is fetched on first need
 * and kept in a field.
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

public class StaffEntertainment extends AppCompatActivity {

	/**
	 * Stays null until the employee is tapped while an entertainer is hired.
	 */
	SoundManager soundManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_entertainment);
		
		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

		drawEntertainmentStats();
		
		// ADMOB
		AdMobHandler.getInstance(getApplicationContext()).displayAd("ADMOB_AD_UNIT_ID_STAFF_ENTERTAIN", AdSize.BANNER,
				(LinearLayout) findViewById(R.id.adMob_staff_entertain));
	}

	public void drawEntertainmentStats() {
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();

		TextView happynesstext = findViewById(R.id.entertainment_happynessindicator_text);
		ImageView happynessIcon = findViewById(R.id.entertainment_happynessindicator_image);
		ImageView managerImage = findViewById(R.id.entertainment_employee_display);
		LinearLayout managerBonus = findViewById(R.id.entertainment_manager_bonus);
		TextView managerBonusInfo = findViewById(R.id.entertainment_manager_bonus_text);
		TextView managerInfoText = findViewById(R.id.entertainment_manager_infotext);

		// Drives both the percentage text and the matching icon.
		int happyness = HappynessUtil.getEntertainHappyness(gameState);

		happynesstext.setText(happyness + "%");
		happynessIcon.setImageResource(HappynessUtil.getHappynessIconRepresentationImgResId(happyness));

		// 103: entertainment manager upgrade
		UpgradeItem currentManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
		// Without an entertainment manager the employee image is left unchanged and the info text
		// is shown.
		if (currentManager != null) {
			managerImage.setImageResource(currentManager.getImgResId());
			managerInfoText.setVisibility(View.INVISIBLE);
		} else {
			managerInfoText.setVisibility(View.VISIBLE);
		}

		int managerHappynessBonus = HappynessUtil.getManagerEntertainmentHappynessBonus(gameState);
		// The bonus panel is shown only for a positive bonus, for example as "+10%". This method
		// never hides it again.
		if (managerHappynessBonus > 0) {
			managerBonusInfo.setText("+" + managerHappynessBonus + "%");
			managerBonus.setVisibility(View.VISIBLE);
		}

	}

	public void animateEntertainer(View v) {
		ImageView animationImage = findViewById(R.id.entertainment_employee_display);

		// Lifts the image 30 px straight up over 400 ms. REVERSE with one repeat drops it back,
		// for 800 ms in all.
		TranslateAnimation anim1 = new TranslateAnimation(0, 0, 0, -30);
		anim1.setDuration(400);
		anim1.setInterpolator(new DecelerateInterpolator());
		anim1.setRepeatMode(Animation.REVERSE);
		anim1.setRepeatCount(1);

		// Tilts 10 degrees clockwise around the top-left corner, starting at 200 ms and taking 200
		// ms each way. The tilt peaks at 400 ms, the top of the hop.
		RotateAnimation anim2 = new RotateAnimation(0, 10, 0, 0);
		anim2.setDuration(200);
		anim2.setInterpolator(new OvershootInterpolator());
		anim2.setRepeatMode(Animation.REVERSE);
		anim2.setRepeatCount(1);
		anim2.setStartOffset(200);

		// Each part keeps its own interpolator because the set does not share one.
		AnimationSet entertainerAnim = new AnimationSet(false);
		entertainerAnim.addAnimation(anim1);
		entertainerAnim.addAnimation(anim2);

		animationImage.startAnimation(entertainerAnim);

		// The animation runs even without an entertainer; only the sound depends on one being
		// hired.
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();
		// check if we have an entertainer at all:
		UpgradeItem currentManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
		if (currentManager != null) {
			if (soundManager == null) {
				soundManager = SoundManager.getInstance(this.getApplication());
			}
			// The 9 second quiet window keeps repeated taps from replaying the voice clip.
			if (soundManager.isQuietSinceMoreThanXSeconds(9)) {
				soundManager.playSound(R.raw.employee_entertainer);
			}
		}

	}

}
