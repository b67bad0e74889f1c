// Stand-in for Google Mobile Ads' banner (no server behind it): a blank view of the ad size; a
// load with a unit id reports a blank fill, posted to the main looper, and an empty id is refused.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	private String adUnitId;
	private AdSize adSize = AdSize.BANNER;
	private AdListener adListener;

	public PublisherAdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		adSize = adSizes[0];
		requestLayout();
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(PublisherAdRequest request) {
		Log.i("AdMob", "banner " + adUnitId + " " + adSize.getWidth() + "x" + adSize.getHeight());
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adListener == null) {
				return;
			}
			// An empty unit id fails through the listener; Google Mobile Ads throws
			// IllegalStateException at loadAd instead.
			if (TextUtils.isEmpty(adUnitId)) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				adListener.onAdLoaded();
			}
		});
	}

	public void pause() {
		Log.i("AdMob", "banner paused");
	}

	public void resume() {
		Log.i("AdMob", "banner resumed");
	}

	public void destroy() {
		Log.i("AdMob", "banner destroyed");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
	}
}
