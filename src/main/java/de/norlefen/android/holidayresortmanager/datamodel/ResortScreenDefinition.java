/*
 * Describes one resort screen as plain data: a String id, a money price and a premium price, a
 * name resource id, two background values, a layout resource id and six attraction slots. Every
 * value has a paired getter and setter, with no checks or derived values.
 */
package de.norlefen.android.holidayresortmanager.datamodel;

/**
 * No constructor is declared, so a new instance has a null resortScreenId and every int at 0 until
 * its setters run. The fields are package-private, so classes in this package can also read and
 * write them directly.
 */
public class ResortScreenDefinition {
	
	/** referenceID **/
	String resortScreenId;
	
	int price;
	/** prices in premium currency **/
	int pricePremium;
	
	int nameResId;
	
	int bgGraphicDefinition;
	
	int bgGraphicDefinitionMap;
	
	int layoutResourceId; 
	
	/**
	 * These are six fixed slots, each with its own accessor pair; there is no indexed access over
	 * them.
	 */
	int attraction01; 
	int attraction02; 
	int attraction03; 
	int attraction04; 
	int attraction05; 
	int attraction06; 
	

	public int getLayoutResourceId() {
		return layoutResourceId;
	}
	public void setLayoutResourceId(int layoutResourceId) {
		this.layoutResourceId = layoutResourceId;
	}
	public int getAttraction01() {
		return attraction01;
	}
	public void setAttraction01(int attraction01) {
		this.attraction01 = attraction01;
	}
	public int getAttraction02() {
		return attraction02;
	}
	public void setAttraction02(int attraction02) {
		this.attraction02 = attraction02;
	}
	public int getAttraction03() {
		return attraction03;
	}
	public void setAttraction03(int attraction03) {
		this.attraction03 = attraction03;
	}
	public int getAttraction04() {
		return attraction04;
	}
	public void setAttraction04(int attraction04) {
		this.attraction04 = attraction04;
	}
	public int getAttraction05() {
		return attraction05;
	}
	public void setAttraction05(int attraction05) {
		this.attraction05 = attraction05;
	}
	public int getAttraction06() {
		return attraction06;
	}
	public void setAttraction06(int attraction06) {
		this.attraction06 = attraction06;
	}
	public int getBgGraphicDefinition() {
		return bgGraphicDefinition;
	}
	public void setBgGraphicDefinition(int bgGraphicDefinition) {
		this.bgGraphicDefinition = bgGraphicDefinition;
	}
	
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	/**
	 * The id is a String, the same type as the keys of MyResort's unlockedScreens map.
	 */
	public String getResortScreenId() {
		return resortScreenId;
	}
	public void setResortScreenId(String resortScreenId) {
		this.resortScreenId = resortScreenId;
	}
	
	public int getPricePremium() {
		return pricePremium;
	}
	public void setPricePremium(int pricePremium) {
		this.pricePremium = pricePremium;
	}
	
	public int getNameResId() {
		return nameResId;
	}
	public void setNameResId(int nameResId) {
		this.nameResId = nameResId;
	}
	
	public int getBgGraphicDefinitionMap() {
		return bgGraphicDefinitionMap;
	}
	public void setBgGraphicDefinitionMap(int bgGraphicDefinitionMap) {
		this.bgGraphicDefinitionMap = bgGraphicDefinitionMap;
	}
	
	
	
	

}
