/*
 * Launcher activity that opens the Unity game activity unless an instance already exists, and
 * closes itself in both cases.
 */
package com.melnemex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UnityMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (main.get_instance() != null) {
			finish();
		} else {
			final Intent intent = new Intent(this, main.class);
			startActivity(intent);
			finish();
		}
	}

}
