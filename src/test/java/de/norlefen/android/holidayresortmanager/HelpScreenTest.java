/*
 * Opens the help screen from the map's menu the way a player would. It checks that the WebView
 * loaded the bundled asset page named in the string resources, and that this asset exists and
 * contains its heading text. It also checks that the ad container holds one view.
 */
package de.norlefen.android.holidayresortmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

    @Test
    public void helpShowsTheBundledHelpPage() throws Exception {
        HelpScreen help = PlayerActions.openFromMap(R.string.menu_help, HelpScreen.class);
        String page = help.getString(R.string.help_content_filename);

        WebView webView = help.findViewById(R.id.helpscreen_webview);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = help.getAssets().open(page)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("How to play"));
        }
        assertEquals(1, ((LinearLayout) help.findViewById(R.id.adMob_helpscreen)).getChildCount());
    }
}
