/*
 * Wraps AdColony video ads for one zone. init schedules AdColony.configure on the main thread
 * after a delay, isReady and show each build a fresh video ad object for the zone, and the two
 * listener callbacks flip isShow. The lifecycle calls pass pause and resume to AdColony, and
 * onDestroy only drops a configure that is still pending.
 */
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * AdColony videos of one zone; isShow is true from a video's start until AdColony reports it
 * finished.
 */
public class AdColonyNetWork implements AdColonyAdListener {
	public boolean isShow = false;
	private final Activity activity;
	private final String appId;
	private final String zoneId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable configure = new Runnable() {
		@Override
		public void run() {
			AdColony.configure(activity, "store:google", appId, zoneId);
		}
	};

	public AdColonyNetWork(Activity activity, String appId, String zoneId) {
		this.activity = activity;
		this.appId = appId;
		this.zoneId = zoneId;
	}

	public void init(long delay) {
		// Posting lets the caller spread network starts over time; calling init twice posts, and
		// so configures, twice.
		handler.postDelayed(configure, delay);
	}

	public boolean isReady() {
		// No listener is attached here; the object only asks whether the zone has a video.
		return new AdColonyVideoAd(zoneId).isReady();
	}

	public void show() {
		new AdColonyVideoAd(zoneId).withListener(this).show();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		isShow = true;
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		isShow = false;
	}

	public void onPause() {
		AdColony.pause();
	}

	public void onResume() {
		AdColony.resume(activity);
	}

	public void onDestroy() {
		handler.removeCallbacks(configure);
	}
}
