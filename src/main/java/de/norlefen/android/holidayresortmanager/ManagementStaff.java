/*
 * Staff screen: six fixed slots each show one employee type with its level, effect bonus and
 * contract countdown, and tapping a slot lists every hireable level of that type in a scroll area.
 * Clicks are dispatched in onClick by view tags: "showhire_<id>" fills the list, while
 * "hire_<id>_<level>" charges the price, stores the level and a collect time in the resort state,
 * then redraws. While resumed, updateUI advances game progress, refreshes the status bar and the
 * six countdowns, then posts the cached runnable again one second later through the cached
 * Handler. onPause cancels that post and saves the game state.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.timers.DragonAppsRunnableTimer;
import de.norlefen.android.holidayresortmanager.framework.timers.TimerizedAppCompatActivity;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;
import de.norlefen.android.holidayresortmanager.uiutils.EffectsHelper;
import de.norlefen.android.holidayresortmanager.uiutils.EmployeeHelper;
import de.norlefen.android.holidayresortmanager.uiutils.PopupHelper;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;
import de.norlefen.android.holidayresortmanager.utils.TimeFormatter;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.text.DecimalFormat;
import java.util.List;

public class ManagementStaff extends TimerizedAppCompatActivity implements View.OnClickListener {

    /**
     * Handler for clock timer
     */
    Handler handler = null;
    /**
     * Runnable for timer updates
     */
    DragonAppsRunnableTimer timerRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_staff);

        StatusbarDrawer.drawStatusbar(this);

        StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

        drawEmployeeScreen();

        AdMobHandler.getInstance(getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000003", AdSize.BANNER, (LinearLayout)findViewById(R.id.adMob_manage_staff));
    }

    /**
     * Reloads the game state and redraws all six slots using a fixed mapping from field 1 (cook)
     * to field 6 (traffic manager). updateTimers repeats the same mapping, so the two must change
     * together. The method ends by clearing the hire list, so every redraw also closes an open
     * list.
     */
    public void drawEmployeeScreen() {
        GameState myGameState = new GameStateHandler(getApplication()).getCurrentGameState();

        LinearLayout employeeField1 = (LinearLayout) findViewById(R.id.employee_field_1);
        LinearLayout employeeField2 = (LinearLayout) findViewById(R.id.employee_field_2);
        LinearLayout employeeField3 = (LinearLayout) findViewById(R.id.employee_field_3);
        LinearLayout employeeField4 = (LinearLayout) findViewById(R.id.employee_field_4);
        LinearLayout employeeField5 = (LinearLayout) findViewById(R.id.employee_field_5);
        LinearLayout employeeField6 = (LinearLayout) findViewById(R.id.employee_field_6);

        drawEmployee(myGameState, employeeField1, UpgradeItemIds.EMPLOYEE_COOK);
        drawEmployee(myGameState, employeeField2, UpgradeItemIds.EMPLOYEE_CLEANER);
        drawEmployee(myGameState, employeeField3, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
        drawEmployee(myGameState, employeeField4, UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER);
        drawEmployee(myGameState, employeeField5, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
        drawEmployee(myGameState, employeeField6, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);

        ((TextView) findViewById(R.id.global_hinttext)).setText (getString(R.string.hint_screen_management_staff));

        clearScrollview();
    }

    public void drawEmployee(GameState myGameState, LinearLayout myContainer,int upgradeItemId ) {
        UpgradeItem currentUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(myGameState, upgradeItemId);

        TextView employeeName = (TextView) myContainer.findViewById(R.id.employee_name);
        ImageView imgEmployee = (ImageView) myContainer.findViewById(R.id.employee_image);
        ImageView imgEmployeeLevel = (ImageView) myContainer.findViewById(R.id.employee_level);
        TextView textEmployeeTimeleft = (TextView) myContainer.findViewById(R.id.employee_timeleft);
        ImageView imgImageLabelImage = (ImageView) myContainer.findViewById(R.id.imagelabel_image);
        TextView textImageLabelText = (TextView) myContainer.findViewById(R.id.imagelabel_text);

        // A null current item means the type is not hired yet. The next level item then supplies
        // the name, and level-0 placeholder images with an empty bonus label are shown.
        if (currentUpgradeItem == null) {
            UpgradeItem firstUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(myGameState, upgradeItemId);

            employeeName.setText(getString(firstUpgrade.getNameResId()));
            imgEmployee.setImageResource(R.drawable.employee_0);
            imgEmployeeLevel.setImageResource(R.drawable.icon_level_0);
            textEmployeeTimeleft.setText("--:--");
            imgImageLabelImage.setImageResource(R.drawable.nothing);
            textImageLabelText.setText("");
            imgEmployee.setOnClickListener(this);
            // Both branches tag the portrait with showhire_ plus the item's id, so tapping a hired
            // or an unhired slot opens the same list.
            imgEmployee.setTag("showhire_" + firstUpgrade.getUpgradeItemId());
        } else {
            // render with details
            employeeName.setText(getString(currentUpgradeItem.getNameResId()));
            imgEmployee.setImageResource(currentUpgradeItem.getImgIconResId());
            imgEmployeeLevel.setImageResource(EmployeeHelper.getLevelImgResource(currentUpgradeItem.getLevel()));

            // The countdown is only shown when the stored collect time is positive; otherwise
            // --:-- is shown.
            long collectTime = myGameState.getMyResort().getUpgradeItemsCollectTime(upgradeItemId);

            if (collectTime > 0) {
                // Milliseconds until the collect time are truncated to whole seconds by integer
                // division: a collect time 90,500 ms ahead gives 90.
                long diff = collectTime - System.currentTimeMillis();

                diff /= 1000;

                // Every lowercase d in the formatted text is replaced with a space plus the
                // localized days word, so a day suffix becomes a readable unit.
                String timeLeft = TimeFormatter.getTimeFormatted(diff).replaceAll("d", " " + getString(R.string.common_days));

                textEmployeeTimeleft.setText(timeLeft);
            } else {
                textEmployeeTimeleft.setText("--:--");
            }

            imgImageLabelImage.setImageResource(EffectsHelper.getEffectImgResource(currentUpgradeItem.getUpgradeItemEffectType()));
            // The bonus label is the click effect converted to percent by BonusUtil, wrapped as
            // "+N%".
            textImageLabelText.setText("+" + String.valueOf(BonusUtil.getEffectFactorAsPercents(currentUpgradeItem.getClickEffect()))+"%");

            imgEmployee.setOnClickListener(this);
            imgEmployee.setTag("showhire_" + currentUpgradeItem.getUpgradeItemId());
        }
    }

    /**
     * Runs on every refresh tick and touches only the countdown text of each slot, leaving names
     * and images as drawEmployeeScreen set them.
     */
    private void updateTimers(GameState myGameState) {
        LinearLayout employeeField1 = (LinearLayout) findViewById(R.id.employee_field_1);
        LinearLayout employeeField2 = (LinearLayout) findViewById(R.id.employee_field_2);
        LinearLayout employeeField3 = (LinearLayout) findViewById(R.id.employee_field_3);
        LinearLayout employeeField4 = (LinearLayout) findViewById(R.id.employee_field_4);
        LinearLayout employeeField5 = (LinearLayout) findViewById(R.id.employee_field_5);
        LinearLayout employeeField6 = (LinearLayout) findViewById(R.id.employee_field_6);

        updateEmployeeTimer(myGameState, employeeField1, UpgradeItemIds.EMPLOYEE_COOK);
        updateEmployeeTimer(myGameState, employeeField2, UpgradeItemIds.EMPLOYEE_CLEANER);
        updateEmployeeTimer(myGameState, employeeField3, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
        updateEmployeeTimer(myGameState, employeeField4, UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER);
        updateEmployeeTimer(myGameState, employeeField5, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
        updateEmployeeTimer(myGameState, employeeField6, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);
    }

    /**
     * Uses the same countdown computation as drawEmployee, so both must stay in step; types with
     * no current item show --:--.
     */
    private void updateEmployeeTimer(GameState myGameState, LinearLayout myContainer,int upgradeItemId) {
        TextView textEmployeeTimeleft = (TextView) myContainer.findViewById(R.id.employee_timeleft);

        UpgradeItem currentUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(myGameState, upgradeItemId);

        if (currentUpgradeItem == null) {
            textEmployeeTimeleft.setText("--:--");
        } else {
            long collectTime = myGameState.getMyResort().getUpgradeItemsCollectTime(upgradeItemId);

            if (collectTime > 0) {
                long diff = collectTime - System.currentTimeMillis();

                diff /= 1000;


                String timeLeft = TimeFormatter.getTimeFormatted(diff).replaceAll("d", " " + getString(R.string.common_days));


                textEmployeeTimeleft.setText(timeLeft);
            } else {
                textEmployeeTimeleft.setText("--:--");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tags are plain strings set in drawEmployee and on the hire buttons; views without a tag
        // fall through and nothing happens.
        String tag = (String)v.getTag();

        if (tag != null) {
            if (tag.startsWith("showhire_")) {
                // Show list of available employees
                int upgradeItemId = Integer.parseInt(tag.split("_")[1]);

                // The id is the second underscore-separated token, so showhire_7 gives 7; the
                // provider returns every level of that type, and each becomes one row.
                List<UpgradeItem> upgradeItemList = UpgradeItemProvider.getUpgradeItemListByUpgradeItemId(upgradeItemId);

                LinearLayout scrollviewContent = (LinearLayout)findViewById(R.id.managemrnt_staff_scrollview_content);

                // Old rows are removed first, so tapping another slot replaces the list instead of
                // appending to it.
                scrollviewContent.removeAllViews();

                for(UpgradeItem currentItem : upgradeItemList) {
                    LayoutInflater inflater = LayoutInflater.from(this);

                    // Each row is a fresh include_hire_employee panel inflated without a parent
                    // and appended to the scroll content at the end of the loop body.
                    LinearLayout infoPanel = (LinearLayout) inflater.inflate(R.layout.include_hire_employee,null);

                    TextView employeeName = (TextView) infoPanel.findViewById(R.id.hireemployee_name);
                    ImageView imgEmployee = (ImageView) infoPanel.findViewById(R.id.hireemployee_image);
                    ImageView imgEmployeeLevel = (ImageView) infoPanel.findViewById(R.id.hireemployee_level);
                    LinearLayout paymentLine1 = (LinearLayout) infoPanel.findViewById(R.id.hireemployee_payment_line1);
                    LinearLayout paymentLine2 = (LinearLayout) infoPanel.findViewById(R.id.hireemployee_payment_line2);
                    ImageView imgPaymentLine1 = (ImageView) paymentLine1.findViewById(R.id.imagelabel_image);
                    TextView textPaymentLine1 = (TextView) paymentLine1.findViewById(R.id.imagelabel_text);
                    ImageView imgPaymentLine2 = (ImageView) paymentLine2.findViewById(R.id.imagelabel_image);
                    TextView textPaymentLine2 = (TextView) paymentLine2.findViewById(R.id.imagelabel_text);
                    TextView textContract = (TextView) infoPanel.findViewById(R.id.hireemployee_contract_time);
                    ImageView imgButtonHire = (ImageView) infoPanel.findViewById(R.id.hireemployee_hire_btn);

                    ImageView imgImageLabelImage = (ImageView) infoPanel.findViewById(R.id.imagelabel_image);
                    TextView textImageLabelText = (TextView) infoPanel.findViewById(R.id.imagelabel_text);

                    employeeName.setText(getString(currentItem.getNameResId()));
                    imgEmployee.setImageResource(currentItem.getImgIconResId());
                    imgEmployeeLevel.setImageResource(EmployeeHelper.getLevelImgResource(currentItem.getLevel()));

                    // A price row is hidden when its price is zero, so an item priced only in
                    // premium currency shows a single payment line.
                    if (currentItem.getPriceMoney() > 0) {
                        paymentLine1.setVisibility(View.VISIBLE);
                        imgPaymentLine1.setImageResource(R.drawable.icon_money);
                    } else {
                        paymentLine1.setVisibility(View.GONE);
                    }

                    if (currentItem.getPricePremium() > 0) {
                        paymentLine2.setVisibility(View.VISIBLE);
                        imgPaymentLine2.setImageResource(R.drawable.icon_premium);
                    } else {
                        paymentLine2.setVisibility(View.GONE);
                    }


                    textPaymentLine1.setText(new DecimalFormat("#,##0").format(currentItem.getPriceMoney()));
                    textPaymentLine2.setText(new DecimalFormat("#,##0").format(currentItem.getPricePremium()));

                    imgImageLabelImage.setImageResource(EffectsHelper.getEffectImgResource(currentItem.getUpgradeItemEffectType()));
                    textImageLabelText.setText("+" + String.valueOf(BonusUtil.getEffectFactorAsPercents(currentItem.getClickEffect()))+"%");

                    // The contract length shown is the item's collect duration, formatted like the
                    // countdowns; hiring converts this same value from seconds to milliseconds.
                    String timeLeft = TimeFormatter.getTimeFormatted(currentItem.getCollectDuration())
                                                   .replaceAll("d", " " + getString(R.string.common_days));

                    textContract.setText(timeLeft);

                    imgButtonHire.setOnClickListener(this);
                    // The hire tag carries both id and level, for example hire_7_2, because the
                    // click handler has no other link back to the row that was tapped.
                    imgButtonHire.setTag("hire_" + currentItem.getUpgradeItemId() + "_" + currentItem.getLevel());

                    scrollviewContent.addView(infoPanel);
                }

                /**
                 * Show info
                 */
                int hintResId = R.string.hint_screen_management_staff;

                // Picks a hint for the chosen type; an id outside the six employee types keeps the
                // general staff hint.
                switch (upgradeItemId) {
                    case UpgradeItemIds.EMPLOYEE_COOK:
                        hintResId = R.string.hint_employee_cook;
                        break;
                    case UpgradeItemIds.EMPLOYEE_CLEANER:
                        hintResId = R.string.hint_employee_clean;
                        break;
                    case UpgradeItemIds.EMPLOYEE_ENTERTAINER:
                        hintResId = R.string.hint_employee_entertain;
                        break;
                    case UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER:
                        hintResId = R.string.hint_employee_hotel;
                        break;
                    case UpgradeItemIds.EMPLOYEE_FINANCEMANAGER:
                        hintResId = R.string.hint_employee_finance;
                        break;
                    case UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER:
                        hintResId = R.string.hint_employee_transport;
                        break;
                }

                ((TextView) findViewById(R.id.global_hinttext)).setText (getString(hintResId));


                /**
                 * Show eraser button
                 */
                ((ImageView)findViewById(R.id.managemrnt_staff_clear)).setVisibility(View.VISIBLE);
            } else if (tag.startsWith("hire_")) {
                /**
                 * Hire employee
                 */
                String[] hireParameters = tag.split("_");

                // hire_7_2 splits into hire, 7 and 2, giving id 7 and level 2.
                int upgradeItemId = Integer.parseInt(hireParameters[1]);
                int level = Integer.parseInt(hireParameters[2]);

                GameState myGameState = new GameStateHandler(getApplication()).getCurrentGameState();

                UpgradeItem currentUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(myGameState, upgradeItemId);

                // A type whose current level is above zero cannot be hired again from the list,
                // whichever level was tapped; a toast explains this and nothing is charged.
                if ((currentUpgradeItem != null) && (currentUpgradeItem.getLevel() > 0)) {
                    // Already hired
                    PopupHelper.showGeneralToast(this, R.string.employee_already_hired);
                } else {
                    UpgradeItem upgradeItem = UpgradeItemProvider.getUpgradeItemByTypeAndLevel(upgradeItemId, level);

                    // Money and premium prices are both checked before anything is paid.
                    if (!CostsUtil.canAfford(myGameState, upgradeItem.getPriceMoney(), upgradeItem.getPricePremium())) {
                        PopupHelper.showGeneralToast(this, R.string.common_too_expensive);
                    } else {
                        /**
                         * All tests are ok, so hire the lad :-)
                         */
                        CostsUtil.payAmount(myGameState, upgradeItem.getPriceMoney(), upgradeItem.getPricePremium(), true, ManagementStaff.this);

                        // After paying, the chosen level and the contract end are written into the
                        // resort held by the game state, which onPause later saves.
                        myGameState.getMyResort().setUpgradeItemLevel(upgradeItemId, level);

                        // The duration is in seconds, and the 1000L literal makes the product a
                        // long, so large durations cannot overflow int; for example 3600 gives a
                        // collect time one hour after now.
                        long collectTime = System.currentTimeMillis() + (upgradeItem.getCollectDuration() * 1000L);

                        myGameState.getMyResort().setUpgradeItemsCollectTime(upgradeItemId, collectTime);

                        // Play money income sound
                        SoundManager.getInstance(getApplication()).playSound(R.raw.money_income);

                        // Play celebration sound effect
                        SoundManager.getInstance(getApplication()).playSound(R.raw.juhuu);

                        StatusbarDrawer.drawStatusbar(this);

                        // The redraw shows the new level and countdown and, through
                        // clearScrollview, closes the hire list. The holiday points and bonus
                        // factors are recalculated only after this.
                        drawEmployeeScreen();

                        /**
                         * Make sure to calculate the new holiday points and also bonus factors,
                         * after an item has been bought
                         */
                        BonusUtil.updateHolidayPointsAndBonusValues(myGameState);
                    }
                }
            }
        }
    }

    /**
     * Empties the hire list, hides the eraser icon as INVISIBLE so it keeps its layout space, and
     * restores the general hint. The eraser becomes visible again only when a list is shown.
     */
    private void clearScrollview() {
        LinearLayout scrollviewContent = (LinearLayout)findViewById(R.id.managemrnt_staff_scrollview_content);

        ImageView imgEraser = (ImageView)findViewById(R.id.managemrnt_staff_clear);

        scrollviewContent.removeAllViews();

        imgEraser.setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.global_hinttext)).setText (getString(R.string.hint_screen_management_staff));
    }

    /**
     * This overload takes a View so it can serve as a click handler, and it delegates to the
     * private version.
     */
    public void clearScrollview(View v) {
        clearScrollview();
    }

    /**
     * Redraws the whole screen, then calls updateUI, which starts the one-second refresh chain
     * that onPause stops.
     */
    @Override
    protected void onResume() {
        StatusbarDrawer.drawStatusbar(this);

        StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

        drawEmployeeScreen();

        updateUI();

        super.onResume();
    }

    /**
     * Return the Handler object
     */
    public Handler getHandler() {
        // The Handler is created lazily and kept, so removeCallbacks in onPause targets the same
        // Handler that postDelayed used; the no-argument constructor binds it to the calling
        // thread's Looper.
        if (handler == null) {
            handler = new Handler();
        }

        return handler;
    }

    /**
     * Return the runnable object
     */
    public DragonAppsRunnableTimer getRunnable() {
        // The runnable is cached for the same reason, since removeCallbacks only cancels posts of
        // the identical Runnable instance.
        if (timerRunnable == null) {
            timerRunnable = new DragonAppsRunnableTimer(this);
        }

        return timerRunnable;
    }



    /**
     * Each call advances game progress on the freshly loaded state before drawing, so the status
     * bar and countdowns show updated values. The last step posts the cached runnable again after
     * 1000 ms.
     */
    @Override
    public void updateUI() {
        GameState myGameState = new GameStateHandler(getApplication()).getCurrentGameState();

        /**
         * Update all game progress
         */
        GameProgressHandler.updateGameProgress(myGameState);

        StatusbarDrawer.drawStatusbar(this);

        updateTimers(myGameState);

        getHandler().postDelayed(getRunnable(), 1000);
    }

    @Override
    protected void onPause() {
        // The pending post is cancelled first, so no scheduled refresh runs while the screen is
        // paused.
        getHandler().removeCallbacks(getRunnable());

        /**
         * Save the game
         */
        GameStateHandler persistenceHandler = new GameStateHandler(getApplication());

        // Saves the state the handler currently holds, including hires and progress applied on
        // this screen.
        persistenceHandler.saveGameState(persistenceHandler.getCurrentGameState());

        super.onPause();
    }
}
