/*
 * Runs the same request, ready and show sequence against each adapter through loadAndShow, with a
 * RecordingListener catching the events each adapter reports in AdMob's listener form. Separate
 * cases pin how adapters turn their network's error codes into AdRequest codes. They also check
 * that a queued load result is dropped after destroy or stopLoading, and that an empty ad id ends
 * in a failure.
 */
package com.LandeTo.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sinh.tpani.hsar.drz.HOmeActivityTest.logs;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.inmobi.monetization.IMErrorCode;
import com.millennialmedia.android.MMException;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each network's adapter: a load reaches its network, readiness follows it, show displays, and
 * the network's events reach the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CCAdaptersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final RecordingListener listener = new RecordingListener();

	private void loadAndShow(CCInterstitialAdapter adapter, String tag) {
		adapter.setAdListener(listener);
		adapter.request();
		// Readiness must stay false until the main looper runs, so the load result is expected
		// only after the looper is idled.
		assertFalse(adapter.isReady());
		ShadowLooper.idleMainLooper();
		assertTrue(adapter.isReady());
		adapter.show();
		ShadowLooper.idleMainLooper();
		// The show is confirmed by the network's log entry for the site id given at construction.
		assertTrue(logs(tag).contains("interstitial site"));
	}

	@Test
	public void admobLoadsShowsAndCloses() {
		CCAdmobInterstitial admob = new CCAdmobInterstitial(activity, "site");
		loadAndShow(admob, "AdMob");
		// After closing, an AdMob ad is expected to need a new load before it is ready again.
		assertFalse(admob.isReady());
		assertEquals(List.of("loaded", "opened", "closed"), listener.events);
	}

	@Test
	public void inmobiLoadsShowsAndCloses() {
		loadAndShow(new CCInmobiInterstitial(activity, "site"), "InMobi");
		assertEquals(List.of("loaded", "opened", "closed"), listener.events);
	}

	@Test
	public void millennialLoadsShowsAndCloses() {
		loadAndShow(new CCMMInterstitial(activity, "site"), "MillennialMedia");
		assertEquals(List.of("loaded", "opened", "closed"), listener.events);
	}

	@Test
	public void millennialResultAfterDestroyIsDropped() {
		CCMMInterstitial millennial = new CCMMInterstitial(activity, "site");
		millennial.setAdListener(listener);
		millennial.request();
		millennial.onDestory();
		ShadowLooper.idleMainLooper();
		// The load result queued before destroy never reaches the listener, but this direct
		// failure still does, so exactly one event is recorded; MMException 11 maps to a network
		// error.
		millennial.requestFailed(null, new MMException(11));
		assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NETWORK_ERROR), listener.events);
	}

	@Test
	public void inmobiStoppedLoadIsNotReported() {
		CCInmobiInterstitial inmobi = new CCInmobiInterstitial(activity, "site");
		inmobi.setAdListener(listener);
		inmobi.request();
		// stopLoading is called right after request and before the looper runs; it must leave the
		// adapter not ready and the listener silent.
		inmobi.stopLoading();
		ShadowLooper.idleMainLooper();
		assertFalse(inmobi.isReady());
		assertTrue(listener.events.isEmpty());
	}

	@Test
	public void inmobiErrorsMapToAdMobCodes() {
		CCInmobiInterstitial inmobi = new CCInmobiInterstitial(activity, "site");
		inmobi.setAdListener(listener);
		inmobi.onInterstitialFailed(null, IMErrorCode.INVALID_REQUEST);
		inmobi.onInterstitialFailed(null, IMErrorCode.INTERNAL_ERROR);
		inmobi.onInterstitialFailed(null, IMErrorCode.NO_FILL);
		assertEquals(List.of("failed " + AdRequest.ERROR_CODE_INVALID_REQUEST,
				"failed " + AdRequest.ERROR_CODE_INTERNAL_ERROR, "failed " + AdRequest.ERROR_CODE_NO_FILL),
				listener.events);
	}

	@Test
	public void millennialErrorsMapToAdMobCodesUnlessAnAdIsAvailable() {
		CCMMInterstitial millennial = new CCMMInterstitial(activity, "site");
		millennial.setAdListener(listener);
		// Code 11 maps to ERROR_CODE_NETWORK_ERROR and code 5 maps to ERROR_CODE_NO_FILL.
		millennial.requestFailed(null, new MMException(11));
		millennial.requestFailed(null, new MMException(5));
		assertFalse(millennial.isReady());
		millennial.loadAd();
		ShadowLooper.idleMainLooper();
		// Once an ad has loaded, the same code 11 is expected to report loaded instead of failed,
		// and readiness stays true.
		millennial.requestFailed(null, new MMException(11));
		assertTrue(millennial.isReady());
		assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NETWORK_ERROR,
				"failed " + AdRequest.ERROR_CODE_NO_FILL, "loaded", "loaded"), listener.events);
	}

	@Test
	public void emptyAdIdIsRefused() {
		CCInterstitialAdapter[] adapters = {new CCAdmobInterstitial(activity, ""),
				new CCInmobiInterstitial(activity, ""), new CCMMInterstitial(activity, "")};
		for (CCInterstitialAdapter adapter : adapters) {
			adapter.setAdListener(listener);
			adapter.loadAd();
		}
		ShadowLooper.idleMainLooper();
		// Two of the adapters report an empty id as an invalid request and one reports no fill.
		assertEquals(List.of("failed " + AdRequest.ERROR_CODE_INVALID_REQUEST,
				"failed " + AdRequest.ERROR_CODE_INVALID_REQUEST, "failed " + AdRequest.ERROR_CODE_NO_FILL),
				listener.events);
	}
}
