/*
 * Builds the game's popup dialogs and a styled toast from inflated layouts. The upgrade dialog
 * looks up the current and next level of one upgrade item from the GameState and hands both to
 * showFeatureIcons to fill the effect rows. It then fills titles, prices and buy buttons, and
 * hides the whole purchase area when there is no next level. Buy and OK buttons carry string tags
 * and share one caller-supplied click listener, while cancel buttons dismiss their dialog
 * themselves. Each dialog method inflates a layout, creates an AlertDialog with a transparent
 * window background, attaches the view with setView, shows it and returns it so the caller can
 * dismiss it later.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;
import de.norlefen.android.holidayresortmanager.utils.TimeFormatter;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.text.DecimalFormat;

/**
 * A utility class for customized popups used in this project.
 */
public class PopupHelper {

	/**
	 * Show the UpgradeItem dialog
	 * @param activity the activity that calls this dialog
	 * @param clickListener the clickListener for the Button
	 * @param myCurrentGameState the necessary GameState
	 * @param upgradeItemIndex the current Item-Index (application wide)
	 * @return the AlertDialog
	 */
    @SuppressLint("InflateParams") public static AlertDialog showUpgradeItemDialog(Activity activity, View.OnClickListener clickListener, GameState myCurrentGameState, int upgradeItemIndex) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated without a parent because the AlertDialog becomes its container
        // through setView further down; layout params on the root are dropped, which is what the
        // InflateParams suppression covers.
        View dialog_upgradeItem = inflater.inflate(R.layout.dialog_upgradeitem, null);
        final AlertDialog Mydialog = new AlertDialog.Builder(activity).create();
        // Color 0 is fully transparent, so the dialog window draws no frame of its own and only
        // the inflated layout's background shows.
        Mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView upgradeitem_headline = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_headline);
        TextView upgradeitem_title = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_title);
        TextView upgradeitem_type = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_type);
        TextView upgradeitem_currentlevel = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_currentlevel);
        ImageView upgradeitem_currentlevel_image = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_currentlevel_image);
        TextView upgradeitem_currentlevel_features = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_currentlevel_features);
        TextView upgradeitem_nextlevel_title = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_title2);
        TextView upgradeitem_nextlevel = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_nextlevel);
        ImageView upgradeitem_nextlevel_image = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_nextlevel_image);
        TextView upgradeitem_nextlevel_features = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_nextlevel_features);

        ImageView upgradeitem_payoption_normal = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_payoption_normal);
        ImageView upgradeitem_payoption_premium = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_payoption_premium);
        TextView upgradeitem_payoption_normal_text = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_payoption_normal_text);
        TextView upgradeitem_payoption_premium_text = (TextView) dialog_upgradeItem.findViewById(R.id.upgradeitem_payoption_premium_text);
        
        LinearLayout upgradeitem_buy_btn_normal = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_normal);
        ImageView upgradeitem_buy_btn_normal_btn = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_normal_btn);
        LinearLayout upgradeitem_buy_btn_normal_line1 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_normal_line1);
        LinearLayout upgradeitem_buy_btn_normal_line2 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_normal_line2);
        // Both price lines of a buy button are copies of the same image-and-label layout with
        // identical child ids, so the text and image are looked up inside each line container
        // rather than in the whole dialog.
        TextView upgradeitem_buy_btn_normal_line1_text = (TextView) upgradeitem_buy_btn_normal_line1.findViewById(R.id.imagelabel_text);
        TextView upgradeitem_buy_btn_normal_line2_text = (TextView) upgradeitem_buy_btn_normal_line2.findViewById(R.id.imagelabel_text);
        ImageView upgradeitem_buy_btn_normal_line2_image = (ImageView) upgradeitem_buy_btn_normal_line2.findViewById(R.id.imagelabel_image);
        // The second line of each buy button always gets the premium currency icon; the first line
        // keeps whatever icon its layout provides.
        upgradeitem_buy_btn_normal_line2_image.setImageResource(R.drawable.icon_premium);
        
        LinearLayout upgradeitem_buy_btn_premium = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_premium);
        ImageView upgradeitem_buy_btn_premium_btn = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_premium_btn);
        LinearLayout upgradeitem_buy_btn_premium_line1 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_premium_line1);
        LinearLayout upgradeitem_buy_btn_premium_line2 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_buy_btn_premium_line2);
        TextView upgradeitem_buy_btn_premium_line2_text = (TextView) upgradeitem_buy_btn_premium_line2.findViewById(R.id.imagelabel_text);
        ImageView upgradeitem_buy_btn_premium_line2_image = (ImageView) upgradeitem_buy_btn_premium_line2.findViewById(R.id.imagelabel_image);
        upgradeitem_buy_btn_premium_line2_image.setImageResource(R.drawable.icon_premium);
        
        ImageView upgradeitem_btn_cancel = (ImageView) dialog_upgradeItem.findViewById(R.id.upgradeitem_btn_cancel);

        // A null next level is treated below as the item being fully upgraded; a null current
        // level leaves the headline, title, type and current-level views with their layout
        // defaults.
        UpgradeItem upgradeItemCurrentLevel = UpgradeItemProvider.getCurrentUpgradeItemLevel(myCurrentGameState, upgradeItemIndex);
        UpgradeItem upgradeItemNextLevel = UpgradeItemProvider.getNextUpgradeItemLevel(myCurrentGameState, upgradeItemIndex);
        
        // Feature rows are filled before the rest and independently of it, so both levels' rows
        // are set even when a level is null, in which case its rows are hidden.
        PopupHelper.showFeatureIcons(activity, dialog_upgradeItem, upgradeItemCurrentLevel, upgradeItemNextLevel);
        
        // *********************************
        // ** - Current Level values
        // *********************************
        if (upgradeItemCurrentLevel!=null){
        	upgradeitem_headline.setText(activity.getString(R.string.common_upgrade));
        	upgradeitem_title.setText(activity.getString(upgradeItemCurrentLevel.getNameResId()));
        	upgradeitem_currentlevel.setText(activity.getString(R.string.common_level)+" "+upgradeItemCurrentLevel.getLevel());
        	upgradeitem_currentlevel_image.setImageResource(upgradeItemCurrentLevel.getImgResId());
        	// Only three effect types get a type label; any other type, including
        	// TOURISTHUB_VEHICLES, clears the text.
        	if (upgradeItemCurrentLevel.getUpgradeItemEffectType() == UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY) upgradeitem_type.setText(activity.getString(R.string.common_type)+": "+activity.getString(R.string.common_type_holidaypoints));
        	else if (upgradeItemCurrentLevel.getUpgradeItemEffectType() == UpgradeItemEffectTypes.COLLECT_MONEY) upgradeitem_type.setText(activity.getString(R.string.common_type)+": "+activity.getString(R.string.common_type_collectmoney));
        	else if (upgradeItemCurrentLevel.getUpgradeItemEffectType() == UpgradeItemEffectTypes.CLICKER_FOOD) upgradeitem_type.setText(activity.getString(R.string.common_type)+": "+activity.getString(R.string.common_type_kittchen));
        	else upgradeitem_type.setText("");
        } 
        
        // *********************************
        // ** - Next Level values -- GameComponent not Maxed out!
        // *********************************
        if (upgradeItemNextLevel!=null){
            // Visibility is set explicitly here because the maxed-out branch hides these same
            // views, so the layout's defaults are not relied on.
            upgradeitem_nextlevel_title.setVisibility(LinearLayout.VISIBLE);
            upgradeitem_nextlevel_title.setText(activity.getString(upgradeItemNextLevel.getNameResId()));
            upgradeitem_nextlevel.setVisibility(LinearLayout.VISIBLE);
            upgradeitem_nextlevel.setText(activity.getString(R.string.common_level)+" "+upgradeItemNextLevel.getLevel());
            upgradeitem_nextlevel_image.setImageResource(upgradeItemNextLevel.getImgResId());
            
            // The next-level features header is a fixed string; the actual values sit in the rows
            // filled by showFeatureIcons.
            upgradeitem_nextlevel_features.setText(R.string.common_features);
            
            upgradeitem_payoption_normal.setVisibility(LinearLayout.VISIBLE);
            upgradeitem_payoption_premium.setVisibility(LinearLayout.VISIBLE);
            upgradeitem_payoption_normal_text.setVisibility(LinearLayout.VISIBLE);
            upgradeitem_payoption_premium_text.setVisibility(LinearLayout.VISIBLE);

            upgradeitem_buy_btn_normal.setVisibility(LinearLayout.VISIBLE);
            if (upgradeItemNextLevel.getPriceAltPremium()>0) upgradeitem_buy_btn_premium.setVisibility(LinearLayout.VISIBLE);
            else upgradeitem_buy_btn_premium.setVisibility(LinearLayout.GONE);
            
            // The premium button never shows a money line, since its price is paid in premium
            // currency only.
            upgradeitem_buy_btn_premium_line1.setVisibility(LinearLayout.GONE);
            
            // The normal price is checked as money plus premium together. Affordability only
            // switches the button image between buy and no-money; the click listener is attached
            // either way, so clickListener is still called when the player cannot pay.
            if (CostsUtil.canAfford(myCurrentGameState, upgradeItemNextLevel.getPriceMoney(),upgradeItemNextLevel.getPricePremium())){
                upgradeitem_buy_btn_normal_btn.setImageResource(R.drawable.btn_buy_normal);
            } else {
                upgradeitem_buy_btn_normal_btn.setImageResource(R.drawable.btn_buy_nomoney);
            }
            
            // A zero money price makes the money line INVISIBLE, keeping its space, while a zero
            // premium price makes the premium line GONE, collapsing it.
            if (upgradeItemNextLevel.getPriceMoney()>0) upgradeitem_buy_btn_normal_line1.setVisibility(LinearLayout.VISIBLE); else upgradeitem_buy_btn_normal_line1.setVisibility(LinearLayout.INVISIBLE);
            if (upgradeItemNextLevel.getPricePremium()>0) upgradeitem_buy_btn_normal_line2.setVisibility(LinearLayout.VISIBLE); else upgradeitem_buy_btn_normal_line2.setVisibility(LinearLayout.GONE);
            // The #,##0 pattern groups thousands and drops decimals, e.g. 1234567 becomes
            // 1,234,567, using the default locale's grouping separator.
            upgradeitem_buy_btn_normal_line1_text.setText(""+ new DecimalFormat("#,##0").format(upgradeItemNextLevel.getPriceMoney()));
            upgradeitem_buy_btn_normal_line2_text.setText(""+ new DecimalFormat("#,##0").format(upgradeItemNextLevel.getPricePremium()));
            // The tag joins action and item index, e.g. index 3 gives upgradenormal_3, which lets
            // the one shared listener tell which button and which item were tapped.
            upgradeitem_buy_btn_normal_btn.setTag("upgradenormal_"+upgradeItemIndex);
            upgradeitem_buy_btn_normal_btn.setOnClickListener(clickListener);
            // This runs after the earlier visibility choice and so decides what shows: a zero
            // alternative premium price leaves the premium block INVISIBLE, keeping its space in
            // the row.
            if (upgradeItemNextLevel.getPriceAltPremium()==0) upgradeitem_buy_btn_premium.setVisibility(LinearLayout.INVISIBLE);
            else {
            	upgradeitem_buy_btn_premium.setVisibility(LinearLayout.VISIBLE);
                // The premium button's tag uses the same index scheme with the upgradepremium_
                // prefix, e.g. upgradepremium_3.
                upgradeitem_buy_btn_premium_btn.setTag("upgradepremium_"+upgradeItemIndex);
                upgradeitem_buy_btn_premium_btn.setOnClickListener(clickListener);
                upgradeitem_buy_btn_premium_line2_text.setText(""+ new DecimalFormat("#,##0").format(upgradeItemNextLevel.getPriceAltPremium()));
                
                // The alternative price is checked as premium only, with a money cost of zero.
                if (CostsUtil.canAfford(myCurrentGameState, 0,upgradeItemNextLevel.getPriceAltPremium())){
                    upgradeitem_buy_btn_premium_btn.setImageResource(R.drawable.btn_buy_premium);
                } else {
                    upgradeitem_buy_btn_premium_btn.setImageResource(R.drawable.btn_buy_nomoney);
                }
            }
        } else {
        // *********************************
        // ** - Next Level values -- GameComponent is Maxed out!
        // *********************************
            upgradeitem_nextlevel_image.setImageResource(R.drawable.icon_happyness_5);
            upgradeitem_nextlevel_title.setVisibility(LinearLayout.GONE);
            upgradeitem_nextlevel.setVisibility(LinearLayout.GONE);
            upgradeitem_nextlevel_features.setText(R.string.common_complete);
            upgradeitem_payoption_normal.setVisibility(LinearLayout.GONE);
            upgradeitem_payoption_premium.setVisibility(LinearLayout.GONE);
            
            upgradeitem_buy_btn_normal.setVisibility(LinearLayout.GONE);
            upgradeitem_buy_btn_premium.setVisibility(LinearLayout.GONE);
            // The pay option labels go INVISIBLE rather than GONE, so they still hold their space
            // while the icons beside them collapse.
            upgradeitem_payoption_normal_text.setVisibility(LinearLayout.INVISIBLE);
            upgradeitem_payoption_premium_text.setVisibility(LinearLayout.INVISIBLE);
        }
        
        /**
         * Dialog Listeners
         */
        upgradeitem_btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel only dismisses the dialog; nothing is passed to clickListener.
            public void onClick(View v) {
                Mydialog.dismiss();
            }
        });
        
        // The view is attached before show so it is the dialog's content when first laid out; the
        // dialog is returned so the caller can dismiss it, for example after handling a purchase.
        Mydialog.setView(dialog_upgradeItem);
        Mydialog.show();
        return Mydialog;
    }

	/**
	 * Fills up to two image-and-label rows per level: row one holds the effect icon and value, row
	 * two the collect duration, which appears only for COLLECT_MONEY and TOURISTHUB_VEHICLES. A
	 * null level hides both of its rows, and the next-level block repeats the current-level rules
	 * exactly.
	 */
	private static void showFeatureIcons(Activity activity,
			View dialog_upgradeItem, UpgradeItem upgradeItemCurrentLevel,
			UpgradeItem upgradeItemNextLevel) {
		
        LinearLayout currentlevel_features_line1 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_currentlevel_features_line1);
        // Each row is another copy of the image-and-label layout, so its image and text are found
        // within the row container.
        ImageView currentlevel_features_line1_img = (ImageView) currentlevel_features_line1.findViewById(R.id.imagelabel_image);
        TextView currentlevel_features_line1_text = (TextView) currentlevel_features_line1.findViewById(R.id.imagelabel_text);
        
        LinearLayout currentlevel_features_line2 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_currentlevel_features_line2);
        ImageView currentlevel_features_line2_img = (ImageView) currentlevel_features_line2.findViewById(R.id.imagelabel_image);
        TextView currentlevel_features_line2_text = (TextView) currentlevel_features_line2.findViewById(R.id.imagelabel_text);
        
        LinearLayout nextlevel_features_line1 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_nextlevel_features_line1);
        ImageView nextlevel_features_line1_img = (ImageView) nextlevel_features_line1.findViewById(R.id.imagelabel_image);
        TextView nextlevel_features_line1_text = (TextView) nextlevel_features_line1.findViewById(R.id.imagelabel_text);
        
        LinearLayout nextlevel_features_line2 = (LinearLayout) dialog_upgradeItem.findViewById(R.id.upgradeitem_nextlevel_features_line2);
        ImageView nextlevel_features_line2_img = (ImageView) nextlevel_features_line2.findViewById(R.id.imagelabel_image);
        TextView nextlevel_features_line2_text = (TextView) nextlevel_features_line2.findViewById(R.id.imagelabel_text);
        
        if (upgradeItemCurrentLevel==null){
        	currentlevel_features_line1.setVisibility(LinearLayout.GONE);
        	currentlevel_features_line2.setVisibility(LinearLayout.GONE);
        } else {
        	currentlevel_features_line1.setVisibility(LinearLayout.VISIBLE);
        	// The effect icon comes from EffectsHelper by effect type, for every type.
        	currentlevel_features_line1_img.setImageResource(EffectsHelper.getEffectImgResource(upgradeItemCurrentLevel.getUpgradeItemEffectType()));

        	// Collecting types show the collect size as a grouped whole number with no plus sign.
        	if (upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.COLLECT_MONEY || upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.TOURISTHUB_VEHICLES ){
            	currentlevel_features_line1_text.setText(""+new DecimalFormat("#,##0").format(upgradeItemCurrentLevel.getCollectSize()));
        	} else if (upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.CLICKER_FOOD){
            	// Food clicks show the click effect with two decimals and a leading plus, followed
            	// by the currency unit string, e.g. 0.5 gives +0.50 and then the unit.
            	currentlevel_features_line1_text.setText("+"+new DecimalFormat("#,##0.00").format(upgradeItemCurrentLevel.getClickEffect())+activity.getString(R.string.common_currency_unit));
        	} else {
            	// Any other type starts from the click effect's plain string form; holiday-point
            	// items replace it with grouped holiday points, so 1500 shows as +1,500.
            	String text = ""+upgradeItemCurrentLevel.getClickEffect();
            	if (upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY){
	            	text = new DecimalFormat("#,##0").format(upgradeItemCurrentLevel.getHolidayPoints());	
            	}
            	currentlevel_features_line1_text.setText("+"+text);
        	}
        	

        	
            if (upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.COLLECT_MONEY || upgradeItemCurrentLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.TOURISTHUB_VEHICLES ){
            	currentlevel_features_line2.setVisibility(LinearLayout.VISIBLE);
            	currentlevel_features_line2_img.setImageResource(R.drawable.icon_collect_time);
            	// The collect duration is turned into display text by TimeFormatter, next to a
            	// fixed clock-style icon resource.
            	currentlevel_features_line2_text.setText(TimeFormatter.getTimeFormatted(upgradeItemCurrentLevel.getCollectDuration()));
            } else {
            	currentlevel_features_line2.setVisibility(LinearLayout.GONE);
            }
        }
        
        if (upgradeItemNextLevel==null){
        	nextlevel_features_line1.setVisibility(LinearLayout.GONE);
        	nextlevel_features_line2.setVisibility(LinearLayout.GONE);
        } else {
        	nextlevel_features_line1.setVisibility(LinearLayout.VISIBLE);
        	nextlevel_features_line1_img.setImageResource(EffectsHelper.getEffectImgResource(upgradeItemNextLevel.getUpgradeItemEffectType()));

        	// Same value rules as the current-level row: collect size for collecting types,
        	// two-decimal click effect plus currency for food, otherwise click effect or holiday
        	// points with a plus.
        	if (upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.COLLECT_MONEY || upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.TOURISTHUB_VEHICLES ){
            	nextlevel_features_line1_text.setText(""+new DecimalFormat("#,##0").format(upgradeItemNextLevel.getCollectSize()));
        	} else if (upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.CLICKER_FOOD){
            	nextlevel_features_line1_text.setText("+"+new DecimalFormat("#,##0.00").format(upgradeItemNextLevel.getClickEffect())+activity.getString(R.string.common_currency_unit));
        	} else {
            	String text = ""+upgradeItemNextLevel.getClickEffect();
            	if (upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY){
	            	text = new DecimalFormat("#,##0").format(upgradeItemNextLevel.getHolidayPoints());	
            	}
            	nextlevel_features_line1_text.setText("+"+text);
        	}
        	
            // As above, the duration row exists only for the two collecting types and is collapsed
            // for all others.
            if (upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.COLLECT_MONEY || upgradeItemNextLevel.getUpgradeItemEffectType()== UpgradeItemEffectTypes.TOURISTHUB_VEHICLES ){
            	nextlevel_features_line2.setVisibility(LinearLayout.VISIBLE);
            	nextlevel_features_line2_img.setImageResource(R.drawable.icon_collect_time);
            	nextlevel_features_line2_text.setText(TimeFormatter.getTimeFormatted(upgradeItemNextLevel.getCollectDuration()));
            } else {
            	nextlevel_features_line2.setVisibility(LinearLayout.GONE);
            }
        }
	}

	/**
	 * Shows a confirm payment Dialog
	 * @param activity the Activity holding the dialog
	 * @param clickListener the OnClickListener for the Button
	 * @param ClickTag the tag set on the OK Button
	 * @param myCurrentGameState the current GameState
	 * @param moneyCost the money costs to be displayed
	 * @param premiumCost the premium costs to be displayed
	 * @param itemName the itemName to be displayed
	 * @return the created AlertDialog instance
	 */
    @SuppressLint("InflateParams") public static AlertDialog showConfirmPaymentDialog(Activity activity, View.OnClickListener clickListener, String ClickTag, GameState myCurrentGameState, int moneyCost, int premiumCost, String itemName) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent for the same reason as the upgrade dialog: setView attaches it
        // later.
        View dialog_paymentConfirm = inflater.inflate(R.layout.dialog_confirm_payment, null);
        final AlertDialog Mydialog = new AlertDialog.Builder(activity).create();
        Mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView confirmpayment_text = (TextView) dialog_paymentConfirm.findViewById(R.id.confirmpayment_text);
        TextView confirmpayment_line1_text = (TextView) dialog_paymentConfirm.findViewById(R.id.confirmpayment_line1_text);
        TextView confirmpayment_line2_text = (TextView) dialog_paymentConfirm.findViewById(R.id.confirmpayment_line2_text);

        LinearLayout confirmpayment_line1 = (LinearLayout) dialog_paymentConfirm.findViewById(R.id.confirmpayment_line1);
        LinearLayout confirmpayment_line2 = (LinearLayout) dialog_paymentConfirm.findViewById(R.id.confirmpayment_line2);
        ImageView upgradeitem_btn_cancel = (ImageView) dialog_paymentConfirm.findViewById(R.id.upgradeitem_btn_cancel);
        ImageView upgradeitem_btn_ok = (ImageView) dialog_paymentConfirm.findViewById(R.id.upgradeitem_btn_ok);
        
        // The prompt is the upgrade string, a space, the item name and a trailing space and
        // question mark.
        confirmpayment_text.setText(activity.getString(R.string.common_upgrade)+" "+itemName+" ?");
        // Both costs use the same grouping pattern; the money line is always shown, even for zero,
        // while the premium line is shown only when premiumCost is positive.
        confirmpayment_line1_text.setText(""+ new DecimalFormat("#,##0").format(moneyCost));
        confirmpayment_line2_text.setText(""+ new DecimalFormat("#,##0").format(premiumCost));
        
        if (premiumCost>0) confirmpayment_line2.setVisibility(ImageView.VISIBLE); else confirmpayment_line2.setVisibility(ImageView.GONE);
        // Money and premium are checked together. As in the upgrade dialog, an unaffordable total
        // only swaps in the disabled OK image; clickListener still receives the tap.
        if (CostsUtil.canAfford(myCurrentGameState, moneyCost,premiumCost)){
            upgradeitem_btn_ok.setImageResource(R.drawable.btn_ok);
        } else {
            upgradeitem_btn_ok.setImageResource(R.drawable.btn_ok_disabled);
        }
        
        upgradeitem_btn_ok.setOnClickListener(clickListener);
        // The tag is read by the listener at click time, so setting it after the listener makes no
        // difference; ClickTag is how the caller learns what the confirmed payment is for.
        upgradeitem_btn_ok.setTag(ClickTag);
        
        upgradeitem_btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Mydialog.dismiss();
            }
        });


        Mydialog.setView(dialog_paymentConfirm);
        Mydialog.show();
        return Mydialog;
    }

    /**
     * Shows a popup with a worker image resource and a text, closed by its cancel button or by
     * tapping outside it.
     */
    @SuppressLint("InflateParams") public static AlertDialog showWorkerDialog(Activity activity, View.OnClickListener clickListener, GameState myCurrentGameState, int WorkerImgId, String WorkerText) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog_workerPopup = inflater.inflate(R.layout.dialog_worker, null);
        final AlertDialog Mydialog = new AlertDialog.Builder(activity).create();
        Mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unlike the other two dialogs, this one explicitly enables closing by a touch outside the
        // dialog.
        Mydialog.setCanceledOnTouchOutside(true);
        
        ImageView workerpopup_btn_cancel = (ImageView) dialog_workerPopup.findViewById(R.id.workerpopup_btn_cancel);
        TextView workerpopup_text = (TextView) dialog_workerPopup.findViewById(R.id.workerpopup_text);
        ImageView workerpopup_worker_img = (ImageView) dialog_workerPopup.findViewById(R.id.workerpopup_worker_img);
        workerpopup_worker_img.setImageResource(WorkerImgId);
        workerpopup_text.setText(WorkerText);
        
        workerpopup_btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Mydialog.dismiss();
            }
        });


        Mydialog.setView(dialog_workerPopup);
        Mydialog.show();
        return Mydialog;
    }

    @SuppressLint("InflateParams") public static AlertDialog showWorkerDialog(Activity activity, View.OnClickListener clickListener, GameState myCurrentGameState, int WorkerImgId,int workerResIdText) {
        // Resolves the string resource through the activity and delegates to the text version, so
        // both overloads build the same dialog.
        return showWorkerDialog(activity, clickListener, myCurrentGameState, WorkerImgId,activity.getString(workerResIdText));
    }
    
    /**
     * Shows a short toast from a string resource id with its message recolored from the blue color
     * resource, and returns it so the caller can cancel it early.
     */
    public static Toast showGeneralToast(Context context, int displayText){
    	Toast toast = Toast.makeText(context, displayText, Toast.LENGTH_SHORT);
    	
    	try {
    	    // android.R.id.message is the text view in the platform's default toast layout; any
    	    // exception from this lookup or the recoloring is caught, so the toast still shows
    	    // with default styling.
    	    TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
    	    textView.setTextColor(context.getResources().getColor(R.color.blue));
		} catch (Exception e) {
			//possible crashes when layout changes or sdk r not compatible
		}
    	    
    	
    	// show comes after styling so the toast appears already recolored.
    	toast.show();
    	return toast;
    }
    
}
