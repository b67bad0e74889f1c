/*
 * A main-looper Handler delays the hand-off by SPLASH_TIME. onDestroy removes that Runnable, so a
 * splash that is closed early neither opens the next screen nor calls finish a second time.
 */
package com.ad.splash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import sinh.tpani.hsar.drz.R;

/**
 * Shows the splash, then starts the activity named by the NEXT_ACTIVITY meta-data of this
 * activity in the manifest, and finishes.
 */
public class SplashActivity extends Activity {
	public static final String NEXT_ACTIVITY = "com.ad.splash.NEXT_ACTIVITY";
	private static final long SPLASH_TIME = 2000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			try {
				String name = getPackageManager().getActivityInfo(getComponentName(),
						PackageManager.GET_META_DATA).metaData.getString(NEXT_ACTIVITY);
				// The class name is paired with this app's package by ComponentName.
				startActivity(new Intent().setComponent(new ComponentName(SplashActivity.this, name)));
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("SplashActivity", "no activity to start", e);
			}
			// finish runs after a successful start and after a NameNotFoundException alike, so the
			// splash does not linger on that failure.
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		handler.postDelayed(next, SPLASH_TIME);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(next);
	}
}
