// Stand-in for the Unity Ads SDK (no server behind it): init with a game id fetches a blank video,
// posted to the main looper; show reports it shown, then hidden, as if the user closed it at once.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean fetched = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
		if (TextUtils.isEmpty(gameId)) {
			Log.e("UnityAds", "invalid game id");
			return;
		}
		listener = unityAdsListener;
		Log.i("UnityAds", "init " + gameId);
		// Ready after one looper turn; Unity Ads waits for downloads.
		new Handler(Looper.getMainLooper()).post(() -> fetched = true);
	}

	public static void changeActivity(Activity activity) {
		Log.i("UnityAds", "activity " + activity.getLocalClassName());
	}

	public static boolean canShow() {
		return fetched;
	}

	public static boolean show() {
		if (!fetched) {
			return false;
		}
		Log.i("UnityAds", "video");
		listener.onShow();
		new Handler(Looper.getMainLooper()).post(listener::onHide);
		return true;
	}
}
