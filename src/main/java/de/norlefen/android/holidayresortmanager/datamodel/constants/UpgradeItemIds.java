/*
 * Integer ids for upgrade items, including staff and tourist hub items. Resort items come in six
 * blocks of six, 1001 to 6006: the thousands digit numbers the block and the last digit runs from
 * 1 to 6. Staff use 101 to 106, hub infrastructure 15001 to 15004 and hub vehicles 16001 to 16004,
 * and a separate block holds five more. The compiler does not check that ids are unique, so a new
 * id must be compared by hand against every existing one.
 */
package de.norlefen.android.holidayresortmanager.datamodel.constants;

public class UpgradeItemIds {
    /**
     * This block runs from 999001 to 999005 and lies above every other range here, so it cannot
     * collide with the 101 to 16004 ids.
     */
    public static final int SONNENSCHIRM = 999001;
    public static final int STRANDSPIELZEUG = 999002;
    public static final int TISCHTENNIS = 999003;
    public static final int KINO = 999004;
    public static final int HAENGEMATTE = 999005;

    public static final int ENTRANCE = 1001;
    public static final int BEACH_BAR = 1002;
    public static final int STRANDHUETTE = 1003;
    public static final int LIEGEPLAETZE = 1004;
    public static final int MINI_GOLF = 1005;
    public static final int FLOATING_ISLAND = 1006;

    public static final int COCKTAIL_BAR = 2001;
    public static final int SWIMMING_POOL = 2002;
    public static final int WATER_SLIDE = 2003;
    public static final int BURGER_BUDE = 2004;
    public static final int MARINA = 2005;
    public static final int BANANA_RIDE = 2006;

    public static final int KIDS_WORLD = 3001;
    public static final int TRASH_BIN = 3002;
    public static final int STRANDLIEGE = 3003;
    public static final int ICE_CREAM_PARADISE = 3004;
    public static final int WATER_TOYS = 3005;
    public static final int SURFER_CLUB = 3006;

    public static final int DISCO = 4001;
    public static final int DIVING_SCHOOL = 4002;
    public static final int WATER_BUNGEE = 4003;
    public static final int PIZZA_WORLD = 4004;
    public static final int BEACH_YOGA = 4005;
    public static final int TENNIS_COURT = 4006;

    public static final int JET_SKI = 5001;
    public static final int PIRATE_ISLAND = 5002;
    public static final int GOLF_COURT = 5003;
    public static final int CHINESE_GARDEN = 5004;
    public static final int CLIMATE_AGGREGATE = 5005;
    public static final int ISLAND_TRIP = 5006;

    public static final int DIVING_ATTRACTION = 6001;
    public static final int BEAUTY_SALON = 6002;
    public static final int GOURMET_RESTAURANT = 6003;
    public static final int WELLNESS_PARADISE = 6004;
    public static final int WATER_SKI = 6005;
    public static final int DOLPHIN_TOUR = 6006;

    public static final int EMPLOYEE_COOK = 101;
    public static final int EMPLOYEE_CLEANER = 102;
    public static final int EMPLOYEE_ENTERTAINER = 103;
    public static final int EMPLOYEE_HOLIDAYMANAGER = 104;
    public static final int EMPLOYEE_FINANCEMANAGER = 105;
    public static final int EMPLOYEE_TRAFFICMANAGER = 106;

    public static final int TOURISTHUB_VEHICLE_ROAD = 16001;
    public static final int TOURISTHUB_VEHICLE_RAIL = 16002;
    public static final int TOURISTHUB_VEHICLE_AIR = 16003;
    public static final int TOURISTHUB_VEHICLE_SHIP = 16004;

    /**
     * Infrastructure ids (15xxx) are numerically lower than vehicle ids (16xxx) even though they
     * are declared after them; each block has road, rail and air plus harbor here and ship for
     * vehicles.
     */
    public static final int TOURISTHUB_INFRA_ROAD = 15001;
    public static final int TOURISTHUB_INFRA_RAIL = 15002;
    public static final int TOURISTHUB_INFRA_AIR = 15003;
    public static final int TOURISTHUB_INFRA_HARBOR = 15004;
}
