/*
 * Reads the current GameState and writes its resort figures into the status bar views of the given
 * activity: tourists, holiday points, money, premium currency, total happiness with its icon, and
 * storage fill. Values are first formatted into strings, then all views are set in one pass.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.StorageUtil;

import java.text.DecimalFormat;

/**
 * Helper class to draw the current GameState to the application statusbar.
 * The GameState would be loaded and all values will be passed to the labels.
 */
public class StatusbarDrawer {
	
	/**
	 * Draws the statusbar, this method must only be called after a Activity onCreate() event
	 * @param cur_activity the current Activity
	 */
	public static void drawStatusbar(Activity cur_activity){
		
		// A new GameStateHandler is built from the application on every call, so the bar shows
		// whatever state it returns at that moment; nothing is kept between draws.
		GameState myCurrentGameState = new GameStateHandler(cur_activity.getApplication()).getCurrentGameState();
		
		// Views are looked up in the activity's content view, so the status bar layout must
		// already be set, which is why this may run only after onCreate.
		TextView statusbartext_tourists = (TextView) cur_activity.findViewById(R.id.statusbar_tourists);
		TextView statusbartext_holidaypoints = (TextView) cur_activity.findViewById(R.id.statusbar_holidaypoints);
		TextView statusbartext_money = (TextView) cur_activity.findViewById(R.id.statusbar_money);
		TextView statusbartext_premium = (TextView) cur_activity.findViewById(R.id.statusbar_premium);
		TextView statusbartext_happyness = (TextView) cur_activity.findViewById(R.id.statusbar_happyness);
		ImageView statusbarimg_happyness = (ImageView) cur_activity.findViewById(R.id.statusbar_happyness_icon);
		TextView statusbartext_burger_storage = (TextView) cur_activity.findViewById(R.id.statusbar_burger_storage);
		
		// The int cast drops any fraction, so 12.9 tourists would show as 12.
		String sb_tourists = ""+ (int)myCurrentGameState.getMyResort().getTourists();
		// Holiday points appear ungrouped, while money and premium get thousands separators, e.g.
		// 25000 money shows as 25,000.
		String sb_holidaypoints = ""+ myCurrentGameState.getMyResort().getHolidayPoints();
		String sb_money = ""+ new DecimalFormat("#,##0").format(myCurrentGameState.getMyResort().getMoney());
		String sb_premium = ""+ new DecimalFormat("#,##0").format(myCurrentGameState.getMyResort().getPremium());
		
		int totalhappynessinPercent = HappynessUtil.getTotalHappynessPercent(myCurrentGameState);
		
		// Happiness is shown as a bare number with no percent sign, unlike the storage fill, which
		// appends one.
		String sb_happyness = ""+ totalhappynessinPercent;
		
		String sb_burgerstorage = ""+ StorageUtil.getStorageFillState(myCurrentGameState)+"%";
		
		statusbartext_tourists.setText(sb_tourists);
		statusbartext_holidaypoints.setText(sb_holidaypoints);
		statusbartext_money.setText(sb_money);
		statusbartext_premium.setText(sb_premium);
		statusbartext_happyness.setText(sb_happyness);
		statusbarimg_happyness.setImageResource(HappynessUtil.getHappynessIconRepresentationImgResId(myCurrentGameState));
		statusbartext_burger_storage.setText(sb_burgerstorage);

	}
}
