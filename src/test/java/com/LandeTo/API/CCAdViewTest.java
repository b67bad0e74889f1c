/*
 * Builds a banner with a recording listener inside a RelativeLayout and idles the main looper so
 * the load result arrives. It then checks placement, detaching and reattaching, repositioning,
 * visibility and destruction through the static CCAdView.adView field. The AdMob log tag records
 * each banner call, so the checks compare the order of its entries. The size is expected to follow
 * the full-banner flag or a tablet-sized screen.
 */
package com.LandeTo.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static sinh.tpani.hsar.drz.HOmeActivityTest.logs;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The banner, added to a game's layout and driven through the activity's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class CCAdViewTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final RelativeLayout layout = new RelativeLayout(activity);
	private final RecordingListener listener = new RecordingListener();

	private int rule(int verb) {
		// Reads one RelativeLayout rule from the banner's current layout parameters;
		// RelativeLayout.TRUE means the rule is set and 0 means it is not.
		return ((RelativeLayout.LayoutParams) CCAdView.adView.getLayoutParams()).getRule(verb);
	}

	@Test
	public void bannerSitsAtTheBottomCentreAndFollowsTheGame() {
		CCAdView adView = new CCAdView(activity, layout, listener, "unit", false);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("loaded"), listener.events);
		assertEquals(List.of("banner unit 320x50"), logs("AdMob"));
		assertSame(layout, CCAdView.adView.getParent());
		assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.CENTER_HORIZONTAL));

		adView.remove();
		// remove detaches the banner; the onResume that follows is expected to put it back in the
		// same layout.
		assertNull(CCAdView.adView.getParent());
		adView.onPause();
		adView.onResume();
		assertSame(layout, CCAdView.adView.getParent());

		adView.setAdViewLayout(RelativeLayout.ALIGN_PARENT_TOP);
		assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_TOP));
		// Moving the banner to the top is expected to clear the bottom rule, not add the new rule
		// beside it.
		assertEquals(0, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		adView.setAdVisible(false);
		assertEquals(View.GONE, CCAdView.adView.getVisibility());
		adView.setAdVisible(true);
		assertEquals(View.VISIBLE, CCAdView.adView.getVisibility());

		adView.onDestory();
		assertNull(CCAdView.adView);
		assertEquals(List.of("banner unit 320x50", "banner paused", "banner resumed", "banner destroyed"),
				logs("AdMob"));
	}

	@Test
	public void fullBannerWhenAskedFor() {
		new CCAdView(activity, layout, listener, "unit", true);
		assertEquals(List.of("banner unit 468x60"), logs("AdMob"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-mdpi")
	public void fullBannerOnATablet() {
		// The tablet qualifiers alone change the size to 468x60, while the full-banner flag stays
		// false.
		new CCAdView(activity, layout, listener, "unit", false);
		assertEquals(List.of("banner unit 468x60"), logs("AdMob"));
	}
}
