/*
 * Wraps a publisher interstitial ad behind CCInterstitialAdapter and acts as its own listener,
 * tracking readiness before forwarding each event to an optional outside listener. request, also
 * reached through loadAd, builds a request with InMobi and Millennial income extras and clears the
 * ready flag. onAdLoaded sets the flag; show, onAdLeftApplication and a new request clear it. show
 * runs on the UI thread through the stored activity, and after onDestory request and show do
 * nothing.
 */
package com.LandeTo.API;

import android.app.Activity;

import com.google.ads.mediation.inmobi.InMobiAdapterExtras;
import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class CCAdmobInterstitial extends AdListener implements CCInterstitialAdapter {
	private PublisherInterstitialAd interstitial = null;
	private Activity cActivity = null;
	private AdListener adListener = null;
	private boolean mIsReady = false;
	
	public CCAdmobInterstitial(Activity context, String adId) {
		cActivity = context;
		
		interstitial = new PublisherInterstitialAd(context);
		interstitial.setAdUnitId(adId);
		// Registering this object means the overrides below see every event first; a listener set
		// through setAdListener only gets the forwarded calls.
		interstitial.setAdListener(this);
		mIsReady = false;
	}

	@Override
	public CCAdsCommon getInterstitialAd() {
		return this;
	}

	@Override
	public boolean isReady() {
		return mIsReady;
	}

	@Override
	public void loadAd() {
		request();
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		if (adListener != null) {
			adListener.onAdFailedToLoad(errorCode);
		}
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		if (adListener != null) {
			adListener.onAdLeftApplication();
		}
		// Leaving the application counts as using up the ad, so isReady stays false until another
		// load finishes.
		mIsReady = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Ready is set before forwarding, so a listener that calls isReady inside onAdLoaded
		// already sees true.
		mIsReady = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		if (adListener != null) {
			adListener.onAdOpened();
		}
	}

	@Override
	public void onDestory() {
		// Only drops the reference, which turns later request and show calls into no-ops.
		if (interstitial != null) {
			interstitial = null;
		}

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void request() {
		if (interstitial != null) {
			InMobiAdapterExtras inmobiExtra = new InMobiAdapterExtras();
			inmobiExtra.setIncome(65000);
			MillennialAdapterExtras millenialExtra = new MillennialAdapterExtras();
			millenialExtra.setIncomeInUsDollars(65000);
	
			PublisherAdRequest admobRequest = new PublisherAdRequest.Builder().addNetworkExtras(millenialExtra).addNetworkExtras(inmobiExtra).build();
			// Cleared before loading so isReady reports false while a request is in flight, even
			// if an earlier ad had loaded.
			mIsReady = false;
			interstitial.loadAd(admobRequest);

		}
	}

	@Override
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void show() {
		if (interstitial != null) {
			cActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					interstitial.show();
					// Cleared after showing, so each loaded ad reports ready for at most one show;
					// request or loadAd must run again before the next.
					mIsReady = false;
				}
			});
		}
	}

	@Override
	public void stopLoading() {

	}

}
