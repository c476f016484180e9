/*
 * Shows the in-app help: on creation the activity inflates its layout, draws the shared status
 * bar, requests a large banner ad into its ad container and then loads a bundled HTML asset into a
 * WebView.
 */
package de.norlefen.android.holidayresortmanager;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;

public class HelpScreen extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_screen);

		StatusbarDrawer.drawStatusbar(this);

		AdMobHandler.getInstance(getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000001", AdSize.LARGE_BANNER, (LinearLayout)findViewById(R.id.adMob_helpscreen));

        showContent();
	}

	public void showContent() {
        WebView webview = (WebView) findViewById(R.id.helpscreen_webview);

        String contentName = "file:///android_asset/" + getString(R.string.help_content_filename);

        webview.clearCache(true);
        webview.loadUrl(contentName);
    }


}
