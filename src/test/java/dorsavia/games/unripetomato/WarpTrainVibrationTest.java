/*
 * Plays the first level of the second and then the third episode, swiping across the episode
 * cards, and checks that each produces a 200 ms vibration. The test stores its driver in
 * VibrationTest.game so that it can reuse that class's vibrator helpers.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import dorsavia.games.unripetomato.data.Episodes;

@RunWith(RobolectricTestRunner.class)
public class WarpTrainVibrationTest {
	/** The first level of the episode the given number of cards to the right, through the movie. */
	private static void playFirstLevel(final GameDriver game, final int cards) {
		game.tap(400, 240);
		game.waitFor(2, 3);
		// Each drag from x 600 to 300 turns the cards one step right.
		for (int i = 0; i < cards; i++) {
			game.drag(600, 240, 300, 240);
			game.wait(1f);
		}
		game.tap(400, 240);
		game.waitFor(3, 3);
		game.tapText("1");
		// Waits for the movie before a level, taps it away, then waits for the level and clears
		// its hint and countdown.
		game.waitFor(6, 3);
		game.tap(400, 240);
		game.waitFor(4, 3);
		for (int i = 0; i < 10 && game.child() != null; i++) {
			game.tap(400, 240);
			game.wait(1f);
		}
		VibrationTest.waitForVibration(200);
	}

	@Test
	public void warpAndTrainRideVibrate() {
		// Episodes 0 and 1 are marked finished, so the second and third cards can be played.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit()
				.putBoolean("EPISODE:0:FINISHED", true).putBoolean("EPISODE:1:FINISHED", true).commit();
		final GameDriver game = VibrationTest.game = GameDriver.toMainMenu();
		playFirstLevel(game, 1);
		assertEquals(1, Episodes.getCurrentEpisode());
		assertEquals("trunk warp", 200, VibrationTest.vibrator().getMilliseconds());
		game.back();
		game.waitFor(3, 3);
		game.back();
		game.waitFor(1, 3);
		// Clears the recorded vibration so that the second check cannot pass on the first ride's
		// value.
		ShadowVibrator.reset();
		assertEquals(0, VibrationTest.vibrator().getMilliseconds());
		playFirstLevel(game, 2);
		assertEquals(2, Episodes.getCurrentEpisode());
		assertEquals("train ride", 200, VibrationTest.vibrator().getMilliseconds());
	}
}
