package com.evbevia.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.evbevia.R;

/**
 * Fullscreen portrait splash that opens the main screen after a delay.
 */
public class Activity_Splash extends Activity {

	Thread th;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The wait runs off the UI thread so the splash stays drawn. After 3000 ms it starts the
		// main screen and closes itself, unless the splash is destroyed first.
		th = new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					Thread.sleep(3000);
					Intent i = new Intent(Activity_Splash.this, Activity_Main.class);
					startActivity(i);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
		th.start();
	}

	@Override
	protected void onDestroy() {
		th.interrupt();
		super.onDestroy();
	}
}
