/*
 * Moves the main looper clock in fixed steps, so timed posts run only when the test allows, then
 * feeds the launcher's started intent to the game screen.
 */
package sinh.tpani.hsar.drz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gamemenu.engine.SDK;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: the launcher shows its splash, hands over to the game screen and finishes;
 * the game screen then runs its ad start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsSplashThenStartsGameScreen() {
		Home1Launcher launcher = Robolectric.buildActivity(Home1Launcher.class).setup().get();
		assertNotNull(launcher.findViewById(R.id.splash));
		// After one second of looper time the launcher must still be open, so its hand-over is
		// scheduled later than that.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(launcher.isFinishing());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// getNextStartedActivity gives the intent recorded by startActivity, or null if nothing
		// started by the two-second mark.
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(HOmeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		HOmeActivity game = Robolectric.buildActivity(HOmeActivity.class, next).setup().get();
		// Fifteen seconds of looper time lets the game screen's posted start-up work run before
		// the check.
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		assertSame(game, SDK.getAbsSDK());
	}
}
