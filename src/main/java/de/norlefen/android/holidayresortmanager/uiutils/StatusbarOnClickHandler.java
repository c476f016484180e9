package de.norlefen.android.holidayresortmanager.uiutils;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import de.norlefen.android.holidayresortmanager.ManagementStatistics;
import de.norlefen.android.holidayresortmanager.R;

/**
 * A helper class that handles onClick Events of the statusbar
 */
public class StatusbarOnClickHandler implements android.view.View.OnClickListener {

	/**
	 * Must be called in the onCreate() event of an Activity to attach the onClick event to the statusbar
	 * @param rootView the view containing the statusbar
	 */
	public static void attachStatusbarClickHandler(View rootView){
		// Both status bar lines must exist in rootView, otherwise setting the listener throws;
		// each line gets its own stateless handler.
		LinearLayout sb_line1 = (LinearLayout) rootView.findViewById(R.id.statusbar_line1);
		LinearLayout sb_line2 = (LinearLayout) rootView.findViewById(R.id.statusbar_line2);
		sb_line1.setOnClickListener(new StatusbarOnClickHandler());
		sb_line2.setOnClickListener(new StatusbarOnClickHandler());
	}

	/**
	 * Opens the ManagementStatistics screen.
	 */
	@Override
	public void onClick(View v) {
		// Starts the statistics screen from the clicked view's context, with no flags or extras.
		Intent intent = new Intent(v.getContext(), ManagementStatistics.class);
		v.getContext().startActivity(intent);	
	}
	
}
