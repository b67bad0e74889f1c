/*
 * Each callback appends a short label to events, and a failure adds its error code, so a test can
 * compare the exact order of events against one list.
 */
package com.LandeTo.API;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

/** Records what an ad tells its listener, in order. */
class RecordingListener extends AdListener {
	final List<String> events = new ArrayList<>();

	@Override
	public void onAdClosed() {
		events.add("closed");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		events.add("failed " + errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		events.add("left");
	}

	@Override
	public void onAdLoaded() {
		events.add("loaded");
	}

	@Override
	public void onAdOpened() {
		events.add("opened");
	}
}
