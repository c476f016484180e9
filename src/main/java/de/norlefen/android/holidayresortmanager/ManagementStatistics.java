/*
 * Shows a statistics screen for the player's resort, split into six sections: happiness, holiday
 * points, tourist transport, food, cleaning and entertainment. Only one section is visible at a
 * time, chosen by selectedScreen. Each show method sets that number and calls drawStatistics.
 * drawStatistics reloads the game state, hides every section and dispatches to one draw method.
 * That method clears its own container, makes it visible and fills it with headline and value rows
 * through addStatisticsHeadline and addStatisticsLine. Values come from the game state and from
 * helper utilities for happiness, bonuses, storage and tourist arrivals.
 */
package de.norlefen.android.holidayresortmanager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.utils.BonusUtil;
import de.norlefen.android.holidayresortmanager.utils.GameBalanceUtil;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;
import de.norlefen.android.holidayresortmanager.utils.StorageUtil;
import de.norlefen.android.holidayresortmanager.utils.TouristTaxiHelper;
import de.norlefen.android.holidayresortmanager.utils.UpgradeItemProvider;

import java.text.DecimalFormat;
import java.util.Set;

/**
 * Runs as an activity and implements View.OnClickListener, but the section switching is done by
 * the show methods rather than by onClick.
 */
public class ManagementStatistics extends AppCompatActivity implements View.OnClickListener {

    // package private
    int selectedScreen = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before drawStatistics, because every draw method looks up its
        // views with findViewById in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_statistics);

        // The status bar and the default section are drawn first, and then the ad banner is placed
        // into its own LinearLayout in the same layout.
        StatusbarDrawer.drawStatusbar(this);
        this.drawStatistics();

        AdMobHandler.getInstance(getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000000", AdSize.BANNER, (LinearLayout) findViewById(R.id.adMob_manage_statistics));
    }

    /**
     * Rebuilds the visible section from scratch on each call, so switching sections always shows
     * fresh numbers rather than cached rows.
     */
    public void drawStatistics() {

        // Loads the game state anew on every redraw instead of keeping it in a field, so a section
        // reflects the state at the moment it is selected.
        GameState gs = new GameStateHandler(getApplication()).getCurrentGameState();

        TextView subheadline = (TextView) findViewById(R.id.statistic_subheadline);

        // Must run before the switch, because each draw method makes only its own container
        // visible. Without it the section shown before would stay on screen beneath the new one.
        hideAllSections();

        // Stays as the fallback when selectedScreen is outside 1 to 6. In that case all sections
        // stay hidden and only this generic headline is shown.
        int subheadlineResId = R.string.statistics_headline;
        switch (selectedScreen) {
            case 1:
                drawStatsHappyness(gs);
                subheadlineResId = R.string.common_tourist_happyness;
                break;

            case 2: // holiday points
                drawStatsHolidayPoints(gs);
                subheadlineResId = R.string.common_type_holidaypoints;
                break;

            case 3:
                drawStatsTourists(gs);
                subheadlineResId = R.string.common_tourists;
                break;

            case 4: // food-bonus
                drawFoodStats(gs);
                subheadlineResId = R.string.common_section_food;
                break;

            case 5: // clean-bonus
                drawCleanStats(gs);
                subheadlineResId = R.string.common_section_housekeeping;
                break;

            case 6: // entertain-bonus
                drawEntertainStats(gs);
                subheadlineResId = R.string.common_section_entertainment;
                break;

        }

        // Sets the headline from a resource id, so the text follows the current locale.
        subheadline.setText(subheadlineResId);
    }

    /**
     * Sets all six section containers to GONE, which hides them and takes them out of the layout.
     * The selected draw method then turns its one container back on.
     */
    private void hideAllSections() {
        LinearLayout happynessSection = (LinearLayout) findViewById(R.id.statistic_section_happyness);
        LinearLayout holidaypointsSection = (LinearLayout) findViewById(R.id.statistic_section_holidaypoints);
        LinearLayout touristSection = (LinearLayout) findViewById(R.id.statistic_section_tourists);
        LinearLayout foodSection = (LinearLayout) findViewById(R.id.statistic_section_food);
        LinearLayout cleanSection = (LinearLayout) findViewById(R.id.statistic_section_clean);
        LinearLayout entertainSection = (LinearLayout) findViewById(R.id.statistic_section_entertain);

        happynessSection.setVisibility(View.GONE);
        holidaypointsSection.setVisibility(View.GONE);
        touristSection.setVisibility(View.GONE);
        foodSection.setVisibility(View.GONE);
        cleanSection.setVisibility(View.GONE);
        entertainSection.setVisibility(View.GONE);
    }

    /**
     * Builds three groups: the four happiness values with an icon matching each percentage, the
     * manager bonuses, and the overall total.
     */
    public void drawStatsHappyness(GameState gs) {

        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_happyness);
        // Removes the rows from the previous draw. Without this, each redraw of the same section
        // would append a second copy of every row.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        // Gets the inflater once and passes it to each row helper.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        addStatisticsHeadline(inflater, container, R.string.common_happyness);

        int happyFood = HappynessUtil.getFoodHappyness(gs);
        addStatisticsLine(inflater, container, R.string.common_section_food, happyFood + "%", HappynessUtil.getHappynessIconRepresentationImgResId(happyFood));

        int cleanBonus = HappynessUtil.getCleanHappyness(gs);
        addStatisticsLine(inflater, container, R.string.common_section_housekeeping, cleanBonus + "%", HappynessUtil.getHappynessIconRepresentationImgResId(cleanBonus));

        int entertainBonus = HappynessUtil.getEntertainHappyness(gs);
        addStatisticsLine(inflater, container, R.string.common_section_entertainment, entertainBonus + "%", HappynessUtil.getHappynessIconRepresentationImgResId(entertainBonus));

        int basicHappyness = HappynessUtil.getBasicHappyness(gs);
        addStatisticsLine(inflater, container, R.string.common_section_total, basicHappyness + "%", HappynessUtil.getHappynessIconRepresentationImgResId(basicHappyness));

        // The manager-bonus headline is always added, even when neither bonus line below appears
        // because both values are 0 or lower.
        addStatisticsHeadline(inflater, container, R.string.common_manager_bonus);
        int cleanHappynessBonus = HappynessUtil.getManagerCleanHappynessBonus(gs);
        // A bonus is only listed when positive, and it gets a fixed happiness icon rather than one
        // derived from the value. For example, a cleaner bonus of 5 shows as "+5%".
        if (cleanHappynessBonus > 0)
            addStatisticsLine(inflater, container, R.string.employee_cleaner, "+" + cleanHappynessBonus + "%", R.drawable.icon_happyness_5);

        int entertainmentHappynessBonus = HappynessUtil.getManagerEntertainmentHappynessBonus(gs);
        if (entertainmentHappynessBonus > 0)
            addStatisticsLine(inflater, container, R.string.employee_entertainer, "+" + entertainmentHappynessBonus + "%", R.drawable.icon_happyness_5);

        // This total comes from getTotalHappynessPercent and is a separate value from the basic
        // total listed above the manager bonuses.
        addStatisticsHeadline(inflater, container, R.string.common_section_total);
        int totalHappyness = HappynessUtil.getTotalHappynessPercent(gs);
        addStatisticsLine(inflater, container, R.string.common_section_total, totalHappyness + "%", HappynessUtil.getHappynessIconRepresentationImgResId(totalHappyness));
    }

    /**
     * Lists the base holiday points and then each upgrade that yields only holiday points, with
     * their sum at the end. The holiday manager's bonus is shown apart from that sum.
     */
    public void drawStatsHolidayPoints(GameState gs) {

        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_holidaypoints);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addStatisticsHeadline(inflater, container, R.string.common_hotel_upgrades);

        // These keys are level-progress entries. The value for each key is the level passed to
        // UpgradeItemProvider.
        Set<String> upgradeItemKeys = gs.getMyResort().getUpgradeItemsLevelProgress().keySet();
        addStatisticsLine(inflater, container, R.string.common_basic_value,"" + GameBalanceUtil.getBaseHolidayPoints(), R.drawable.icon_holidaypoints);
        // The sum starts at the base value. For example, a base of 10 and two qualifying upgrades
        // worth 5 and 3 give a total of 18.
        int sumHolidayPoints = GameBalanceUtil.getBaseHolidayPoints();

        for (String key : upgradeItemKeys) {
            // keys have the form "<category>_<id>"
            String[] token = key.split("_");
            // Each key needs an underscore followed by an integer. A key such as "room_12" gives
            // id 12, while a key without an underscore or with a non-numeric id throws here.
            int id = Integer.valueOf(token[1]);
            UpgradeItem upgradeItem = UpgradeItemProvider.getUpgradeItem(id, gs.getMyResort().getUpgradeItemsLevelProgress().get(key));
            // Items with no matching level are skipped, and only effect type 101 counts toward the
            // sum. The manager bonus below comes from the holiday manager, item 104.
            if (upgradeItem != null && upgradeItem.getUpgradeItemEffectType() == UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY) {
                addStatisticsLine(inflater, container, upgradeItem.getNameResId(), "" + upgradeItem.getHolidayPoints(), R.drawable.icon_holidaypoints);
                sumHolidayPoints += upgradeItem.getHolidayPoints();
            }
        }

        addStatisticsHeadline(inflater, container, R.string.common_section_total);
        // The displayed total counts only the base and the listed upgrades. The manager bonus
        // below is not added to it.
        addStatisticsLine(inflater, container, R.string.common_section_total, "" + sumHolidayPoints, R.drawable.icon_holidaypoints);

        UpgradeItem cUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER);
        // Stays 0 when the holiday manager has no current level. Because the value is a float, the
        // row reads "0.0%", and a found bonus shows at least one decimal, such as "25.0%".
        float holidaysManagerBonus = 0;
        if (cUpgradeItem != null)
            holidaysManagerBonus = BonusUtil.getEffectFactorAsPercents(cUpgradeItem.getClickEffect());

        addStatisticsHeadline(inflater, container, R.string.common_manager_bonus);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus, holidaysManagerBonus + "%", R.drawable.icon_tourist);
    }

    /**
     * Shows the holiday fee, current tourist count, arrivals limit and departure rate. Then, for
     * each of the four vehicle types, it shows capacity, manager bonus, happiness bonus and the
     * resulting number of arriving tourists.
     */
    public void drawStatsTourists(GameState gs) {
        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_tourists);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        UpgradeItem cUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER);
        float managerBonusPercent = 0;
        // Without a traffic manager level the bonus stays 0 and the icon falls back to employee_0.
        // Otherwise both come from the manager's current upgrade item.
        int managerIconResId = R.drawable.employee_0;
        if (cUpgradeItem != null) {
            managerBonusPercent = BonusUtil.getEffectFactorAsPercents(cUpgradeItem.getClickEffect());
            managerIconResId = cUpgradeItem.getImgIconResId();
        }

        // Only the part of total happiness above 100 is shown as a bonus. For example, a total of
        // 120 gives 20.0, shown as "+20.0%".
        float happynessBonus = HappynessUtil.getTotalHappynessPercent(gs) - 100;

        addStatisticsHeadline(inflater, container, R.string.common_holiday_fee);
        addStatisticsLine(inflater, container, R.string.common_holiday_fee,"" + GameBalanceUtil.getBaseMoneyPerTourist(), R.drawable.icon_money);
        // The tourist count is cast to int, so any fractional part is dropped. The "#,##0" pattern
        // then adds grouping separators from the default locale, as in 12345 shown as "12,345" in
        // English.
        addStatisticsLine(inflater, container, R.string.common_tourists,new DecimalFormat("#,##0").format((int)gs.getMyResort().getTourists()),R.drawable.icon_tourist);

        // Shows the arrivals limit in parentheses, using the same grouped format as the tourist
        // count.
        addStatisticsLine(inflater, container, R.string.statistics_max_arriving,"(" + new DecimalFormat("#,##0").format(TouristTaxiHelper.getArrivalsLimit(gs)) +")",R.drawable.icon_holidaypoints);
        // Shows a fixed text rather than a value computed from the game state.
        String leavePercent = "10%";
        addStatisticsLine(inflater, container, R.string.statistics_departing_per_h,leavePercent,R.drawable.icon_tourist);


        // The same local variable is reused for road, rail, air and ship in turn. Each block reads
        // the vehicle's collect size and passes it to getTotalArrivingTourists for that block's
        // total.
        UpgradeItem vehicle = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD);

        addStatisticsHeadline(inflater, container, R.string.vehicle_road_0);
        addStatisticsLine(inflater, container, R.string.common_capacity,"" + vehicle.getCollectSize(),R.drawable.icon_tourist);
        // The manager and happiness bonuses are the same values for all four vehicles. Only the
        // capacity and the total change from block to block.
        addStatisticsLine(inflater, container, R.string.common_manager_bonus,"+" + managerBonusPercent + "%", managerIconResId);
        addStatisticsLine(inflater, container, R.string.common_happy_bonus,"+" + happynessBonus + "%", R.drawable.icon_happyness_5);
        addStatisticsLine(inflater, container, R.string.common_section_total,""+ TouristTaxiHelper.getTotalArrivingTourists(gs, vehicle.getCollectSize()), R.drawable.icon_tourist);


        vehicle = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.TOURISTHUB_VEHICLE_RAIL);

        addStatisticsHeadline(inflater, container, R.string.vehicle_rail_0);
        addStatisticsLine(inflater, container, R.string.common_capacity,"" + vehicle.getCollectSize(),R.drawable.icon_tourist);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus,"+" + managerBonusPercent + "%", managerIconResId);
        addStatisticsLine(inflater, container, R.string.common_happy_bonus,"+"+ happynessBonus + "%", R.drawable.icon_happyness_5);
        addStatisticsLine(inflater, container, R.string.common_section_total,"" + TouristTaxiHelper.getTotalArrivingTourists(gs, vehicle.getCollectSize()), R.drawable.icon_tourist);

        vehicle = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.TOURISTHUB_VEHICLE_AIR);

        addStatisticsHeadline(inflater, container, R.string.vehicle_air_0);
        addStatisticsLine(inflater, container, R.string.common_capacity,"" + vehicle.getCollectSize(),R.drawable.icon_tourist);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus,"+" + managerBonusPercent + "%", managerIconResId);
        addStatisticsLine(inflater, container, R.string.common_happy_bonus,"+" + happynessBonus + "%", R.drawable.icon_happyness_5);
        addStatisticsLine(inflater, container, R.string.common_section_total,"" + TouristTaxiHelper.getTotalArrivingTourists(gs, vehicle.getCollectSize()), R.drawable.icon_tourist);


        vehicle = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.TOURISTHUB_VEHICLE_SHIP);

        addStatisticsHeadline(inflater, container, R.string.vehicle_port_0);
        addStatisticsLine(inflater, container, R.string.common_capacity,"" + vehicle.getCollectSize(),R.drawable.icon_tourist);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus,"+" + managerBonusPercent + "%", managerIconResId);
        addStatisticsLine(inflater, container, R.string.common_happy_bonus,"+" + happynessBonus + "%", R.drawable.icon_happyness_5);
        addStatisticsLine(inflater, container, R.string.common_section_total,"" + TouristTaxiHelper.getTotalArrivingTourists(gs, vehicle.getCollectSize()), R.drawable.icon_tourist);
    }

    /**
     * Shows the food storage fill level, the value of one burger in the game currency and the
     * cook's bonus.
     */
    public void drawFoodStats(GameState gs) {
        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_food);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        UpgradeItem cUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.EMPLOYEE_COOK);
        // Stays 0 when no cook level exists, without calling BonusUtil.
        float cookBonus = 0;
        if (cUpgradeItem != null)
            cookBonus = BonusUtil.getEffectFactorAsPercents(cUpgradeItem.getClickEffect());

        int storageFillState = StorageUtil.getStorageFillState(gs);

        float burgerValue = BonusUtil.getBurgerValue(gs);
        // "#,##0.00" always shows two decimals, so a burger value of 3.5 appears as "3.50" before
        // the currency unit is appended.
        String burgerValueTxt = new DecimalFormat("#,##0.00").format(burgerValue);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addStatisticsHeadline(inflater, container, R.string.common_section_food);
        addStatisticsLine(inflater, container, R.string.kitchen_foodstorage, "" + storageFillState + "%", R.drawable.icon_food);
        addStatisticsLine(inflater, container, R.string.statistics_burgervalue, "" + burgerValueTxt + " " + getString(R.string.common_currency_unit), R.drawable.icon_food);
        addStatisticsLine(inflater, container, R.string.common_manager_cook_bonus, "+" + cookBonus + "%", R.drawable.icon_food);
    }

    /**
     * Shows a fixed 100% base for housekeeping, followed by the cleaner's bonus.
     */
    public void drawCleanStats(GameState gs) {
        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_clean);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        UpgradeItem cUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.EMPLOYEE_CLEANER);
        // Unlike the food and tourist sections, the case with no cleaner still goes through
        // BonusUtil with a factor of 0.0F. The shown value for that case is therefore whatever
        // that conversion returns for zero.
        float cleanManagerBonus = BonusUtil.getEffectFactorAsPercents(cUpgradeItem != null ? cUpgradeItem.getClickEffect() : 0.0F);

        // A fixed text rather than a value from the game state.
        String cleanBonus = "100%";

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addStatisticsHeadline(inflater, container, R.string.common_section_housekeeping);
        addStatisticsLine(inflater, container, R.string.common_section_housekeeping, cleanBonus, R.drawable.icon_effect_clean_bonus);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus, cleanManagerBonus + "%", R.drawable.icon_effect_clean_bonus);
    }

    /**
     * Mirrors drawCleanStats for entertainment: a fixed 100% base and the entertainer's bonus.
     * When no entertainer level exists, 0.0F is passed to BonusUtil.
     */
    public void drawEntertainStats(GameState gs) {
        LinearLayout container = (LinearLayout) findViewById(R.id.statistic_section_entertain);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        UpgradeItem cUpgradeItem = UpgradeItemProvider.getCurrentUpgradeItemLevel(gs, UpgradeItemIds.EMPLOYEE_ENTERTAINER);
        float bonusAmount = BonusUtil.getEffectFactorAsPercents(cUpgradeItem != null ? cUpgradeItem.getClickEffect() : 0.0F);

        String entertainBonus = "100%";

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addStatisticsHeadline(inflater, container, R.string.common_section_entertainment);
        addStatisticsLine(inflater, container, R.string.common_section_entertainment, entertainBonus, R.drawable.icon_effect_entertain_bonus);
        addStatisticsLine(inflater, container, R.string.common_manager_bonus, bonusAmount + "%", R.drawable.icon_effect_entertain_bonus);

    }

    /**
     * Inflating with attachToRoot false gives the row the container's layout parameters without
     * adding it. The explicit addView then appends it exactly once, after any rows already there.
     */
    private void addStatisticsHeadline(LayoutInflater inflater, ViewGroup container, int textId) {
        View headline = inflater.inflate(R.layout.include_statistics_headline, container, false);
        TextView textField = (TextView) headline.findViewById(R.id.statistics_headline_text);
        textField.setText(getString(textId));
        container.addView(headline);
    }

    /**
     * Adds one row with a label resource, a preformatted value string and an icon drawable. The
     * caller builds the value text, including units and signs, so this method does no formatting.
     */
    private void addStatisticsLine(LayoutInflater inflater, ViewGroup container, int textId, String value, int iconPictureId) {
        View line = inflater.inflate(R.layout.include_statistics_single_line, container, false);

        TextView lineText = (TextView) line.findViewById(R.id.statistics_line_text);
        TextView lineValue = (TextView) line.findViewById(R.id.statistics_line_value);
        ImageView lineIcon = (ImageView) line.findViewById(R.id.statistics_line_icon);

        lineText.setText(getString(textId));
        // The value is already a String, so the empty-string concatenation only turns a null value
        // into the text "null".
        lineValue.setText(""+value);
        lineIcon.setImageResource(iconPictureId);

        container.addView(line);
    }

    /**
     * Each show method has the public void (View) signature that android:onClick layout attributes
     * require. Each one just picks a section number and redraws.
     */
    public void showHappyness(View v) {
        selectedScreen = 1;
        this.drawStatistics();
    }

    public void showHolidayPoints(View v) {
        selectedScreen = 2;
        this.drawStatistics();
    }

    public void showTouristTransportStats(View v) {
        selectedScreen = 3;
        this.drawStatistics();
    }

    public void showFoodProductionStats(View v) {
        selectedScreen = 4;
        this.drawStatistics();
    }

    public void showCleanBonus(View v) {
        selectedScreen = 5;
        this.drawStatistics();
    }

    public void showEntertainBonus(View v) {
        selectedScreen = 6;
        this.drawStatistics();
    }

    /**
     * Does nothing, so any view that registers this activity as its click listener gets no
     * reaction here.
     */
    @Override
    public void onClick(View v) {

    }

}
