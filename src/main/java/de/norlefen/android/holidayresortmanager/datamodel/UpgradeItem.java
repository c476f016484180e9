/*
 * Carries the data of one upgrade item: its id and effect type, resource ids for name,
 * description, image, icon and sound, three prices, holiday points, a level, a float click effect,
 * and collect size and duration values. Each field has a plain getter and setter; nothing here
 * validates the values or computes anything from them.
 */
package de.norlefen.android.holidayresortmanager.datamodel;

/**
 * No constructor is declared, so every field starts at 0 (0.0f for clickEffect) until set. Classes
 * in this package can also write the package-private fields directly.
 */
public class UpgradeItem {
	
	int upgradeItemId;
	int upgradeItemEffectType;
	int nameResId;
	int descriptiontextResId;
	int imgResId;
	
	
	/**
	 * Three separate prices are stored; nothing here decides which of them applies to a purchase.
	 */
	int priceMoney;
	int pricePremium;
	int priceAltPremium;
	

	int holidayPoints;
	/**
	 * This level lives on the item object, while MyResort keeps player levels in its own map keyed
	 * by "item_" plus the id; neither class reads the other.
	 */
	int level;
	int soundResId;
	
	/**mainclick effect step sum **/
	float clickEffect;
	
	/**extends collection capacity**/
	int collectSize;
	/**extend collection duration**/
	int collectDuration;
	int imgIconResId;
	
	
	public int getPriceMoney() {
		return priceMoney;
	}
	public void setPriceMoney(int priceMoney) {
		this.priceMoney = priceMoney;
	}
	public int getPricePremium() {
		return pricePremium;
	}
	public void setPricePremium(int pricePremium) {
		this.pricePremium = pricePremium;
	}
	public int getPriceAltPremium() {
		return priceAltPremium;
	}
	public void setPriceAltPremium(int priceAltPremium) {
		this.priceAltPremium = priceAltPremium;
	}
	
	public int getUpgradeItemId() {
		return upgradeItemId;
	}
	public void setUpgradeItemId(int upgradeItemId) {
		this.upgradeItemId = upgradeItemId;
	}
	public int getUpgradeItemEffectType() {
		return upgradeItemEffectType;
	}
	public void setUpgradeItemEffectType(int upgradeItemEffectType) {
		this.upgradeItemEffectType = upgradeItemEffectType;
	}
	public int getHolidayPoints() {
		return holidayPoints;
	}
	public void setHolidayPoints(int holidayPoints) {
		this.holidayPoints = holidayPoints;
	}
	public int getNameResId() {
		return nameResId;
	}
	public void setNameResId(int nameResId) {
		this.nameResId = nameResId;
	}
	public int getImgResId() {
		return imgResId;
	}
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	public float getClickEffect() {
		return clickEffect;
	}
	public void setClickEffect(float clickEffect) {
		this.clickEffect = clickEffect;
	}
	
	public int getCollectSize() {
		return collectSize;
	}
	public void setCollectSize(int collectSize) {
		this.collectSize = collectSize;
	}
	
	
	public int getCollectDuration() {
		return collectDuration;
	}
	public void setCollectDuration(int collectDuration) {
		this.collectDuration = collectDuration;
	}
	public int getDescriptiontextResId() {
		return descriptiontextResId;
	}
	public void setDescriptiontextResId(int descriptiontextResId) {
		this.descriptiontextResId = descriptiontextResId;
	}
	public int getSoundResId() {
		return soundResId;
	}
	public void setSoundResId(int soundResId) {
		this.soundResId = soundResId;
	}
	public int getImgIconResId() {
		return imgIconResId;
	}
	public void setImgIconResId(int imgIconResId) {
		this.imgIconResId = imgIconResId;
	}
	
	

}
