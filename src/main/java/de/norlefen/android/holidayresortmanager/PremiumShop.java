/*
 * Runs the premium shop, where the player watches a rewarded video ad to earn premium currency.
 * onCreate makes the rewarded-ad instance, registers this activity as its listener, starts a load
 * and shows a banner. The button handler seeAdForReward plays the video if it has loaded.
 * onRewarded adds a "diamonds" reward to the resort's premium count, and closing the video redraws
 * the status bar and loads the next ad. Resume, pause and destroy are forwarded to the ad, and
 * pausing also saves the game state.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.admob.AdMobUtils;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;

public class PremiumShop extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Serves both showing and loading, and needs the lifecycle calls forwarded below.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Holds only the amount of the latest reward; it is not a running total.
     */
    private int receivedReward = 0;
    /**
     * Last error code from a failed ad load; -1 means no load has failed yet, as 0 is an error code.
     */
    private int videoLoadError = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_shop);

        // initiate state
        StatusbarDrawer.drawStatusbar(this);
        StatusbarOnClickHandler.attachStatusbarClickHandler(
                findViewById(android.R.id.content));

        final AdMobHandler adMob = AdMobHandler.getInstance(getApplicationContext());

        // Load the reward video ad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loading, so load results reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading starts at once so a video may be ready by the time the button is pressed.
        loadRewardedVideoAd();


        adMob.displayAd("ca-app-pub-0000000000000000/0000000000", AdSize.BANNER,
                (LinearLayout) findViewById(R.id.adMob_premium_shop));

    }

    private void loadRewardedVideoAd() {
        String rewardVideoAd = AdMobUtils.getRewardVideoAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mRewardedVideoAd.loadAd(rewardVideoAd, new AdRequest.Builder().build());
    }

    public void seeAdForReward(View v) {
        // After the error toast, execution continues to the loaded check, so the player can see
        // two toasts in a row.
        if (videoLoadError != -1) {
            Toast.makeText(this, R.string.premium_shop_can_not_load_ad, Toast.LENGTH_LONG)
                    .show();
        }

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(this, R.string.premium_shop_ad_is_not_ready_pls_wait,
                    Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onRewarded(RewardItem reward) {
        if (reward != null) {
            // Rewards of any other type are ignored.
            if ("diamonds".equals(reward.getType())) {
                receivedReward = reward.getAmount();

                GameStateHandler gsHandler = new GameStateHandler(getApplication());
                GameState gameState = gsHandler.getCurrentGameState();

                // This changes only the in-memory state, which onPause writes out with
                // saveGameState.
                gameState.getMyResort().setPremium(gameState.getMyResort().getPremium() + receivedReward);
            }
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // saving the error code for the click handler
        videoLoadError = errorCode;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Redraws the status bar so the new premium count appears after the video.
        StatusbarDrawer.drawStatusbar(this);

        // A shown ad is not replayed, so the next one is requested here.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onResume() {
        // Forwarded before super so the ad resumes along with the activity.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // The ad is paused before the state is saved and the activity pauses.
        mRewardedVideoAd.pause(this);
        // retrieve game state
        GameStateHandler gsHandler = new GameStateHandler(getApplication());
        GameState gameState = gsHandler.getCurrentGameState();
        // save game state
        gsHandler.saveGameState(gameState);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad instance before the activity is destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
