// Stand-in for the MobileCore SDK (the ad networks are not rebuilt): init with a dev hash, and an
// interstitial that shows once MobileCore is initialized.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public final class MobileCore {
	public enum LOG_TYPE {
		DEBUG, PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	private static boolean initialized = false;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		if (TextUtils.isEmpty(devHash)) {
			Log.e("MobileCore", "invalid dev hash");
			return;
		}
		initialized = true;
		Log.i("MobileCore", "init " + devHash);
	}

	public static void showInterstitial(Activity activity) {
		// Only logs; MobileCore shows its interstitial here.
		if (initialized) {
			Log.i("MobileCore", "interstitial");
		}
	}
}
