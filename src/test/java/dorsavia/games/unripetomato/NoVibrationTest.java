/*
 * Starts the game through VibrationTest with its flag set and plays the jump pod level. It taps
 * the scene's last entity and waits up to 40 seconds for a ResultScene. The shadow vibrator must
 * then have received no duration and no pattern.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoVibrationTest {
	@Test
	public void storedNoVibrationKeepsTheLevelStill() {
		VibrationTest.start(true);
		VibrationTest.playJumpPodLevel();
		final GameDriver game = VibrationTest.game;
		game.tap((org.anddev.andengine.d.a_2) game.scene().a(game.scene().f() - 1));
		for (int i = 0; i < 40 && game.child() == null; i++) {
			game.wait(1f);
		}
		assertEquals("ResultScene", game.child().getClass().getSimpleName());
		assertEquals(0, VibrationTest.vibrator().getMilliseconds());
		assertNull(VibrationTest.vibrator().getPattern());
	}
}
