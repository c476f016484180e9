/*
 * Runs the tourist transport hub screen, where four vehicles (road, rail, airplane and ship) are
 * each shown in one of three states: not bought, ready to collect, or away with a countdown.
 * Tapping a ready vehicle moves its arriving tourists into the resort, pays money for them and
 * redraws the hub. Upgrade buttons open an upgrade dialog, and buy clicks tagged upgradenormal_ or
 * upgradepremium_ come back through onClick. Views carry string tags that are split on
 * underscores, and onClick chooses its branch from the tag prefix. onResume starts updateUI, which
 * advances game progress, redraws and posts the cached runnable for one second later; onPause
 * removes that runnable and saves the game state.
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
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.framework.sound.SoundManager;
import de.norlefen.android.holidayresortmanager.framework.timers.DragonAppsRunnableTimer;
import de.norlefen.android.holidayresortmanager.framework.timers.TimerizedAppCompatActivity;
import de.norlefen.android.holidayresortmanager.gameprogress.GameProgressHandler;
import de.norlefen.android.holidayresortmanager.uiutils.ManagerUiHelper;
import de.norlefen.android.holidayresortmanager.uiutils.PopupHelper;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.CostsUtil;
import de.norlefen.android.holidayresortmanager.utils.GameBalanceUtil;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.HintTextUtil;
import de.norlefen.android.holidayresortmanager.utils.TimeFormatter;
import de.norlefen.android.holidayresortmanager.utils.TouristTaxiHelper;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.util.List;

/**
 * Acts as the click listener for the vehicle views it makes tappable, and it is passed twice to
 * the PopupHelper dialog calls. It overrides updateUI from TimerizedAppCompatActivity, and it
 * keeps its per-screen state in the four fields below.
 */
public class TouristTransportHub extends TimerizedAppCompatActivity implements View.OnClickListener {

    /**
     * Created lazily by getHandler so that the same Handler both posts and removes the timer
     * runnable. It stays null until updateUI or onPause first asks for it.
     */
    Handler handler = null;
    /**
     * Cached for the same reason: removeCallbacks in onPause only cancels a pending post when it
     * is given the same runnable instance that updateUI posted, and this lazy cache makes both
     * calls use one object.
     */
    DragonAppsRunnableTimer timerRunnable = null;
    /**
     * Holds the most recent dialog shown by upgradeTransport or by the worker click. The
     * pay-option switch methods look up their views in it, and a successful purchase dismisses it.
     * Nothing in this class sets it back to null after it is dismissed.
     */
    AlertDialog currentDialog = null;

    /**
     * Fetched through SoundManager.getInstance the first time a sound is needed, then reused.
     */
    SoundManager soundManager = null;

    /**
     * Creates the activity handling the tourist transport hub
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because those lookups return
        // null until a content view exists.
        setContentView(R.layout.activity_tourist_transport_hub);

        //load current game state
        GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
        // This state is used only for the first draw and the manager hints. Every later handler
        // loads the state again through a new GameStateHandler instead of keeping this reference.
        GameState gameState = gameStateHandler.getCurrentGameState();

        StatusbarDrawer.drawStatusbar(this);

        //global handling: attach OnClickListener, in first statusbar
        {
            // The root content view of the activity, not a statusbar view looked up by its own id,
            // is what gets passed to the statusbar click handler.
            View statusbar = findViewById(android.R.id.content);
            StatusbarOnClickHandler.attachStatusbarClickHandler(statusbar);
        }

        //draw content
        drawTouristHub(gameState);

        //add action listener for manager click
        ImageView worker = (ImageView) findViewById(R.id.worker_manager);
        {
            //load hint text
            List<HintText> hintTexts = HintTextUtil.getHintTexts(HintTextUtil.SCREEN_MAP, gameState, null);
            ManagerUiHelper.initManagerView(worker, 1, hintTexts, this);
        }

        //ADMOB START
        {
            // The banner is placed into the adMob_tourist_hub container of this layout, and the ad
            // handler singleton is fetched with the application context.
            LinearLayout ll = (LinearLayout) findViewById(R.id.adMob_tourist_hub);
            AdMobHandler.getInstance(getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000000", AdSize.BANNER, ll);
        }
        //ADMOB END
    }

    /**
     * Collects tourists from a vehicle that is back from its mission. It adds them to the resort,
     * shows the arrival cloud, plays sounds, stores the collect time, credits the money and
     * redraws. A null vehicle, a level-0 vehicle or one still in transit makes it return without
     * changing anything, so a tap on a view that has not been redrawn yet does nothing.
     */
    private void collectFromTouristTaxi(UpgradeItem vehicle) {

        {
            //get current state
            GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
            GameState gameState = gameStateHandler.getCurrentGameState();

            // The null check must come first, because every later line calls methods on vehicle
            // without checking it again.
            if (vehicle != null && vehicle.getLevel() >= 1) {
                if (!TouristTaxiHelper.isVehicleBackFromMission(gameState, vehicle)) {
                    //do not allow mission completion
                    return;
                }
            } else {
                //do not allow mission completion
                return;
            }

            // The number of arriving tourists is worked out by the helper from the vehicle's
            // collect size together with the current state.
            final int totalTourists = TouristTaxiHelper.getTotalArrivingTourists(gameState, vehicle.getCollectSize());
            // Worked example: 30 tourists at 2.5 money per tourist give a moneyGain of 75.0.
            final float moneyGain = totalTourists * GameBalanceUtil.getMoneyPerTourist(gameState);

            // The cast to int drops any fraction before the finance manager multiplier is applied.
            // For example, 7 tourists at 1.5 give 10.5, which is paid as 10.
            int moneyEarned = (int) moneyGain;

            //check if a finance manager is hired
            UpgradeItem item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.EMPLOYEE_FINANCEMANAGER);
            // The finance manager only has an effect when the provider returns a current level. A null
            // result leaves the earned amount unmultiplied.
            if (item != null) {
                // With a click effect of 2, the 75 from the example above becomes 150. The
                // compound assignment keeps the result an int.
                moneyEarned *= item.getClickEffect();
            }

            //add tourists to current resort
            final float tourists = gameState.getMyResort().getTourists();
            // The resort stores its tourist count as a float, so the int arrivals are added onto
            // the float total.
            gameState.getMyResort().setTourists(tourists + totalTourists);

            //add info to cloud
            String info = totalTourists + " " + getString(R.string.common_tourists_arrived);
            {
                //draw tourist to cloud
                LinearLayout cloud = (LinearLayout) findViewById(R.id.touristhub_arrival);
                // The label views are found inside the cloud container, not in the whole activity,
                // so ids that are also used by other image labels resolve to this cloud's
                // children.
                ImageView cloudImg = (ImageView) cloud.findViewById(R.id.imagelabel_image);
                TextView cloudText = (TextView) cloud.findViewById(R.id.imagelabel_text);

                ImageView cloudHappinessImg = (ImageView) cloud.findViewById(R.id.touristhub_cloudhint_happyness_icon);
                TextView cloudHappinessText = (TextView) cloud.findViewById(R.id.touristhub_cloudhint_happyness_text);

                // The cloud is made visible on the first collect. Nothing in this activity hides
                // it again, so it keeps showing the latest arrival.
                cloud.setVisibility(View.VISIBLE);

                cloudImg.setImageResource(R.drawable.icon_tourist);
                cloudText.setTextColor(getResources().getColor(R.color.blue));
                cloudText.setText(info);

                // Happiness is read from the same gameState after the tourist count has already
                // been raised above.
                cloudHappinessImg.setImageResource(HappynessUtil.getHappynessIconRepresentationImgResId(gameState));
                cloudHappinessText.setText(HappynessUtil.getTotalHappynessPercent(gameState) + "%");
            }

            //play sound
            {
                int sound = vehicle.getSoundResId();
                // The sound manager is fetched lazily, the same way as in the upgrade branches of
                // onClick.
                if (soundManager == null) soundManager = SoundManager.getInstance(getApplication());

                // Both sounds play only when the vehicle has a non-zero sound id; a vehicle with
                // id 0 plays neither of them.
                if (sound != 0) {
                    soundManager.playSound(sound);
                    soundManager.playSound(R.raw.juhuu);
                }
            }

            //set last collect time
            gameState.getMyResort().setUpgradeItemsCollectTime(vehicle.getUpgradeItemId(), System.currentTimeMillis());

            //add money to current resort
            CostsUtil.earnAmount(gameState, moneyEarned, 0, true, this);

            //refresh ui
            StatusbarDrawer.drawStatusbar(this);
            // The redraw uses the state that now holds the new collect time, so this vehicle is
            // checked against isVehicleBackFromMission again and may switch to its timer view.
            // Successful upgrades in onClick set the same collect time to 0 instead.
            drawTouristHub(gameState);
        }
    }

    /**
     * Draws the current tourist hub state to screen
     *
     * @param gameState current game state
     */
    public void drawTouristHub(GameState gameState) {

        //get hub elements
        ImageView vehicle_road = (ImageView) findViewById(R.id.touristhub_vehicle_road);
        // All hub views are looked up by id on every call. Because updateUI redraws once per
        // second, these lookups run on every tick.
        LinearLayout vehicle_rail = (LinearLayout) findViewById(R.id.touristhub_vehicle_rail);
        ImageView vehicle_rail_img = (ImageView) findViewById(R.id.touristhub_vehicle_rail_image);
        LinearLayout vehicle_airplane = (LinearLayout) findViewById(R.id.touristhub_vehicle_airplane);
        ImageView vehicle_airplane_img = (ImageView) findViewById(R.id.touristhub_vehicle_airplane_image);
        ImageView vehicle_ship = (ImageView) findViewById(R.id.touristhub_vehicle_ship);

        LinearLayout timer_road = (LinearLayout) findViewById(R.id.touristhub_vehicle_road_timer_container);
        LinearLayout timer_rail = (LinearLayout) findViewById(R.id.touristhub_vehicle_rail_timer_container);
        LinearLayout timer_airplane = (LinearLayout) findViewById(R.id.touristhub_vehicle_airplane_timer_container);
        LinearLayout timer_ship = (LinearLayout) findViewById(R.id.touristhub_vehicle_ship_timer_container);

        TextView timerText_road = (TextView) findViewById(R.id.touristhub_vehicle_road_timer);
        TextView timerText_rail = (TextView) findViewById(R.id.touristhub_vehicle_rail_timer);
        TextView timerText_airplane = (TextView) findViewById(R.id.touristhub_vehicle_airplane_timer);
        TextView timerText_ship = (TextView) findViewById(R.id.touristhub_vehicle_ship_timer);

        ImageView upgrade_road = (ImageView) findViewById(R.id.touristhub_upgrade_bus);
        ImageView upgrade_rail = (ImageView) findViewById(R.id.touristhub_upgrade_train);
        ImageView upgrade_airplane = (ImageView) findViewById(R.id.touristhub_upgrade_airplane);
        ImageView upgrade_ship = (ImageView) findViewById(R.id.touristhub_upgrade_ship);

        //get elements for managing click handler
        UpgradeItem vehicle_road_item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
        // The current levels decide how each vehicle is drawn. getLevel is called on all four
        // items without a null check, so the provider has to return an item for each id, with
        // level 0 meaning the vehicle is not bought.
        UpgradeItem vehicle_rail_item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
        UpgradeItem vehicle_airplane_item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);
        UpgradeItem vehicle_ship_item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);

        //next upgrade elements for drawing
        UpgradeItem vehicle_road_nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
        // A next level can be null; drawVehicleBuyIcon treats that case as not affordable.
        UpgradeItem vehicle_rail_nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
        UpgradeItem vehicle_airplane_nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);
        UpgradeItem vehicle_ship_nextUpgrade = UpgradeItemProvider.getNextUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);

        // The mission state is worked out for all four vehicles before any branch runs, including
        // vehicles at level 0, whose result is then not used.
        boolean isRoadVehicleBackFromMission = TouristTaxiHelper.isVehicleBackFromMission(gameState, vehicle_road_item);
        boolean isRailVehicleBackFromMission = TouristTaxiHelper.isVehicleBackFromMission(gameState, vehicle_rail_item);
        boolean isAirplaneVehicleBackFromMission = TouristTaxiHelper.isVehicleBackFromMission(gameState, vehicle_airplane_item);
        boolean isShipVehicleBackFromMission = TouristTaxiHelper.isVehicleBackFromMission(gameState, vehicle_ship_item);

        //hide/show vehicles and timers depending on level and mission state
        {
            // Each vehicle takes one of three states. At level 0 the vehicle is INVISIBLE, which
            // keeps its layout space, and shows a buy icon. When it is back, the timer is GONE and
            // the vehicle is shown and clickable. While it is in transit, the timer shows the
            // remaining seconds, the vehicle is GONE and the upgrade icon shows its off image.
            // Rail, airplane and ship repeat this pattern.
            if (vehicle_road_item.getLevel() == 0) {
                //no road vehicle available -> buy vehicle
                vehicle_road.setVisibility(View.INVISIBLE);

                //fix upgrade icon
                upgrade_road.setImageResource(R.drawable.icon_vehicle_bus);
                drawVehicleBuyIcon(upgrade_road, gameState, vehicle_road_nextUpgrade, R.drawable.icon_vehicle_bus_ok, R.drawable.icon_vehicle_bus);

            } else {
                if (isRoadVehicleBackFromMission) {
                    //hide timer
                    timer_road.setVisibility(View.GONE);

                    //show vehicle
                    vehicle_road.setImageResource(vehicle_road_item.getImgResId());
                    vehicle_road.setVisibility(View.VISIBLE);
                    // onClick splits this tag on the underscore, takes "bus" and maps it back to
                    // the road vehicle id. The tag here and the switch in onClick must change
                    // together.
                    vehicle_road.setTag("touristtaxi_bus");
                    // The listener is attached only in the ready state and is never removed. While
                    // the vehicle is in transit it cannot be tapped because the view is GONE.
                    vehicle_road.setOnClickListener(this);


                    //fix upgrade icon
                    drawVehicleBuyIcon(upgrade_road, gameState, vehicle_road_nextUpgrade, R.drawable.icon_vehicle_bus_ok, R.drawable.icon_vehicle_bus);
                } else {
                    //show timer
                    timer_road.setVisibility(View.VISIBLE);

                    //hide vehicle
                    vehicle_road.setVisibility(View.GONE);

                    //fix upgrade icon
                    timerText_road.setText(TimeFormatter.getTimeFormatted(TouristTaxiHelper.remainingMissionTimeInSeconds(gameState, vehicle_road_item)));
                    // In transit the upgrade icon shows its off image whether or not the upgrade
                    // is affordable, matching the toast refusal in upgradeTransport.
                    upgrade_road.setImageResource(R.drawable.icon_vehicle_bus_off);
                }
            }
        }

        {
            // For rail, the visibility, tag and listener are set on the container LinearLayout,
            // while the vehicle image goes into the inner ImageView, so a tap anywhere in the
            // container counts.
            if (vehicle_rail_item.getLevel() == 0) {
                //no rail vehicle available -> buy vehicle
                vehicle_rail.setVisibility(View.INVISIBLE);

                //fix upgrade icon
                drawVehicleBuyIcon(upgrade_rail, gameState, vehicle_rail_nextUpgrade, R.drawable.icon_vehicle_train_ok, R.drawable.icon_vehicle_train);

            } else {
                if (isRailVehicleBackFromMission) {
                    //hide timer
                    timer_rail.setVisibility(View.GONE);

                    //show vehicle
                    vehicle_rail_img.setImageResource(vehicle_rail_item.getImgResId());
                    vehicle_rail.setVisibility(View.VISIBLE);
                    // onClick reads "train" from this tag and maps it to the rail vehicle id.
                    vehicle_rail.setTag("touristtaxi_train");
                    vehicle_rail.setOnClickListener(this);

                    //fix upgrade icon
                    drawVehicleBuyIcon(upgrade_rail, gameState, vehicle_rail_nextUpgrade, R.drawable.icon_vehicle_train_ok, R.drawable.icon_vehicle_train);

                } else {
                    //show timer
                    timer_rail.setVisibility(View.VISIBLE);

                    //hide vehicle
                    vehicle_rail.setVisibility(View.GONE);

                    //fix upgrade icon
                    timerText_rail.setText(TimeFormatter.getTimeFormatted(TouristTaxiHelper.remainingMissionTimeInSeconds(gameState, vehicle_rail_item)));
                    upgrade_rail.setImageResource(R.drawable.icon_vehicle_train_off);
                }
            }
        }
        {
            // The airplane uses the same container-plus-image structure as rail.
            if (vehicle_airplane_item.getLevel() == 0) {
                //no airplane vehicle available -> buy vehicle
                vehicle_airplane.setVisibility(View.INVISIBLE);

                //fix upgrade icon
                drawVehicleBuyIcon(upgrade_airplane, gameState, vehicle_airplane_nextUpgrade, R.drawable.icon_vehicle_airplane_ok, R.drawable.icon_vehicle_airplane);
            } else {
                if (isAirplaneVehicleBackFromMission) {
                    //hide timer
                    timer_airplane.setVisibility(View.GONE);

                    //show vehicle
                    vehicle_airplane_img.setImageResource(vehicle_airplane_item.getImgResId());
                    vehicle_airplane.setVisibility(View.VISIBLE);
                    // onClick reads "airplane" from this tag and maps it to the air vehicle id.
                    vehicle_airplane.setTag("touristtaxi_airplane");
                    vehicle_airplane.setOnClickListener(this);

                    //fix upgrade icon
                    drawVehicleBuyIcon(upgrade_airplane, gameState, vehicle_airplane_nextUpgrade, R.drawable.icon_vehicle_airplane_ok, R.drawable.icon_vehicle_airplane);
                } else {
                    //show timer
                    timer_airplane.setVisibility(View.VISIBLE);

                    //hide vehicle
                    vehicle_airplane.setVisibility(View.GONE);

                    //fix upgrade icon
                    timerText_airplane.setText(TimeFormatter.getTimeFormatted(TouristTaxiHelper.remainingMissionTimeInSeconds(gameState, vehicle_airplane_item)));
                    upgrade_airplane.setImageResource(R.drawable.icon_vehicle_airplane_off);
                }
            }
        }
        {
            // The ship uses a single ImageView, like the road vehicle.
            if (vehicle_ship_item.getLevel() == 0) {
                //no ship available -> buy vehicle
                vehicle_ship.setVisibility(View.INVISIBLE);

                //fix upgrade icon
                drawVehicleBuyIcon(upgrade_ship, gameState, vehicle_ship_nextUpgrade, R.drawable.icon_vehicle_ship_ok, R.drawable.icon_vehicle_ship);
            } else {
                if (isShipVehicleBackFromMission) {
                    //hide timer
                    timer_ship.setVisibility(View.GONE);

                    //show vehicle
                    vehicle_ship.setImageResource(vehicle_ship_item.getImgResId());
                    vehicle_ship.setVisibility(View.VISIBLE);
                    // onClick reads "ship" from this tag and maps it to the ship vehicle id.
                    vehicle_ship.setTag("touristtaxi_ship");
                    vehicle_ship.setOnClickListener(this);

                    //fix upgrade icon
                    drawVehicleBuyIcon(upgrade_ship, gameState, vehicle_ship_nextUpgrade, R.drawable.icon_vehicle_ship_ok, R.drawable.icon_vehicle_ship);
                } else {
                    //show timer
                    timer_ship.setVisibility(View.VISIBLE);

                    //hide vehicle
                    vehicle_ship.setVisibility(View.GONE);

                    //fix upgrade icon
                    timerText_ship.setText(TimeFormatter.getTimeFormatted(TouristTaxiHelper.remainingMissionTimeInSeconds(gameState, vehicle_ship_item)));
                    upgrade_ship.setImageResource(R.drawable.icon_vehicle_ship_off);
                }
            }
        }

        {
            //set hint text
            TextView view = (TextView) findViewById(R.id.global_hinttext);
            // The same fixed hint string is written again on every redraw.
            view.setText(getString(R.string.hint_screen_touristhub_expand));
        }
    }

    /**
     * The afford icon is shown only when a next level exists and CostsUtil.canAfford accepts both
     * its money price and its premium price. A null next level leaves canAfford false, so the
     * not-affordable icon is shown.
     */
    private void drawVehicleBuyIcon(ImageView iconView, GameState gameState, UpgradeItem nextUpgrade, int affordIcon, int notAffordIcon) {
        boolean canAfford = false;
        if (nextUpgrade != null)
            canAfford = CostsUtil.canAfford(gameState, nextUpgrade.getPriceMoney(), nextUpgrade.getPricePremium());

        if (canAfford) {
            iconView.setImageResource(affordIcon);
        } else {
            iconView.setImageResource(notAffordIcon);
        }
    }

    public void updateDynamicElements(GameState gameState) {
        // This is the per-tick redraw called by updateUI. Redrawing the whole hub is what makes
        // the mission timers count down on screen.
        drawTouristHub(gameState);
    }

    /**
     * The view tag is read as group_type; for example "rail_vehicle" gives group "rail" and type
     * "vehicle", which selects TOURISTHUB_VEHICLE_RAIL. The tag must contain an underscore,
     * because index 1 is read without a length check.
     */
    public void upgradeTransport(View view) {
        {
            String tag = (String) view.getTag();
            String[] tagElements = tag.split("_");

            String group = tagElements[0];
            String type = tagElements[1];

            boolean upgradeVehicle = false;

            UpgradeItem item = null;

            GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
            GameState gameState = gameStateHandler.getCurrentGameState();

            // An unknown type or group leaves item null, so no dialog opens.
            if ("infra".equals(type)) {
                if ("road".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_INFRA_ROAD);
                } else if ("rail".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_INFRA_RAIL);
                } else if ("airport".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_INFRA_AIR);
                } else if ("port".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_INFRA_HARBOR);
                }
            } else if ("vehicle".equals(type)) {
                upgradeVehicle = true;

                if ("road".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
                } else if ("rail".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
                } else if ("airport".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);
                } else if ("port".equals(group)) {
                    item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);
                }
            }

            // Only vehicles are blocked while they are in transit; infrastructure items can open
            // their dialog at any time. A vehicle at level 0 goes straight to the dialog so it can
            // be bought.
            if (upgradeVehicle) {
                if (item != null && item.getLevel() > 0) {
                    if (!TouristTaxiHelper.isVehicleBackFromMission(gameState, item)) {
                        //inform user that it is not possible to upgrade the vehicle now
                        PopupHelper.showGeneralToast(this, R.string.touristhub_vehicle_is_still_in_transit);

                        //do not upgrade vehicle while it works
                        item = null;
                    }
                }
            }

            if (item != null) {
                // The dialog is stored so that the pay-option switches and the purchase branches
                // of onClick can reach it.
                currentDialog = PopupHelper.showUpgradeItemDialog(this, this, gameState, item.getUpgradeItemId());
            }
        }
    }

    public void switchToNormalBuyOption(View view) {
        // The normal buy button is shown and the premium one hidden, and the two option images are
        // swapped to match. Without a tracked dialog the method does nothing.
        if (currentDialog != null) {
            ImageView normal = (ImageView) currentDialog.findViewById(R.id.upgradeitem_payoption_normal);
            ImageView premium = (ImageView) currentDialog.findViewById(R.id.upgradeitem_payoption_premium);
            LinearLayout btnNormal = (LinearLayout) currentDialog.findViewById(R.id.upgradeitem_buy_btn_normal);
            LinearLayout btnPremium = (LinearLayout) currentDialog.findViewById(R.id.upgradeitem_buy_btn_premium);

            normal.setImageResource(R.drawable.pay_option_normal);
            premium.setImageResource(R.drawable.pay_option_premium_off);

            btnPremium.setVisibility(View.GONE);
            btnNormal.setVisibility(View.VISIBLE);
        }
    }

    public void switchToPremiumBuyOption(View view) {
        // This is the mirror of switchToNormalBuyOption: the premium button becomes visible and
        // the normal one is hidden.
        if (currentDialog != null) {
            ImageView normal = (ImageView) currentDialog.findViewById(R.id.upgradeitem_payoption_normal);
            ImageView premium = (ImageView) currentDialog.findViewById(R.id.upgradeitem_payoption_premium);
            LinearLayout btnNormal = (LinearLayout) currentDialog.findViewById(R.id.upgradeitem_buy_btn_normal);
            LinearLayout btnPremium = (LinearLayout) currentDialog.findViewById(R.id.upgradeitem_buy_btn_premium);

            normal.setImageResource(R.drawable.pay_option_normal_off);
            premium.setImageResource(R.drawable.pay_option_premium);

            btnNormal.setVisibility(View.GONE);
            btnPremium.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main click handler for this screen
     *
     * @param v clicked view with tag defining the task
     */
    @Override
    public void onClick(View v) {

        // Views without a tag are ignored. A tag must be a String, because it is cast without a
        // check.
        final String tag = (String) v.getTag();

        if (tag != null) {
            if (tag.startsWith("touristtaxi_")) {
                String[] tagElements = tag.split("_");
                // For example "touristtaxi_ship" splits into ["touristtaxi", "ship"], which gives
                // the type "ship".
                final String type = tagElements[1];

                //load state
                GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
                GameState gameState = gameStateHandler.getCurrentGameState();

                //get selected upgrade item
                UpgradeItem item = null;
                // A type that none of the cases names leaves item null, so nothing is collected.
                switch (type) {
                    case "bus":
                        item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);
                        break;
                    case "train":
                        item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);
                        break;
                    case "airplane":
                        item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);
                        break;
                    case "ship":
                        item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);
                        break;
                }

                // The level check here is also repeated inside collectFromTouristTaxi, which
                // additionally confirms the vehicle is back from its mission.
                if (item != null && item.getLevel() > 0)
                    collectFromTouristTaxi(item);

            } else if (tag.startsWith("upgradenormal_")) {
                boolean upgradeMachine = false;

                String[] tagElements = tag.split("_");
                // For example "upgradenormal_12" gives upgradeId 12. A suffix that is not numeric
                // throws NumberFormatException.
                int upgradeId = Integer.parseInt(tagElements[1]);

                //load state
                GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
                GameState gameState = gameStateHandler.getCurrentGameState();
                // The current item is needed both for the transit check and for resetting the
                // collect time after the purchase.
                UpgradeItem item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgradeId);

                //check whether the vehicle is still in transit
                if (item != null && item.getLevel() > 0) {
                    if (!TouristTaxiHelper.isVehicleBackFromMission(gameState, item)) {
                        //inform user that it is not possible to upgrade the vehicle now
                        PopupHelper.showGeneralToast(this, R.string.touristhub_vehicle_is_still_in_transit);

                        //do not upgrade vehicle while it works
                        upgradeMachine = false;
                    } else {
                        //allow upgrade
                        upgradeMachine = true;
                    }
                } else {
                    //allow upgrade
                    upgradeMachine = true;
                }

                // Passing false to CostsUtil.upgradeItem is what separates this branch from the
                // premium one. On success the item's collect time is set to 0 and the income sound
                // plays.
                if (upgradeMachine) {
                    //try to upgrade the vehicle with given id
                    if (CostsUtil.upgradeItem(gameState, upgradeId, false, this)) {
                        //reset last collect time
                        gameState.getMyResort().setUpgradeItemsCollectTime(item.getUpgradeItemId(), 0);

                        //play sound
                        {
                            if (soundManager == null) soundManager = SoundManager.getInstance(getApplication());
                            soundManager.playSound(R.raw.money_income);
                        }

                        //close dialog
                        if (currentDialog != null) {
                            // The dismissal and the redraw happen only while a dialog is tracked.
                            // With currentDialog null, a successful purchase does not redraw here
                            // and waits for the next tick instead.
                            currentDialog.dismiss();
                            //refresh ui
                            StatusbarDrawer.drawStatusbar(this);
                            drawTouristHub(gameState);
                        }
                    }
                }
            } else if (tag.startsWith("upgradepremium_")) {
                // This branch is the same as the normal purchase branch except that it passes true
                // to CostsUtil.upgradeItem.
                boolean upgradeMachine = false;

                String[] tagElements = tag.split("_");
                int upgradeId = Integer.parseInt(tagElements[1]);

                //load state
                GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
                GameState gameState = gameStateHandler.getCurrentGameState();
                UpgradeItem item = UpgradeItemProvider.getCurrentUpgradeItemLevel(gameState, upgradeId);

                //check whether the vehicle is still in transit
                if (item != null && item.getLevel() > 0) {
                    if (!TouristTaxiHelper.isVehicleBackFromMission(gameState, item)) {
                        //inform user that it is not possible to upgrade the vehicle now
                        PopupHelper.showGeneralToast(this, R.string.touristhub_vehicle_is_still_in_transit);

                        //do not upgrade vehicle while it works
                        upgradeMachine = false;
                    } else {
                        //allow upgrade
                        upgradeMachine = true;
                    }
                } else {
                    //allow upgrade
                    upgradeMachine = true;
                }

                // The rules are the same as in the normal branch: the purchase is blocked only
                // while a bought vehicle is still in transit.
                if (upgradeMachine) {
                    //try to upgrade the vehicle with given id
                    if (CostsUtil.upgradeItem(gameState, upgradeId, true, this)) {
                        //reset last collect time
                        gameState.getMyResort().setUpgradeItemsCollectTime(item.getUpgradeItemId(), 0);

                        //play sound
                        {
                            if (soundManager == null) soundManager = SoundManager.getInstance(getApplication());
                            soundManager.playSound(R.raw.money_income);
                        }

                        //close dialog
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                            //refresh ui
                            StatusbarDrawer.drawStatusbar(this);
                            drawTouristHub(gameState);
                        }
                    }
                }
            } else if (tag.startsWith("worker_click")) {
                //load state
                GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
                GameState gameState = gameStateHandler.getCurrentGameState();

                //show manager details
                currentDialog = PopupHelper.showWorkerDialog(this, this, gameState, R.drawable.worker_manager, HintTextUtil.getHintTextId(HintTextUtil.SCREEN_TOURISTHUB, gameState));
            }
        }
    }


    /**
     * Opens the world map
     *
     * @param v the view clicked
     */
    public void gotoMap(View v) {
        // finish closes this screen and returns to the activity beneath it, without starting a new
        // intent.
        finish();
    }

    /**
     * Opens the help menu
     *
     * @param v the view clicked
     */
    public void gotoHelp(View v) {
        // The help screen is started on top of this one, so onPause stops the timer and saves the
        // state before it appears.
        Intent intent = new Intent(this, HelpScreen.class);
        startActivity(intent);
    }

    /**
     * Opens the statistics menu
     *
     * @param v the view clicked
     */
    public void gotoStatistic(View v) {
        Intent intent = new Intent(this, ManagementStatistics.class);
        startActivity(intent);
    }

    /**
     * Opens the settings menu
     *
     * @param v the view clicked
     */
    public void gotoSettings(View v) {
        Intent intent = new Intent(this, SettingsScreen.class);
        startActivity(intent);
    }


    public Handler getHandler() {
        if (handler == null) {
            // The no-argument Handler binds to the looper of the calling thread. Here that is the
            // main thread, because the first call comes from updateUI or onPause.
            handler = new Handler();
        }
        return handler;
    }

    public DragonAppsRunnableTimer getRunnable() {
        if (timerRunnable == null) {
            // The timer is built with this activity as its argument, and the instance is created
            // only once.
            timerRunnable = new DragonAppsRunnableTimer(this);
        }
        return timerRunnable;
    }

    @Override
    public void updateUI() {
        // Each tick loads the state again, advances game progress, redraws the statusbar and the
        // hub, and then posts the cached runnable one second ahead.
        GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
        GameState gameState = gameStateHandler.getCurrentGameState();

        // Progress is advanced before drawing, so the statusbar and the timers show the updated
        // values.
        GameProgressHandler.updateGameProgress(gameState);

        StatusbarDrawer.drawStatusbar(this);

        updateDynamicElements(gameState);

        //start (new) runnable on ui thread
        getHandler().postDelayed(getRunnable(), 1000);
    }

    @Override
    protected void onResume() {
        // updateUI runs before super.onResume, so the first redraw and the first one-second post
        // happen as the screen resumes.
        updateUI();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The pending post is removed first so that no redraw runs after the pause. Then the state
        // is saved, which is the only save call in this activity.
        getHandler().removeCallbacks(getRunnable());

        GameStateHandler gameStateHandler = new GameStateHandler(getApplication());
        gameStateHandler.saveGameState(gameStateHandler.getCurrentGameState());

        super.onPause();
    }
}
