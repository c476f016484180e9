/*
 * Hub screen for the resort's management area: it draws the shared status bar, wires status bar
 * taps, shows a fixed hint text and a banner ad. Its button handlers open the premium shop, open
 * the staff screen, or pop up a manager dialog that summarises the resort. The summary reloads the
 * current game state on each tap.
 */
package de.norlefen.android.holidayresortmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import de.norlefen.android.holidayresortmanager.framework.admob.AdMobHandler;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameState;
import de.norlefen.android.holidayresortmanager.framework.persistence.GameStateHandler;
import de.norlefen.android.holidayresortmanager.uiutils.PopupHelper;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;
import de.norlefen.android.holidayresortmanager.utils.HappynessUtil;

import java.text.DecimalFormat;

public class ManagementOverview extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_overview);

        StatusbarDrawer.drawStatusbar(this);

        StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

        drawManagementOverview();

        AdMobHandler.getInstance(getApplicationContext()).displayAd("ca-app-pub-0000000000000000/0000000002", AdSize.BANNER, (LinearLayout)findViewById(R.id.adMob_manage_overview));
    }

    @Override
    protected void onResume() {
        // The status bar is drawn again on every resume, so values changed on screens opened from
        // here appear on return.
        StatusbarDrawer.drawStatusbar(this);
        super.onResume();
    }

    public void drawManagementOverview() {
        ((TextView) findViewById(R.id.global_hinttext)).setText (getString(R.string.hint_screen_management_overview));
    }

    /**
     * gotoShop, gotoManagers and showHotelInfo each take a single View parameter, the signature
     * Android requires for click handlers bound from layout XML.
     */
    public void gotoShop(View view) {
        startActivity( new Intent(this, PremiumShop.class) );
    }

    public void gotoManagers(View view) {
        startActivity( new Intent(this, ManagementStaff.class) );
    }

    public void showHotelInfo(View view) {
        GameState myGameState = new GameStateHandler(getApplication()).getCurrentGameState();

        /**
         * Generate the happyness string
         */
        int happynessPercent = HappynessUtil.getTotalHappynessPercent(myGameState);

        int tourists = (int) myGameState.getMyResort().getTourists();

        String happyness = getString(R.string.happyness_normal);

        // Percent bands: below 90 gives the low text, above 100 the high text, and 90 to 100
        // inclusive keeps the normal text; for example 95 stays normal and 101 becomes high.
        if (happynessPercent < 90) {
            happyness = getString(R.string.happyness_low);
        } else if (happynessPercent > 100) {
            happyness = getString(R.string.happyness_high);
        }

        // With zero tourists the happiness phrase is blanked, so the #happy# marker is replaced by
        // an empty string.
        if (tourists == 0) {
            happyness = "";
        }

        // The template's #holidaypoints#, #tourists# and #happy# markers are replaced in turn; the
        // pattern "#,##0" groups thousands and drops decimals, so 12345 becomes 12,345 in an
        // English locale.
        PopupHelper.showWorkerDialog(this,this,myGameState,R.drawable.worker_manager,
                getString(R.string.management_overview_this_is_our_hotel)
                        .replaceAll("#holidaypoints#", new DecimalFormat("#,##0").format(myGameState.getMyResort().getHolidayPoints()))
                        .replaceAll("#tourists#",new DecimalFormat("#,##0").format(tourists))
                        .replaceAll("#happy#",happyness));
    }

    @Override
    public void onClick(View v) {

    }
}
