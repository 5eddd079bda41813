/*
 * Makes the banner and the interstitial report load failures, then checks retry timing through the
 * shadow ad views' load and show counts. A failed banner loads again about a minute after the
 * failure. A failed interstitial is requested once more, and while none is ready the episode
 * select shows the banner instead.
 */
package dorsavia.games.unripetomato.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.R;

@RunWith(RobolectricTestRunner.class)
public class AdFailureTest {
	@Test
	public void failedBannerReloadsAMinuteLaterAndFailedInterstitialFallsBackToBanner() throws Exception {
		final GameDriver game = GameDriver.toMainMenu();
		final AdView banner = (AdView) ((FrameLayout) game.activity.findViewById(R.id.admob_layout)).getChildAt(0);
		// The failure comes 30 s in. After another 31 s the count is still 1, and after 61 s in
		// total it reaches 2.
		game.wait(30f);
		AdManager.getInstance().banner.onAdFailedToLoad(3);
		game.wait(31f);
		assertEquals(1, banner.getLoadCount());
		game.wait(30f);
		assertEquals(2, banner.getLoadCount());

		// a failed interstitial is requested once more; that request fails too
		AdManager.getInstance().interstitial.onAdFailedToLoad(3);
		game.wait(0.1f);
		AdManager.getInstance().interstitial.onAdFailedToLoad(3);
		// After the second failure, 160 s pass; opening the episode select shows no interstitial
		// and leaves the banner frame visible.
		game.wait(160f);
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(0, AdsTest.interstitialShows());
		assertEquals(View.VISIBLE, game.activity.findViewById(R.id.adLayoutMain).getVisibility());
		game.back();
		game.waitFor(1, 3);
		// Back at the menu, 10 s more are enough for the next visit to show one.
		game.wait(10f);
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(1, AdsTest.interstitialShows());
	}
}
