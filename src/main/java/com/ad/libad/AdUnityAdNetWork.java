/*
 * Wraps Unity Ads for one game id. init schedules UnityAds.init on the main thread after a delay,
 * with this object as listener, so onShow and onHide keep isShow in step with the video.
 */
package com.ad.libad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

/**
 * Unity Ads videos of one game id; isShow is true between Unity Ads' show and hide.
 */
public class AdUnityAdNetWork implements IUnityAdsListener {
	public boolean isShow = false;
	private final Activity activity;
	private final String gameId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable start = new Runnable() {
		@Override
		public void run() {
			UnityAds.init(activity, gameId, AdUnityAdNetWork.this);
		}
	};

	public AdUnityAdNetWork(Activity activity, String gameId) {
		this.activity = activity;
		this.gameId = gameId;
	}

	public void init(long delay) {
		handler.postDelayed(start, delay);
	}

	public void ShowVideoUnityAd() {
		// When no video can be shown, for example before init has run, the call does nothing and
		// is not retried.
		if (UnityAds.canShow()) {
			UnityAds.show();
		}
	}

	@Override
	public void onShow() {
		isShow = true;
	}

	@Override
	public void onHide() {
		isShow = false;
	}

	public void onResume() {
		UnityAds.changeActivity(activity);
	}

	public void onDestroy() {
		handler.removeCallbacks(start);
	}
}
