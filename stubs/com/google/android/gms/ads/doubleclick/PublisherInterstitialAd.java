// Stand-in for Google Mobile Ads' interstitial (no server behind it): a load with a unit id
// reports a blank fill, posted to the main looper, and an empty id is refused; show reports
// opened, then closed, as if the user closed it at once.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class PublisherInterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded = false;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(PublisherAdRequest request) {
		loaded = false;
		handler.post(() -> {
			// An empty id fails through the listener; Google Mobile Ads throws
			// IllegalStateException at loadAd instead.
			if (TextUtils.isEmpty(adUnitId)) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Log.i("AdMob", "interstitial " + adUnitId);
		adListener.onAdOpened();
		handler.post(adListener::onAdClosed);
	}
}
