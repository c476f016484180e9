/*
 * Checks the game rules behind the map and resort screens on a fresh GameState and the Robolectric
 * application context. CostsUtil handles affording, paying, earning and upgrading, and
 * ResortScreenProvider handles area prices. CollectProgressCalculator handles collect timing and
 * payouts, and HintTextUtil chooses the hint to show. JUnit creates the fields below afresh for
 * every test method, so no test sees another's changes.
 */
package de.norlefen.android.holidayresortmanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;

/** The rules under the map and resort screens: prices, area prices, collecting, hints, happiness. */
@RunWith(RobolectricTestRunner.class)
public class ResortRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final GameState gs = new GameState();
    private final MyResort resort = gs.getMyResort();

    @Test
    public void bothCurrenciesMustCoverAPriceAndPayingIsAllOrNothing() {
        resort.setMoney(100);
        resort.setPremium(5);
        assertTrue(CostsUtil.canAfford(gs, 100, 5));
        assertFalse(CostsUtil.canAfford(gs, 101, 0));
        assertFalse(CostsUtil.canAfford(gs, 0, 6));
        // A negative price is covered by any balance.
        assertTrue(CostsUtil.canAfford(gs, -500, 0));

        // Money covers 50 but 6 diamonds exceed 5, so the call fails and neither balance changes.
        assertFalse(CostsUtil.payAmount(gs, 50, 6, false, app));
        assertEquals(100, resort.getMoney());
        assertTrue(CostsUtil.payAmount(gs, 40, 2, false, app));
        assertEquals(60, resort.getMoney());
        assertEquals(3, resort.getPremium());
        // The negative money amount leaves money at 60, while the diamonds are still added: 3 + 4
        // = 7.
        CostsUtil.earnAmount(gs, -10, 4, false, app);
        assertEquals(60, resort.getMoney());
        assertEquals(7, resort.getPremium());
    }

    @Test
    public void upgradingPaysTheChosenPriceShowsItAndStopsAtTheTop() {
        resort.setMoney(10000);
        resort.setPremium(30);
        assertTrue(CostsUtil.upgradeItem(gs, 1001, true, app)); // diamonds alone: 10
        assertEquals(10000, resort.getMoney());
        assertEquals(20, resort.getPremium());
        assertEquals(1, resort.getUpgradeItemLevel(1001));

        // 10,000 - 7,450 = 2,550; the toast shows the amount with a thousands separator and hides
        // the diamond line when no diamonds were paid.
        assertTrue(CostsUtil.upgradeItem(gs, 1001, false, app)); // level 2: 7,450 money
        assertEquals(2550, resort.getMoney());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("-7,450", ((TextView) toast.findViewById(R.id.toastTextMoney)).getText().toString());
        assertEquals(View.GONE, toast.findViewById(R.id.toastPremiumLine).getVisibility());

        // A refused upgrade shows the too-expensive text and changes neither the level nor the
        // money.
        assertFalse(CostsUtil.upgradeItem(gs, 1001, false, app)); // level 3: 26,450
        assertEquals(app.getString(R.string.common_too_expensive), ShadowToast.getTextOfLatestToast());
        assertEquals(2, resort.getUpgradeItemLevel(1001));
        assertEquals(2550, resort.getMoney());

        resort.setUpgradeItemLevel(1002, 4); // the beach bar's top level
        // At the top level even a diamond purchase is refused and nothing is charged.
        assertFalse(CostsUtil.upgradeItem(gs, 1002, true, app));
        assertEquals(20, resort.getPremium());
    }

    @Test
    public void theNextAreaPriceIsThatOfTheFirstLockedAreaAfterArea01() {
        // Area 01 is never asked for, so on a new game the price is that of the first locked area
        // after it.
        assertEquals(10000, ResortScreenProvider.getPriceOfNextResortScreen(gs));
        ResortScreenProvider.unlockScreen(gs, "resortScreen02");
        ResortScreenProvider.unlockScreen(gs, "resortScreen04");
        // Area 03 is the first locked area even though 04 is open, so its 50,000 is asked.
        assertEquals(50000, ResortScreenProvider.getPriceOfNextResortScreen(gs));
        ResortScreenProvider.unlockScreen(gs, "resortScreen03");
        ResortScreenProvider.unlockScreen(gs, "resortScreen05");
        assertEquals(7000000, ResortScreenProvider.getPriceOfNextResortScreen(gs));
        ResortScreenProvider.unlockScreen(gs, "resortScreen06");
        // -1 means no locked area is left.
        assertEquals(-1, ResortScreenProvider.getPriceOfNextResortScreen(gs));
        assertNull(ResortScreenProvider.getResortScreenDefinition("resortScreen07"));
        // An unknown area name yields no definition and no ready collectables, without throwing.
        assertFalse(ResortScreenProvider.hasResortScreenCollectablesReady(gs, "resortScreen07"));
    }

    @Test
    public void collectProgressTimeLeftAndPayoutFollowTheElapsedTime() {
        long now = System.currentTimeMillis();
        resort.setUpgradeItemLevel(1001, 1); // 650 every 120 s
        resort.setUpgradeItemsCollectTime(1001, now - 30_000);
        // 30 of 120 s is 25 %; the tolerance of 1 covers time passing during the test.
        assertEquals(25f, CollectProgressCalculator.getCollectProgressinPercent(gs, 1001), 1f);
        // 90 s remain, and any fraction of a second is rounded up.
        assertEquals(90, CollectProgressCalculator.getTimeLeftTillCollectInS(gs, 1001)); // rounded up
        assertFalse(CollectProgressCalculator.canCollectMoneyFromItem(gs, 1001));
        // Collecting early pays the share earned so far, 650 x 25 % ≈ 163, and restarts the wait
        // at a full 120 s.
        assertEquals(163, CollectProgressCalculator.collectMoney(gs, 1001), 3);
        assertEquals(120, CollectProgressCalculator.getTimeLeftTillCollectInS(gs, 1001));

        resort.setUpgradeItemsCollectTime(1001, now - 500_000);
        // 500 s is far past 120, yet progress stops at 100 % and the payout at the full 650.
        assertEquals(100f, CollectProgressCalculator.getCollectProgressinPercent(gs, 1001), 0f);
        assertEquals(0, CollectProgressCalculator.getTimeLeftTillCollectInS(gs, 1001));
        assertTrue(CollectProgressCalculator.canCollectMoneyFromItem(gs, 1001));
        assertEquals(650, CollectProgressCalculator.collectMoney(gs, 1001));

        resort.setUpgradeItemLevel(1002, 1); // beach bar: no money to collect
        // An item that pays no money shows no progress.
        assertEquals(0f, CollectProgressCalculator.getCollectProgressinPercent(gs, 1002), 0f);
        assertFalse(CollectProgressCalculator.canCollectMoneyFromItem(gs, 1003)); // not built
        // For item id 4711 the wait reported is 86,400 s, a full day.
        assertEquals(86400, CollectProgressCalculator.getTimeLeftTillCollectInS(gs, 4711));
    }

    @Test
    public void theUrgentHintWithTheHighestPriorityIsShown() {
        // a new game: no tourists, 20 holiday points
        assertEquals(R.string.hint_newplayer_general, HintTextUtil.getHintTextId(1, gs));
        assertTrue(HintTextUtil.hasUrgentMessages(HintTextUtil.getHintTexts(1, gs, null)));

        // a settled resort: bus on its way, food full, a cleaner hired (105 % happy)
        long now = System.currentTimeMillis();
        resort.setTourists(50);
        resort.setHolidayPoints(500);
        resort.setFoodStorage(StorageUtil.getMaxFoodStorage(gs));
        resort.setUpgradeItemsCollectTime(16001, now);
        resort.setUpgradeItemLevel(102, 1);
        // With tourists, food and happiness all covered, the top hint is the all-ok text and none
        // is urgent.
        assertEquals(R.string.hint_all_ok, HintTextUtil.getHintTextId(1, gs));
        assertFalse(HintTextUtil.hasUrgentMessages(HintTextUtil.getHintTexts(1, gs, null)));

        // money ready in area 01 is hinted only on that area's screen
        resort.setUpgradeItemLevel(1001, 1);
        resort.setUpgradeItemsCollectTime(1001, now - 500_000);
        // Without an area name the ready money in area 01 is not hinted, so screen 3 falls back to
        // its general hint.
        assertEquals(R.string.hint_resortscreen_general, HintTextUtil.getHintTextId(3, gs, null));
        assertEquals(R.string.hint_resortscreen_can_collect, HintTextUtil.getHintTextId(3, gs, "resortScreen01"));
    }
}
