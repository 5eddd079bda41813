/*
 * Plays the first episode's level 4 and reads the shadow vibrator's last duration and pattern.
 * These come from a tap on the tomato, a high jump and a win, and in a second run from a death in
 * the poison. The static game field and the helpers are also used by WarpTrainVibrationTest, so
 * that test sets game before it calls them.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import dorsavia.games.unripetomato.data.GameState;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {
	/**
	 * Shared through static helpers. It must be set, by start() or by another test, before any
	 * helper runs.
	 */
	static GameDriver game;

	/** Level 4 of the first episode (the jump pod) from level select, through its hint and countdown. */
	static void playJumpPodLevel() {
		game.tapText("4");
		game.waitFor(4, 3);
		// Taps through whatever child scene is open (hint, countdown), at most ten times.
		for (int i = 0; i < 10 && game.child() != null; i++) {
			game.tap(400, 240);
			game.wait(1f);
		}
	}

	static ShadowVibrator vibrator() {
		return shadowOf((Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	static void waitForVibration(final long ms) {
		// Polls for up to 200 steps of 0.1 s of game time until the last vibration has the given
		// length.
		for (int i = 0; i < 200 && vibrator().getMilliseconds() != ms; i++) {
			game.wait(0.1f);
		}
	}

	static void start(final boolean noVibration) {
		final android.content.SharedPreferences.Editor progress = RuntimeEnvironment.getApplication()
				.getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit().putBoolean("noVibration", noVibration);
		// Levels 0 to 2 are marked finished before the game starts, so level "4" can be tapped
		// later.
		for (int level = 0; level < 3; level++) {
			progress.putBoolean("EPISODE:0:LEVEL:" + level + ":FINISHED", true);
		}
		progress.commit();
		game = GameDriver.toMainMenu();
		game.tap(400, 240);
		game.waitFor(2, 3);
		game.tap(400, 240);
		game.waitFor(3, 3);
	}

	@Test
	public void tapHighJumpWinAndDeathVibrate() {
		start(false);
		playJumpPodLevel();
		// the tomato is the scene's last entity
		game.tap((org.anddev.andengine.d.a_2) game.scene().a(game.scene().f() - 1));
		assertEquals(50, vibrator().getMilliseconds());
		waitForVibration(150);
		assertEquals(150, vibrator().getMilliseconds());
		// Waits until a multi-step pattern replaces the single-value one.
		for (int i = 0; i < 200 && vibrator().getPattern().length == 1; i++) {
			game.wait(0.1f);
		}
		assertArrayEquals(new long[] { 100, 200, 100, 200, 100, 200 }, vibrator().getPattern());

		// again, with the jump pod switched off: the tomato drops into the poison
		game.back();
		game.waitFor(3, 3);
		playJumpPodLevel();
		// Walks 260 cells as 13 rows of 20 columns, with row cell / 20 and column cell % 20. Every
		// cell whose tile is 21 gets its primary item tapped; note that getPrimaryItem takes the
		// column first.
		for (int cell = 0; cell < 260; cell++) {
			if (GameState.levelTiles[cell / 20][cell % 20] == 21) {
				game.tap(GameState.getPrimaryItem(cell % 20, cell / 20).entity);
			}
		}
		waitForVibration(300);
		assertEquals(300, vibrator().getMilliseconds());
	}
}
