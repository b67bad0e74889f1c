// Stand-in for the InMobi SDK's interstitial (no server behind it): a load with a site id
// reports a blank fill, posted to the main looper, unless stopped first; an empty id is refused;
// show reports the screen shown, then dismissed, as if the user closed it at once.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY, ACTIVE
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String siteId;
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String siteId) {
		this.siteId = siteId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public State getState() {
		return state;
	}

	public void loadInterstitial() {
		if (TextUtils.isEmpty(siteId)) {
			handler.post(() -> listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST));
			return;
		}
		state = State.LOADING;
		handler.post(() -> {
			if (state == State.LOADING) {
				state = State.READY;
				listener.onInterstitialLoaded(this);
			}
		});
	}

	public void stopLoading() {
		if (state == State.LOADING) {
			state = State.INIT;
		}
	}

	public void show() {
		if (state != State.READY) {
			return;
		}
		state = State.ACTIVE;
		Log.i("InMobi", "interstitial " + siteId);
		listener.onShowInterstitialScreen(this);
		handler.post(() -> {
			state = State.INIT;
			listener.onDismissInterstitialScreen(this);
		});
	}

	public void destroy() {
		state = State.INIT;
	}
}
