/*
 * settings builds an AbsGameSDKADV in which the ChartBoost id and the StartApp developer id share
 * one value, and the signature and the StartApp app id share another. One pair of arguments
 * therefore switches both networks together. startAll runs both start methods with no delay,
 * drains the main looper, then calls each ChartBoost lifecycle hook once, so the ChartBoost log
 * shows whether those hooks were guarded.
 */
package com.ad.libad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sinh.tpani.hsar.drz.HOmeActivityTest.logs;

import android.app.Activity;
import android.view.Gravity;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The branches the game screen's jobs rest on: ChartBoost and StartApp start only with both of
 * their ids; AdColony plays only when it has a video for the zone.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSDKADVTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static AbsGameSDKADV settings(final String id, final String signature) {
		return new AbsGameSDKADV() {
			public String getidAdmob() { return "banner"; }
			public MobileCore.LOG_TYPE getLogTypeMobileCore() { return MobileCore.LOG_TYPE.DEBUG; }
			public String getIdPopupAdomb() { return "popup"; }
			public String getIdDevStartapp() { return id; }
			public String getIdAppStartapp() { return signature; }
			public String getDevHashMobileCore() { return "hash"; }
			public MobileCore.AD_UNITS getAdUnitsMobileCore() { return MobileCore.AD_UNITS.INTERSTITIAL; }
			public AdSize getAdSizeAdmob() { return AdSize.BANNER; }
			public TypeAttachBanner getTypeAttachBanner() { return TypeAttachBanner.TYPE_CONTENT_VIEW; }
			public int getGravity() { return Gravity.TOP; }
			public String getidDeviceTest() { return "device"; }
			public String getChartBoostAppId() { return id; }
			public String getChartBoostAppSignature() { return signature; }
			public String getCategory() { return "Puzzle"; }
		};
	}

	private void startAll(AbsGameSDKADV settings) {
		GameSDKADV gameSDKADV = new GameSDKADV(activity, settings);
		gameSDKADV.startEngineSDK(0);
		gameSDKADV.initMobileCoreAndStartApp(0);
		// Both starts were posted, so nothing has run until the looper is idled.
		ShadowLooper.idleMainLooper();
		gameSDKADV.onStart();
		gameSDKADV.onBackPress();
		gameSDKADV.onStop();
		gameSDKADV.onDestroy();
	}

	@Test
	public void chartBoostAndStartAppStartWithBothIds() {
		startAll(settings("id", "signature"));
		// The ChartBoost log records the start with the id only, then each forwarded hook in call
		// order.
		assertEquals(List.of("start id", "onStart", "onBackPressed", "onStop", "onDestroy"), logs("ChartBoost"));
		assertEquals(List.of("init id signature"), logs("StartApp"));
	}

	@Test
	public void chartBoostAndStartAppStayOffWithOneIdMissing() {
		// An empty signature and a null id each count as missing, since GameSDKADV checks them
		// with TextUtils.isEmpty.
		startAll(settings("id", ""));
		startAll(settings(null, "signature"));
		assertTrue(logs("ChartBoost").isEmpty());
		assertTrue(logs("StartApp").isEmpty());
	}

	@Test
	public void adColonyPlaysOnlyWithAVideoForItsZone() {
		AdColonyNetWork adColony = new AdColonyNetWork(activity, "app", "zone-of-this-test");
		assertFalse(adColony.isReady());
		// Before init no video is expected for the zone; the one second delay must pass before
		// configure runs and a video becomes ready.
		adColony.init(1000);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(adColony.isReady());
		adColony.show();
		// isShow is expected to turn true within show itself, and to turn false only after the
		// looper delivers the finish callback.
		assertTrue(adColony.isShow);
		ShadowLooper.idleMainLooper();
		assertFalse(adColony.isShow);
	}
}
