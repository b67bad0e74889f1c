/*
 * Declares the calls one network's interstitial takes: request or load, readiness, show, an event
 * listener, and lifecycle forwarding.
 */
package com.LandeTo.API;

import com.google.android.gms.ads.AdListener;

/**
 * One network's interstitial, as CCInterstitialAd drives it.
 */
public interface CCInterstitialAdapter extends CCAdsCommon {
	CCAdsCommon getInterstitialAd();

	boolean isReady();

	void loadAd();

	void onDestory();

	void onPause();

	void onResume();

	void request();

	void setAdListener(AdListener adListener);

	void show();

	void stopLoading();
}
