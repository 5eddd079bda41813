/*
 * Follows the banner frame and the interstitial count across the main menu, the episode and level
 * select, and a level. It checks the frame's gravity and visibility on each screen, the banner's
 * 60 s refresh and its pause during play, and the timing of interstitials: the first four minutes
 * after start and the next six minutes after the previous one closes.
 */
package dorsavia.games.unripetomato.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private GameDriver game;

	/** The banner frame's visibility and gravity. */
	private String frame() {
		final View frame = game.activity.findViewById(R.id.adLayoutMain);
		return (frame.getVisibility() == View.VISIBLE ? "shown " : "hidden ") + ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity;
	}

	/**
	 * Reads the private interstitial field of the app's wrapper by reflection to reach the ad
	 * object's show count.
	 */
	static int interstitialShows() throws Exception {
		final java.lang.reflect.Field ad = InterstitialAd.class.getDeclaredField("interstitial");
		ad.setAccessible(true);
		return ((com.google.android.gms.ads.InterstitialAd) ad.get(AdManager.getInstance().interstitial)).getShowCount();
	}

	@Test
	public void bannerPerScreenRefreshedAndInterstitialEverySixMinutes() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit()
				.putBoolean("EPISODE:0:LEVEL:0:FINISHED", true).commit();
		game = GameDriver.toMainMenu();
		final AdView banner = (AdView) ((FrameLayout) game.activity.findViewById(R.id.admob_layout)).getChildAt(0);
		assertEquals(1, banner.getLoadCount());
		assertEquals("shown " + (Gravity.LEFT | Gravity.TOP), frame());
		// 60.5 s after the first load, the refresh has loaded the banner a second time.
		game.wait(60.5f);
		assertEquals(2, banner.getLoadCount());

		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals("shown " + (Gravity.RIGHT | Gravity.BOTTOM), frame());
		game.tap(400, 240);
		game.waitFor(3, 3);
		game.tapText("2");
		game.waitFor(4, 3);
		assertEquals("hidden " + (Gravity.RIGHT | Gravity.BOTTOM), frame());
		// During 90 s in the level, the banner is paused and loads nothing.
		game.wait(90f);
		assertTrue(banner.isPaused());
		assertEquals(2, banner.getLoadCount());
		game.back();
		game.waitFor(3, 3);
		assertEquals("shown " + (Gravity.RIGHT | Gravity.BOTTOM), frame());
		// Back on the level select, loading has started again.
		assertTrue(banner.getLoadCount() > 2);
		assertEquals(0, interstitialShows());

		game.back();
		game.waitFor(1, 3);
		assertEquals("shown " + (Gravity.LEFT | Gravity.TOP), frame());

		// four minutes after the start the first interstitial is due; the banner stays hidden under it
		game.wait(90f);
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(1, interstitialShows());
		assertTrue(frame().startsWith("hidden"));
		// the next one six minutes after its close; until then the banner instead
		game.back();
		game.waitFor(1, 3);
		// 350 s after the close is still short of six minutes, so the episode select gets the
		// banner; the next 10 s pass the mark.
		game.wait(350f);
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(1, interstitialShows());
		assertTrue(frame().startsWith("shown"));
		game.back();
		game.waitFor(1, 3);
		game.wait(10f);
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(2, interstitialShows());
	}
}
