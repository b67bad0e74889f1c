// Stand-in for the AdColony SDK's video ad: show plays the zone's blank video, reporting it
// started, then finished, as if the user closed it at once.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isReady() {
		// Ready once configured; AdColony waits for the video download.
		return AdColony.zones.contains(zoneId);
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		if (!isReady()) {
			return;
		}
		Log.i("AdColony", "video " + zoneId);
		listener.onAdColonyAdStarted(this);
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdColonyAdAttemptFinished(this));
	}
}
