/*
 * Adapts a Millennial Media MMInterstitial to CCInterstitialAdapter and reports its results to a
 * Google AdListener. request and loadAd clear the received flag and start a fetch.
 * requestCompleted or requestFailed set the flag when the view reports an available ad, and
 * isReady returns it. show clears the flag again and displays on the UI thread, so each display
 * needs a new successful fetch before isReady is true. Overlay launch and close become onAdOpened
 * and onAdClosed.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.RequestListener;

public class CCMMInterstitial implements CCInterstitialAdapter, RequestListener {
	private Activity cActivity;
	private MMInterstitial interstitialView = null;
	private AdListener adListener = null;
	private String m_cSiteId = null;
	/**
	 * True only from a fetch that ends with an ad available until the next fetch or show.
	 */
	private boolean m_bIsReceived = false;

	private boolean DEBUG = false;
	
	public CCMMInterstitial(Activity activity, String pSiteId) {
		cActivity = activity;
		interstitialView = new MMInterstitial(cActivity);
		interstitialView.setListener(this);
		m_cSiteId = pSiteId;
		interstitialView.setApid(m_cSiteId);
	}

	@Override
	public void MMAdOverlayClosed(MMAd ad) {
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

	@Override
	public void MMAdOverlayLaunched(MMAd ad) {
		if (adListener != null) {
			adListener.onAdOpened();
		}
	}

	@Override
	public void MMAdRequestIsCaching(MMAd ad) {
		
	}

	@Override
	public void onSingleTap(MMAd ad) {
		
	}
	
	@Override
	public CCAdsCommon getInterstitialAd() {
		return this;
	}
	@Override
	public boolean isReady() {
		return m_bIsReceived;
	}
	
	public void loadAd() {
		if (interstitialView != null) {
			m_bIsReceived = false;
			interstitialView.fetch();
		}
	}
	
	@Override
	public void onDestory() {
		if (interstitialView != null) {
			// Only the reference is dropped; later calls and fetch results are ignored.
			interstitialView = null;
		}
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onResume() {
	}
	 
	@Override
	public void requestCompleted(MMAd ad) {
		if (adListener != null) {
			// A completed request with no available ad reports neither loaded nor failed, and with
			// no listener set the flag stays false.
			if (interstitialView != null && interstitialView.isAdAvailable()) {
				adListener.onAdLoaded();
				m_bIsReceived = true;
				if (DEBUG == true) {
					Log.d("mMedia", "Recevie ad.");
				}
			}
		}
	}

	@Override
	public void requestFailed(MMAd ad, MMException exception) {
		if (adListener != null) {
			// A failed request still counts as a load when the view has an ad available.
			if (interstitialView != null && interstitialView.isAdAvailable()) {
				adListener.onAdLoaded();
				m_bIsReceived = true;
				if (DEBUG == true) {
					Log.d("mMedia", "Recevie ad.");
				}
			}
			else {
				// Exception code 11 becomes ERROR_CODE_NETWORK_ERROR, and every other code becomes
				// ERROR_CODE_NO_FILL.
				if (exception.getCode() == 11) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
					if (DEBUG == true) {
						Log.d("mMedia", "Net work error.");
					}
				}
				else {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
					if (DEBUG == true) {
						Log.d("mMedia", "Ad no fill.");
					}
				}
			}
		}
	}
	
	@Override
	public void request() {
		if (interstitialView != null) {
			interstitialView.setApid(m_cSiteId);
			m_bIsReceived = false;
			interstitialView.fetch();
		}
	}

	@Override
	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public void show() {
		if (interstitialView != null) {
			m_bIsReceived = false;
			cActivity.runOnUiThread(new Runnable(){
				@Override
			    public void run() {
					interstitialView.display();
			    }
			});
		}
	}
	
	/**
	 * Unlike show, this displays without clearing the received flag.
	 */
	public void test() {
		if (interstitialView != null) {
			cActivity.runOnUiThread(new Runnable(){
				@Override
			    public void run() {
					interstitialView.display();
			    }
			});
		}
	}
	
	/**
	 * Does nothing, so CCInterstitialAd's stopLoading-then-request sequence comes down to a fresh
	 * fetch here.
	 */
	@Override
	public void stopLoading() {
		
	}
}
