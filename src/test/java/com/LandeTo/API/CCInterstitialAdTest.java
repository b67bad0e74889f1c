/*
 * Resets all four CCUserInfo slots before each test, then builds a CCInterstitialAd whose listener
 * feeds load, failure and close back into it, as a game would wire it. ManualTimer captures the
 * task and delay that CCInterstitialAd schedules instead of running them, so tick runs one
 * scheduled round and then drains the main looper. Shows are counted from AdMob log lines that
 * start with "interstitial". As the tests use them, slot 0 governs the show at the logo and slot 1
 * governs the in-game shows.
 */
package com.LandeTo.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sinh.tpani.hsar.drz.HOmeActivityTest.logs;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The interstitial manager with its slot settings, wired to its listener as a game would.
 */
@RunWith(RobolectricTestRunner.class)
public class CCInterstitialAdTest {
	/** Keeps the last scheduled task, for the test to run when it chooses. */
	private static class ManualTimer extends Timer {
		TimerTask task;
		long delay = -1;

		@Override
		public void schedule(TimerTask task, long delay, long period) {
			// Only this three-argument schedule is overridden. It records the task rather than
			// scheduling it, so no thread runs the task, and each later call replaces the one
			// before.
			this.task = task;
			this.delay = delay;
		}
	}

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ManualTimer timer = new ManualTimer();
	private CCInterstitialAd ad;

	@Before
	public void setUp() {
		// CCUserInfo keeps its settings in static arrays, so without this reset values from an
		// earlier test would carry into the next one.
		for (int slot = 0; slot < 4; slot++) {
			CCUserInfo.setTotalOfThirdInterstialAd(slot, 0);
			CCUserInfo.setStatusOfThirdInterstitialAd(slot, false);
			CCUserInfo.setShowDelayOfThirdInterstialAd(slot, 0);
		}
		ad = new CCInterstitialAd(activity, new AdListener() {
			@Override
			public void onAdLoaded() {
				ad.onReceiveAd();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				ad.onFailedToReceiveAd();
			}

			@Override
			public void onAdClosed() {
				ad.onDismissScreen(timer);
			}
		}, timer);
	}

	@After
	public void tearDown() {
		timer.cancel();
	}

	private void tick() {
		timer.task.run();
		ShadowLooper.idleMainLooper();
	}

	private long shows() {
		return logs("AdMob").stream().filter(m -> m.startsWith("interstitial")).count();
	}

	@Test
	public void receivedAdShowsAtLogoThenInGameWhileSlotsAllow() {
		CCUserInfo.setTotalOfThirdInterstialAd(0, 1);
		CCUserInfo.setStatusOfThirdInterstitialAd(0, true);
		CCUserInfo.setTotalOfThirdInterstialAd(1, 1);
		CCUserInfo.setStatusOfThirdInterstitialAd(1, true);
		ad.init("unit", CCInterstitialAd.AdmobMediationInterstitial);
		// With shows left, init is expected to schedule its first round after 5000 ms.
		assertEquals(5000, timer.delay);
		tick();
		assertEquals(1, shows());
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(0));
		assertEquals(2, timer.delay);

		tick();
		assertEquals(1, shows());
		ad.showInterstitialAdInGame();
		assertEquals(2, shows());
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(1));

		// Setting delay to -1 lets the test see whether recallTimer schedules again; with both
		// slots spent, it must not.
		timer.delay = -1;
		tick();
		ad.showInterstitialAdInGame();
		assertEquals(2, shows());
		ad.recallTimer();
		assertEquals(-1, timer.delay);
	}

	@Test
	public void inGameShowWaitsForItsDelay() {
		CCUserInfo.setTotalOfThirdInterstialAd(1, 5);
		CCUserInfo.setShowDelayOfThirdInterstialAd(1, 60);
		ad.init("unit", CCInterstitialAd.AdmobMediationInterstitial);
		tick();
		ad.showInterstitialAdInGame();
		assertEquals(0, shows());
		assertTrue(ad.chkIsAllowShowAds(1));
		CCUserInfo.setStatusOfThirdInterstitialAd(1, true);
		assertFalse(ad.chkIsAllowShowAds(1));
		ad.showInterstitialAdInGame();
		assertEquals(0, shows());
		// Moving the stored time back 61 seconds puts the last show beyond the 60 second delay, so
		// the next in-game call shows.
		ad.mCalendar.add(Calendar.SECOND, -61);
		ad.showInterstitialAdInGame();
		assertEquals(1, shows());
		ad.recallTimer();
		// With shows still left in slot 1, recallTimer is expected to schedule the 5000 ms round
		// again.
		assertEquals(5000, timer.delay);
	}

	@Test
	public void noRequestsWithoutShowsLeft() {
		ad.init("unit", CCInterstitialAd.AdmobMediationInterstitial);
		ShadowLooper.idleMainLooper();
		assertNull(timer.task);
	}

	@Test
	public void initTakesEffectOnceAndPicksTheAdapterByType() {
		ad.init("unit", CCInterstitialAd.InmobiInterstitial);
		// The second init must have no effect, so the InMobi adapter from the first call stays in
		// place.
		ad.init("unit", CCInterstitialAd.MMediaInterstitial);
		assertTrue(ad.getInterstitialAd() instanceof CCInmobiInterstitial);
		CCInterstitialAd other = new CCInterstitialAd(activity, null, timer);
		other.init("unit", CCInterstitialAd.MMediaInterstitial);
		assertTrue(other.getInterstitialAd() instanceof CCMMInterstitial);
		other = new CCInterstitialAd(activity, null, timer);
		other.init("unit", 0);
		assertTrue(other.getInterstitialAd() instanceof CCAdmobInterstitial);
	}

	@Test
	public void pauseStopsRequestsAndResumeRestartsThem() {
		CCUserInfo.setTotalOfThirdInterstialAd(1, 1);
		ad.init("unit", CCInterstitialAd.AdmobMediationInterstitial);
		TimerTask first = timer.task;
		ad.onPause();
		assertFalse(first.cancel());
		ad.onDismissScreen(timer);
		assertEquals(first, timer.task);
		ad.onResume(timer);
		tick();
		assertTrue(ad.getInterstitialAd().isReady());
	}

	@Test
	public void resumeWaitsOutTheRestOfTheInterval() {
		CCUserInfo.setTotalOfThirdInterstialAd(1, 1);
		Timer realTimer = new Timer();
		// A real Timer here marks when the interval began; cancelling it after the pause lets
		// resume reschedule on the test timer.
		CCInterstitialAd paused = new CCInterstitialAd(activity, null, realTimer);
		paused.init("unit", CCInterstitialAd.AdmobMediationInterstitial);
		paused.onPause();
		realTimer.cancel();
		paused.onResume(timer);
		// Resume is expected to wait only the part of the 5000 ms interval not yet spent, so the
		// delay lands above 4000 and at most at 5000.
		assertTrue(timer.delay > 4000 && timer.delay <= 5000);
	}
}
