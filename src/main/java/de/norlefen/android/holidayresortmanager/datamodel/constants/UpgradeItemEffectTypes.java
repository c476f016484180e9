/*
 * Integer codes for the kinds of effect an upgrade item can have, grouped by leading digits as the
 * inline comments mark; no code here maps them to items, and all fifteen values differ.
 */
package de.norlefen.android.holidayresortmanager.datamodel.constants;

public class UpgradeItemEffectTypes {
    // 101 only holiday points
    public static final int HOLIDAYPOINTS_ONLY = 101;

    // 2xx clicker effects
    public static final int CLICKER_MONEY = 201;
    public static final int CLICKER_FOOD = 202;
    public static final int CLICKER_CLEAN = 203;
    public static final int CLICKER_ENTERTAIN = 204;

    // 3xx idle effects
    public static final int IDLE_MONEY = 301;

    // 4xx active effects
    public static final int COLLECT_MONEY = 401;

    // 9xxx tourist hub
    public static final int TOURISTHUB_VEHICLES = 9001;
    public static final int TOURISTHUB_INFRA = 9002;

    // 6xxx employees
    public static final int EMPLOYEE_COOK_BONUS = 6001;
    /**
     * These codes overlap item ids: 6001 is also UpgradeItemIds.DIVING_ATTRACTION, so a lookup
     * that mixes effect codes and item ids cannot tell the two apart.
     */
    public static final int EMPLOYEE_CLEAN_BONUS = 6002;
    public static final int EMPLOYEE_ENTERTAIN_BONUS = 6003;
    public static final int EMPLOYEE_INCOME_BONUS = 6004;
    public static final int EMPLOYEE_HOLIDAY_BONUS = 6005;
    public static final int EMPLOYEE_TRAFFIC_BONUS = 6006;


}
