/*
 * Shows one resort screen. It reads a screen definition from the launching intent's
 * "resortScreenId" extra, falling back to the first screen, and inflates a panel for each of up to
 * six attraction slots from the current game state. While the activity is resumed, updateUI
 * advances game progress, redraws the status bar and refreshes the collect bars and countdowns,
 * then posts the shared timer runnable again one second later; onPause removes that runnable and
 * saves the game state. Clicks on panels and dialog buttons reach onClick through String view tags
 * of the form "prefix_itemId". Depending on the prefix, a click opens an upgrade dialog, collects
 * money or buys an upgrade, and a successful upgrade redraws the whole screen.
 */
package de.norlefen.android.holidayresortmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.datamodel.HintText;
import de.norlefen.android.holidayresortmanager.datamodel.ResortScreenDefinition;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.ResortScreenIds;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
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
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;
import de.norlefen.android.holidayresortmanager.utils.CollectProgressCalculator;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;
import de.norlefen.android.holidayresortmanager.utils.HintTextUtil;
import de.norlefen.android.holidayresortmanager.utils.ResortScreenProvider;
import de.norlefen.android.holidayresortmanager.utils.TimeFormatter;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.util.List;

public class ResortScreen extends TimerizedAppCompatActivity implements View.OnClickListener {

	/**
	 * Created lazily by getHandler and reused, so the Handler that posts the timer runnable is the
	 * same one that removes it in onPause.
	 */
	Handler handler = null;
	/**
	 * Created lazily by getRunnable and kept, because removeCallbacks only cancels postings of
	 * this exact runnable object.
	 */
	DragonAppsRunnableTimer timerRunnable = null;
	/**
	 * Set in onCreate and read by every drawing method; its six attraction ids decide which panels
	 * are filled, and an id of 0 marks an empty slot.
	 */
	ResortScreenDefinition resortScreenDefinition = null;
	/**
	 * Last dialog opened from onClick; the buy-option toggles look up their views in it, and a
	 * successful upgrade dismisses it.
	 */
	AlertDialog currentDialog = null;
	/**
	 * Fetched on the first click that plays a sound and reused by later clicks.
	 */
	SoundManager soundManager = null;
	
	/**
	 * The steps run in a fixed order: the layout must be set before any view lookup, and
	 * drawResortScreen must run before screenBeautification, which animates the image views that
	 * drawAttraction inflates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// determine selected screen id
		Intent intent = getIntent();
		// Stays null when the intent carries no extras; whenever the provider returns null for the
		// id, the first resort screen's definition is used instead.
		String resortScreenId = null;
		if (intent.getExtras() != null) {
			resortScreenId = intent.getExtras().getString("resortScreenId");
		}
		this.resortScreenDefinition = ResortScreenProvider.getResortScreenDefinition(resortScreenId);
		if (this.resortScreenDefinition == null) {
			this.resortScreenDefinition = ResortScreenProvider.getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_01);
		}
				
		// Each definition supplies its own layout, which must contain every view id looked up
		// later: the six attraction panels, the hint text, the ad container and the manager view.
		this.setContentView(this.resortScreenDefinition.getLayoutResourceId());
		
		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(this.findViewById(android.R.id.content)); 
		
		// draw ResortScreen Items
		this.drawResortScreen();
		
		// This game state is passed to both initManager and screenBeautification.
		GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
		GameState gameState = gameStateHandler.getCurrentGameState();
		
		this.initManager(gameState);
		
		// Admob Handling
		AdMobHandler.getInstance(this.getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000000",
																AdSize.BANNER, (LinearLayout) findViewById(R.id.adMob_resort_screen));
	
		// Runs after drawResortScreen so the attraction image views exist to be animated.
		this.screenBeautification(gameState);
	}

	public void drawLabels() {

	}

	public void drawIcons() {

	}
	
	/**
	 * Rebuilds every used slot from scratch. It loads the current game state, sets the background
	 * and resolves each slot's attraction id and saved level to an UpgradeItem. It then inflates a
	 * panel for each slot whose id is not 0 and fills the time-dependent parts. Called from
	 * onCreate and after each successful upgrade.
	 */
	public void drawResortScreen() {
		if (this.resortScreenDefinition == null) {
			// dumdidum ... something really bad happened here... gtfo
			this.finish();
		}
		
		GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
		GameState gameState = gameStateHandler.getCurrentGameState();
		
		LinearLayout resortPanel = (LinearLayout) this.findViewById(R.id.resortScreen_panel);
		resortPanel.setBackgroundResource(this.resortScreenDefinition.getBgGraphicDefinition());

		LinearLayout itemPanel01 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction01);
		LinearLayout itemPanel02 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction02);
		LinearLayout itemPanel03 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction03);
		LinearLayout itemPanel04 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction04);
		LinearLayout itemPanel05 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction05);
		LinearLayout itemPanel06 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction06);
		
		// Items are looked up for all six slots, empty ones with id 0 included; only the checks
		// below decide which slots are drawn.
		UpgradeItem upgradeItem01 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction01(), 
						gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction01()));
		UpgradeItem upgradeItem02 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction02(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction02()));
		UpgradeItem upgradeItem03 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction03(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction03()));
		UpgradeItem upgradeItem04 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction04(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction04()));
		UpgradeItem upgradeItem05 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction05(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction05()));
		UpgradeItem upgradeItem06 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction06(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction06()));
		
		// draw hinttext
		TextView hinttext = (TextView) this.findViewById(R.id.global_hinttext);
		hinttext.setText(this.getString(R.string.hint_screen_resort_build_more));
		
		// A slot id of 0 leaves that panel untouched; for example, a definition whose attractions
		// 05 and 06 are 0 shows only four panels.
		if (this.resortScreenDefinition.getAttraction01() != 0) {
			this.drawAttraction(itemPanel01, upgradeItem01, gameState);
		}
		if (this.resortScreenDefinition.getAttraction02() != 0) {
			this.drawAttraction(itemPanel02, upgradeItem02, gameState);
		}
		if (this.resortScreenDefinition.getAttraction03() != 0) {
			this.drawAttraction(itemPanel03, upgradeItem03, gameState);
		}
		if (this.resortScreenDefinition.getAttraction04() != 0) {
			this.drawAttraction(itemPanel04, upgradeItem04, gameState);
		}
		if (this.resortScreenDefinition.getAttraction05() != 0) {
			this.drawAttraction(itemPanel05, upgradeItem05, gameState);
		}
		if (this.resortScreenDefinition.getAttraction06() != 0) {
			this.drawAttraction(itemPanel06, upgradeItem06, gameState);
		}
		
		// Fills the bars and countdowns at once, so panels redrawn after an upgrade show current
		// progress without waiting for the next timer tick.
		this.updateDynamicElements(gameState);
	} 
	
	/**
	 * Inflates one item view, fills its image, name and level, and replaces whatever the slot held
	 * before. The effect type and level decide which collect controls show, and the text colour
	 * reflects the state of the next level.
	 */
	public void drawAttraction(LinearLayout itemPanel, UpgradeItem upgradeItem, GameState gameState) {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// attachToRoot is false, so the view is added explicitly further down, after the panel has
		// been emptied.
		LinearLayout upgradeItemView = (LinearLayout) inflater.inflate(R.layout.include_upgradeitem_display, itemPanel, false);

		TextView upgradeitem_name = (TextView) upgradeItemView.findViewById(R.id.upgradeitem_name);
		LinearLayout upgradeItem_mainpanel = (LinearLayout) upgradeItemView.findViewById(R.id.upgradeItem_mainpanel);
		TextView upgradeItem_level = (TextView) upgradeItemView.findViewById(R.id.upgradeitem_leveldisplay);
		ImageView upgradeItem_collectIndicator = (ImageView) upgradeItemView.findViewById(R.id.upgradeiconicon_actionitem);
		ImageView upgradeItem_item = (ImageView) upgradeItemView.findViewById(R.id.upgradeItem_item);
		
		LinearLayout upgradeItem_collectstatusbar = (LinearLayout) upgradeItemView.findViewById(R.id.upgradeitem_collectstatusbar);
		LinearLayout upgradeItem_timer = (LinearLayout) upgradeItemView.findViewById(R.id.upgradeitem_timer);
		TextView upgradeItem_timeleft = (TextView) upgradeItemView.findViewById(R.id.upgradeitem_timeleft);
		
		upgradeItem_item.setImageResource(upgradeItem.getImgResId());
		upgradeitem_name.setText(this.getString(upgradeItem.getNameResId()));
		upgradeItem_level.setText(this.getString(R.string.common_level) + " " + upgradeItem.getLevel());
		
		// effect type 401: item generates money that can be collected
		if (upgradeItem.getUpgradeItemEffectType() == UpgradeItemEffectTypes.COLLECT_MONEY && upgradeItem.getLevel() > 0) {
			// The collect icon, fill bar and countdown text show only once the item has been
			// built; an unbuilt collect-money item shows just its timer frame.
			upgradeItem_collectIndicator.setImageResource(R.drawable.icon_collect_money);
			upgradeItem_collectIndicator.setVisibility(View.VISIBLE);
			// fill condition will be set in updateAttractionDynamicParts()
			upgradeItem_collectstatusbar.setVisibility(View.VISIBLE);
			// countdown will be shown only if level is above 0
			upgradeItem_timeleft.setVisibility(View.VISIBLE);
		} else {
			upgradeItem_collectIndicator.setVisibility(View.INVISIBLE);
			// fill condition will be set in updateAttractionDynamicParts()
			upgradeItem_collectstatusbar.setVisibility(View.INVISIBLE);
			// countdown will be shown only if level is above 0
			upgradeItem_timeleft.setVisibility(View.INVISIBLE);
		}
		
		// Depends on the effect type alone, so a level-0 collect-money item keeps the timer frame
		// visible while its countdown text stays hidden.
		if (upgradeItem.getUpgradeItemEffectType() == UpgradeItemEffectTypes.COLLECT_MONEY) {
			upgradeItem_timer.setVisibility(View.VISIBLE);					
		} else {
			upgradeItem_timer.setVisibility(View.INVISIBLE);
		}
		
		// The tag carries the action and the item id, for example "popup_1004"; onClick splits it
		// on "_" and parses the second part, so ids must be plain integers.
		upgradeItem_item.setTag("popup_" + upgradeItem.getUpgradeItemId());
		upgradeItem_item.setOnClickListener(this);
		
		// Uses the same listener with the "collect_" prefix, so a tap on the icon collects money
		// instead of opening the dialog.
		upgradeItem_collectIndicator.setTag("collect_" + upgradeItem.getUpgradeItemId());
		upgradeItem_collectIndicator.setOnClickListener(this);

		// remove old item view
		itemPanel.removeAllViews();
		// The panel was emptied just before, so repeated redraws replace the slot's view instead
		// of stacking new views in it.
		itemPanel.addView(upgradeItemView);
		
		// set text color based on max level reached | affordability of the next level
		int txtColor = this.getResources().getColor(R.color.white);
		// A null result means the item has no further level, which selects gold below.
		UpgradeItem nextUpgradeItemLevel = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, upgradeItem.getUpgradeItemId()); 
		
		if (nextUpgradeItemLevel == null) {
			// max level reached
			txtColor = this.getResources().getColor(R.color.gold);
		} else  if (CostsUtil.canAfford(gameState, nextUpgradeItemLevel.getPriceMoney(), nextUpgradeItemLevel.getPricePremium())) {
			// can be upgraded both ways
			txtColor = this.getResources().getColor(R.color.greenbright);
		} else if (nextUpgradeItemLevel.getPricePremium() > 0 && CostsUtil.canAfford(gameState, nextUpgradeItemLevel.getPriceMoney(), 0)) {
			// can only be upgraded with normal money 
			txtColor = this.getResources().getColor(R.color.diamondblue);
		}
		// White remains when neither check passes. For example, a next level priced 500 money and
		// 10 premium that fails the full check but passes canAfford with premium 0 turns
		// diamondblue. A level with premium price 0 that fails the full check stays white, because
		// the money-only branch requires a premium price above 0.
		upgradeitem_name.setTextColor(txtColor);
		upgradeItem_level.setTextColor(txtColor);
	}
	
	/**
	 * Runs on every timer tick and after each redraw. It resolves the six slot items again from
	 * the given game state, so levels bought since the last draw are used, and it updates only
	 * slots with a nonzero id. It looks up child views inside the panels, so drawAttraction must
	 * already have filled them.
	 */
	public void updateDynamicElements(GameState gameState) {
		LinearLayout itemPanel01 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction01);
		LinearLayout itemPanel02 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction02);
		LinearLayout itemPanel03 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction03);
		LinearLayout itemPanel04 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction04);
		LinearLayout itemPanel05 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction05);
		LinearLayout itemPanel06 = (LinearLayout) this.findViewById(R.id.resortScreen_attraction06);

		UpgradeItem upgradeItem01 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction01(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction01()));
		UpgradeItem upgradeItem02 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction02(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction02()));
		UpgradeItem upgradeItem03 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction03(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction03()));
		UpgradeItem upgradeItem04 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction04(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction04()));
		UpgradeItem upgradeItem05 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction05(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction05()));
		UpgradeItem upgradeItem06 = UpgradeItemProvider.getUpgradeItem(this.resortScreenDefinition.getAttraction06(), 
				gameState.getMyResort().getUpgradeItemLevel(this.resortScreenDefinition.getAttraction06()));
		
		if (this.resortScreenDefinition.getAttraction01() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel01, upgradeItem01);
		}
		if (this.resortScreenDefinition.getAttraction02() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel02, upgradeItem02);
		}
		if (this.resortScreenDefinition.getAttraction03() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel03, upgradeItem03);
		}
		if (this.resortScreenDefinition.getAttraction04() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel04, upgradeItem04);
		}
		if (this.resortScreenDefinition.getAttraction05() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel05, upgradeItem05);
		}
		if (this.resortScreenDefinition.getAttraction06() != 0) {
			this.updateAttractionDynamicParts(gameState, itemPanel06, upgradeItem06);
		}
	} 
	
	/**
	 * Refreshes the parts of one drawn panel that change over time: the level-0 highlight of one
	 * item and, for collect-money items, the collect icon animation, the fill bar and the
	 * countdown.
	 */
	public void updateAttractionDynamicParts(GameState gameState, LinearLayout itemPanel, UpgradeItem upgradeItem) {
		
		// Item 1004 at level 0 swaps its image for a highlight once; start() leaves a running
		// animation alone. The cast needs item_nothing_highlight_anim to be a frame-animation drawable.
		if (upgradeItem.getUpgradeItemId() == UpgradeItemIds.LIEGEPLAETZE && upgradeItem.getLevel() == 0) {
			ImageView item = (ImageView) itemPanel.findViewById(R.id.upgradeItem_item);
			if (!(item.getDrawable() instanceof AnimationDrawable)) {
				item.setImageResource(R.drawable.item_nothing_highlight_anim);
			}
			AnimationDrawable frameAnimation = (AnimationDrawable) item.getDrawable();
			frameAnimation.start();
		}
		
		// Only collect-money items get the fill bar, countdown and shake; for other items nothing
		// further happens here.
		if (upgradeItem.getUpgradeItemEffectType() == UpgradeItemEffectTypes.COLLECT_MONEY) {
			ImageView collectstatusbar_progress = (ImageView) itemPanel.findViewById(R.id.upgradeitem_collectstatusbar_progress);
			TextView timeleft = (TextView) itemPanel.findViewById(R.id.upgradeitem_timeleft);
			ImageView upgradeIcon = (ImageView) itemPanel.findViewById(R.id.upgradeiconicon_actionitem);
			
			// draw the collection status
			int collectProgressPercent = (int) CollectProgressCalculator.getCollectProgressinPercent(gameState, upgradeItem.getUpgradeItemId());
			
			// animate to the collect icon to get the attention of the user when the upgradeItem is done
			if (collectProgressPercent > 99) {
				// The shake starts only when no animation is attached and stops only when one is,
				// so the tick each second does not restart it. Because of the int cast, 99.7
				// percent becomes 99 and does not count as ready; the shake starts only at 100 or
				// more.
				if (upgradeIcon.getAnimation() == null) {
					AnimationHelper.animateImageRotationShake(upgradeIcon);
				}
			} else {
				if (upgradeIcon.getAnimation() != null) {
					AnimationHelper.stopAnimation(upgradeIcon);
				}
			}
			
			// set the weight of upgradeitem_collectstatusbar_progress in side upgradeitem_collectstatusbar
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) collectstatusbar_progress.getLayoutParams();
			// The filler view's weight shrinks as progress grows: at 30 percent it is 70, and at
			// 100 it is 0.
			params.weight = 100 - collectProgressPercent;
			// Setting the params again is what makes the layout pick up the changed weight.
			collectstatusbar_progress.setLayoutParams(params);
			
			// draw the time left to collect
			timeleft.setText(TimeFormatter.getTimeFormatted(CollectProgressCalculator.getTimeLeftTillCollectInS(gameState, upgradeItem.getUpgradeItemId())));
		}
	}
	
	/**
	 * Dispatches on the tag's prefix, and views with a null tag are ignored; the tag is cast to
	 * String, so every view routed here must carry a String tag or none. The prefixes checked here
	 * do not overlap, so the order of the checks does not change the result.
	 */
	@Override
	public void onClick(View v) {
		String elementRef = (String) v.getTag();
		
		if (elementRef != null) {
			if (elementRef.startsWith("popup_")) {
				// For example, "popup_2006".split("_")[1] yields "2006", which parses to 2006.
				int itemId = Integer.parseInt(elementRef.split("_")[1]);
				
				// play the dialog sound effect
				if (soundManager == null) {
					soundManager = SoundManager.getInstance(this.getApplication());
				}
				soundManager.playSound(R.raw.dialog_open);
				
				// The returned dialog is stored so the buy-option toggles and a later successful
				// upgrade can reach it.
				this.currentDialog = PopupHelper.showUpgradeItemDialog(this, this, 
						new GameStateHandler(this.getApplication()).getCurrentGameState(), itemId);
			} else if (elementRef.startsWith("collect_")) {
				int itemId = Integer.parseInt(elementRef.split("_")[1]);
				
				GameState gameState = new GameStateHandler(this.getApplication()).getCurrentGameState();
				int moneyCollected = CollectProgressCalculator.collectMoney(gameState, itemId);
				
				// Earnings are booked and the sound plays only when collectMoney reports more than
				// 0, so a tap on an item with nothing to collect does nothing.
				if (moneyCollected > 0) {
					CostsUtil.earnAmount(gameState, moneyCollected , 0, true, this);
					
					if (soundManager == null) {
						soundManager = SoundManager.getInstance(this.getApplication());
					}
					soundManager.playSound(R.raw.money_income);
				}
			} else if (elementRef.startsWith("upgradenormal_")) {
				int itemId = Integer.parseInt(elementRef.split("_")[1]);
				GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
				GameState gameState = gameStateHandler.getCurrentGameState();
				
				// false selects payment with normal money, while the premium branch passes true;
				// on failure nothing is redrawn and the dialog stays open.
				boolean success = CostsUtil.upgradeItem(gameState, itemId, false, this);
				
				if (success) {
					// close current dialog
					if (this.currentDialog != null) {
						this.currentDialog.dismiss();
					}
					// reflect changes
					StatusbarDrawer.drawStatusbar(this);
					// drawResortScreen inflates fresh item views, so screenBeautification must run
					// again afterwards to reattach the floating animations to the new images.
					this.drawResortScreen();
					this.screenBeautification(gameState);
					
					// Bonus values are recomputed on the same game state object that was just
					// upgraded, after the screen has been redrawn.
					BonusUtil.updateHolidayPointsAndBonusValues(gameState);
					
					if (soundManager == null) {
						soundManager = SoundManager.getInstance(this.getApplication());
					}
					soundManager.playSound(R.raw.upgrade_building);
				}
			} else if (elementRef.startsWith("upgradepremium_")) {
				int itemId = Integer.parseInt(elementRef.split("_")[1]);
				GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
				GameState gameState = gameStateHandler.getCurrentGameState();
				
				// Same sequence as the normal upgrade, but paid with premium currency.
				boolean success = CostsUtil.upgradeItem(gameState, itemId, true, this);
				
				if (success) {
					// close current dialog
					if (this.currentDialog != null) {
						this.currentDialog.dismiss();
					}
					// reflect changes
					StatusbarDrawer.drawStatusbar(this);
					this.drawResortScreen();
					this.screenBeautification(gameState);
					
					BonusUtil.updateHolidayPointsAndBonusValues(gameState);
					
					if (soundManager == null) {
						soundManager = SoundManager.getInstance(this.getApplication());
					}
					soundManager.playSound(R.raw.upgrade_building);
				}
			} else if (elementRef.startsWith("worker_click")) {
				// Matched by prefix only; unlike the other tags, this one carries no item id to
				// parse.
				GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
				GameState gameState = gameStateHandler.getCurrentGameState();
				// The worker dialog shows the resort screen hint. It falls back to a null
				// screen id without a definition.
				this.currentDialog = PopupHelper.showWorkerDialog(this, this, gameState, 
						R.drawable.worker_manager, HintTextUtil.getHintTextId(HintTextUtil.SCREEN_RESORTSCREEN, gameState, this.resortScreenDefinition != null ? this.resortScreenDefinition.getResortScreenId() : null));				
			}
		}
	}
	
	/**
	 * Sets the open upgrade dialog to normal payment: the normal option image lights up, the
	 * premium one is dimmed, and only the normal buy button stays visible. The View argument is
	 * unused, and without a stored dialog nothing happens.
	 */
	public void switchToNormalBuyOption(View view) {
		if (this.currentDialog != null) {
			ImageView normalOption = (ImageView) this.currentDialog.findViewById(R.id.upgradeitem_payoption_normal);
			ImageView premiumOption = (ImageView) this.currentDialog.findViewById(R.id.upgradeitem_payoption_premium);
			LinearLayout normalBuyBtn = (LinearLayout) this.currentDialog.findViewById(R.id.upgradeitem_buy_btn_normal);
			LinearLayout premiumBuyBtn = (LinearLayout) this.currentDialog.findViewById(R.id.upgradeitem_buy_btn_premium);
			
			normalOption.setImageResource(R.drawable.pay_option_normal);
			premiumOption.setImageResource(R.drawable.pay_option_premium_off);

			premiumBuyBtn.setVisibility(View.GONE);
			normalBuyBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Mirror of switchToNormalBuyOption: lights the premium option and shows only the premium buy
	 * button.
	 */
	public void switchToPremiumBuyOption(View view) {
		if (this.currentDialog != null) {
			ImageView normalOption = (ImageView) this.currentDialog.findViewById(R.id.upgradeitem_payoption_normal);
			ImageView premiumOption = (ImageView) this.currentDialog.findViewById(R.id.upgradeitem_payoption_premium);
			LinearLayout normalBuyBtn = (LinearLayout) this.currentDialog.findViewById(R.id.upgradeitem_buy_btn_normal);
			LinearLayout premiumBuyBtn = (LinearLayout) this.currentDialog.findViewById(R.id.upgradeitem_buy_btn_premium);
			
			normalOption.setImageResource(R.drawable.pay_option_normal_off);
			premiumOption.setImageResource(R.drawable.pay_option_premium);
			
			normalBuyBtn.setVisibility(View.GONE);
			premiumBuyBtn.setVisibility(View.VISIBLE);
		}
	}
	
	public void gotoMap(View view) {
		// Finishing returns to whichever activity started this screen; back-press does the same.
		this.finish();
	}
	
	public void gotoHelp(View view) {
		// Help, statistics and settings each open as a new activity on top, so this screen resumes
		// when they close.
		Intent intent = new Intent(this,HelpScreen.class);
		this.startActivity(intent);
	}
	
	public void gotoStatistic(View view) {
		Intent intent  = new Intent(this,ManagementStatistics.class);
		this.startActivity(intent);
	}

	public void gotoSettings(View view) {
		Intent intent  = new Intent(this,SettingsScreen.class);
		this.startActivity(intent);
	}
	
	private void initManager(GameState gameState) {
		// The manager figure takes the map screen messages.
		List<HintText> managerMessages = HintTextUtil.getHintTexts(HintTextUtil.SCREEN_MAP, gameState, this.resortScreenDefinition != null ? this.resortScreenDefinition.getResortScreenId() : null);
		
		// ManagerUiHelper sets up the manager view with the messages loaded above and this
		// activity as the listener.
		ImageView manager = (ImageView) this.findViewById(R.id.worker_manager);
		// initialize manager view and set needed listeners 
		ManagerUiHelper.initManagerView(manager, 1, managerMessages, this);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	/**
	 * Makes the built items 2006 or 1006 in slot 06, and 3005 in slot 05, float. It runs from
	 * onCreate and after each upgrade redraw, and only at level above 0.
	 */
	public void screenBeautification(GameState gameState) { 
		// draw the floating attractions
		
		if (this.resortScreenDefinition != null) {
			// Only slots 05 and 06 are checked, and each check is independent of the others.
			int upgItemId05 = this.resortScreenDefinition.getAttraction05();
			int upgItemId06 = this.resortScreenDefinition.getAttraction06();
			
			if (upgItemId06 == UpgradeItemIds.BANANA_RIDE) {
				UpgradeItem upg = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgItemId06);
				// The item is null-checked, and an item still at level 0 is not animated.
				if (upg != null && upg.getLevel() > 0) {
					LinearLayout itemBox = (LinearLayout) this.findViewById(R.id.resortScreen_attraction06);
					ImageView img = (ImageView) itemBox.findViewById(R.id.upgradeItem_item);
					AnimationHelper.animateImageFloating(img);
				}
			}
			
			if (upgItemId06 == UpgradeItemIds.FLOATING_ISLAND) {
				UpgradeItem upg = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgItemId06);
				if (upg != null && upg.getLevel() > 0) {
					LinearLayout itemBox = (LinearLayout) this.findViewById(R.id.resortScreen_attraction06);
					ImageView img = (ImageView) itemBox.findViewById(R.id.upgradeItem_item);
					AnimationHelper.animateImageFloating(img);
				}
			}
			
			if (upgItemId05 == UpgradeItemIds.WATER_TOYS) {
				UpgradeItem upg = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgItemId05);
				if (upg != null && upg.getLevel() > 0) {
					LinearLayout itemBox = (LinearLayout) this.findViewById(R.id.resortScreen_attraction05);
					ImageView img = (ImageView) itemBox.findViewById(R.id.upgradeItem_item);
					AnimationHelper.animateImageFloating(img);
				}
			}
			
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first calls this, which here
	 * is the main thread in onResume or onPause.
	 */
	public Handler getHandler() {
		if (handler == null) {
			handler = new Handler();
		}
		return handler;
	}
	
	/**
	 * One instance per activity, used for every posting and for the removal in onPause.
	 */
	public DragonAppsRunnableTimer getRunnable() {
		if (timerRunnable == null) {
	        timerRunnable = new DragonAppsRunnableTimer(this);
		}
		return timerRunnable;
	}
	
	/**
	 * Advances game progress before drawing, so the status bar and bars show the advanced state.
	 * It then posts the shared runnable again with a 1000 ms delay, and onPause removes that
	 * pending posting.
	 */
	@Override
	public void updateUI() {
		GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
		GameState gameState = gameStateHandler.getCurrentGameState();
		
		GameProgressHandler.updateGameProgress(gameState);
		
		StatusbarDrawer.drawStatusbar(this);
		this.updateDynamicElements(gameState);
		
		this.getHandler().postDelayed(this.getRunnable(), 1000L);
	}
	
	@Override
	protected void onResume() {
		// Called before super.onResume; it draws at once and schedules the first tick.
		this.updateUI();
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Pending ticks are removed first, so no UI update runs after pausing; the game state is
		// then saved.
		this.getHandler().removeCallbacks(this.getRunnable());
		
		GameStateHandler gameStateHandler = new GameStateHandler(this.getApplication());
		GameState gameState = gameStateHandler.getCurrentGameState();
		// Saves the game state each time the screen is paused, so progress from ticks, collects
		// and upgrades is persisted.
		gameStateHandler.saveGameState(gameState);
	
		super.onPause();
	}
}
