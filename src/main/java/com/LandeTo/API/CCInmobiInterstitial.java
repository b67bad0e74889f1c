/*
 * Adapts an InMobi IMInterstitial to the CCInterstitialAdapter calls that CCInterstitialAd makes,
 * and relays InMobi listener events to a Google AdListener. The constructor initializes the SDK,
 * builds the interstitial and registers this object as its listener. After that, request or loadAd
 * start a load, and the resulting callbacks reach adListener. show posts the display to the UI
 * thread. After onDestory the interstitial reference is null, and every method that checks it does
 * nothing.
 */
package com.LandeTo.API;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class CCInmobiInterstitial implements CCInterstitialAdapter, IMInterstitialListener{
	private AdListener adListener = null;
	private IMInterstitial interstitial;
	private Activity cActivity;
	
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;
	
	public CCInmobiInterstitial(Activity activity, String siteId) {
		cActivity = activity;
		InMobi.initialize(cActivity, siteId);
		interstitial = new IMInterstitial(cActivity, siteId);
		// Without this registration none of the callbacks below fire, and adListener is never
		// notified.
		interstitial.setIMInterstitialListener(this);
	}
	
	@Override
	public CCAdsCommon getInterstitialAd() {
		return this;
	}
	
	@Override
	public boolean isReady() {
		return interstitial.getState() == IMInterstitial.State.READY;
	}
	
	public void loadAd() {
		if (interstitial != null) {
			interstitial.loadInterstitial();
		}
	}
	
	@Override
	public void onDestory() {
		if (interstitial != null) {
			interstitial.destroy();
			interstitial = null;
		}
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial ad) {
		// Every callback drops its event when no listener has been set yet, so setAdListener must
		// be called before a load starts.
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

	@Override
	public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
		if (adListener != null) {
			// INVALID_REQUEST and INTERNAL_ERROR map to their AdMob counterparts, and any other
			// InMobi code is reported as ERROR_CODE_NO_FILL.
			if (errorCode == IMErrorCode.INVALID_REQUEST) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
			else if (errorCode == IMErrorCode.INTERNAL_ERROR) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
			}
			else {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		}
	}

	@Override
	public void onInterstitialInteraction(IMInterstitial ad,
			Map<String, String> params) {
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial ad) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	@Override
	public void onLeaveApplication(IMInterstitial ad) {
		if (adListener != null) {
			adListener.onAdLeftApplication();
		}
	}

	@Override
	public void onPause() {
	}
	
	@Override
	public void onResume() {
	}

	@Override
	public void onShowInterstitialScreen(IMInterstitial ad) {
		if (adListener != null) {
			adListener.onAdOpened();
		}
	}

	@Override
	public void request() {
		if (interstitial != null) {
			interstitial.loadInterstitial();
		}
	}

	@Override
	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public void show() {
		if (interstitial != null) {
			// The display is posted to the UI thread, so show may be called from another thread.
			cActivity.runOnUiThread(new Runnable(){
				@Override
			    public void run() {
					interstitial.show();
			    }
			});
		}
	}

	@Override
	public void stopLoading() {
		if (interstitial != null) {
			interstitial.stopLoading();
		}
	}
}
