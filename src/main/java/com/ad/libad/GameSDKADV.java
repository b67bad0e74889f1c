/*
 * Each public start method posts one Runnable to a main-looper Handler, so network setup happens
 * later on the UI thread. The startEngineSDK Runnable fills adView, interstitialAd and
 * chartBoostStarted, which the lifecycle methods check before forwarding. Until that Runnable has
 * run, onPause, onResume and an AdMob showInteristitial do nothing, and the ChartBoost hooks stay
 * silent whenever its ids were missing. showMore needs no start.
 */
package com.ad.libad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppSDK;

/**
 * Starts the ad networks for an activity with the settings of an AbsGameSDKADV. Every start runs
 * on the UI thread after its delay in milliseconds; onDestroy cancels those still pending.
 */
public class GameSDKADV {
	private final Activity activity;
	private final AbsGameSDKADV absGameSDKADV;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PublisherAdView adView;
	private PublisherInterstitialAd interstitialAd;
	/**
	 * Set only after ChartBoost has started; every ChartBoost lifecycle call below checks it, so
	 * none reaches ChartBoost without its ids.
	 */
	private boolean chartBoostStarted = false;

	public GameSDKADV(Activity activity, AbsGameSDKADV absGameSDKADV) {
		this.activity = activity;
		this.absGameSDKADV = absGameSDKADV;
	}

	/**
	 * AdMob banner and interstitial, then ChartBoost when both of its ids are set.
	 */
	public void startEngineSDK(long delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				adView = new PublisherAdView(activity);
				adView.setAdUnitId(absGameSDKADV.getidAdmob());
				adView.setAdSizes(absGameSDKADV.getAdSizeAdmob());
				// With a null attach type the banner is still built and loaded, but it is added to
				// no layout.
				if (absGameSDKADV.getTypeAttachBanner() == TypeAttachBanner.TYPE_CONTENT_VIEW) {
					activity.addContentView(adView, new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
							absGameSDKADV.getGravity()));
				}
				adView.loadAd(newRequest());

				interstitialAd = new PublisherInterstitialAd(activity);
				interstitialAd.setAdUnitId(absGameSDKADV.getIdPopupAdomb());
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// An interstitial shows once per load, so the next one is loaded now.
						interstitialAd.loadAd(newRequest());
					}
				});
				interstitialAd.loadAd(newRequest());

				// TextUtils.isEmpty treats null and empty alike, so an id of "id" with a signature
				// of "" leaves ChartBoost off and chartBoostStarted false.
				if (!TextUtils.isEmpty(absGameSDKADV.getChartBoostAppId())
						&& !TextUtils.isEmpty(absGameSDKADV.getChartBoostAppSignature())) {
					Chartboost.startWithAppId(activity, absGameSDKADV.getChartBoostAppId(),
							absGameSDKADV.getChartBoostAppSignature());
					chartBoostStarted = true;
				}
			}
		}, delay);
	}

	private PublisherAdRequest newRequest() {
		// A fresh request is built for every load, and each one carries the same test device id.
		return new PublisherAdRequest.Builder().addTestDevice(absGameSDKADV.getidDeviceTest()).build();
	}

	/**
	 * MobileCore, then StartApp when both of its ids are set.
	 */
	public void initMobileCoreAndStartApp(long delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MobileCore.init(activity, absGameSDKADV.getDevHashMobileCore(),
						absGameSDKADV.getLogTypeMobileCore(), absGameSDKADV.getAdUnitsMobileCore());
				// StartApp is skipped when either id is null or empty, but MobileCore above
				// initializes with whatever settings are returned.
				if (!TextUtils.isEmpty(absGameSDKADV.getIdDevStartapp())
						&& !TextUtils.isEmpty(absGameSDKADV.getIdAppStartapp())) {
					StartAppSDK.init(activity, absGameSDKADV.getIdDevStartapp(),
							absGameSDKADV.getIdAppStartapp());
				}
			}
		}, delay);
	}

	public void onStart() {
		if (chartBoostStarted) {
			Chartboost.onStart(activity);
		}
	}

	public void onStop() {
		if (chartBoostStarted) {
			Chartboost.onStop(activity);
		}
	}

	public void onBackPress() {
		if (chartBoostStarted) {
			Chartboost.onBackPressed();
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
		}
	}

	public void onDestroy() {
		// A null token removes every callback on this Handler, so no pending start or pending
		// interstitial show runs after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
		if (chartBoostStarted) {
			Chartboost.onDestroy(activity);
		}
	}

	public void showInteristitial(long delay) {
		showInteristitial(delay, AdvInteristitialType.TYPE_ADMOB);
	}

	public void showInteristitial(long delay, final AdvInteristitialType type) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// MobileCore is asked to show without a readiness check; the AdMob path shows only
				// a loaded ad and otherwise drops the request without retrying.
				if (type == AdvInteristitialType.TYPE_MOBILDECORE) {
					MobileCore.showInterstitial(activity);
				} else if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		}, delay);
	}

	/**
	 * Opens the store's search for more games of the category.
	 */
	public void showMore() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=" + Uri.encode(absGameSDKADV.getCategory()))));
	}
}
