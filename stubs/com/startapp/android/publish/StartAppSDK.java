// Stand-in for the StartApp SDK (the ad networks are not rebuilt): init only.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public final class StartAppSDK {
	public static void init(Activity activity, String devId, String appId) {
		Log.i("StartApp", "init " + devId + " " + appId);
	}
}
