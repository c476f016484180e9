/*
 * Checks the premium shop's watch-video button against the static switches on RewardedVideoAd,
 * which set whether an ad loads and how many diamonds it rewards. One test lets ads load with a
 * reward of 7 and follows the diamond balance across two views and a reward of another type. The
 * other makes loading fail and expects two toasts and an unchanged balance. The @After method puts
 * both switches back, because static values would otherwise carry into later tests in the same
 * JVM.
 */
package de.norlefen.android.holidayresortmanager;

import static de.norlefen.android.holidayresortmanager.PlayerActions.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.norlefen.android.holidayresortmanager.datamodel.MyResort;
import de.norlefen.android.holidayresortmanager.framework.statefulapp.StatefulApplication;

@RunWith(RobolectricTestRunner.class)
public class PremiumShopTest {

    @After
    public void restoreTheAdStandIn() {
        RewardedVideoAd.adsAvailable = true;
        RewardedVideoAd.rewardAmount = 5;
    }

    @Test
    public void watchingTheVideoAddsItsDiamondsAndLoadsTheNext() {
        RewardedVideoAd.rewardAmount = 7;
        PremiumShop shop = PlayerActions.openFromMap(R.string.menu_shop, PremiumShop.class);
        MyResort resort = ((StatefulApplication) shop.getApplication()).getGameState().getMyResort();
        // A known starting balance makes the sums exact: 10 + 7 = 17 after the first video, then
        // 17 + 7 = 24 after the second.
        resort.setPremium(10);

        click(shop, R.string.premium_shop_watch_video);
        assertEquals(17, resort.getPremium());
        // The status bar must show 17 as well, so the reward has to refresh the shop's view and
        // not only the model.
        assertEquals("17", ((TextView) shop.findViewById(R.id.statusbar_premium)).getText().toString());

        click(shop, R.string.premium_shop_watch_video); // the next video loaded when the first closed
        assertEquals(24, resort.getPremium());
        // No toast at all means the second click found a loaded ad, because a failed or pending
        // load would have produced one.
        assertNull(ShadowToast.getLatestToast());

        // This reward has type "coins" and amount 50, yet the balance must stay at 24, so the shop
        // credits nothing for it.
        shop.onRewarded(new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 50; }
        });
        assertEquals(24, resort.getPremium());
    }

    @Test
    public void aFailedLoadGivesTheToastsAndNoDiamonds() {
        RewardedVideoAd.adsAvailable = false;
        PremiumShop shop = PlayerActions.openFromMap(R.string.menu_shop, PremiumShop.class);
        MyResort resort = ((StatefulApplication) shop.getApplication()).getGameState().getMyResort();
        int before = resort.getPremium();

        click(shop, R.string.premium_shop_watch_video);
        // A single click with ads unavailable is expected to raise both the load-failure toast and
        // the not-ready toast.
        assertTrue(ShadowToast.showedToast(shop.getString(R.string.premium_shop_can_not_load_ad)));
        assertTrue(ShadowToast.showedToast(shop.getString(R.string.premium_shop_ad_is_not_ready_pls_wait)));
        assertEquals(before, resort.getPremium());
    }
}
