// Stand-in for the ChartBoost SDK (the ad networks are not rebuilt): start and the activity
// events it is told of, each logged.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public final class Chartboost {
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i("ChartBoost", "start " + appId);
	}

	public static void onStart(Activity activity) {
		Log.i("ChartBoost", "onStart");
	}

	public static void onStop(Activity activity) {
		Log.i("ChartBoost", "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i("ChartBoost", "onDestroy");
	}

	public static boolean onBackPressed() {
		// Always false, unlike ChartBoost after closing an ad.
		Log.i("ChartBoost", "onBackPressed");
		return false;
	}
}
