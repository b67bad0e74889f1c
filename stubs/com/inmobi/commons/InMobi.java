// Stand-in for the InMobi SDK's entry point (the ad networks are not rebuilt).
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public final class InMobi {
	public static void initialize(Activity activity, String siteId) {
		Log.i("InMobi", "initialize " + siteId);
	}
}
