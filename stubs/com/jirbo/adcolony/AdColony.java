// Stand-in for the AdColony SDK (no server behind it): each zone configured with an app id has
// a blank video ready; pause and resume are logged.
package com.jirbo.adcolony;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {
	static final Set<String> zones = new HashSet<>();

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		if (TextUtils.isEmpty(appId)) {
			Log.e("AdColony", "invalid app id");
			return;
		}
		zones.addAll(Arrays.asList(zoneIds));
		Log.i("AdColony", "configure " + appId);
	}

	public static void pause() {
		Log.i("AdColony", "pause");
	}

	public static void resume(Activity activity) {
		Log.i("AdColony", "resume");
	}
}
