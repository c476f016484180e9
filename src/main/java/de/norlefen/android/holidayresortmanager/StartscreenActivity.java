/*
 * Start screen whose only action opens the map overview and then closes itself.
 */
package de.norlefen.android.holidayresortmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class StartscreenActivity extends AppCompatActivity {

	// ################################################################
	// ################ *** INIT-METHODS *** #########################
	// ################################################################

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startscreen);
	}

	// ################################################################
	// ################ *** GUI-METHODS *** ##########################
	// ################################################################

	public void startGame(View v){
		Intent startNewGame = new Intent(this,MapOverview.class);
		startActivity(startNewGame);
		// Finishing removes the start screen from the back stack, so pressing back on the map does
		// not return here.
		finish();
	}

}
