/*
 * Places one publisher banner ad inside an activity's RelativeLayout and passes lifecycle, layout
 * and visibility changes on to it. The constructor builds the view, picks its size, starts loading
 * with network extras and attaches it centered at the bottom. Later calls rebuild layout params
 * from the stored mode and margins, then post view changes to the UI thread through the saved
 * activity. The view and activity sit in static fields, so every instance works on the banner
 * built most recently. After onDestory every method does nothing.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.mediation.inmobi.InMobiAdapterExtras;
import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class CCAdView {
	/**
	 * Static, so constructing a second instance replaces the banner that all instances control; it
	 * is null after onDestory, which every method checks before acting.
	 */
	public static PublisherAdView adView = null;
	protected RelativeLayout mActivityLayout = null;
	protected static Activity mActivity = null;
	protected int mLeftMargin;
	protected int mTopMargin;
	protected int mAdViewWidth;
	protected int mAdViewHeight;

	protected int mLayoutMode = RelativeLayout.ALIGN_PARENT_BOTTOM;
	protected static boolean adViewStatus = true;
	protected static boolean mIsRecvAd = false;

	public CCAdView(Activity activityContext, RelativeLayout activityLayout,
			AdListener adListener, String adUnitID, boolean isFullBanner) {
		mActivityLayout = activityLayout;
		mActivity = activityContext;

		adView = new PublisherAdView(activityContext);
		adView.setAdUnitId(adUnitID);
		// A non-full request gets FULL_BANNER on a tablet, as judged by isTablet, and BANNER
		// otherwise; a full request always gets FULL_BANNER.
		if (!isFullBanner) {
			if (isTablet(activityContext))
				adView.setAdSizes(AdSize.FULL_BANNER);
			else
				adView.setAdSizes(AdSize.BANNER);
		} else {
			adView.setAdSizes(AdSize.FULL_BANNER);
		}
		// Both network extras carry the same income figure of 65000 before the request is built.
		InMobiAdapterExtras inmobiExtra = new InMobiAdapterExtras();
		inmobiExtra.setIncome(65000);
		
		MillennialAdapterExtras millenialExtra = new MillennialAdapterExtras();
		millenialExtra.setIncomeInUsDollars(65000);
		PublisherAdRequest admobRequest = new PublisherAdRequest.Builder()
				.addNetworkExtras(inmobiExtra)
				.addNetworkExtras(millenialExtra)
				.build();
		adView.loadAd(admobRequest);
		adView.setAdListener(adListener);

		mIsRecvAd = false;

		mLeftMargin = 0;
		mTopMargin = 0;

		mAdViewWidth = AdSize.BANNER.getWidth();
		mAdViewHeight = AdSize.BANNER.getHeight();
		mAdViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		        mAdViewWidth, activityContext.getResources().getDisplayMetrics());
		mAdViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		        mAdViewHeight, activityContext.getResources().getDisplayMetrics());
		
		RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The view fills the parent's width with wrap-content height, aligned by mLayoutMode
		// (bottom by default) and centered; only the left margin is applied here, while onResume
		// and setAdViewLayout also set the top margin.
		adViewLayout.addRule(mLayoutMode);
		adViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adViewLayout.leftMargin = mLeftMargin;
		mActivityLayout.addView(adView, adViewLayout);
	}
	public boolean isTablet(Context context) {
	    // A tablet has a screen diagonal of at least 6 inches and a
	    // screen layout size of LARGE or bigger
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);

	    // Width and height in inches are pixels over dots per inch; e.g. 1080x1920 at 420 dpi
	    // gives about 2.57 and 4.57 inches, a diagonal near 5.24, so the method returns false
	    // without checking the layout size.
	    double x = Math.pow(metrics.widthPixels/metrics.xdpi, 2);
	    double y = Math.pow(metrics.heightPixels/metrics.ydpi, 2);
	    double screenInches = Math.sqrt(x+y);
	    if (screenInches >= 6.0) {
	    	return (context.getResources().getConfiguration().screenLayout
		            & Configuration.SCREENLAYOUT_SIZE_MASK)
		            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	    }
	    else {
	    	return false;
	    }
	}
	/**
	 * Destroys the shared banner and clears the static field, so later pause, resume, layout and
	 * visibility calls do nothing.
	 */
	public void onDestory() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.resume();
			// Layout work is posted to the UI thread; if remove() detached the view it is added
			// again, otherwise only its params are replaced.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					adViewLayout.addRule(mLayoutMode);
					adViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
					adViewLayout.leftMargin = mLeftMargin;
					adViewLayout.topMargin = mTopMargin;
					// An IllegalStateException from the layout, such as adding a view that already
					// has a parent, is printed and otherwise ignored.
					try {
	                    if (mActivityLayout.indexOfChild(adView) == -1)
	                        mActivityLayout.addView(adView, adViewLayout);
	                    else
	                        adView.setLayoutParams(adViewLayout);
					} catch(IllegalStateException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Detaches the view but keeps the reference, so a later onResume adds it back.
	 */
	public void remove() {
		if (adView != null) {
			mActivityLayout.removeView(adView);
		}
	}

	public void setAdViewLayout(int layout) {
		if (adView != null) {
			// The rule is stored before posting, so this runnable and every later onResume use it.
			mLayoutMode = layout;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					adViewLayout.addRule(mLayoutMode);
					adViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
					adViewLayout.leftMargin = mLeftMargin;
					adViewLayout.topMargin = mTopMargin;
					adView.setLayoutParams(adViewLayout);
				}
			});
		}
	}

	public void setAdVisible(boolean enable) {
		if (adView != null) {
			// The flag is static and read only when the runnable runs, so if several calls are
			// queued, the last stored value decides every queued update.
			adViewStatus = enable;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adViewStatus) {
						adView.setVisibility(View.VISIBLE);
					} else {
						adView.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	public void successRecvAd() {
		// Sets a static flag that each construction clears again.
		mIsRecvAd = true;
	}
}
