/*
 * Builds an in-memory table of upgrade rows for buildings, places, vehicles, transport
 * infrastructure and employees, and answers lookups by item id and level. The constructor passes
 * each row to addUpgradeItem, which wraps its fifteen values in a new UpgradeItem and stores it in
 * a HashMap under the key "id-level". The static lookups go through getInstance, so the first
 * lookup builds the table once and later calls share it. The current-level and next-level lookups
 * read the level stored in the resort of the passed GameState; the next-level lookup adds one to
 * it. getUpgradeItemListByUpgradeItemId instead builds a fresh provider, keeps one id's rows above
 * level 0 and sorts them with UpgradeItemComparator.
 */
package de.norlefen.android.holidayresortmanager.utils;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemIds;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.utils.comparator.UpgradeItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance holds the whole table. getInstance keeps a shared instance, while the public
 * constructor lets any caller build a separate, fully filled copy, which
 * getUpgradeItemListByUpgradeItemId does on every call.
 */
public class UpgradeItemProvider {

	/**
	 * Holds every row the constructor adds, not only buildings: places, vehicles, infrastructure
	 * and employees share this map. Keys are the item id and the level joined by a hyphen, so each
	 * id-level pair maps to one UpgradeItem, and a second row with the same pair replaces the
	 * first.
	 */
	Map<String, UpgradeItem> buildingLevels = new HashMap<String, UpgradeItem>();
	/**
	 * The shared instance used by all static lookups. It stays null until getInstance is first
	 * called, and no code in this class sets it again after that.
	 */
	static UpgradeItemProvider instance = null;
	
	/**
	 * Creates the provider lazily. The first call runs the whole constructor and fills the map,
	 * and every later call returns that same object, so the table is built once per process.
	 */
	public static UpgradeItemProvider getInstance(){
		if(instance == null){
			instance = new UpgradeItemProvider();
		}
		return instance;
	}
	
	/**
	 * Each addUpgradeItem call below takes, in order: item id, effect type, level, money price,
	 * premium price, alternate premium price, holiday points, click effect, collect size, collect
	 * duration, then the name, image, icon, description and sound resource ids. Rows are keyed,
	 * not indexed, so the order of the blocks does not affect lookups; only two rows with the same
	 * id and level interact, and the later one wins.
	 */
	public UpgradeItemProvider(){
		
		/**************************
		 *         Buildings     *
		 **************************/
		
		// BUILDING_TYPE_ENTRANCE = 1001;
		addUpgradeItem(1001, 401, 0,       1, 0,  0, 0, 0.0f,     0,   0, R.string.building_entrance, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Entrance level 1 fills the money price (1450), the alternate premium price (10) and both
		// collect columns (650 and 120), the pattern most effect type 401 rows here follow. Every
		// building row, this one included, passes 0 as the sound resource id.
		addUpgradeItem(1001, 401, 1,    1450, 0, 10, 0, 0.0f,   650, 120, R.string.building_entrance, R.drawable.item_kasse1,  R.drawable.item_kasse1,  R.string.common_effect_description,0);
		// From level 1 to level 2 the collect size rises from 650 to 2450 and the collect duration
		// from 120 to 600, so both collect values grow with each level, not just one.
		addUpgradeItem(1001, 401, 2,    7450, 0, 30, 0, 0.0f,  2450, 600, R.string.building_entrance, R.drawable.item_kasse1,  R.drawable.item_kasse1,  R.string.common_effect_description,0);
		// Levels 3 to 6 all reuse the item_kasse2 image, so a new level does not always bring a
		// new image. The name and description ids stay the same across every entrance row.
		addUpgradeItem(1001, 401, 3,   26450, 0, 60, 0, 0.0f,  6800,1800, R.string.building_entrance, R.drawable.item_kasse2,  R.drawable.item_kasse2,  R.string.common_effect_description,0);
		// The money price climbs steeply between levels: 26450 at level 3 against 74500 at level
		// 4, close to three times as much.
		addUpgradeItem(1001, 401, 4,   74500, 0, 80, 0, 0.0f, 12250,5400, R.string.building_entrance, R.drawable.item_kasse2,  R.drawable.item_kasse2,  R.string.common_effect_description,0);
		addUpgradeItem(1001, 401, 5,  178450, 0,100, 0, 0.0f, 26450,10800,R.string.building_entrance, R.drawable.item_kasse2,  R.drawable.item_kasse2,  R.string.common_effect_description,0);
		// Level 6 is the highest entrance row, so getNextUpgradeItemLevel for an entrance at level
		// 6 builds the key "1001-7", finds nothing and returns null. It is also the first entrance
		// row with a nonzero premium price (5).
		addUpgradeItem(1001, 401, 6,  368450, 5,120, 0, 0.0f, 48450,21600,R.string.building_entrance, R.drawable.item_kasse2,  R.drawable.item_kasse2,  R.string.common_effect_description,0);

		// BUILDING_TYPE_BEACHBAR = 1002;
		addUpgradeItem(1002, 202, 0,      0,   0,  0,   0, 0.0f,    0,    0, R.string.building_beachbar, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The beach bar uses effect type 202. Here only the click effect column changes between
		// levels, starting at 0.05, while holiday points and both collect columns stay 0.
		addUpgradeItem(1002, 202, 1,   2400,   0, 10,   0, 0.05f,   0,    0, R.string.building_beachbar, R.drawable.item_bar1,    R.drawable.item_bar1,    R.string.common_effect_description,0);
		// The click effect grows by 0.05 per level: 0.05, 0.1, 0.15 and 0.2 for levels 1 to 4.
		addUpgradeItem(1002, 202, 2,   7400,   0, 20,   0, 0.1f,    0,    0, R.string.building_beachbar, R.drawable.item_bar2,    R.drawable.item_bar2,    R.string.common_effect_description,0);
		addUpgradeItem(1002, 202, 3,  24500,   0, 30,   0, 0.15f,   0,    0, R.string.building_beachbar, R.drawable.item_bar2,    R.drawable.item_bar2,    R.string.common_effect_description,0);
		// Level 4 is the beach bar's top row. Its alternate premium price stays at 30 as at level
		// 3, while the money price rises from 24500 to 39500.
		addUpgradeItem(1002, 202, 4,  39500,   0, 30,   0, 0.2f,    0,    0, R.string.building_beachbar, R.drawable.item_bar3,    R.drawable.item_bar3,    R.string.common_effect_description,0);

		// BUILDING_TYPE_STRANDHUETTE = 1003;
		addUpgradeItem(1003, 401, 0,      1, 0,  0, 0, 0.0f,     0,  0,  R.string.building_strandhuette, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Beach hut rows share effect type 401 with the entrance and carry collect size and
		// duration, here 350 and 30 at level 1, with holiday points and click effect left at 0.
		addUpgradeItem(1003, 401, 1,    600, 0, 10, 0, 0.0f,   350, 30,  R.string.building_strandhuette, R.drawable.item_house1, R.drawable.item_house1, R.string.common_effect_description,0);
		addUpgradeItem(1003, 401, 2,   3800, 0, 20, 0, 0.0f,  1200,150,  R.string.building_strandhuette, R.drawable.item_house2, R.drawable.item_house2, R.string.common_effect_description,0);
		addUpgradeItem(1003, 401, 3,  12800, 0, 40, 0, 0.0f,  3200,480,  R.string.building_strandhuette, R.drawable.item_house3, R.drawable.item_house3, R.string.common_effect_description,0);
		addUpgradeItem(1003, 401, 4,  63800, 0, 60, 0, 0.0f, 14500,1500, R.string.building_strandhuette, R.drawable.item_house4, R.drawable.item_house4, R.string.common_effect_description,0);
		// This is the top row for this building. From level 1 to level 5 the collect size grows
		// from 350 to 24000 and the duration from 30 to 4000, and level 5 adds a premium price of
		// 5.
		addUpgradeItem(1003, 401, 5, 123800, 5, 90, 0, 0.0f, 24000,4000, R.string.building_strandhuette, R.drawable.item_house5, R.drawable.item_house5, R.string.common_effect_description,0);

		// BUILDING_TYPE_LIEGEPLAETZE = 1004;
		addUpgradeItem(1004, 101, 0,      1, 0,   0, 0,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Effect type 101 rows put their value into the holiday points column. For this item it
		// runs 10, 20, 30, 40 and 70 across levels 1 to 5, while the click effect and both collect
		// columns stay 0.
		addUpgradeItem(1004, 101, 1,    100, 0,  2, 10,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_liege1,  R.drawable.item_liege1, R.string.common_effect_description,0);
		addUpgradeItem(1004, 101, 2,   2200, 0,  4, 20,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_liege2,  R.drawable.item_liege2, R.string.common_effect_description,0);
		addUpgradeItem(1004, 101, 3,   7400, 0,  6, 30,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_liege3,  R.drawable.item_liege3, R.string.common_effect_description,0);
		addUpgradeItem(1004, 101, 4,  27400, 0,  8, 40,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_liege4,  R.drawable.item_liege4, R.string.common_effect_description,0);
		// Level 5 adds 30 holiday points over level 4 instead of the usual 10, while the money
		// price roughly doubles, from 27400 to 54500.
		addUpgradeItem(1004, 101, 5,  54500, 0, 10, 70,  0.0f, 0,  0, R.string.building_liegeplaetze, R.drawable.item_liege5,  R.drawable.item_liege5, R.string.common_effect_description,0);

		// BUILDING_TYPE_MINIGOLF = 1005;
		addUpgradeItem(1005, 401, 0,      0, 0,  0, 0, 0.0f,    0,    0, R.string.building_minigolf, R.drawable.item_nothing,   R.drawable.item_nothing,   R.string.common_effect_description,0);
		// Minigolf runs six levels above 0. Level 1 collects 1200 with a duration of 240 for a
		// money price of 2100.
		addUpgradeItem(1005, 401, 1,   2100, 0, 20, 0, 0.0f, 1200, 240, R.string.building_minigolf, R.drawable.item_minigolf1, R.drawable.item_minigolf1, R.string.common_effect_description,0);
		addUpgradeItem(1005, 401, 2,   7100, 0, 30, 0, 0.0f, 4400, 640, R.string.building_minigolf, R.drawable.item_minigolf2, R.drawable.item_minigolf2, R.string.common_effect_description,0);
		addUpgradeItem(1005, 401, 3,  19200, 0, 40, 0, 0.0f, 6200, 950, R.string.building_minigolf, R.drawable.item_minigolf3, R.drawable.item_minigolf3, R.string.common_effect_description,0);
		// Levels 3 and 4 share the item_minigolf3 image and an alternate premium price of 40. Only
		// the money price and the collect values change between them.
		addUpgradeItem(1005, 401, 4, 36200, 0, 40, 0, 0.0f, 12500,1250, R.string.building_minigolf, R.drawable.item_minigolf3, R.drawable.item_minigolf3, R.string.common_effect_description,0);
		addUpgradeItem(1005, 401, 5, 72100, 0, 50, 0, 0.0f, 22500,2060, R.string.building_minigolf, R.drawable.item_minigolf4, R.drawable.item_minigolf4, R.string.common_effect_description,0);
		// This is the highest minigolf row: a money price of 146100 for a collect size of 36000
		// with a duration of 4200. A lookup for level 7 returns null.
		addUpgradeItem(1005, 401, 6,146100, 0, 60, 0, 0.0f, 36000,4200, R.string.building_minigolf, R.drawable.item_minigolf5, R.drawable.item_minigolf5, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_SCHWIMMENDE_INSEL = 1006;
		addUpgradeItem(1006, 101, 0,      0, 0,  0, 0,  0.0f, 0, 0, R.string.building_floating_island, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The floating island is an effect type 101 block. Its holiday points run 15, 25, 40 and
		// 50 for levels 1 to 4.
		addUpgradeItem(1006, 101, 1,   1450, 0, 10, 15,  0.0f, 0, 0, R.string.building_floating_island, R.drawable.item_floating_island1, R.drawable.item_floating_island1, R.string.common_effect_description,0);
		addUpgradeItem(1006, 101, 2,   7450, 0, 20, 25,  0.0f, 0, 0, R.string.building_floating_island, R.drawable.item_floating_island2, R.drawable.item_floating_island2, R.string.common_effect_description,0);
		addUpgradeItem(1006, 101, 3,  26450, 0, 30, 40,  0.0f, 0, 0, R.string.building_floating_island, R.drawable.item_floating_island3, R.drawable.item_floating_island3, R.string.common_effect_description,0);
		// Levels 3 and 4 reuse the same image. Level 4 is the last row, so the next-level lookup
		// returns null from here.
		addUpgradeItem(1006, 101, 4,  42450, 0, 30, 50,  0.0f, 0, 0, R.string.building_floating_island, R.drawable.item_floating_island3, R.drawable.item_floating_island3, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_COCKTAILBAR = 2001;
		addUpgradeItem(2001, 401, 0,      0, 0,  0, 0, 0.0f,    0,    0, R.string.building_cocktailbar, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Ids from 2001 onward start at higher prices: the cocktail bar's level 1 already costs
		// 28000. Its alternate premium price does not rise steadily from level to level: it goes
		// 65, 35, 25, 55.
		addUpgradeItem(2001, 401, 1,  28000, 0, 65, 0, 0.0f, 6400, 480, R.string.building_cocktailbar, R.drawable.item_cocktail_bar1, R.drawable.item_cocktail_bar1, R.string.common_effect_description,0);
		addUpgradeItem(2001, 401, 2,  42800, 0, 35, 0, 0.0f,12500, 920, R.string.building_cocktailbar, R.drawable.item_cocktail_bar1, R.drawable.item_cocktail_bar1, R.string.common_effect_description,0);
		addUpgradeItem(2001, 401, 3,  92800, 0, 25, 0, 0.0f,17500,1420, R.string.building_cocktailbar, R.drawable.item_cocktail_bar2, R.drawable.item_cocktail_bar2, R.string.common_effect_description,0);
		// This is the top cocktail bar row. The collect size grows from 6400 at level 1 to 23500
		// here, and the duration from 480 to 1720.
		addUpgradeItem(2001, 401, 4, 168200, 0, 55, 0, 0.0f,23500,1720, R.string.building_cocktailbar, R.drawable.item_cocktail_bar2, R.drawable.item_cocktail_bar2, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_SWIMMINGPOOL = 2002;
		addUpgradeItem(2002, 101, 0,      0, 0,  0, 0,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The pool's holiday points run 30, 40, 60, 75, 120 and 140 across six levels. Pairs of
		// levels share one image: pool1, pool2, pool3.
		addUpgradeItem(2002, 101, 1,  18400, 0, 30, 30,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool1, R.drawable.item_pool1, R.string.common_effect_description,0);
		addUpgradeItem(2002, 101, 2,  26900, 0, 30, 40,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool1, R.drawable.item_pool1, R.string.common_effect_description,0);
		addUpgradeItem(2002, 101, 3,  38600, 0, 50, 60,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool2, R.drawable.item_pool2, R.string.common_effect_description,0);
		addUpgradeItem(2002, 101, 4,  52600, 0, 50, 75,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool2, R.drawable.item_pool2, R.string.common_effect_description,0);
		addUpgradeItem(2002, 101, 5,  88000, 0, 80,120,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool3, R.drawable.item_pool3, R.string.common_effect_description,0);
		// This is the top pool row: a money price of 218000 for 140 holiday points.
		addUpgradeItem(2002, 101, 6, 218000, 0, 80,140,  0.0f,  0,  0, R.string.building_swimmingpool, R.drawable.item_pool3, R.drawable.item_pool3, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_WASSERRUTSCHE = 2003;
		addUpgradeItem(2003, 101, 0,       0, 0,  0, 0,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The water slide asks for an alternate premium price of 90 at level 1. A premium price
		// appears from level 2 (5) and rises to 25 at level 5.
		addUpgradeItem(2003, 101, 1,   14400, 0, 90, 20,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_water_slide1, R.drawable.item_water_slide1, R.string.common_effect_description,0);
		addUpgradeItem(2003, 101, 2,   22400, 5, 90, 40,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_water_slide1, R.drawable.item_water_slide1, R.string.common_effect_description,0);
		addUpgradeItem(2003, 101, 3,  110000,10,100, 60,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_water_slide2, R.drawable.item_water_slide2, R.string.common_effect_description,0);
		addUpgradeItem(2003, 101, 4,  240000,15,120,100,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_water_slide3, R.drawable.item_water_slide3, R.string.common_effect_description,0);
		// This is the last water slide row. Levels 4 and 5 share the water_slide3 image and an
		// alternate premium price of 120, and differ in money price, premium price and holiday
		// points.
		addUpgradeItem(2003, 101, 5,  440000,25,120,130,  0.0f,  0,  0, R.string.building_water_slide, R.drawable.item_water_slide3, R.drawable.item_water_slide3, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_BURGERBUDE = 2004;
		addUpgradeItem(2004, 202, 0,     0, 0, 0,  0, 0.0f, 0,  0, R.string.building_burgerbude, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The burger stand is a 202 block whose click effect steps by 0.2: 0.2, 0.4, 0.6 and 0.8
		// for levels 1 to 4, four times the beach bar's step.
		addUpgradeItem(2004, 202, 1, 22450, 0, 45, 0, 0.2f, 0,  0, R.string.building_burgerbude, R.drawable.item_burger1, R.drawable.item_burger1, R.string.common_effect_description,0);
		addUpgradeItem(2004, 202, 2, 64450, 0, 25, 0, 0.4f, 0,  0, R.string.building_burgerbude, R.drawable.item_burger2, R.drawable.item_burger2, R.string.common_effect_description,0);
		addUpgradeItem(2004, 202, 3, 82450, 0, 35, 0, 0.6f, 0,  0, R.string.building_burgerbude, R.drawable.item_burger3, R.drawable.item_burger3, R.string.common_effect_description,0);
		// This is the top burger row. Levels 3 and 4 share the burger3 image.
		addUpgradeItem(2004, 202, 4,135450, 0, 45, 0, 0.8f, 0,  0, R.string.building_burgerbude, R.drawable.item_burger3, R.drawable.item_burger3, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_MARINA = 2005;
		addUpgradeItem(2005, 401, 0,     1, 0,  0, 0, 0.0f,   0,   0, R.string.building_marina, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The marina has the most levels of any block in the Buildings section, seven above level
		// 0. Level 1 collects 6000 with a duration of 1000.
		addUpgradeItem(2005, 401, 1,  28000, 0,50, 0, 0.0f, 6000,1000, R.string.building_marina, R.drawable.item_sail1, R.drawable.item_sail1, R.string.common_effect_description,0);
		addUpgradeItem(2005, 401, 2,  48000, 0, 20, 0, 0.0f,12000,1500, R.string.building_marina, R.drawable.item_sail1, R.drawable.item_sail1, R.string.common_effect_description,0);
		addUpgradeItem(2005, 401, 3,  91000, 0, 30, 0, 0.0f,19000,2600, R.string.building_marina, R.drawable.item_sail2, R.drawable.item_sail2, R.string.common_effect_description,0);
		addUpgradeItem(2005, 401, 4, 130000, 0, 30, 0, 0.0f,31000,4000, R.string.building_marina, R.drawable.item_sail2, R.drawable.item_sail2, R.string.common_effect_description,0);
		addUpgradeItem(2005, 401, 5, 240000, 0, 40, 0, 0.0f,52000,8000, R.string.building_marina, R.drawable.item_sail3, R.drawable.item_sail3, R.string.common_effect_description,0);
		addUpgradeItem(2005, 401, 6, 420000, 0, 50, 0, 0.0f,64000,12000, R.string.building_marina, R.drawable.item_sail4, R.drawable.item_sail4, R.string.common_effect_description,0);
		// This is marina level 7. The key "2005-8" has no row, so a marina at level 7 gets null as
		// its next level.
		addUpgradeItem(2005, 401, 7, 574000, 0, 80, 0, 0.0f,84000,14000, R.string.building_marina, R.drawable.item_sail4, R.drawable.item_sail4, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_BANANABOAT = 2006;
		addUpgradeItem(2006, 401, 0,        0, 0,  0, 0,   0.0f,     0,   0, R.string.building_bananaride, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Banana ride collect values grow from 2850 and 680 at level 1 to 58500 and 14500 at level
		// 4.
		addUpgradeItem(2006, 401, 1,    16000, 0, 40, 0,  0.0f,  2850, 680, R.string.building_bananaride, R.drawable.item_banana1, R.drawable.item_banana1, R.string.common_effect_description,0);
		addUpgradeItem(2006, 401, 2,    32000, 0, 60, 0,  0.0f, 12500,2400, R.string.building_bananaride, R.drawable.item_banana2, R.drawable.item_banana2, R.string.common_effect_description,0);
		addUpgradeItem(2006, 401, 3,    52400, 0, 80, 0,  0.0f, 38500,8200, R.string.building_bananaride, R.drawable.item_banana3, R.drawable.item_banana3, R.string.common_effect_description,0);
		// Level 4 adds a premium price of 5 and carries the block's highest alternate premium
		// price, 120.
		addUpgradeItem(2006, 401, 4,   140000, 5,120, 0, 0.0f, 58500,14500, R.string.building_bananaride, R.drawable.item_banana3, R.drawable.item_banana3, R.string.common_effect_description,0);

		// BUILDING_TYPE_KIDSWORLD = 3001;
		addUpgradeItem(3001, 401, 0,       0, 0,  0, 0,   0.0f,      0,    0, R.string.building_kidsworld, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Kids world levels 1 and 2 carry the same collect size and duration, 44000 and 12000, and
		// differ in money price, 80000 against 180000.
		addUpgradeItem(3001, 401, 1,   80000, 0, 40, 0,  0.0f,  44000,12000, R.string.building_kidsworld, R.drawable.item_kids_world1, R.drawable.item_kids_world1, R.string.common_effect_description,0);
		addUpgradeItem(3001, 401, 2,  180000, 0, 40, 0,  0.0f,  44000,12000, R.string.building_kidsworld, R.drawable.item_kids_world1, R.drawable.item_kids_world1, R.string.common_effect_description,0);
		addUpgradeItem(3001, 401, 3,  320000, 5, 80, 0,  0.0f,  65000,18000, R.string.building_kidsworld, R.drawable.item_kids_world2, R.drawable.item_kids_world2, R.string.common_effect_description,0);
		// This is the top kids world row: a collect size of 105000 with a duration of 28800, and a
		// premium price of 5 shared with level 3.
		addUpgradeItem(3001, 401, 4,  444000, 5, 90, 0,  0.0f,  105000,28800, R.string.building_kidsworld, R.drawable.item_kids_world2, R.drawable.item_kids_world2, R.string.common_effect_description,0);

		// BUILDING_TYPE_PLASTICWASTE = 3002;
		addUpgradeItem(3002, 101, 0,      0, 0,  0,   0,0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The trash bin is a 101 block. Its holiday points run 130, 150, 210, 250, 300 and 350,
		// and premium prices of 5 and 10 appear from level 3 and level 5.
		addUpgradeItem(3002, 101, 1,  40000, 0, 40, 130, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin1, R.drawable.item_trash_bin1, R.string.common_effect_description,0);
		addUpgradeItem(3002, 101, 2,  76000, 0, 40, 150, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin1, R.drawable.item_trash_bin1, R.string.common_effect_description,0);
		addUpgradeItem(3002, 101, 3, 140000, 5, 90, 210, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin2, R.drawable.item_trash_bin2, R.string.common_effect_description,0);
		addUpgradeItem(3002, 101, 4, 228000, 5, 90, 250, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin2, R.drawable.item_trash_bin2, R.string.common_effect_description,0);
		addUpgradeItem(3002, 101, 5, 320000,10,120, 300, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin3, R.drawable.item_trash_bin3, R.string.common_effect_description,0);
		// This is the last trash bin row, at a money price of 445000.
		addUpgradeItem(3002, 101, 6, 445000,10,120, 350, 0.0f,     0,   0, R.string.building_trash_bin, R.drawable.item_trash_bin3, R.drawable.item_trash_bin3, R.string.common_effect_description,0);

		// BUILDING_TYPE_LIEGE = 3003;
		addUpgradeItem(3003, 101, 0,      0,  0,  0,  0,0.0f,     0,   0, R.string.building_strandliege, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Beach lounger holiday points climb in larger steps: 80, 160, 280 and 400 for levels 1 to
		// 4.
		addUpgradeItem(3003, 101, 1,  62000,  0, 30, 80, 0.0f,     0,   0, R.string.building_strandliege, R.drawable.item_strandliege1, R.drawable.item_strandliege1, R.string.common_effect_description,0);
		addUpgradeItem(3003, 101, 2, 142000,  0, 35, 160, 0.0f,     0,   0, R.string.building_strandliege, R.drawable.item_strandliege2, R.drawable.item_strandliege2, R.string.common_effect_description,0);
		addUpgradeItem(3003, 101, 3, 220000,  0, 45, 280, 0.0f,     0,   0, R.string.building_strandliege, R.drawable.item_strandliege3, R.drawable.item_strandliege3, R.string.common_effect_description,0);
		// Level 4 is the only lounger row with a premium price (5).
		addUpgradeItem(3003, 101, 4, 470000,  5, 55, 400, 0.0f,     0,   0, R.string.building_strandliege, R.drawable.item_strandliege4, R.drawable.item_strandliege4, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_ICECREAMPARADISE = 3004;
		addUpgradeItem(3004, 202, 0,      0, 0,  0, 0, 0.0f,   0,   0, R.string.building_icecreamparadise, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Ice cream rows are 202 rows. The click effect starts at 0.25 and rises by 0.1 per level
		// to 0.55 at level 4.
		addUpgradeItem(3004, 202, 1, 78000, 0, 60, 0, 0.25f,  0,   0, R.string.building_icecreamparadise, R.drawable.item_ice_cream1, R.drawable.item_ice_cream1, R.string.common_effect_description,0);
		addUpgradeItem(3004, 202, 2,144000, 0, 30, 0, 0.35f,  0,   0, R.string.building_icecreamparadise, R.drawable.item_ice_cream1, R.drawable.item_ice_cream1, R.string.common_effect_description,0);
		addUpgradeItem(3004, 202, 3,315000, 0, 80, 0, 0.45f,  0,   0, R.string.building_icecreamparadise, R.drawable.item_ice_cream2, R.drawable.item_ice_cream2, R.string.common_effect_description,0);
		// This is the top ice cream row, at a money price of 615000.
		addUpgradeItem(3004, 202, 4,615000, 0, 90, 0, 0.55f,  0,   0, R.string.building_icecreamparadise, R.drawable.item_ice_cream2, R.drawable.item_ice_cream2, R.string.common_effect_description,0);
		
		// BUILDING_TYPE_BEACH_TOYS = 3005;
		addUpgradeItem(3005, 101, 0,       0,  0,  0,  0,0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Water toy holiday points run 80, 110, 180, 230, 280 and 320. Pairs of levels share the
		// alternate premium price 15, 25 and 35.
		addUpgradeItem(3005, 101, 1,   55000,  0, 15, 80, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys1, R.drawable.item_water_toys1, R.string.common_effect_description,0);
		addUpgradeItem(3005, 101, 2,   85000,  0, 15, 110, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys1, R.drawable.item_water_toys1, R.string.common_effect_description,0);
		addUpgradeItem(3005, 101, 3,  155000,  0, 25, 180, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys2, R.drawable.item_water_toys2, R.string.common_effect_description,0);
		addUpgradeItem(3005, 101, 4,  230000,  0, 25, 230, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys2, R.drawable.item_water_toys2, R.string.common_effect_description,0);
		addUpgradeItem(3005, 101, 5,  410000,  0, 35, 280, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys3, R.drawable.item_water_toys3, R.string.common_effect_description,0);
		// This is the last water toy row, at a money price of 575000 for 320 holiday points.
		addUpgradeItem(3005, 101, 6,  575000,  0, 35, 320, 0.0f,     0,   0, R.string.building_watertoys, R.drawable.item_water_toys3, R.drawable.item_water_toys3, R.string.common_effect_description,0);
		
		
		// BUILDING_TYPE_SURFERCLUB = 3006;
		addUpgradeItem(3006, 401, 0,       0, 0,  0, 0, 0.0f,     0,    0, R.string.building_surferclub, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Surfer club collect values grow from 22500 and 3400 at level 1 to 172000 and 21000 at
		// level 6.
		addUpgradeItem(3006, 401, 1,  190000, 0, 15, 0, 0.0f, 22500,3400, R.string.building_surferclub, R.drawable.item_surf1, R.drawable.item_surf1, R.string.common_effect_description,0);
		addUpgradeItem(3006, 401, 2,  320000, 0, 15, 0, 0.0f, 43000,5400, R.string.building_surferclub, R.drawable.item_surf1, R.drawable.item_surf1, R.string.common_effect_description,0);
		addUpgradeItem(3006, 401, 3,  680000, 0, 25, 0, 0.0f,78000,11400, R.string.building_surferclub, R.drawable.item_surf2, R.drawable.item_surf2, R.string.common_effect_description,0);
		// Levels 3 and 4 list the same money price, 680000. They differ in alternate premium price
		// (25 against 45) and in collect values.
		addUpgradeItem(3006, 401, 4,  680000, 0, 45, 0, 0.0f,115000,13400, R.string.building_surferclub, R.drawable.item_surf2, R.drawable.item_surf2, R.string.common_effect_description,0);
		addUpgradeItem(3006, 401, 5,  940000, 0, 45, 0, 0.0f,136000,14600, R.string.building_surferclub, R.drawable.item_surf3, R.drawable.item_surf3, R.string.common_effect_description,0);
		// This is the top surfer club row, at a money price of 1440000.
		addUpgradeItem(3006, 401, 6, 1440000, 0, 35, 0, 0.0f,172000,21000, R.string.building_surferclub, R.drawable.item_surf3, R.drawable.item_surf3, R.string.common_effect_description,0);

		
		// BUILDING_TYPE_DISCOTHEQUE = 4001;
		addUpgradeItem(4001, 401, 0,       0, 0,  0, 0, 0.0f,      0,    0, R.string.building_disco, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Disco rows use effect type 401, with money prices from 420000 at level 1 to 2800000 at
		// level 6.
		addUpgradeItem(4001, 401, 1,  420000, 0, 15, 0, 0.0f,  42000, 2800, R.string.building_disco, R.drawable.item_disco1, R.drawable.item_disco1, R.string.common_effect_description,0);
		addUpgradeItem(4001, 401, 2,  820000, 0, 15, 0, 0.0f,  62000, 4200, R.string.building_disco, R.drawable.item_disco1, R.drawable.item_disco1, R.string.common_effect_description,0);
		addUpgradeItem(4001, 401, 3, 1200000, 0, 25, 0, 0.0f,  99000, 6000, R.string.building_disco, R.drawable.item_disco2, R.drawable.item_disco2, R.string.common_effect_description,0);
		addUpgradeItem(4001, 401, 4, 1600000, 0, 35, 0, 0.0f, 128000, 6800, R.string.building_disco, R.drawable.item_disco2, R.drawable.item_disco2, R.string.common_effect_description,0);
		addUpgradeItem(4001, 401, 5, 2100000,10, 45, 0, 0.0f, 144000, 8400, R.string.building_disco, R.drawable.item_disco3, R.drawable.item_disco3, R.string.common_effect_description,0);
		// Premium prices appear only in the last two disco rows, 10 and 20.
		addUpgradeItem(4001, 401, 6, 2800000,20, 45, 0, 0.0f, 174000, 9800, R.string.building_disco, R.drawable.item_disco3, R.drawable.item_disco3, R.string.common_effect_description,0);

		// BUILDING_TYPE_VITALCLUB = 4002;
		addUpgradeItem(4002, 401, 0,        0, 0,  0, 0, 0.0f,      0,    0, R.string.building_diving_school, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// This block's collect size rises by 15000 for levels 1 to 3 (52500, 67500, 82500) and
		// then by 20000 and 25000, with durations from 2200 to 6800.
		addUpgradeItem(4002, 401, 1,  359000, 0, 20, 0, 0.0f,  52500, 2200, R.string.building_diving_school, R.drawable.item_diving_school1, R.drawable.item_diving_school1, R.string.common_effect_description,0);
		addUpgradeItem(4002, 401, 2,  722000, 0, 30, 0, 0.0f,  67500, 3200, R.string.building_diving_school, R.drawable.item_diving_school1, R.drawable.item_diving_school1, R.string.common_effect_description,0);
		addUpgradeItem(4002, 401, 3, 1250000, 0, 35, 0, 0.0f,  82500, 3900, R.string.building_diving_school, R.drawable.item_diving_school2, R.drawable.item_diving_school2, R.string.common_effect_description,0);
		addUpgradeItem(4002, 401, 4, 1550000, 0, 40, 0, 0.0f, 102500, 5100, R.string.building_diving_school, R.drawable.item_diving_school2, R.drawable.item_diving_school2, R.string.common_effect_description,0);
		addUpgradeItem(4002, 401, 5, 1950000, 0, 45, 0, 0.0f, 122500, 6000, R.string.building_diving_school, R.drawable.item_diving_school3, R.drawable.item_diving_school3, R.string.common_effect_description,0);
		// This is the top row of this block. No row in it has a premium price.
		addUpgradeItem(4002, 401, 6, 2460000, 0, 55, 0, 0.0f, 147500, 6800, R.string.building_diving_school, R.drawable.item_diving_school3, R.drawable.item_diving_school3, R.string.common_effect_description,0);

		// BUILDING_TYPE_WATERBUNGEE = 4003;
		addUpgradeItem(4003, 101, 0,       0, 0,  0, 0, 0.0f,     0,  0, R.string.building_water_bungee, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The water bungee is a 101 block whose holiday points rise by 50 per level: 100, 150,
		// 200, 250.
		addUpgradeItem(4003, 101, 1,  777000, 0, 10,100, 0.0f,     0,  0, R.string.building_water_bungee, R.drawable.item_water_bungee1, R.drawable.item_water_bungee1, R.string.common_effect_description,0);
		addUpgradeItem(4003, 101, 2,  999000, 0, 25,150, 0.0f,     0,  0, R.string.building_water_bungee, R.drawable.item_water_bungee1, R.drawable.item_water_bungee1, R.string.common_effect_description,0);
		addUpgradeItem(4003, 101, 3, 1220000, 0, 35,200, 0.0f,     0,  0, R.string.building_water_bungee, R.drawable.item_water_bungee2, R.drawable.item_water_bungee2, R.string.common_effect_description,0);
		// This is the last water bungee row. Levels 3 and 4 share one image.
		addUpgradeItem(4003, 101, 4, 1440000, 0, 45,250, 0.0f,     0,  0, R.string.building_water_bungee, R.drawable.item_water_bungee2, R.drawable.item_water_bungee2, R.string.common_effect_description,0);

		// BUILDING_TYPE_PIZZAWORLD = 4004;
		addUpgradeItem(4004, 202, 0,      0, 0,  0, 0, 0.0f,    0,    0, R.string.building_pizzaworld, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The alternate premium price stays 0 in every pizza row. The block is priced in money
		// and, from level 4, in premium (10, 20, 30), while the click effect goes 0.2, 0.25, 0.3,
		// 0.4, 0.5, 0.6.
		addUpgradeItem(4004, 202, 1, 640000, 0,  0, 0, 0.2f,  0,   0, R.string.building_pizzaworld, R.drawable.item_pizza1, R.drawable.item_pizza1, R.string.common_effect_description,0);
		addUpgradeItem(4004, 202, 2, 840000, 0,  0, 0, 0.25f, 0,   0, R.string.building_pizzaworld, R.drawable.item_pizza1, R.drawable.item_pizza1, R.string.common_effect_description,0);
		addUpgradeItem(4004, 202, 3,1240000, 0,  0, 0, 0.3f,  0,   0, R.string.building_pizzaworld, R.drawable.item_pizza2, R.drawable.item_pizza2, R.string.common_effect_description,0);
		addUpgradeItem(4004, 202, 4,1500000,10,  0, 0, 0.4f,  0,   0, R.string.building_pizzaworld, R.drawable.item_pizza2, R.drawable.item_pizza2, R.string.common_effect_description,0);
		addUpgradeItem(4004, 202, 5,2100000,20,  0, 0, 0.5f,  0,   0, R.string.building_pizzaworld, R.drawable.item_pizza3, R.drawable.item_pizza3, R.string.common_effect_description,0);
		// This is the top pizza row: 3000000 money and 30 premium for a click effect of 0.6.
		addUpgradeItem(4004, 202, 6,3000000,30,  0, 0, 0.6f,  0,   0, R.string.building_pizzaworld, R.drawable.item_pizza3, R.drawable.item_pizza3, R.string.common_effect_description,0);

		// BUILDING_TYPE_BEACH_YOGA = 4005;
		addUpgradeItem(4005, 101, 0,       0, 0,  0, 0, 0.0f,   0,   0, R.string.building_beach_yoga, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Beach yoga has three levels with 120, 230 and 340 holiday points, all shown with the
		// same image.
		addUpgradeItem(4005, 101, 1,  600000, 0,  0,120, 0.0f,   0,   0, R.string.building_beach_yoga, R.drawable.item_beach_yoga1, R.drawable.item_beach_yoga1, R.string.common_effect_description,0);
		addUpgradeItem(4005, 101, 2, 1200000, 5,  0,230, 0.0f,   0,   0, R.string.building_beach_yoga, R.drawable.item_beach_yoga1, R.drawable.item_beach_yoga1, R.string.common_effect_description,0);
		// This is the last yoga row. The premium price rises from 5 at level 2 to 15 here.
		addUpgradeItem(4005, 101, 3, 1800000,15, 0,340, 0.0f,   0,   0, R.string.building_beach_yoga, R.drawable.item_beach_yoga1, R.drawable.item_beach_yoga1, R.string.common_effect_description,0);
	
		// BUILDING_TYPE_TENNISCOURT = 4006;
		addUpgradeItem(4006, 401, 0,       0, 0,  0, 0, 0.0f,    0,    0, R.string.building_tenniscourt, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Tennis court collect size rises by 20000 per level (60000 to 140000) and the duration by
		// 500 (6000 to 8000), and the money price by 350000 per level.
		addUpgradeItem(4006, 401, 1,  350000, 0,  0, 0, 0.0f,  60000, 6000, R.string.building_tenniscourt, R.drawable.item_tennis1, R.drawable.item_tennis1, R.string.common_effect_description,0);
		addUpgradeItem(4006, 401, 2,  700000, 0,  0, 0, 0.0f,  80000, 6500, R.string.building_tenniscourt, R.drawable.item_tennis2, R.drawable.item_tennis2, R.string.common_effect_description,0);
		addUpgradeItem(4006, 401, 3, 1050000, 0,  0, 0, 0.0f, 100000, 7000, R.string.building_tenniscourt, R.drawable.item_tennis3, R.drawable.item_tennis3, R.string.common_effect_description,0);
		addUpgradeItem(4006, 401, 4, 1400000, 0,  0, 0, 0.0f, 120000, 7500, R.string.building_tenniscourt, R.drawable.item_tennis4, R.drawable.item_tennis4, R.string.common_effect_description,0);
		// This is the top tennis row. No tennis row has a premium or alternate premium price.
		addUpgradeItem(4006, 401, 5, 1750000, 0,  0, 0, 0.0f, 140000, 8000, R.string.building_tenniscourt, R.drawable.item_tennis5, R.drawable.item_tennis5, R.string.common_effect_description,0);
	
		// BUILDING_TYPE_JETSKI = 5001;
		addUpgradeItem(5001, 401, 0,       0, 0,  0, 0, 0.0f,     0,    0, R.string.building_jetski, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The jet ski has only two levels and shows item_hotel1, an image several short blocks
		// below also use.
		addUpgradeItem(5001, 401, 1,  106000, 0, 55, 0, 0.0f, 64000, 4800, R.string.building_jetski, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);
		// Level 2 doubles the collect size of level 1, 64000 to 128000.
		addUpgradeItem(5001, 401, 2,  220000, 0, 85, 0, 0.0f, 128000, 9200, R.string.building_jetski, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_PIRATE = 5002;
		addUpgradeItem(5002, 401, 0,       0,  0,  0, 0,  0.0f,     0,   0, R.string.building_pirate_island, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The pirate island's premium prices, 80 and 120, are far higher than those of the other
		// building rows.
		addUpgradeItem(5002, 401, 1,  220000, 80, 30, 0,  0.0f, 90000,4600, R.string.building_pirate_island, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);
		// This is the last pirate island row. A lookup for level 3 returns null.
		addUpgradeItem(5002, 401, 2,  340000,120, 40, 0,  0.0f,142000,9600, R.string.building_pirate_island, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_GOLFCOURT = 5003;
		addUpgradeItem(5003, 101, 0,       0, 0,  0, 0, 0.0f, 0, 0, R.string.building_golfcourt, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Golf court holiday points go 200, 400, 600 and 900 for levels 1 to 4.
		addUpgradeItem(5003, 101, 1,  300000, 0, 30, 200, 0.0f, 0, 0, R.string.building_golfcourt, R.drawable.item_golf1, R.drawable.item_golf1, R.string.common_effect_description,0);
		addUpgradeItem(5003, 101, 2,  680000, 0, 35, 400, 0.0f, 0, 0, R.string.building_golfcourt, R.drawable.item_golf2, R.drawable.item_golf2, R.string.common_effect_description,0);
		addUpgradeItem(5003, 101, 3, 1000000, 0, 40, 600, 0.0f, 0, 0, R.string.building_golfcourt, R.drawable.item_golf3, R.drawable.item_golf3, R.string.common_effect_description,0);
		// This is the top golf row, at a money price of 1400000.
		addUpgradeItem(5003, 101, 4, 1400000, 0, 50, 900, 0.0f, 0, 0, R.string.building_golfcourt, R.drawable.item_golf4, R.drawable.item_golf4, R.string.common_effect_description,0);

		// BUILDING_TYPE_CHINAGARDEN = 5004;
		addUpgradeItem(5004, 202, 0,       0, 0,  0, 0, 0.0f, 0, 0, R.string.building_chinesegarden, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The Chinese garden has a single level, a 202 row with a click effect of 1.0.
		addUpgradeItem(5004, 202, 1,  800000, 0, 60,  0, 1.0f, 0, 0, R.string.building_chinesegarden, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_CLIMATE = 5005;
		addUpgradeItem(5005, 101, 0,       0, 0,  0, 0, 0.0f, 0, 0, R.string.building_climate, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The climate block's two levels give 400 and then 1000 holiday points.
		addUpgradeItem(5005, 101, 1,  740000, 0, 50,400, 0.0f, 0, 0, R.string.building_climate, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);
		// This is the last climate row. Its alternate premium price more than doubles, from 50 to
		// 110.
		addUpgradeItem(5005, 101, 2, 1240000, 0,110,1000, 0.0f, 0, 0, R.string.building_climate, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_INSELTRIP = 5006;
		addUpgradeItem(5006, 401, 0, 0, 0,  0, 0,  0.0f,     0,     0, R.string.building_islandtrip, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// The island trip is a single 401 level with the largest collect size among the buildings,
		// 320000, over a duration of 18000.
		addUpgradeItem(5006, 401, 1, 400000, 0, 55, 0,  0.0f, 320000,18000, R.string.building_islandtrip, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_UNDERWATERDIVING = 6001;
		addUpgradeItem(6001, 101, 0,       0, 0,  0, 0,   0.0f,    0,   0, R.string.building_diving_attraction, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// A single 101 level worth 1500 holiday points.
		addUpgradeItem(6001, 101, 1,  900000, 0, 65, 1500,  0.0f,    0,   0, R.string.building_diving_attraction, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_BEAUTYSALON = 6002;
		addUpgradeItem(6002, 101, 0,       0, 0,  0, 0,   0.0f,    0,   0, R.string.building_beauty_salon, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// A single 101 level worth 2200 holiday points for a money price of 1000000.
		addUpgradeItem(6002, 101, 1, 1000000, 0, 95, 2200,  0.0f,    0,   0, R.string.building_beauty_salon, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_GOURMETRESTAURANT = 6003;
		addUpgradeItem(6003, 202, 0,       0, 0, 0, 0,  0.0f,    0,    0, R.string.building_gourmetrestaurant, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// A single 202 level whose click effect of 2.0 is the highest in the Buildings section.
		addUpgradeItem(6003, 202, 1, 1200000, 0,90, 0,  2.0f,    0,    0, R.string.building_gourmetrestaurant, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// Wellness paradise = 6004;
		addUpgradeItem(6004, 101, 0,       0, 0, 0,  0, 0.0f,    0,    0, R.string.building_wellness_paradise, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// A single 101 level with 3800 holiday points, the most of any row in the table.
		addUpgradeItem(6004, 101, 1, 2500000, 0,95, 3800, 0.0f,    0,    0, R.string.building_wellness_paradise, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_WATER_SKI = 6005;
		addUpgradeItem(6005, 401, 0, 0, 0, 0, 0, 0.0f, 0,   0, R.string.building_water_ski, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Unlike most 401 rows, this one fills both collect columns (550 and 730) and a click
		// effect of 1.0.
		addUpgradeItem(6005, 401, 1,3100000, 0,85, 0, 1.0f,550, 730, R.string.building_water_ski, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);

		// BUILDING_TYPE_DOLPHIN_TOUR = 6006;
		addUpgradeItem(6006, 401, 0, 0, 0, 0, 0, 0.0f, 0,   0, R.string.building_dolphin_tour, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// This row carries the same collect and click values as the water ski row above, at a
		// higher money price of 4000000.
		addUpgradeItem(6006, 401, 1,4000000, 0,90, 0, 1.0f,550, 730, R.string.building_dolphin_tour, R.drawable.item_hotel1, R.drawable.item_hotel1, R.string.common_effect_description,0);


		
		/**************************
		 *         Places        *
		 **************************/

		addUpgradeItem(999002, 101, 0, 1, 0,  0, 0,  0.0f,  0, 0,R.string.building_strandspielzeug,   R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// This place row fills holiday points (20) and click effect (2.0) together. Level 2 keeps
		// the 20 holiday points and doubles the click effect to 4.0.
		addUpgradeItem(999002, 101, 1, 100, 0, 40,20, 2.0f,  0, 0,R.string.building_strandspielzeug,   R.drawable.item_liege2,  R.drawable.item_liege2, R.string.common_effect_description,0);
		// This is the top row for 999002.
		addUpgradeItem(999002, 101, 2, 300, 0, 50,20, 4.0f,  0, 0,R.string.building_strandspielzeug,   R.drawable.item_liege2,  R.drawable.item_liege2, R.string.common_effect_description,0);

		addUpgradeItem(999003, 101, 0,    0, 0,  0, 0,  0.0f,  0, 0,R.string.building_tischtennis,       R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Levels 1 and 2 keep a click effect of 1.0 while the holiday points go from 20 to 40.
		addUpgradeItem(999003, 101, 1,  100, 0, 50,20, 1.0f,  0, 0,R.string.building_tischtennis,       R.drawable.item_hotel1,  R.drawable.item_hotel1, R.string.common_effect_description,0);
		addUpgradeItem(999003, 101, 2, 1000, 0, 60,40, 1.0f,  0, 0,R.string.building_tischtennis,       R.drawable.item_hotel1,  R.drawable.item_hotel1, R.string.common_effect_description,0);

		// Place ids are not added in numeric order (999002, 999003, 999005, 999004). The map keys
		// make the order irrelevant to lookups.
		addUpgradeItem(999005, 101, 0, 1, 0,  0, 0,  0.0f,  0, 0,R.string.building_haengematte,   R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// A single level worth 200 holiday points.
		addUpgradeItem(999005, 101, 1, 100, 0, 20,200,0.0f,  0, 0,R.string.building_haengematte,   R.drawable.item_hotel1,  R.drawable.item_hotel1, R.string.common_effect_description,0);

		// 999004 is tagged with effect type 401.
		addUpgradeItem(999004, 401, 0, 0, 0,  0, 0,  0.0f,  0, 0,R.string.building_kino,   R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Its only level leaves both collect columns at 0 and instead fills 100 holiday points and
		// a click effect of 1.0.
		addUpgradeItem(999004, 401, 1, 100, 0, 40,100,1.0f,  0, 0,R.string.building_kino,   R.drawable.item_hotel1,  R.drawable.item_hotel1, R.string.common_effect_description,0);
		
		/**************************
		 *        Vehicles       *
		 **************************/
		
		// UPGRADEITEM_TYPE_BUS_UPGRADE = 16001;
		addUpgradeItem(16001, 9001, 0,       0, 0,  0, 0, 0.0f,     0,   0, R.string.vehicle_road_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Vehicle rows use effect type 9001, a per-level name id (vehicle_road_1 here) instead of
		// one shared name, and a sound resource. Only the level 0 row passes 0 for sound.
		addUpgradeItem(16001, 9001, 1,     10, 0, 30, 0, 0.0f,    10,  90, R.string.vehicle_road_1, R.drawable.transport_bus1,  R.drawable.transport_bus1,  R.string.common_effect_description, R.raw.vehicle_road);
		// The bus collect size runs 10, 15, 25, 35, 50, 70, 90 and 120 across levels 1 to 8, and
		// the duration 90, 150, 300, 480, 720, 1200, 1500 and 1800.
		addUpgradeItem(16001, 9001, 2,    400, 0, 40, 0, 0.0f,    15, 150, R.string.vehicle_road_2, R.drawable.transport_bus2,  R.drawable.transport_bus2,  R.string.common_effect_description, R.raw.vehicle_road);
		addUpgradeItem(16001, 9001, 3,   2660, 0, 40, 0, 0.0f,    25, 300, R.string.vehicle_road_3, R.drawable.transport_bus3,  R.drawable.transport_bus3,  R.string.common_effect_description, R.raw.vehicle_road);
		addUpgradeItem(16001, 9001, 4,   9670, 0, 40, 0, 0.0f,    35, 480, R.string.vehicle_road_4, R.drawable.transport_bus4,  R.drawable.transport_bus4,  R.string.common_effect_description, R.raw.vehicle_road);
		// Premium prices begin at level 5 (5) and reach 15 at level 8.
		addUpgradeItem(16001, 9001, 5,  27670, 5, 40, 0, 0.0f,    50, 720, R.string.vehicle_road_5, R.drawable.transport_bus5,  R.drawable.transport_bus5,  R.string.common_effect_description, R.raw.vehicle_road);
		addUpgradeItem(16001, 9001, 6,  57800, 5, 40, 0, 0.0f,    70,1200, R.string.vehicle_road_6, R.drawable.transport_bus6,  R.drawable.transport_bus6,  R.string.common_effect_description, R.raw.vehicle_road);
		addUpgradeItem(16001, 9001, 7, 130500,10, 65, 0, 0.0f,    90,1500, R.string.vehicle_road_7, R.drawable.transport_bus7,  R.drawable.transport_bus7,  R.string.common_effect_description, R.raw.vehicle_road);
		// Level 8 is the highest level of any id in the table, so "16001-9" is the first bus key
		// without a row.
		addUpgradeItem(16001, 9001, 8, 250500,15, 75, 0, 0.0f,   120,1800, R.string.vehicle_road_8, R.drawable.transport_bus8,  R.drawable.transport_bus8,  R.string.common_effect_description, R.raw.vehicle_road);

		// UPGRADEITEM_TYPE_TRAIN_UPGRADE = 16002;
		addUpgradeItem(16002, 9001, 0,      0, 0,  0, 0, 0.0f,     0,   0, R.string.vehicle_rail_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Train rows follow the bus layout, with a collect size of 35 and a duration of 600 at
		// level 1, and the vehicle_rail sound on every level from 1.
		addUpgradeItem(16002, 9001, 1,  21000, 0, 30, 0, 0.0f,    35, 600, R.string.vehicle_rail_1, R.drawable.transport_train1, R.drawable.transport_train1,  R.string.common_effect_description, R.raw.vehicle_rail);
		addUpgradeItem(16002, 9001, 2,  72000, 0, 50, 0, 0.0f,    70, 900, R.string.vehicle_rail_2, R.drawable.transport_train2, R.drawable.transport_train2,  R.string.common_effect_description, R.raw.vehicle_rail);
		addUpgradeItem(16002, 9001, 3, 145000, 5, 60, 0, 0.0f,   110,1500, R.string.vehicle_rail_3, R.drawable.transport_train3, R.drawable.transport_train3,  R.string.common_effect_description, R.raw.vehicle_rail);
		addUpgradeItem(16002, 9001, 4, 280000,10, 90, 0, 0.0f,   140,2100, R.string.vehicle_rail_4, R.drawable.transport_train4, R.drawable.transport_train4,  R.string.common_effect_description, R.raw.vehicle_rail);
		addUpgradeItem(16002, 9001, 5, 640000,10, 90, 0, 0.0f,   200,2700, R.string.vehicle_rail_5, R.drawable.transport_train5, R.drawable.transport_train5,  R.string.common_effect_description, R.raw.vehicle_rail);
		// This is the top train row: collect 300, duration 3600, money price 1250000.
		addUpgradeItem(16002, 9001, 6,1250000,15, 90, 0, 0.0f,   300,3600, R.string.vehicle_rail_6, R.drawable.transport_train6, R.drawable.transport_train6,  R.string.common_effect_description, R.raw.vehicle_rail);	
		
		// UPGRADEITEM_TYPE_AEROPLANE_UPGRADE = 16003;
		addUpgradeItem(16003, 9001, 0,       0, 0,  0, 0, 0.0f,     0,   0, R.string.vehicle_air_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Plane rows start at a money price of 400000, with collect values of 160 and 1200.
		addUpgradeItem(16003, 9001, 1,  400000, 0,110, 0, 0.0f,   160,1200, R.string.vehicle_air_1, R.drawable.transport_plane1,  R.drawable.transport_plane1,  R.string.common_effect_description, R.raw.vehicle_airplane);
		addUpgradeItem(16003, 9001, 2,  800000,10, 90, 0, 0.0f,   360,2600, R.string.vehicle_air_2, R.drawable.transport_plane2,  R.drawable.transport_plane2,  R.string.common_effect_description, R.raw.vehicle_airplane);
		// This is the last plane row. The alternate premium price goes 110, 90, 150 across the
		// three levels.
		addUpgradeItem(16003, 9001, 3, 1300000,15,150, 0, 0.0f,   600,3200, R.string.vehicle_air_3, R.drawable.transport_plane3,  R.drawable.transport_plane3,  R.string.common_effect_description, R.raw.vehicle_airplane);

		// UPGRADEITEM_TYPE_SHIP_UPGRADE = 16004;
		addUpgradeItem(16004, 9001, 0,       0, 0,  0, 0, 0.0f,     0,   0, R.string.vehicle_port_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Ship rows use the vehicle_ship sound. Level 1's alternate premium price of 200 is the
		// highest in the vehicle section.
		addUpgradeItem(16004, 9001, 1, 1000000, 0,200, 0, 0.0f,   400,1600, R.string.vehicle_port_1, R.drawable.transport_ship1, R.drawable.transport_ship1, R.string.common_effect_description, R.raw.vehicle_ship);
		addUpgradeItem(16004, 9001, 2, 2000000,10,100, 0, 0.0f,   800,3000, R.string.vehicle_port_2, R.drawable.transport_ship2, R.drawable.transport_ship2, R.string.common_effect_description, R.raw.vehicle_ship);
		// This is the top ship row: collect 1400 with a duration of 4900.
		addUpgradeItem(16004, 9001, 3, 3000000,15,150, 0, 0.0f,  1400,4900, R.string.vehicle_port_3, R.drawable.transport_ship3, R.drawable.transport_ship3, R.string.common_effect_description, R.raw.vehicle_ship);			

		
		/**************************
		 *    Planes Infrastructure   *
		 **************************/
		
		// UPGRADEITEM_TYPE_ROAD_UPGRADE = 15001;
		addUpgradeItem(15001, 9002, 0,      0, 0,  0, 0, 0.0f, 0, 0, R.string.infra_road_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Infrastructure rows use effect type 9002 and item_nothing as image and icon at every
		// level. Only the prices and the per-level name ids vary.
		addUpgradeItem(15001, 9002, 1,   2000, 0, 10, 0, 0.0f,  0, 0, R.string.infra_road_1, R.drawable.item_nothing,  R.drawable.item_nothing, R.string.common_effect_description,0);
		// Each of the four infrastructure blocks has a premium price of 5 at level 2 and none at
		// level 1.
		addUpgradeItem(15001, 9002, 2,  19000, 5, 20, 0, 0.0f,  0, 0, R.string.infra_road_2, R.drawable.item_nothing,  R.drawable.item_nothing, R.string.common_effect_description,0);
			
		// UPGRADEITEM_TYPE_RAILS_UPGRADE = 15002;
		addUpgradeItem(15002, 9002, 0,      0, 0,  0, 0, 0.0f, 0, 0, R.string.infra_rail_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Rail infrastructure costs 25000 at level 1 and 90000 at level 2.
		addUpgradeItem(15002, 9002, 1,  25000, 0, 20, 0, 0.0f,  0, 0, R.string.infra_rail_1, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		addUpgradeItem(15002, 9002, 2,  90000, 5, 40, 0, 0.0f,  0, 0, R.string.infra_rail_2, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		
		// UPGRADEITEM_TYPE_AIRPORT_UPGRADE = 15003;
		addUpgradeItem(15003, 9002, 0,      0, 0,  0, 0, 0.0f, 0, 0, R.string.infra_air_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Airport infrastructure costs 125000 and then 280000.
		addUpgradeItem(15003, 9002, 1, 125000, 0, 30, 0, 0.0f,  0, 0, R.string.infra_air_1, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		addUpgradeItem(15003, 9002, 2, 280000, 5, 60, 0, 0.0f,  0, 0, R.string.infra_air_2, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		
		// UPGRADEITEM_TYPE_SEAPORT_UPGRADE = 15004;
		addUpgradeItem(15004, 9002, 0,      0, 0,  0, 0, 0.0f, 0, 0, R.string.infra_harbor_0, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		// Seaport level 1 lists 520000 money and an alternate premium price of 80.
		addUpgradeItem(15004, 9002, 1, 520000, 0, 80, 0, 0.0f,  0, 0, R.string.infra_harbor_1, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		addUpgradeItem(15004, 9002, 2, 120000, 5,140, 0, 0.0f,  0, 0, R.string.infra_harbor_2, R.drawable.item_nothing, R.drawable.item_nothing, R.string.common_effect_description,0);
		
		
		/**************************
		 *         Employees     *
		 **************************/

		int employeeType = 0;
		// base collect duration in seconds (one day)
		int oneDay = 86400;

		// EMPLOYEE_TYPE_COOK
		employeeType = UpgradeItemIds.EMPLOYEE_COOK;
		// Employee rows start at level 1 with no level 0 row. Collect duration is oneDay at levels
		// 1 and 2, then oneDay*2, *3, *4 and *6: 172800, 259200, 345600 and 518400 seconds, which is
		// two, three, four and six days. The click effect column holds a factor such as 1.20.
		addUpgradeItem(employeeType, 6001, 1,    500, 0,  0, 0, 1.20f, 0, oneDay, R.string.employee_cook, R.drawable.employee_cook1, R.drawable.icon_employee_cook1,  R.string.common_effect_description,0);
		// The cook's click factor rises 1.20, 1.40, 1.60 over levels 1 to 3. The alternate premium
		// price is 30 at level 3 and 0 at levels 1 and 2.
		addUpgradeItem(employeeType, 6001, 2,  35000, 0,  0, 0, 1.40f, 0, oneDay, R.string.employee_cook, R.drawable.employee_cook2, R.drawable.icon_employee_cook2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6001, 3, 250000, 0, 30, 0, 1.60f, 0, oneDay*2, R.string.employee_cook, R.drawable.employee_cook3, R.drawable.icon_employee_cook3,  R.string.common_effect_description, 0);
		// Levels 4 to 6 start a second run with lower money prices (500, 5000, 50000) but premium
		// prices of 5, 12 and 15, and factors of 1.25, 1.45 and 1.65.
		addUpgradeItem(employeeType, 6001, 4,    500, 5,  0, 0, 1.25f, 0, oneDay*3, R.string.employee_cook, R.drawable.employee_cook1, R.drawable.icon_employee_cook1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6001, 5,   5000,12,  0, 0, 1.45f, 0, oneDay*4, R.string.employee_cook, R.drawable.employee_cook2, R.drawable.icon_employee_cook2,  R.string.common_effect_description,0);
		// This is the last cook row. Level 6 repeats level 3's images and its alternate premium
		// price of 30.
		addUpgradeItem(employeeType, 6001, 6,  50000,15, 30, 0, 1.65f, 0, oneDay*6, R.string.employee_cook, R.drawable.employee_cook3, R.drawable.icon_employee_cook3,  R.string.common_effect_description, 0);

		// EMPLOYEE_TYPE_CLEANER
		employeeType = UpgradeItemIds.EMPLOYEE_CLEANER;
		// Cleaner factors are smaller than the cook's: 1.05, 1.10, 1.15 for levels 1 to 3.
		addUpgradeItem(employeeType, 6002, 1,    500, 0,  0, 0, 1.05f, 0, oneDay, R.string.employee_cleaner, R.drawable.employee_cleaner1, R.drawable.icon_employee_cleaner1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6002, 2,  25000, 0,  0, 0, 1.10f, 0, oneDay, R.string.employee_cleaner, R.drawable.employee_cleaner2, R.drawable.icon_employee_cleaner2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6002, 3, 200000, 0, 30, 0, 1.15f, 0, oneDay*2, R.string.employee_cleaner, R.drawable.employee_cleaner3, R.drawable.icon_employee_cleaner3,  R.string.common_effect_description, 0);
		// The second cleaner run begins at 1.07 and rises to 1.12 and 1.18, with premium prices of
		// 5, 10 and 15.
		addUpgradeItem(employeeType, 6002, 4,    500, 5,  0, 0, 1.07f, 0, oneDay*3, R.string.employee_cleaner, R.drawable.employee_cleaner1, R.drawable.icon_employee_cleaner1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6002, 5,  15000,10,  0, 0, 1.12f, 0, oneDay*4, R.string.employee_cleaner, R.drawable.employee_cleaner2, R.drawable.icon_employee_cleaner2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6002, 6,  50000,15, 30, 0, 1.18f, 0, oneDay*6, R.string.employee_cleaner, R.drawable.employee_cleaner3, R.drawable.icon_employee_cleaner3,  R.string.common_effect_description, 0);

		// EMPLOYEE_TYPE_ENTERTAINER
		employeeType = UpgradeItemIds.EMPLOYEE_ENTERTAINER;
		// The entertainer rows are the only employee rows that pass a sound resource,
		// employee_entertainer on all six levels.
		addUpgradeItem(employeeType, 6003, 1,  1000, 0,  0, 0, 1.05f, 0, oneDay, R.string.employee_entertainer, R.drawable.employee_anim1, R.drawable.icon_employee_anim1,  R.string.common_effect_description, R.raw.employee_entertainer);
		addUpgradeItem(employeeType, 6003, 2, 75000, 0,  0, 0, 1.10f, 0, oneDay, R.string.employee_entertainer, R.drawable.employee_anim2, R.drawable.icon_employee_anim2,  R.string.common_effect_description, R.raw.employee_entertainer);
		// Level 3's money price of 1000000 is the highest among the employee rows.
		addUpgradeItem(employeeType, 6003, 3,1000000, 0, 30, 0, 1.15f, 0, oneDay*2, R.string.employee_entertainer, R.drawable.employee_anim3, R.drawable.icon_employee_anim3,  R.string.common_effect_description, R.raw.employee_entertainer);
		// From level 4 the money price drops to 500 and a premium price of 5 appears, while the
		// factor is 1.07.
		addUpgradeItem(employeeType, 6003, 4,     500, 5,  0, 0, 1.07f, 0, oneDay*3, R.string.employee_entertainer, R.drawable.employee_anim1, R.drawable.icon_employee_anim1,  R.string.common_effect_description, R.raw.employee_entertainer);
		addUpgradeItem(employeeType, 6003, 5,   25000,10,  0, 0, 1.13f, 0, oneDay*4, R.string.employee_entertainer, R.drawable.employee_anim2, R.drawable.icon_employee_anim2,  R.string.common_effect_description, R.raw.employee_entertainer);
		addUpgradeItem(employeeType, 6003, 6,  100000,15, 30, 0, 1.20f, 0, oneDay*6, R.string.employee_entertainer, R.drawable.employee_anim3, R.drawable.icon_employee_anim3,  R.string.common_effect_description, R.raw.employee_entertainer);

		// EMPLOYEE_TYPE_FINANCEMANAGER 
		employeeType = UpgradeItemIds.EMPLOYEE_FINANCEMANAGER;
		// The finance manager starts at a money price of 15000, the highest level 1 price among
		// the employees, with a factor of 1.10.
		addUpgradeItem(employeeType, 6004, 1,   15000, 0,  0, 0, 1.10f, 0, oneDay, R.string.employee_financemanger, R.drawable.employee_finance1, R.drawable.icon_employee_finance1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6004, 2,  350000, 0,  0, 0, 1.20f, 0, oneDay, R.string.employee_financemanger, R.drawable.employee_finance2, R.drawable.icon_employee_finance2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6004, 3,  750000, 0, 30, 0, 1.30f, 0, oneDay*2, R.string.employee_financemanger, R.drawable.employee_finance3, R.drawable.icon_employee_finance3,  R.string.common_effect_description, 0);
		// The second run uses factors 1.15, 1.25 and 1.35 and premium prices of 5, 10 and 15.
		addUpgradeItem(employeeType, 6004, 4,    5000, 5,  0, 0, 1.15f, 0, oneDay*3, R.string.employee_financemanger, R.drawable.employee_finance1, R.drawable.icon_employee_finance1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6004, 5,   80000,10,  0, 0, 1.25f, 0, oneDay*4, R.string.employee_financemanger, R.drawable.employee_finance2, R.drawable.icon_employee_finance2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6004, 6,  150000,15, 30, 0, 1.35f, 0, oneDay*6, R.string.employee_financemanger, R.drawable.employee_finance3, R.drawable.icon_employee_finance3,  R.string.common_effect_description, 0);

		// EMPLOYEE_TYPE_HOLIDAYMANAGER 
		employeeType = UpgradeItemIds.EMPLOYEE_HOLIDAYMANAGER;
		// Holiday manager factors run 1.10, 1.20, 1.25 over the first three levels.
		addUpgradeItem(employeeType, 6005, 1,    1000, 0,  0, 0, 1.10f, 0, oneDay, R.string.employee_holidaymanager, R.drawable.employee_manager1, R.drawable.icon_employee_manager1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6005, 2,  175000, 0,  0, 0, 1.20f, 0, oneDay, R.string.employee_holidaymanager, R.drawable.employee_manager2, R.drawable.icon_employee_manager2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6005, 3,  375000, 0, 30, 0, 1.25f, 0, oneDay*2,R.string.employee_holidaymanager, R.drawable.employee_manager3, R.drawable.icon_employee_manager3,  R.string.common_effect_description, 0);
		// Levels 4 to 6 use factors 1.15, 1.25 and 1.30 with premium prices of 5, 10 and 15.
		addUpgradeItem(employeeType, 6005, 4,    5000, 5,  0, 0, 1.15f, 0, oneDay*3, R.string.employee_holidaymanager, R.drawable.employee_manager1, R.drawable.icon_employee_manager1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6005, 5,   50000,10,  0, 0, 1.25f, 0, oneDay*4, R.string.employee_holidaymanager, R.drawable.employee_manager2, R.drawable.icon_employee_manager2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6005, 6,  150000,15, 30, 0, 1.30f, 0, oneDay*6, R.string.employee_holidaymanager, R.drawable.employee_manager3, R.drawable.icon_employee_manager3,  R.string.common_effect_description, 0);

		// EMPLOYEE_TYPE_TRAFFICMANAGER 
		employeeType = UpgradeItemIds.EMPLOYEE_TRAFFICMANAGER;
		// Traffic manager factors run 1.10, 1.20, 1.30 for levels 1 to 3, at money prices of 1500,
		// 220000 and 480000.
		addUpgradeItem(employeeType, 6006, 1,   1500, 0,  0, 0, 1.10f, 0, oneDay, R.string.employee_trafficmanager, R.drawable.employee_transport1, R.drawable.icon_employee_transport1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6006, 2, 220000, 0,  0, 0, 1.20f, 0, oneDay, R.string.employee_trafficmanager, R.drawable.employee_transport2, R.drawable.icon_employee_transport2,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6006, 3, 480000, 0, 30, 0, 1.30f, 0, oneDay*2, R.string.employee_trafficmanager, R.drawable.employee_transport3, R.drawable.icon_employee_transport3,  R.string.common_effect_description, 0);
		// The second run uses factors 1.15, 1.25 and 1.35, at money prices of 1000, 70000 and
		// 180000.
		addUpgradeItem(employeeType, 6006, 4,   1000, 5,  0, 0, 1.15f, 0, oneDay*3, R.string.employee_trafficmanager, R.drawable.employee_transport1, R.drawable.icon_employee_transport1,  R.string.common_effect_description,0);
		addUpgradeItem(employeeType, 6006, 5,  70000,10,  0, 0, 1.25f, 0, oneDay*4, R.string.employee_trafficmanager, R.drawable.employee_transport2, R.drawable.icon_employee_transport2,  R.string.common_effect_description,0);
		// This is the last row the constructor adds. After it the map holds every entry the
		// lookups can find.
		addUpgradeItem(employeeType, 6006, 6, 180000,15, 30, 0, 1.35f, 0, oneDay*6, R.string.employee_trafficmanager, R.drawable.employee_transport3, R.drawable.icon_employee_transport3,  R.string.common_effect_description, 0);

		
		
	}
	
	/**
	 * Builds one UpgradeItem from fifteen positional values and stores it in buildingLevels. No
	 * value is checked: a negative price, a zero resource id or a repeated id-level pair is
	 * accepted as given.
	 */
	private void addUpgradeItem(int upgradeItemType, int upgradeItemEffectType, int level, int priceMoney, int pricePremium, int priceAltPremium, int holidayPoints, float clickEffect, int collectSize, int collectDuration, int nameResId, int imgResId, int imgIconResId, int descriptionResId, int soundResId){
		// Example: id 1001 and level 3 give the key "1001-3". getUpgradeItem builds its key the
		// same way, so the two formats must stay identical.
		String key = upgradeItemType+"-"+level;
		// A new object is made for each row, so no two keys share an item.
		UpgradeItem item = new UpgradeItem();
		item.setUpgradeItemId(upgradeItemType);
		item.setUpgradeItemEffectType(upgradeItemEffectType);
		item.setLevel(level);
		item.setNameResId(nameResId);
		item.setImgResId(imgResId);
		item.setImgIconResId(imgIconResId);
		// Rows without sound pass 0 here.
		item.setSoundResId(soundResId);
		item.setPriceMoney(priceMoney);
		item.setPricePremium(pricePremium);
		item.setPriceAltPremium(priceAltPremium);
		item.setHolidayPoints(holidayPoints);
		item.setClickEffect(clickEffect);
		item.setCollectSize(collectSize);
		item.setCollectDuration(collectDuration);
		item.setDescriptiontextResId(descriptionResId);
		// put drops any item already stored under this key, so a duplicate id-level row replaces
		// the earlier one without notice.
		buildingLevels.put(key, item);
	}


	/**
	 * Looks up the row for an id and level in the shared table. It returns null when no row
	 * exists, for example for level 0 of an employee id, since employee rows start at level 1, or
	 * for any level above an item's top row.
	 */
	public static UpgradeItem getUpgradeItem(int upgradeType, int level){
		// This key must match the format in addUpgradeItem: "2005-7" finds the marina's top row.
		String key = upgradeType+"-"+level;
		// getInstance builds the table on the first call, so the first lookup pays for creating
		// every row.
		return getInstance().buildingLevels.get(key);
	}
	
	/**
	 * This class keeps no per-player state. The level comes from the resort inside the given
	 * GameState, so gameState must not be null.
	 */
	private static int getCurrentLevel(GameState gameState, int upgradeType){
		return gameState.getMyResort().getUpgradeItemLevel(upgradeType);
	}
	
	/**
	 * Gives the same result as getUpgradeItem.
	 */
	public static UpgradeItem getUpgradeItemByTypeAndLevel(int upgradeType, int level){
		// Passes its arguments through unchanged, so both methods read the same singleton table.
		return getUpgradeItem(upgradeType, level);
	}
	
	/**
	 * Returns the row matching the resort's stored level. For a building at level 0 this is its
	 * level 0 row with the item_nothing image, while for an employee id at level 0 it is null.
	 */
	public static UpgradeItem getCurrentUpgradeItemLevel(GameState gameState,int upgradeType){
		int level = getCurrentLevel(gameState, upgradeType);
		return getUpgradeItem(upgradeType, level);
	}
		
	/**
	 * Adds one to the stored level and looks up that row. At the top level no row exists and null
	 * comes back; for example a marina at level 7 asks for "2005-8".
	 */
	public static UpgradeItem getNextUpgradeItemLevel(GameState gameState, int upgradeType){
		int level = getCurrentLevel(gameState, upgradeType);
		return getUpgradeItem(upgradeType, level+1);
	}
	
	/**
	 * Collects all rows of one id except level 0, in the order UpgradeItemComparator defines. An
	 * unknown id, or one with only a level 0 row, gives an empty list; for an employee id all six
	 * rows are kept.
	 */
	public static List<UpgradeItem> getUpgradeItemListByUpgradeItemId(int itemId){
		List<UpgradeItem> result = new ArrayList<UpgradeItem>();
		
		// Builds a fresh provider instead of calling getInstance, so the whole table is rebuilt on
		// each call. The returned items are separate objects from those the single-row lookups
		// return.
		for (UpgradeItem upgradeItem : new UpgradeItemProvider().buildingLevels.values()) {
			// The level > 0 test drops the level 0 rows of buildings, places, vehicles and
			// infrastructure. It matches the id column, not the effect type, so 6001 selects the
			// building and not the cook.
			if(upgradeItem.getUpgradeItemId() == itemId && upgradeItem.getLevel()>0){
				result.add(upgradeItem);
			}
		}
		// HashMap values come in no defined order, so the list is sorted before it is returned.
		Collections.sort(result, new UpgradeItemComparator());
		return result;
	}
}
