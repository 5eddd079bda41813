/*
 * Drives a menu round trip and the activity's teardown: a tap at the middle of the 800x480 screen
 * opens episode select, back returns to the main menu, and pausing, stopping and destroying the
 * activity stops the engine and destroys the ad banner.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
	@Test
	public void backKeyGoesBackAndDestroyStopsEngineAndBanner() {
		final GameDriver game = GameDriver.toMainMenu();
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		game.back();
		game.waitFor(1, 3);
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());

		// The banner is the first child of the ad layout and is taken before teardown, so it can
		// still be checked once the activity is destroyed.
		final AdView banner = (AdView) ((FrameLayout) game.activity.findViewById(R.id.admob_layout)).getChildAt(0);
		assertTrue(game.activity.f().engRunning());
		game.controller.pause().stop().destroy();
		assertFalse(game.activity.f().engRunning());
		assertTrue(banner.isDestroyed());
	}
}
