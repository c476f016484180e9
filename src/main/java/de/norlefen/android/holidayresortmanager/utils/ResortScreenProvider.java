/*
 * Keeps a static lookup of six resort screen definitions, keyed by screen id, and answers unlock
 * and progress questions against a GameState. Lookups go through getResortScreenDefinition, which
 * calls initDataMap first, so the map is filled on first use and reused afterwards; the
 * constructor triggers the same fill. Unlock state lives in the resort's unlockedScreens map,
 * which isScreenUnlocked reads and unlockScreen writes, and getPriceOfNextResortScreen walks that
 * map for screens 02 to 06 in order. hasResortScreenCollectablesReady pairs a definition's six
 * attraction ids with CollectProgressCalculator to report whether any of them can pay out.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.ResortScreenDefinition;
import de.norlefen.android.holidayresortmanager.datamodel.constants.ResortScreenIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

import java.util.HashMap;
import java.util.Map;

public class ResortScreenProvider {

    /**
     * Shared by every instance and every static call; it stays null until the first initDataMap
     * call fills it.
     */
    static Map<String, ResortScreenDefinition> resortScreens;

    public ResortScreenProvider() {
        super();

        // init only once
        initDataMap();
    }

    /**
     * The null check means the map is only filled once. The map must be assigned before the add
     * calls, because addResortScreenDefinition puts straight into it.
     */
    private static void initDataMap() {
        if (resortScreens == null) {
            resortScreens = new HashMap<String, ResortScreenDefinition>();

            // @formatter:off
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_01, R.drawable.bg_island_01, R.drawable.bg_map_01, 0, 0, 1001, 1002, 1003, 1004, 1005, 1006, R.layout.activity_resort_screen, R.string.item_area_extension);
            // Screen 01 costs 0, and each later screen costs more than the one before. Each
            // screen's six attraction ids are its screen number times 1000 plus 1 to 6; for
            // example, screen 02 uses 2001 to 2006.
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_02, R.drawable.bg_island_02, R.drawable.bg_map_02, 10000, 0, 2001, 2002, 2003, 2004, 2005, 2006, R.layout.activity_resort_screen, R.string.item_area_extension);
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_03, R.drawable.bg_island_03, R.drawable.bg_map_03, 50000, 0, 3001, 3002, 3003, 3004, 3005, 3006, R.layout.activity_resort_screen, R.string.item_area_extension);
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_04, R.drawable.bg_island_04, R.drawable.bg_map_04, 350000, 0, 4001, 4002, 4003, 4004, 4005, 4006, R.layout.activity_resort_screen, R.string.item_area_extension);
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_05, R.drawable.bg_island_05, R.drawable.bg_map_05, 1400000, 0, 5001, 5002, 5003, 5004, 5005, 5006, R.layout.activity_resort_screen, R.string.item_area_extension);
            addResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_06, R.drawable.bg_island_06, R.drawable.bg_map_06, 7000000, 0, 6001, 6002, 6003, 6004, 6005, 6006, R.layout.activity_resort_screen, R.string.item_area_extension);
            // @formatter:on
        }
    }

    /**
     * Copies each argument into a new definition and stores it under its id. A repeated id would
     * replace the earlier entry, since HashMap.put overwrites.
     */
    private static void addResortScreenDefinition(final String resortScreenId, final int bgGraphicDefinition, final int bgGraphicDefinitionMap, final int price, final int pricePremium, final int attraction01, final int attraction02, final int attraction03, final int attraction04, final int attraction05, final int attraction06, final int layoutResourceId, final int nameResId) {
        ResortScreenDefinition resortScreenDefinition = new ResortScreenDefinition();
        resortScreenDefinition.setResortScreenId(resortScreenId);
        resortScreenDefinition.setNameResId(nameResId);
        resortScreenDefinition.setLayoutResourceId(layoutResourceId);

        resortScreenDefinition.setBgGraphicDefinition(bgGraphicDefinition);
        resortScreenDefinition.setBgGraphicDefinitionMap(bgGraphicDefinitionMap);
        resortScreenDefinition.setPrice(price);
        resortScreenDefinition.setPricePremium(pricePremium);

        resortScreenDefinition.setAttraction01(attraction01);
        resortScreenDefinition.setAttraction02(attraction02);
        resortScreenDefinition.setAttraction03(attraction03);
        resortScreenDefinition.setAttraction04(attraction04);
        resortScreenDefinition.setAttraction05(attraction05);
        resortScreenDefinition.setAttraction06(attraction06);

        resortScreens.put(resortScreenId, resortScreenDefinition);

    }

    /**
     * Returns null for any id that is not one of the six registered screens.
     */
    public static ResortScreenDefinition getResortScreenDefinition(final String resortScreenId) {
        initDataMap();
        return resortScreens.get(resortScreenId);
    }

    /**
     * Gets the price of the next {@link ResortScreenDefinition}.
     *
     * @param gameState The {@link GameState}
     * @return The price of the next screen to unlock. Or -1 if all screens are already unlocked.
     */
    public static int getPriceOfNextResortScreen(final GameState gameState) {
        // Screens are checked in a fixed order, so the first locked one decides the result even if
        // a later one is already unlocked. Example: with 02 unlocked and 03 locked, the result is
        // 50000. Screen 01 is never checked.
        int nextPrice = -1;
        if (!isScreenUnlocked(gameState, ResortScreenIds.RESORT_SCREEN_02)) {
            nextPrice = getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_02).getPrice();
        } else if (!isScreenUnlocked(gameState, ResortScreenIds.RESORT_SCREEN_03)) {
            nextPrice = getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_03).getPrice();
        } else if (!isScreenUnlocked(gameState, ResortScreenIds.RESORT_SCREEN_04)) {
            nextPrice = getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_04).getPrice();
        } else if (!isScreenUnlocked(gameState, ResortScreenIds.RESORT_SCREEN_05)) {
            nextPrice = getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_05).getPrice();
        } else if (!isScreenUnlocked(gameState, ResortScreenIds.RESORT_SCREEN_06)) {
            nextPrice = getResortScreenDefinition(ResortScreenIds.RESORT_SCREEN_06).getPrice();
        }

        return nextPrice;
    }

    public static boolean isScreenUnlocked(final GameState gameState, final String resortScreenId) {
        // Only the presence of a key counts, so an entry stored as false would still read as
        // unlocked.
        return gameState.getMyResort().getUnlockedScreens().get(resortScreenId) != null;
    }

    public static void unlockScreen(final GameState gameState, final String resortScreenId) {
        // Always stores true; unlocking the same id again just overwrites the entry.
        gameState.getMyResort().getUnlockedScreens().put(resortScreenId, true);
    }

    public static boolean hasResortScreenCollectablesReady(final GameState gameState, final String resortScreenId) {
        // An unknown id yields null here, and the method then returns false.
        ResortScreenDefinition resortScreenDefinition = ResortScreenProvider.getResortScreenDefinition(resortScreenId);
        if (resortScreenDefinition != null) {

            int attraction01 = resortScreenDefinition.getAttraction01();
            int attraction02 = resortScreenDefinition.getAttraction02();
            int attraction03 = resortScreenDefinition.getAttraction03();
            int attraction04 = resortScreenDefinition.getAttraction04();
            int attraction05 = resortScreenDefinition.getAttraction05();
            int attraction06 = resortScreenDefinition.getAttraction06();

            // Checks stop at the first attraction that can be collected, so the later attractions
            // are not queried.
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction01)) {
                return true;
            }
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction02)) {
                return true;
            }
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction03)) {
                return true;
            }
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction04)) {
                return true;
            }
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction05)) {
                return true;
            }
            if (CollectProgressCalculator.canCollectMoneyFromItem(gameState, attraction06)) {
                return true;
            }
        }

        return false;
    }

}
