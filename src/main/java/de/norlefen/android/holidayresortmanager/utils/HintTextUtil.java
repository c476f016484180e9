/*
 * Chooses the hint for a screen by collecting every hint whose condition holds for the current
 * game state and picking the one with the highest priority. Each fill method appends candidates
 * for one screen type. GENERAL_TEXT runs all three, in map, tourist hub, resort screen order, and
 * that order decides ties. The tourist hub and resort screen fills always append a general hint.
 * hint_all_ok is therefore added only for the map screen, or an unknown page type, when no
 * condition matches.
 */
package de.norlefen.android.holidayresortmanager.utils;

import android.content.Context;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.HintText;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

import java.util.ArrayList;
import java.util.List;

public class HintTextUtil {
	/**
	 * Page types accepted by getHintTexts; GENERAL_TEXT selects all three screen groups at once.
	 */
	public static final int GENERAL_TEXT = 0;
	public static final int SCREEN_MAP = 1;
	public static final int SCREEN_TOURISTHUB = 2;
	public static final int SCREEN_RESORTSCREEN = 3;

	/**
	 * The new-player hints overlap. At 20 holiday points and no tourists, the general, hotel,
	 * tourists and tourists-more hints are all added together.
	 */
	private static void fillMapScreenMessages(List<HintText> hintTexts, GameState gameState) {
		// no tourists
		if (gameState.getMyResort().getTourists() < 1) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 1000, R.string.hint_no_tourists));
		}

		// new tourists arrived
		if (TouristTaxiHelper.isAnyVehicleBackFromMission(gameState)) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 500, R.string.hint_new_tourists));
		}

		// happyness exactly 100%
		if (HappynessUtil.getTotalHappynessPercent(gameState) == 100) {
			hintTexts.add(new HintText(SCREEN_MAP, false, 100, R.string.hint_better_happyness));
		}

		// low food
		if (HappynessUtil.getFoodHappynessBase(gameState) < 100) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 700, R.string.hint_low_food));
		}

		// low money
		if (gameState.getMyResort().getMoney() < 1000) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 400, R.string.hint_very_low_money));
		}

		// enough money to buy land/resortscreen
		int costs = ResortScreenProvider.getPriceOfNextResortScreen(gameState);
		if (costs > 0 && costs <= gameState.getMyResort().getMoney()) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 1100, R.string.hint_enough_money_to_buy_land));
		}

		// tipps for new players
		if (gameState.getMyResort().getHolidayPoints() < 30 && gameState.getMyResort().getTourists() < 1) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 110000, R.string.hint_newplayer_general));
		}
		if (gameState.getMyResort().getHolidayPoints() < 100) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 104000, R.string.hint_newplayer_hotel));
		}
		if (gameState.getMyResort().getHolidayPoints() < 150 && gameState.getMyResort().getTourists() < 1) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 108000, R.string.hint_newplayer_tourists));
		}
		if (gameState.getMyResort().getHolidayPoints() < 150 && gameState.getMyResort().getTourists() < 13) {
			hintTexts.add(new HintText(SCREEN_MAP, true, 100000, R.string.hint_newplayer_tourists_more));
		}
	}

	/**
	 * The two happiness hints split at exactly 100%: one below it, one equal to it. A total above
	 * 100% adds neither.
	 */
	private static void fillTouristHubMessages(List<HintText> hintTexts, GameState gameState) {
		// unhappy tourists
		if (HappynessUtil.getTotalHappynessPercent(gameState) < 100) {
			hintTexts.add(new HintText(SCREEN_TOURISTHUB, true, 1800, R.string.hint_arrivals_happyness));
		}

		// new arrivals
		if (TouristTaxiHelper.isAnyVehicleBackFromMission(gameState)) {
			hintTexts.add(new HintText(SCREEN_TOURISTHUB, true, 800, R.string.hint_touristhub_new_tourists));
		}

		if (gameState.getMyResort().getHolidayPoints() < 60) {
			hintTexts.add(new HintText(SCREEN_TOURISTHUB, true, 700,
					R.string.hint_touristhub_newplayer_improve_hotel));
		}

		// upgrades possible?
		UpgradeItem currentUpgrade = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
		if (currentUpgrade.getLevel() < 2) {
			UpgradeItem nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
			if (nextUpgrade.getPriceMoney() <= gameState.getMyResort().getMoney()) {
				hintTexts.add(new HintText(SCREEN_TOURISTHUB, true, 400,
						R.string.hint_touristhub_newplayer_upgrade_bus));
			}
		}

		currentUpgrade = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
		if (currentUpgrade.getLevel() < 1) {
			UpgradeItem nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
			if (nextUpgrade.getPriceMoney() <= gameState.getMyResort().getMoney()) {
				hintTexts.add(new HintText(SCREEN_TOURISTHUB, true, 300,
						R.string.hint_touristhub_newplayer_upgrade_train));
			}
		}

		if (HappynessUtil.getTotalHappynessPercent(gameState) == 100) {
			hintTexts.add(new HintText(SCREEN_TOURISTHUB, false, 20, R.string.hint_arrivals_happyness_improve));
		}

		// always
		hintTexts.add(new HintText(SCREEN_TOURISTHUB, false, 5, R.string.hint_touristhub_general));
	}

	/**
	 * resortScreenType may be null, which skips the collectables check; the two-argument
	 * getHintTextId always passes null.
	 */
	private static void fillResortScreenMessages(List<HintText> hintTexts, GameState gameState, String resortScreenType) {
		// can collect money
		if (resortScreenType != null
				&& ResortScreenProvider.hasResortScreenCollectablesReady(gameState, resortScreenType)) {
			hintTexts.add(new HintText(SCREEN_RESORTSCREEN, true, 2500, R.string.hint_resortscreen_can_collect));
		}

		// very low holiday points
		if (gameState.getMyResort().getHolidayPoints() < 40) {
			hintTexts.add(new HintText(SCREEN_RESORTSCREEN, true, 1650, R.string.hint_very_low_holidaypoints));
		}

		// low holiday points
		if (gameState.getMyResort().getHolidayPoints() < 400 && gameState.getMyResort().getMoney() > 5000) {
			hintTexts.add(new HintText(SCREEN_RESORTSCREEN, true, 1600, R.string.hint_low_holidaypoints));
		}

		// always
		hintTexts.add(new HintText(SCREEN_RESORTSCREEN, false, 20, R.string.hint_resortscreen_general));

		if (gameState.getMyResort().getMoney() < 1000) {
			hintTexts.add(new HintText(SCREEN_RESORTSCREEN, true, 400, R.string.hint_very_low_money));
		}
	}

	/**
	 * Builds a fresh list from the current state on every call, with no caching, so balance
	 * changes show up on the next call.
	 */
	public static List<HintText> getHintTexts(int pagetype, GameState gameState, String resortScreenType) {
		List<HintText> hintTexts = new ArrayList<HintText>();

		// get texts for map screen
		if (pagetype == SCREEN_MAP || pagetype == GENERAL_TEXT) {
			fillMapScreenMessages(hintTexts, gameState);
		}

		// get texts for tourist lobby/hub screen
		if (pagetype == SCREEN_TOURISTHUB || pagetype == GENERAL_TEXT) {
			fillTouristHubMessages(hintTexts, gameState);
		}

		// get texts for resort screen screen
		if (pagetype == SCREEN_RESORTSCREEN || pagetype == GENERAL_TEXT) {
			fillResortScreenMessages(hintTexts, gameState, resortScreenType);
		}

		if (hintTexts.size() == 0) {
			hintTexts.add(new HintText(GENERAL_TEXT, false, 0, R.string.hint_all_ok));
		}

		return hintTexts;
	}

	/**
	 * Returns true as soon as any hint is flagged urgent; an empty list gives false.
	 */
	public static boolean hasUrgentMessages(List<HintText> hintTexts) {
		for (HintText hintText : hintTexts) {
			if (hintText.isUrgent()) {
				return true;
			}
		}
		return false;
	}

	public static int getHintTextId(int pagetype, GameState gameState) {
		return getHintTextId(pagetype, gameState, null);
	}

	/**
	 * A linear scan keeps the first hint with the strictly greatest priority, so the earlier-added
	 * hint wins a tie. It returns 0 only when no hint has a priority above -1.
	 */
	public static int getHintTextId(int pagetype, GameState gameState, String resortScreenType) {
		List<HintText> hintTexts = getHintTexts(pagetype, gameState, resortScreenType);
		// search the hint text with the highest priority
		int priority = -1;
		HintText returnText = null;
		for (HintText hintText : hintTexts) {
			if (priority < hintText.getPriority()) {
				priority = hintText.getPriority();
				returnText = hintText;
			}
		}
		if (returnText == null) {
			return 0;
		} else {
			// return the ressource id of this hint
			return returnText.getResTextId();
		}
	}

	/**
	 * Goes through the two-argument lookup, so the resort collectables hint never appears here.
	 * The id is resolved through the context's string resources.
	 */
	public static String getHintText(int pagetype, GameState gameState, Context context) {
		int id = getHintTextId(pagetype, gameState);
		return context.getString(id);
	}
}
