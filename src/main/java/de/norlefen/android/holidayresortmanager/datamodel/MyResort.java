/*
 * Keeps one player's resort state: currency counters, float modifier stats, and three maps for
 * upgrade levels, last collect times and screen unlock flags. The constructor seeds a new player
 * with fixed money, premium and storage values, two base-level upgrade items and one unlocked
 * screen. Upgrade levels and collect times go through int-id helpers that build the map keys and
 * turn absent entries into 0. The map getters and setters hand out or replace the maps themselves,
 * so callers share this object's live state.
 */
package de.norlefen.android.holidayresortmanager.datamodel;

import de.norlefen.android.holidayresortmanager.datamodel.constants.ResortScreenIds;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.utils.GameBalanceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Container for all resort mission/player specific relevant params
 *  
 *
 */
public class MyResort {

	/** Holds all available upgrade items and there individual levels:<br>
	 *  
	 *  map values:<br>
	 *  0 =  upgrade item not yet available<br>
	 *  1 =  1st level (base level)<br>
	 *  >1 = level, upgraded x times
	 *  
	 **/
	Map<String, Integer> upgradeItemsLevelProgress = new HashMap<String, Integer>();
	
	/** Holds the lastCollectDate for each collect upgrade item. **/
	Map<String, Long> upgradeItemsCollectTimeMap = new HashMap<String, Long>();
	
	
	/** screenDefinitionIds mapped to unlock state*/
	Map<String, Boolean> unlockedScreens = new HashMap<String, Boolean>();
	
	
	/**
	 * These counters start at 0, and the constructor sets all three; holidayPoints comes from
	 * GameBalanceUtil.getBaseHolidayPoints().
	 */
	int holidayPoints;
	int money;
	int premium;
	
	
	/****
	 * Some upgrade modifier stats
	 */
	
	float foodClickerRate;
	float cleanClickerRate;
	float entertaimentClickerRate;
	
	float moneyClickerRate;
	float tourists;
	
	float foodStorage;
	float cleanStorage;
	float entertainStorage;
	
	
	/**
	 * The constructor never sets the clicker rates, tourists or these five bonuses, so each stays
	 * 0.0f until its setter runs.
	 */
	float transportBonus;
	float incomeBonus;
	float cookBonus;
	float cleanBonus;
	float enterainBonus;


	public MyResort() {
		super();
		
		//init here some inital values for a new player
		this.setMoney(5000);
		this.setPremium(5);
		
		// set inital unlock state for my first resot items
		this.setUpgradeItemLevel(UpgradeItemIds.TOURISTHUB_INFRA_ROAD, 1);
		this.setUpgradeItemLevel(UpgradeItemIds.TOURISTHUB_VEHICLE_ROAD, 1);
		// Writes through the live map, so RESORT_SCREEN_01 is the only screen with an entry after
		// construction.
		this.getUnlockedScreens().put(ResortScreenIds.RESORT_SCREEN_01, true);
		
		//set base storage
		this.setCleanStorage(50);
		this.setEntertainStorage(50);
		this.setFoodStorage(25);
		
		this.setHolidayPoints(GameBalanceUtil.getBaseHolidayPoints());
	}
	
	/**
	 * The key is "item_" plus the id, e.g. 7 gives "item_7". An absent key returns 0, the same
	 * value the map uses for an item not yet available, so callers cannot tell the two cases
	 * apart.
	 */
	public int getUpgradeItemLevel(int itemId) {
		String key = "item_" + itemId;
		Integer upgradeItemMapValue = upgradeItemsLevelProgress.get(key); 

		// The null check must come before unboxing, since unboxing a null Integer throws
		// NullPointerException.
		return upgradeItemMapValue != null ? upgradeItemMapValue : 0;
	}
	
	public void setUpgradeItemLevel(int itemId, int level) {
		String key = "item_" + itemId;
		upgradeItemsLevelProgress.put(key, level);
	}
	
	/**
	 * After removal, getUpgradeItemLevel reports 0 for this item.
	 */
	public void removeUpgradeItem(int itemId) {
		String key = "item_" + itemId;
		upgradeItemsLevelProgress.remove(key);
	}
	
	/**
	 * Keys here are the bare id, e.g. 7 gives "7" rather than "item_7"; an item never collected
	 * returns 0.
	 */
	public long getUpgradeItemsCollectTime(int itemId) {
		String key = itemId + "";
		Long itemLastCollectTime = upgradeItemsCollectTimeMap.get(key); 
		
		return itemLastCollectTime != null ? itemLastCollectTime : 0;
	}
	
	public void setUpgradeItemsCollectTime(int itemId, long time) {
		upgradeItemsCollectTimeMap.put(itemId + "", time);
	}


	public int getMoney() {
		return money;
	}



	public void setMoney(int money) {
		this.money = money;
	}



	public int getPremium() {
		return premium;
	}



	public void setPremium(int premium) {
		this.premium = premium;
	}



	public int getHolidayPoints() {
		return holidayPoints;
	}



	public void setHolidayPoints(int holidayPoints) {
		this.holidayPoints = holidayPoints;
	}

	public float getFoodClickerRate() {
		return foodClickerRate;
	}


	public void setFoodClickerRate(float foodClickerRate) {
		this.foodClickerRate = foodClickerRate;
	}


	public float getEntertaimentClickerRate() {
		return entertaimentClickerRate;
	}


	public void setEntertaimentClickerRate(float entertaimentClickerRate) {
		this.entertaimentClickerRate = entertaimentClickerRate;
	}


	public float getMoneyClickerRate() {
		return moneyClickerRate;
	}


	public void setMoneyClickerRate(float moneyClickerRate) {
		this.moneyClickerRate = moneyClickerRate;
	}


	public float getTourists() {
		return tourists;
	}


	public void setTourists(float tourists) {
		this.tourists = tourists;
	}

	/**
	 * Returns the map itself, not a copy, as do the other two map getters, so changes made by
	 * callers change this resort.
	 */
	public Map<String, Long> getUpgradeItemsCollectTimeMap() {
		return upgradeItemsCollectTimeMap;
	}

	/**
	 * Replaces the whole map, and later collect-time lookups read the new one; a null map would
	 * make them throw NullPointerException.
	 */
	public void setUpgradeItemsCollectTimeMap(
			Map<String, Long> upgradeItemsCollectTimeMap) {
		this.upgradeItemsCollectTimeMap = upgradeItemsCollectTimeMap;
	}

	public Map<String, Integer> getUpgradeItemsLevelProgress() {
		return upgradeItemsLevelProgress;
	}

	public void setUpgradeItemsLevelProgress(
			Map<String, Integer> upgradeItemsLevelProgress) {
		this.upgradeItemsLevelProgress = upgradeItemsLevelProgress;
	}


	public Map<String, Boolean> getUnlockedScreens() {
		return unlockedScreens;
	}


	public void setUnlockedScreens(Map<String, Boolean> unlockedScreens) {
		this.unlockedScreens = unlockedScreens;
	}


	public float getFoodStorage() {
		return foodStorage;
	}


	public void setFoodStorage(float foodStorage) {
		this.foodStorage = foodStorage;
	}


	public float getCleanStorage() {
		return cleanStorage;
	}


	public void setCleanStorage(float cleanStorage) {
		this.cleanStorage = cleanStorage;
	}


	public float getEntertainStorage() {
		return entertainStorage;
	}


	public void setEntertainStorage(float entertainStorage) {
		this.entertainStorage = entertainStorage;
	}


	public float getCleanClickerRate() {
		return cleanClickerRate;
	}


	public void setCleanClickerRate(float cleanClickerRate) {
		this.cleanClickerRate = cleanClickerRate;
	}


	public float getTransportBonus() {
		return transportBonus;
	}


	public void setTransportBonus(float transportBonus) {
		this.transportBonus = transportBonus;
	}


	public float getIncomeBonus() {
		return incomeBonus;
	}


	public void setIncomeBonus(float incomeBonus) {
		this.incomeBonus = incomeBonus;
	}


	public float getCookBonus() {
		return cookBonus;
	}


	public void setCookBonus(float cookBonus) {
		this.cookBonus = cookBonus;
	}


	public float getCleanBonus() {
		return cleanBonus;
	}


	public void setCleanBonus(float cleanBonus) {
		this.cleanBonus = cleanBonus;
	}


	public float getEnterainBonus() {
		return enterainBonus;
	}


	public void setEnterainBonus(float enterainBonus) {
		this.enterainBonus = enterainBonus;
	}
}
