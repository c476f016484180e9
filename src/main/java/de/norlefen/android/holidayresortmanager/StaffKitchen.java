/*
 * Kitchen screen where each tap on the production table advances a four-step burger cycle, and the
 * fourth tap pays out money. productionState is the shared counter: updateProduction increments
 * it, and playProductionSound and updateProductionProgressPic read it to pick the sound and
 * sprite. It is reset to 0 after the payout. drawKitchen draws the static parts once in onCreate,
 * while updateDynamicElements redraws storage fill, food happiness and the status bar on creation
 * and after each payout.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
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
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.StorageUtil;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.text.DecimalFormat;

public class StaffKitchen extends AppCompatActivity implements View.OnClickListener {

	SoundManager soundManager = null;
	/**
	 * Steps taken in the current burger cycle, from 0 to 4. It is held only in this activity, so a
	 * new instance starts at 0.
	 */
	int productionState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_kitchen);

		// load current game state
		GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();

		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

		drawKitchen(gameState);

		updateDynamicElements(gameState);

		if (soundManager == null) {
			soundManager = SoundManager.getInstance(this.getApplication());
		}

		// The kitchen sound plays on every creation, with no quiet check.
		soundManager.playSound(R.raw.kitchen);
		
		// ADMOB
		AdMobHandler.getInstance(getApplicationContext()).displayAd("ADMOB_AD_UNIT_ID_STAFF_KITCHEN", AdSize.BANNER,
				(LinearLayout) findViewById(R.id.adMob_staff_kitchen));
	}

	public void drawKitchen(GameState gameState) {
		
		ImageView kitchenManager = findViewById(R.id.kitchen_manager);
		LinearLayout kitchenProduction = findViewById(R.id.kitchen_production_table);
		TextView productionInfoLine = findViewById(R.id.kitchen_infoline_production);
		LinearLayout multiplierLine = findViewById(R.id.kitchen_infoline_production_multiplier);
		ImageView icon = multiplierLine.findViewById(R.id.imagelabel_image);
		TextView text = multiplierLine.findViewById(R.id.imagelabel_text);

		// onClick matches on this tag, so the tag must keep the production_ prefix.
		kitchenProduction.setTag("production_burger");
		kitchenProduction.setOnClickListener(this);

		// draw manager image (101: cooking manager upgrade)
		UpgradeItem upgradeItemManager = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_COOK);
		if (upgradeItemManager != null) {
			kitchenManager.setImageResource(upgradeItemManager.getImgResId());
		}

		// draw production multiplicator
		int currentAmount = (int) gameState.getMyResort().getTourists();
		// Tourists are cut to a whole number and grouped, for example 12345 shows as 12,345 in an
		// English locale.
		String amountFormatted = new DecimalFormat("#,##0").format(currentAmount);
		icon.setImageResource(R.drawable.icon_tourist);
		text.setText(amountFormatted);

		// draw production infoline
		float productionRate = BonusUtil.getTotalFoodProductionRate(gameState);
		// A rate of 1.5 reads "x 1.50$ / Burger".
		String incomeText = "x " + new DecimalFormat("0.00").format(productionRate) + "$ / Burger";
		productionInfoLine.setText(incomeText);

		// show hint
		TextView hintLine = findViewById(R.id.global_hinttext);
		hintLine.setText(getString(R.string.hint_screen_kitchen_expand));

		// Called while productionState is still 0, so the start sprite production_0_a is shown.
		updateProductionProgressPic();

	}

	public void updateDynamicElements(GameState gameState) {

		// draw storage view
		int fillstate = StorageUtil.getStorageFillState(gameState);
		ImageView statusBarProgress = findViewById(R.id.kitchen_collectstatusbar_progress);
		LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) statusBarProgress
				.getLayoutParams();
		// The progress view's weight shrinks as storage fills: a fill state of 30 gives weight 70,
		// and 100 gives 0.
		currentParams.weight = (100 - fillstate);
		statusBarProgress.setLayoutParams(currentParams);

		// draw happyness states
		TextView happynesstext = findViewById(R.id.kitchen_happynessindicator_text);
		ImageView happynessIcon = findViewById(R.id.kitchen_happynessindicator_image);
		int happyness = HappynessUtil.getFoodHappyness(gameState);
		happynesstext.setText(String.valueOf(happyness) + "%");
		happynessIcon.setImageResource(HappynessUtil.getHappynessIconRepresentationImgResId(happyness));

		// draw statusbar
		StatusbarDrawer.drawStatusbar(this);

	}

	public void updateProduction() {

		// Incremented before the sound and sprite so both reflect the new step. Taps 1 to 3 show
		// production_1 to production_3; tap 4 plays the done sound and clears the sprite.
		productionState++;
		playProductionSound();
		updateProductionProgressPic();

		if (productionState >= 4) {

			GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();

			// calculate next number
			productionState = 0;
			// Tourists are truncated before multiplying. A burger value of 0.5, 120 tourists and a
			// finance factor of 1.2 give 72. Anything below 1, such as with no tourists, is raised
			// to 1.
			int result = (int) (BonusUtil.getBurgerValue(gameState) * (int) (gameState.getMyResort().getTourists()) * BonusUtil.getFinanceManagerBonusFactor(gameState));
			if (result < 1){
				result = 1;
			}

			// store increased amount
			gameState.getMyResort().setMoney(gameState.getMyResort().getMoney() + result);

			// Each payout also passes 1 to food storage, which updateDynamicElements then shows in
			// the storage bar.
			StorageUtil.addToFoodStorage(gameState,1f);
			
			// draw income line
			String incomeText = "+" + new DecimalFormat("#,##0").format(result) + getString(R.string.common_currency_unit);
			TextView incomeLine = findViewById(R.id.kitchen_incomeline);
			incomeLine.setText(incomeText);
			// Clearing the old animation and restoring full alpha lets a new payout restart the
			// fade, even if the last fade is still running or has left the line invisible.
			incomeLine.clearAnimation();
			incomeLine.setAlpha(1);
			AlphaAnimation anim = new AlphaAnimation(1, 0);
			anim.setDuration(800);
			anim.setInterpolator(new AccelerateInterpolator());
			// fillAfter keeps the line transparent after the 800 ms fade.
			anim.setFillAfter(true);
			incomeLine.startAnimation(anim);

			// draw statusbar
			StatusbarDrawer.drawStatusbar(this);

			// The sprite is not redrawn after the reset to 0, so it stays empty until the next tap
			// shows production_1.
			updateDynamicElements(gameState);

		}

	}

	private void updateProductionProgressPic() {
		ImageView productionSprite = findViewById(R.id.kitchen_production_burger);
		int pictureID;

		// State 0 and any other unlisted value fall to the default start sprite.
		switch (productionState) {
		case 1: {
			pictureID = R.drawable.production_1;
			break;
		}
		case 2: {
			pictureID = R.drawable.production_2;
			break;
		}
		case 3: {
			pictureID = R.drawable.production_3;
			break;
		}
		case 4: {
			pictureID = R.drawable.nothing;
			break;
		}
		default: {
			pictureID = R.drawable.production_0_a;
		}
		}
		productionSprite.setImageResource(pictureID);
	}

	private void playProductionSound() {
		if (soundManager == null) {
			soundManager = SoundManager.getInstance(this.getApplication());
		}
		int soundID;

		// Steps 1 to 3 play the step sound; step 4, the payout, plays the done sound.
		if (productionState < 4) {
			soundID = R.raw.production1;
		} else {
			soundID = R.raw.production_done;
		}
		soundManager.playSound(soundID);
	}

	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		// Only views tagged with a production_ prefix start a step; views without a tag are
		// ignored.
		if (tag != null && tag.startsWith("production_")) {
			updateProduction();
		}
	}

	@Override
	protected void onPause() {
		// store game state
		GameStateHandler gsh = new GameStateHandler(this.getApplication());
		gsh.saveGameState(gsh.getCurrentGameState());
		super.onPause();
	}
}
