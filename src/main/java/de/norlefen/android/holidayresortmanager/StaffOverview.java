/*
 * Staff overview screen that shows a hint text and a banner ad, and opens the entertainment,
 * cleaning or kitchen screen from its three handlers. Each handler starts the chosen screen on top
 * of this one, so going back returns here. onResume then redraws the status bar, so money changed
 * on a staff screen is shown.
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
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarDrawer;
import de.norlefen.android.holidayresortmanager.uiutils.StatusbarOnClickHandler;

public class StaffOverview extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_overview);

		StatusbarDrawer.drawStatusbar(this);
		StatusbarOnClickHandler.attachStatusbarClickHandler(findViewById(android.R.id.content));

		drawStaffOverview();
		
		// ADMOB
		AdMobHandler.getInstance(getApplicationContext()).displayAd("ADMOB_AD_UNIT_ID_STAFF_OVERVIEW", AdSize.BANNER,
				(LinearLayout) findViewById(R.id.adMob_staff_overview));
	}
	
	@Override
	protected void onResume() {
		// Redrawn on each resume because the staff screens can change what it shows, for example
		// kitchen payouts.
		StatusbarDrawer.drawStatusbar(this);
		super.onResume();
	}

	public void drawStaffOverview() {
		TextView hintText = findViewById(R.id.global_hinttext);
		hintText.setText(getString(R.string.hint_screen_staff_overview));
	}

	public void gotoEntertainer(View view) {
		Intent entertainerIntent = new Intent(this, StaffEntertainment.class);
		startActivity(entertainerIntent);
	}

	public void gotoCleaning(View view) {
		Intent cleaningIntent = new Intent(this, StaffCleaning.class);
		startActivity(cleaningIntent);
	}

	public void gotoKitchen(View view) {
		Intent kitchenIntent = new Intent(this, StaffKitchen.class);
		startActivity(kitchenIntent);
	}
	
}
