/*
 * Moves money and premium currency into and out of the resort and shows each change as a custom
 * toast. canAfford is the shared check run before the deductions in payAmount and upgradeItem;
 * earnAmount only adds. upgradeItem prices the next level of a slot, charges it and raises the
 * slot's level. For a first-level collect item it also starts the collection timer. All displayed
 * amounts go through showMoneyTransaction, where the sign picks the colour and a zero amount hides
 * its line.
 */
package de.norlefen.android.holidayresortmanager.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.uiutils.PopupHelper;

import java.text.DecimalFormat;

public class CostsUtil {

	/**
	 * Each currency is checked only when its price is positive, so a zero or negative price is
	 * always affordable for that currency. Both currencies must pass for true.
	 */
	public static boolean canAfford(final GameState gameState, final int price, final int pricePremium) {
		boolean canAffordMoney = true;
		if (price > 0 && gameState.getMyResort().getMoney() < price) {
			canAffordMoney = false;
		}
		if (pricePremium > 0 && gameState.getMyResort().getPremium() < pricePremium) {
			return false;
		}
		return canAffordMoney;
	}

	/**
	 * Returns false and changes nothing when either currency falls short. Otherwise it deducts
	 * only the positive parts and can show them negated; a price of 500 appears as -500 in red.
	 */
	public static boolean payAmount(final GameState gameState, final int price, final int pricePremium,
			final boolean showToast, final Context context) {
		if (!canAfford(gameState, price, pricePremium)) {
			return false;
		}
		if (price > 0) {
			gameState.getMyResort().setMoney(gameState.getMyResort().getMoney() - price);
		}
		if (pricePremium > 0) {
			gameState.getMyResort().setPremium(gameState.getMyResort().getPremium() - pricePremium);
		}
		if (showToast) {
			CostsUtil.showMoneyTransaction(price * -1, pricePremium * -1, context, null);
		}
		return true;
	}

	public static boolean earnAmount(final GameState gameState, final int gain, final int gainPremium,
			final boolean showToast, final Context context) {
		return earnAmount(gameState, gain, gainPremium, showToast, context, null);
	}

	/**
	 * Adds only positive gains, so a negative gain changes no balance but is still shown; the
	 * method always returns true. A toast passed in is reused for display instead of creating a
	 * new one.
	 */
	public static boolean earnAmount(final GameState gameState, final int gain, final int gainPremium,
			final boolean showToast, final Context context, final Toast toastToUse) {
		if (gain > 0) {
			gameState.getMyResort().setMoney(gameState.getMyResort().getMoney() + gain);
		}
		if (gainPremium > 0) {
			gameState.getMyResort().setPremium(gameState.getMyResort().getPremium() + gainPremium);
		}
		if (showToast) {
			CostsUtil.showMoneyTransaction(gain, gainPremium, context, toastToUse);
		}
		return true;
	}

	/**
	 * The money amount is grouped with DecimalFormat using the default locale's separator, so
	 * 43229 becomes 43,229. Positive amounts get a "+ " prefix and green. Negative amounts keep
	 * their minus sign and turn red, and a zero amount hides its whole line, so a money-only
	 * change shows one row.
	 */
	public static void showMoneyTransaction(final int gain, final int gainPremium, final Context context,
			final Toast toastToUse) {
		String gainAsString = new DecimalFormat("#,###").format(gain);
		// example: 43,229
		String gainPremiumAsString = gainPremium + "";
		// example: 400

		if (gain > 0) {
			gainAsString = "+ " + gainAsString;
		}
		if (gainPremium > 0) {
			gainPremiumAsString = "+ " + gainPremiumAsString;
		}

		String colorGoodAsString = "#66cc00";
		String colorBadAsString = "#ff3333";

		String colorOfMoneyTextAsString = colorBadAsString;
		String colorOfPremiumTextAsString = colorBadAsString;

		if (gain > 0) {
			colorOfMoneyTextAsString = colorGoodAsString;
		}

		if (gainPremium > 0) {
			colorOfPremiumTextAsString = colorGoodAsString;
		}

		Toast toast = toastToUse;
		if (toast == null) {
			toast = new Toast(context);
		}
		// The layout is inflated fresh on every call and set on the toast, replacing any view a
		// reused toast already held.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_transaction, null);

		if (gain != 0) {
			TextView text = (TextView) layout.findViewById(R.id.toastTextMoney);
			text.setText(gainAsString);
			text.setTextColor(Color.parseColor(colorOfMoneyTextAsString));
		} else {
			LinearLayout linearLayoutMoney = (LinearLayout) layout.findViewById(R.id.toastMoneyLine);
			linearLayoutMoney.setVisibility(View.GONE);
		}

		if (gainPremium != 0) {
			TextView textPremium = (TextView) layout.findViewById(R.id.toastTextPremium);
			textPremium.setText(gainPremiumAsString);
			textPremium.setTextColor(Color.parseColor(colorOfPremiumTextAsString));
		} else {
			LinearLayout linearLayoutPremium = (LinearLayout) layout.findViewById(R.id.toastPremiumLine);
			linearLayoutPremium.setVisibility(View.GONE);
		}
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showTooExpensiveToast(final Context context) {
		PopupHelper.showGeneralToast(context, R.string.common_too_expensive);
	}

	public static boolean upgradeItem(final GameState gameState, final int upgradeItemSlot,
			final boolean useAltPremium, final Context context) {
		UpgradeItem nextUpgradeItem = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, upgradeItemSlot);
		if (nextUpgradeItem == null) {
			return false;
		}
		int priceMoney = nextUpgradeItem.getPriceMoney();
		int pricePremium = nextUpgradeItem.getPricePremium();
		// The alternative premium price replaces the money price entirely, so this path charges
		// premium only.
		if (useAltPremium) {
			// use alternative premium price!
			pricePremium = nextUpgradeItem.getPriceAltPremium();
			priceMoney = 0;
		}

		if (!canAfford(gameState, priceMoney, pricePremium)) {
			showTooExpensiveToast(context);
			return false;
		}

		// Both balances are reduced unconditionally because affordability was checked just above.
		// Unlike in payAmount, the toast below is always shown.
		gameState.getMyResort().setMoney(gameState.getMyResort().getMoney() - priceMoney);
		gameState.getMyResort().setPremium(gameState.getMyResort().getPremium() - pricePremium);

		gameState.getMyResort().setUpgradeItemLevel(upgradeItemSlot, nextUpgradeItem.getLevel());
		// special Behavior for "generate money Items" --> buying also starts
		// the money generation!
		if (nextUpgradeItem.getUpgradeItemEffectType() == UpgradeItemEffectTypes.COLLECT_MONEY && nextUpgradeItem.getLevel() == 1) {
			gameState.getMyResort().getUpgradeItemsCollectTimeMap()
					.put("" + nextUpgradeItem.getUpgradeItemId(), System.currentTimeMillis());
		}
		showMoneyTransaction(priceMoney * -1, pricePremium * -1, context, null);
		return true;
	}
}
