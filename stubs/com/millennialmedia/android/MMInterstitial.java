// Stand-in for the Millennial Media SDK's interstitial (no server behind it): a fetch with an
// apid reports a blank fill, posted to the main looper, and an empty apid is refused; display
// reports the overlay launched, then closed, as if the user closed it at once.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RequestListener listener;
	private String apid;
	private boolean adAvailable = false;

	public MMInterstitial(Context context) {
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void fetch() {
		handler.post(() -> {
			if (TextUtils.isEmpty(apid)) {
				listener.requestFailed(this, new MMException(MMException.REQUEST_BAD_APID));
			} else {
				adAvailable = true;
				listener.requestCompleted(this);
			}
		});
	}

	public boolean isAdAvailable() {
		return adAvailable;
	}

	public boolean display() {
		if (!adAvailable) {
			return false;
		}
		adAvailable = false;
		Log.i("MillennialMedia", "interstitial " + apid);
		listener.MMAdOverlayLaunched(this);
		handler.post(() -> listener.MMAdOverlayClosed(this));
		return true;
	}
}
