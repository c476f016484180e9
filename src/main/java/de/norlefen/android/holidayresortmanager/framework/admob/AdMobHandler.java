/*
 * Places banner ads into given view groups. getInstance runs a once-per-process MobileAds setup
 * and returns a new handler bound to the passed context. displayAd then adds and loads a real
 * AdView, draws a sized placeholder box, or adds nothing, depending on live mode, the demo switch
 * and the placeholder switch in AdMobConfig, with unit ids resolved through AdMobUtils.
 */
package de.norlefen.android.holidayresortmanager.framework.admob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import de.norlefen.android.holidayresortmanager.framework.common.DragonAndroidUtils;

public class AdMobHandler {
    /**
     * Shared by all handlers and set to true after the first call even when MobileAds was not
     * initialized, so switching to live or demo mode later never starts initialization.
     */
    private static boolean adMobInitialized = false;

    private Context applicationContext;

    private AdMobHandler() {
    }

    private static void initialize(Context context) {
        if(!adMobInitialized) {
            if(DragonAndroidUtils.isInLiveMode() || AdMobUtils.showDemoAds()) {
                MobileAds.initialize(context, AdMobUtils.getAdMobAppId());
            }
            adMobInitialized = true;
        }
    }

    /**
     * Not a singleton: each call builds a fresh handler holding the given context, while the
     * static flag limits SDK setup to the first call.
     */
    public static AdMobHandler getInstance(Context context) {
        initialize(context);
        AdMobHandler handler = new AdMobHandler();
        handler.applicationContext = context;
        return handler;
    }

    public void displayAd(String adIdName, AdSize adSize, ViewGroup parentView) {
        if(DragonAndroidUtils.isInLiveMode() || AdMobUtils.showDemoAds()) {
            AdView adView = new AdView(applicationContext);
            adView.setAdSize(adSize);
            // In live mode the unit id is adIdName itself; in demo mode it is the sample banner id
            // whatever name was passed.
            adView.setAdUnitId(AdMobUtils.getAdUnitId(adIdName));

            parentView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            if(AdMobConfig.showPlaceholders) {
                // display on screen ad sizes for development instead of AdMob ads
                final LinearLayout adPlaceholderLayout = new LinearLayout(applicationContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Pixel sizes from the AdSize give the box the on-screen area an ad of that size
                // would take on this device.
                layoutParams.width = adSize.getWidthInPixels(applicationContext);
                layoutParams.height = adSize.getHeightInPixels(applicationContext);
                adPlaceholderLayout.setLayoutParams(layoutParams);
                adPlaceholderLayout.setBackgroundColor(Color.parseColor("#cccc00"));
                adPlaceholderLayout.setGravity(Gravity.CENTER);

                TextView placeholderText = new TextView(applicationContext);
                placeholderText.setText("dummy Ad: " + adSize.getWidth() + "x" + adSize.getHeight());
                placeholderText.setTextColor(Color.parseColor("#000000"));
                adPlaceholderLayout.addView(placeholderText);

                parentView.addView(adPlaceholderLayout);
            }
        }
    }
}
