/*
 * Each test builds and resumes HOmeActivity, records the uptime at creation, and moves the main
 * looper forward so delayed network starts and posted shows run on demand. Assertions read the log
 * entries each network writes under its own tag, through logs, which the other test classes also
 * import. The timed test pins each start to its millisecond: MobileCore at 3000, the AdMob banner
 * at 5000, AdColony at 10000 and Unity Ads at 14000. StartApp and ChartBoost stay silent
 * throughout.
 */
package sinh.tpani.hsar.drz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game screen's jobs, with the game's calls made on HOmeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HOmeActivityTest {
	private ActivityController<HOmeActivity> controller;
	private HOmeActivity activity;
	private long created;

	@Before
	public void startGameScreen() {
		// The uptime is taken before setup, so at counts from creation rather than from whenever
		// the activity finished resuming.
		created = SystemClock.uptimeMillis();
		controller = Robolectric.buildActivity(HOmeActivity.class).setup();
		activity = controller.get();
	}

	/** What the stand-in of one network logged. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Runs what is due up to this many milliseconds after the activity was created. */
	private void at(long millis) {
		// Subtracts the time already spent; with creation at 100, the clock at 2100 and millis of
		// 3000, it idles 1000 ms to reach the 3000 mark.
		idle(created + millis - SystemClock.uptimeMillis());
	}

	/**
	 * Looks for the banner among the direct children of the content frame, which is where
	 * addContentView puts it; null means the banner is not attached yet.
	 */
	private PublisherAdView banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof PublisherAdView) {
				return (PublisherAdView) content.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void adNetworksStartEachAfterItsDelay() {
		at(2999);
		assertTrue(logs("MobileCore").isEmpty());
		at(3000);
		assertEquals(List.of("init YOUR_MOBILECORE_DEV_HASH"), logs("MobileCore"));
		at(4999);
		assertEquals(null, banner());
		at(5000);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
		// The banner is expected at the bottom centre, from the gravity HOmeActivity supplies.
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
		assertEquals(List.of("banner YOUR_ADMOB_BANNER_UNIT_ID 320x50"), logs("AdMob"));
		at(9999);
		assertTrue(logs("AdColony").stream().noneMatch(m -> m.startsWith("configure")));
		at(10000);
		assertTrue(logs("AdColony").contains("configure YOUR_ADCOLONY_APP_ID"));
		at(13999);
		assertTrue(logs("UnityAds").stream().noneMatch(m -> m.startsWith("init")));
		at(14000);
		assertTrue(logs("UnityAds").contains("init YOUR_UNITY_ADS_GAME_ID"));
		assertTrue(logs("StartApp").isEmpty());
		assertTrue(logs("ChartBoost").isEmpty());
	}

	@Test
	public void lifecycleReachesBannerAndVideoNetworks() {
		idle(15000);
		// Clearing the log after all starts leaves only lifecycle entries for the checks below.
		ShadowLog.clear();
		controller.pause();
		assertEquals(List.of("banner paused"), logs("AdMob"));
		assertEquals(List.of("pause"), logs("AdColony"));
		controller.resume();
		assertEquals(List.of("banner paused", "banner resumed"), logs("AdMob"));
		assertEquals(List.of("pause", "resume"), logs("AdColony"));
		assertEquals(List.of("activity HOmeActivity"), logs("UnityAds"));
		controller.pause().stop().destroy();
		assertTrue(logs("AdMob").contains("banner destroyed"));
	}

	@Test
	public void destroyBeforeTheDelaysCancelsWhatIsPending() {
		idle(1000);
		// Destroying at one second, before any start is due, must cancel every pending start, so
		// nothing logs even 20 seconds later.
		controller.pause().stop().destroy();
		idle(20000);
		assertTrue(logs("MobileCore").isEmpty());
		assertTrue(logs("AdMob").isEmpty());
		assertTrue(logs("AdColony").stream().noneMatch(m -> m.startsWith("configure")));
		assertTrue(logs("UnityAds").stream().noneMatch(m -> m.startsWith("init")));
	}

	@Test
	public void interstitialShowsWithAVideoAndLoadsAgainAfterClosing() {
		idle(15000);
		activity.onShowInteristitial();
		idle(0);
		// Index 1 follows the banner entry, so the interstitial is the second AdMob call; an
		// AdColony video is expected to play with it.
		assertEquals("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID", logs("AdMob").get(1));
		assertEquals("video YOUR_ADCOLONY_ZONE_ID", logs("AdColony").get(logs("AdColony").size() - 1));
		idle(0);
		activity.onGamePause();
		idle(0);
		// A third AdMob entry is expected once the shown ad has closed and the game has paused.
		assertEquals(3, logs("AdMob").size());
	}

	@Test
	public void unityVideoPlaysWhileAnAdColonyVideoIsShowing() {
		idle(15000);
		activity.onShowAd("menu");
		activity.onShowAd("menu");
		// The second call is expected to play a Unity Ads video rather than another AdColony one,
		// because AdColony's video is still showing.
		assertEquals(1, logs("AdColony").stream().filter(m -> m.startsWith("video")).count());
		assertEquals(List.of("init YOUR_UNITY_ADS_GAME_ID", "video"), logs("UnityAds").subList(1, 3));
	}

	@Test
	public void exitPassesBackPressThenShowsMobileCoreInterstitial() {
		idle(3000);
		activity.onExit();
		idle(0);
		// The MobileCore entry after its init is expected to be the interstitial that onExit asks
		// for.
		assertEquals("interstitial", logs("MobileCore").get(1));
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		activity.onRate();
		assertEquals("market://details?id=sinh.tpani.hsar.drz",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void showMoreSearchesTheCategoryThenShowsTheInterstitial() {
		idle(15000);
		activity.onShowMore();
		assertEquals("market://search?q=Racing",
				shadowOf(activity).getNextStartedActivity().getDataString());
		idle(0);
		assertTrue(logs("AdMob").contains("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
	}
}
