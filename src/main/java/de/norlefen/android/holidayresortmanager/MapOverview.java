/*
 * Runs the resort map screen: six area tiles unlocked one after another, two management tiles, an
 * advisor figure and the status bar, all drawn from the GameState that GameStateHandler returns.
 * onCreate draws once, and onResume calls updateUI, which advances game progress, redraws and
 * posts the timer runnable again after 3000 ms. onPause removes that runnable and saves the state.
 * Clicks are routed by view tag: "goto_" tags open other activities, an "unlock_" tag opens a
 * payment dialog, an "unlockaction_" tag pays for and unlocks an area, and "worker_click" opens
 * the advisor dialog. Each handler reloads the state from GameStateHandler rather than keeping a
 * copy.
 */
package de.norlefen.android.holidayresortmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.datamodel.HintText;
import de.norlefen.android.holidayresortmanager.datamodel.ResortScreenDefinition;
import de.norlefen.android.holidayresortmanager.datamodel.constants.ResortScreenIds;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.timers.DragonAppsRunnableTimer;
import de.norlefen.android.holidayresortmanager.framework.timers.TimerizedAppCompatActivity;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;
import de.norlefen.android.holidayresortmanager.uiutils.AnimationHelper;
import de.norlefen.android.holidayresortmanager.uiutils.ManagerUiHelper;
import de.norlefen.android.holidayresortmanager.uiutils.PopupHelper;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.HintTextUtil;
import de.norlefen.android.holidayresortmanager.utils.ResortScreenProvider;
import de.norlefen.android.holidayresortmanager.utils.TouristTaxiHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Map Overview Screen - for navigating to the resort areas and the
 * management screens
 * 
 */
public class MapOverview extends TimerizedAppCompatActivity implements android.view.View.OnClickListener {

	// timer for ui updates
	Handler handler = null;
	/**
	 * Created lazily in getRunnable. Posting and removing must use this same instance, or the
	 * removeCallbacks in onPause would not match the pending post.
	 */
	DragonAppsRunnableTimer timerRunnable = null;
	
	/**
	 * Holds the last dialog opened from onClick, so a successful unlock can dismiss the payment
	 * confirmation. The worker dialog also overwrites it.
	 */
	AlertDialog currentDialog = null;
	
	/**
	 * Fetched only on the first successful unlock in this activity.
	 */
	SoundManager soundManager = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the status bar is drawn and before any findViewById below.
		setContentView(R.layout.activity_map_overview);

		// retrieve game state
		GameStateHandler gsHandler = new GameStateHandler(getApplication());
		GameState gameState = gsHandler.getCurrentGameState();
		
		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(
				findViewById(android.R.id.content));
		
		drawMap(gameState);
		initManager(gameState);

		final AdMobHandler adMob = AdMobHandler.getInstance(getApplicationContext());
		adMob.displayAd("ca-app-pub-0000000000000000/0000000000", AdSize.BANNER,
				(LinearLayout) findViewById(R.id.adMob_map_overview));
		
	}

	public void drawMap(GameState gameState) {
		
		// retrieve all areas
		LinearLayout mapArea_01 = (LinearLayout) findViewById(R.id.map_area_01); 
		LinearLayout mapArea_02 = (LinearLayout) findViewById(R.id.map_area_02); 
		LinearLayout mapArea_03 = (LinearLayout) findViewById(R.id.map_area_03); 
		LinearLayout mapArea_04 = (LinearLayout) findViewById(R.id.map_area_04); 
		LinearLayout mapArea_05 = (LinearLayout) findViewById(R.id.map_area_05); 
		LinearLayout mapArea_06 = (LinearLayout) findViewById(R.id.map_area_06); 
		
		// an area shows its price only if the area before it is unlocked; the first one always does
		boolean unlocked02 = drawMapArea(gameState, mapArea_01, ResortScreenIds.RESORT_SCREEN_01, true);
		// For example, if areas 1 and 2 are unlocked and 3 is locked, area 3 shows its price and
		// areas 4 to 6 show " - ? - ".
		boolean unlocked03 = drawMapArea(gameState, mapArea_02, ResortScreenIds.RESORT_SCREEN_02, unlocked02);
		boolean unlocked04 = drawMapArea(gameState, mapArea_03, ResortScreenIds.RESORT_SCREEN_03, unlocked03);
		boolean unlocked05 = drawMapArea(gameState, mapArea_04, ResortScreenIds.RESORT_SCREEN_04, unlocked04);
		boolean unlocked06 = drawMapArea(gameState, mapArea_05, ResortScreenIds.RESORT_SCREEN_05, unlocked05);
		// The result is dropped because no seventh area depends on it.
		drawMapArea(gameState, mapArea_06, ResortScreenIds.RESORT_SCREEN_06, unlocked06);

		((TextView) findViewById(R.id.global_hinttext)).setText(getString(R.string.hint_screen_map_overview));
		drawManagementTiles(gameState);
	}
	
	/**
	 * SCREEN_MAP is used for the advisor's hint texts here and for the worker dialog in
	 * onClick; keep them the same.
	 */
	private void initManager(GameState gameState) {
        // retrieve hintText
        List<HintText> hintText = 
                        HintTextUtil.getHintTexts(HintTextUtil.SCREEN_MAP,
                                        gameState, null);
        ManagerUiHelper.initManagerView((ImageView) findViewById(R.id.map_advisor),
                        1, hintText, this);
        
	}
	
	/**
	 * Shows a rotating vehicle icon on the tourist hub tile while any vehicle is back from a
	 * mission. It shows a rotating burger icon on the kitchen tile while food happiness is below
	 * 100; otherwise each indicator is hidden with GONE.
	 */
	public void drawManagementTiles(GameState gameState) {
		boolean anyVehicleBack = TouristTaxiHelper.isAnyVehicleBackFromMission(gameState);
		
		LinearLayout mapTouristHubTile = ((LinearLayout) findViewById(R.id.map_area_touristhub));
		LinearLayout mapTouristHubTileInfo = (LinearLayout) mapTouristHubTile.findViewById(R.id.map_indicator);
		if (anyVehicleBack) {
			mapTouristHubTileInfo.setVisibility(View.VISIBLE);
			ImageView imagemanagementInfo = (ImageView) mapTouristHubTileInfo.findViewById(R.id.map_indicator_icon);
			imagemanagementInfo.setImageResource(R.drawable.animation_icon_vehicle);
			AnimationHelper.animateImageRotation(imagemanagementInfo);
		} else {
			mapTouristHubTileInfo.setVisibility(View.GONE);
		}

		
		
		int foodHappyness = HappynessUtil.getFoodHappyness(gameState);
		LinearLayout mapKitchenTile = ((LinearLayout) findViewById(R.id.map_area_kitchen));
		LinearLayout mapKitchenInfoTile = (LinearLayout) mapKitchenTile.findViewById(R.id.map_indicator);
		// For example, 99 shows the burger indicator, while 100 or more hides it.
		if (foodHappyness < 100) {
			mapKitchenInfoTile.setVisibility(View.VISIBLE);
			ImageView imageManagementInfo = (ImageView) mapKitchenInfoTile.findViewById(R.id.map_indicator_icon);
			imageManagementInfo.setImageResource(R.drawable.animation_icon_burger);
			AnimationHelper.animateImageRotation(imageManagementInfo);
		} else {
			mapKitchenInfoTile.setVisibility(View.GONE);
		}	
	}

	

	/**
	 * Returns whether the area is unlocked, which the caller feeds into the next area's call. An
	 * unlocked tile hides the lock label, becomes clickable with a "goto_" tag, gets its map
	 * background and shows an indicator when collectables are ready. A locked tile shows the
	 * label, which carries the "unlock_" tag and the click listener instead.
	 */
	private boolean drawMapArea(GameState gameState, LinearLayout mapArea, String areaId, boolean previousUnlocked) {
		boolean unlocked = ResortScreenProvider.isScreenUnlocked(gameState, areaId);
		LinearLayout mapAreaOverlayLabel = (LinearLayout) mapArea.findViewById(R.id.map_label);
		LinearLayout mapAreaOverlayIndicator = (LinearLayout) mapArea.findViewById(R.id.map_indicator);
		TextView mapAreaOverlayPriceLabel = (TextView) mapArea.findViewById(R.id.map_pricetag);
		ImageView mapAreaOverlayPriceIcon = (ImageView) mapArea.findViewById(R.id.map_pricetag_coin);

		if (unlocked) {
			mapAreaOverlayLabel.setVisibility(View.INVISIBLE);
			// This tag must match a case in goToScreen, or the click does nothing.
			mapArea.setTag("goto_" + areaId);
			mapArea.setOnClickListener(this);
			mapArea.setBackgroundResource(
					ResortScreenProvider.getResortScreenDefinition(areaId).getBgGraphicDefinitionMap());

			if (ResortScreenProvider.hasResortScreenCollectablesReady(gameState, areaId)) {
				mapAreaOverlayIndicator.setVisibility(View.VISIBLE);
				ImageView mapAreaIndicatorImage = (ImageView) mapAreaOverlayIndicator
						.findViewById(R.id.map_indicator_icon);
				// trigger animation
				AnimationHelper.animateImageRotation(mapAreaIndicatorImage);

			} else {
				mapAreaOverlayIndicator.setVisibility(View.GONE);
			}

		} else {
			mapAreaOverlayLabel.setVisibility(View.VISIBLE);
			mapAreaOverlayIndicator.setVisibility(View.GONE);
			if (previousUnlocked) {
				int price = ResortScreenProvider.getResortScreenDefinition(areaId).getPrice();
				// The pattern groups by three and pads to at least four digits: 500 becomes
				// "0,500" and 12500 becomes "12,500". The separator comes from the default
				// locale's symbols.
				String displayAmount = new DecimalFormat("0,000").format(price);
				mapAreaOverlayPriceLabel.setText(displayAmount);
				// Only the regular price is checked here (premium 0). The unlock action in onClick
				// also requires the premium price.
				if (CostsUtil.canAfford(gameState, price, 0)) {
					mapAreaOverlayPriceIcon.setImageResource(R.drawable.icon_money);
				} else {
					mapAreaOverlayPriceIcon.setImageResource(R.drawable.icon_money_off);
				}

			} else {
				mapAreaOverlayPriceLabel.setText(" - ? - ");
				mapAreaOverlayPriceIcon.setImageResource(R.drawable.icon_money_off);

			}
			// onClick splits this tag on "_" and takes part 1, so an area id containing "_" would
			// be cut short.
			mapAreaOverlayLabel.setTag("unlock_" + areaId);
			mapAreaOverlayLabel.setOnClickListener(this);
		}
		
		return unlocked;
	}

	/**
	 * Maps a tag to the target activity, passing the area id as the "resortScreenId" extra for
	 * resort areas. An unknown tag leaves the intent null, and nothing starts.
	 */
	public void goToScreen(String buttonTag) {
		Intent myIntent = null;
		switch (buttonTag) {
		case "goto_touristhub":
			myIntent = new Intent(MapOverview.this, TouristTransportHub.class);
			break;

		case "goto_management":
			myIntent = new Intent(MapOverview.this, ManagementOverview.class);
			break;

		case "goto_staff":
			myIntent = new Intent(MapOverview.this, StaffOverview.class);
			break;

		// These labels compile only because "goto_" plus a constant String is itself a constant
		// expression.
		case "goto_" + ResortScreenIds.RESORT_SCREEN_01:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_01);
			break;

		case "goto_" + ResortScreenIds.RESORT_SCREEN_02:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_02);
			break;

		case "goto_" + ResortScreenIds.RESORT_SCREEN_03:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_03);
			break;

		case "goto_" + ResortScreenIds.RESORT_SCREEN_04:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_04);
			break;

		case "goto_" + ResortScreenIds.RESORT_SCREEN_05:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_05);
			break;

		case "goto_" + ResortScreenIds.RESORT_SCREEN_06:
			myIntent = new Intent(MapOverview.this, ResortScreen.class);
			myIntent.putExtra("resortScreenId", ResortScreenIds.RESORT_SCREEN_06);
			break;

		}
		// This check covers tags that match no case.
		if (myIntent != null) {
			startActivity(myIntent);
		}
	}

	/**
	 * super is not called, so the back button does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
		// disable default back button
	}

	public void gotoHelp(View v) {
		Intent myIntent = new Intent(MapOverview.this, HelpScreen.class);
		startActivity(myIntent);
	}

	public void gotoStatistic(View v) {
		Intent myIntent = new Intent(MapOverview.this, ManagementStatistics.class);
		startActivity(myIntent);
	}

	public void gotoSettings(View v) {
		Intent myIntent = new Intent(MapOverview.this, SettingsScreen.class);
		startActivity(myIntent);
	}

	public void gotoPremiumShop(View v) {
		Intent myIntent = new Intent(MapOverview.this, PremiumShop.class);
		startActivity(myIntent);
	}
	
	/**
	 * Kept so this screen answers the same gotoMap call as other screens, without restarting
	 * itself.
	 */
	public void gotoMap(View v) {
		// do nothing - we are already on map
		return;
	}
	
	/**
	 * Throws ClassCastException if the view's tag is not a String. A null tag makes the switch
	 * throw NullPointerException.
	 */
	public void goToScreen(View v) {
		String myTag = (String) v.getTag();
		goToScreen(myTag);
	}

	
	@Override
	public void onClick(View v) {
		// A view with no tag falls through every branch and is ignored.
		String myTag = (String) v.getTag();

		// process tags
		if (myTag != null) {
			if (myTag.startsWith("unlock_")) {
				// "unlock_03"-style tags yield the id after the first underscore.
				String resortScreenId = myTag.split("_")[1];
				ResortScreenDefinition resortScreenDefinition = 
						ResortScreenProvider.getResortScreenDefinition(resortScreenId);

				GameStateHandler gsHandler = new GameStateHandler(getApplication());
				GameState gameState = gsHandler.getCurrentGameState();

				String screenNameTag = getString(resortScreenDefinition.getNameResId());
				// The tag built here has the "unlockaction_" form that the next branch parses.
				currentDialog = PopupHelper.showConfirmPaymentDialog(
						this, 
						this, 
						"unlockaction_" + resortScreenId, 
						gameState, 
						resortScreenDefinition.getPrice(), 
						resortScreenDefinition.getPricePremium(), 
						screenNameTag);

			} else if (myTag.startsWith("unlockaction_")) {
				String resortScreenUnlockingId = myTag.split("_")[1];
				ResortScreenDefinition resortScreenDefinition = 
						ResortScreenProvider.getResortScreenDefinition(resortScreenUnlockingId);

				GameStateHandler gsHandler = new GameStateHandler(getApplication());
				GameState gameState = gsHandler.getCurrentGameState();

				// If the player cannot afford both prices, nothing happens and the dialog stays
				// open.
				if (CostsUtil.canAfford(gameState, resortScreenDefinition.getPrice(), resortScreenDefinition.getPricePremium())) {
					// Rechecked so that a repeated confirm cannot charge twice for the same area.
					if (ResortScreenProvider.isScreenUnlocked(gameState, resortScreenDefinition.getResortScreenId())) {
						PopupHelper.showGeneralToast(this, R.string.common_already_bought);
					} else {
						// Payment is taken before the unlock, and both change the loaded state,
						// which onPause later saves.
						CostsUtil.payAmount(gameState, resortScreenDefinition.getPrice(), resortScreenDefinition.getPricePremium(),
								true, this);
						ResortScreenProvider.unlockScreen(gameState, resortScreenDefinition.getResortScreenId());

						if (currentDialog != null) {
							currentDialog.dismiss();
						}
						
						if (soundManager == null) {
							soundManager = SoundManager.getInstance(getApplication());
						}
						soundManager.playSound(R.raw.upgrade_map);
						
						// Redrawing makes the newly unlocked tile clickable and lets the next area
						// show its price.
						drawMap(gameState);
					}
				}

			} else if (myTag.startsWith("goto")) {
				// The prefix test has no underscore, so any tag starting with "goto" reaches
				// goToScreen, which ignores unknown ones.
				goToScreen(myTag);
		 	} else if (myTag.startsWith("worker_click")) {
	        	GameStateHandler gsHandler = new GameStateHandler(getApplication());
	        	GameState gameState = gsHandler.getCurrentGameState();
        		// It uses the same SCREEN_MAP hint id as initManager, so the dialog matches the
        		// advisor's hints.
        		currentDialog = PopupHelper.showWorkerDialog(
        				this, 
        				this, 
        				gameState, 
        				R.drawable.worker_manager, 
        				HintTextUtil.getHintTextId(HintTextUtil.SCREEN_MAP, gameState));
			}
			
		} 
	}
	
	/**
	 * Created lazily on first use. The no-argument Handler binds to the calling thread's looper,
	 * which is the UI thread in these lifecycle calls.
	 */
	public Handler getHandler() {
		if (handler == null) {
			handler = new Handler();
		}
		return handler;
	}

	public DragonAppsRunnableTimer getRunnable() {
		if (timerRunnable == null) {
			timerRunnable = new DragonAppsRunnableTimer(this);
		}
		return timerRunnable;
	}


	/**
	 * Reloads the state, advances progress, redraws the status bar and map, and schedules the
	 * runnable 3000 ms later.
	 */
	@Override
	public void updateUI() {
		GameStateHandler gsHandler = new GameStateHandler(getApplication());
		GameState gameState = gsHandler.getCurrentGameState();
		
		GameProgressHandler.updateGameProgress(gameState);
				
		StatusbarDrawer.drawStatusbar(this);
		drawMap(gameState);
		
		getHandler().postDelayed(getRunnable(), 3000);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate has already drawn the screen, but resuming redraws it with fresh state and
		// starts the timed updates.
		updateUI();
	}

	@Override
	protected void onPause() {
		// Cancelled first, so no update is still pending once the state is saved and the activity
		// pauses.
		getHandler().removeCallbacks(getRunnable());
		
		// retrieve game state
		GameStateHandler gsHandler = new GameStateHandler(getApplication());
		GameState gameState = gsHandler.getCurrentGameState();
		// save game state
		gsHandler.saveGameState(gameState);

		super.onPause();
	}

	
}
