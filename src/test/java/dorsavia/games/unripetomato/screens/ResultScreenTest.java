/*
 * Checks the result screen after winning episode 0's first level: the rating text, the star
 * frames, the points count-up, the stored stars, score and unlock, the share chooser and the next
 * button. The count-up is read by sampling the points text every 0.05 s and noting each value just
 * before it drops. Three runs that each climb and restart therefore give three peaks. The time
 * left is read from the HUD before sampling, and the expected total is derived from it.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.ResultScene;

/** The result screen after winning the first level, its count-up, share and next. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
	@Test
	public void winShowsRatingCountsUpSharesAndPlaysNext() {
		final GameDriver game = Screens.winFirstLevel();
		final org.anddev.andengine.d.c.b result = game.child();
		final int timeLeft = Integer.parseInt(Screens.hudCount(game));
		assertTrue(game.texts().contains("excellent"));
		// Every non-button sprite of this type on the result scene is expected at frame 0.
		for (final org.anddev.andengine.d.e.a star : game.find(result, org.anddev.andengine.d.e.a.class)) {
			if (!(star instanceof TouchButton)) {
				assertEquals(0, star.engFrame());
			}
		}

		// the points count up in three runs: time left x 10, the three-star bonus, the total
		final org.anddev.andengine.d.f.a points = game.find(result, org.anddev.andengine.d.f.a.class).get(0);
		final List<Integer> peaks = new ArrayList<Integer>();
		int last = -1;
		// 200 samples of 0.05 s cover 10 s. A drop marks the end of a run, and the final value is
		// added after the loop as the last peak.
		for (int i = 0; i < 200; i++) {
			final int value = Integer.parseInt(points.engText());
			if (value < last) {
				peaks.add(last);
			}
			last = value;
			game.wait(0.05f);
		}
		peaks.add(last);
		// For example, 120 seconds left gives 1200, plus the 1500 three-star bonus, 2700 in all.
		final int total = timeLeft * 10 + 1500;
		assertEquals(List.of(timeLeft * 10, 1500, total), peaks);
		assertEquals(3, Levels.getStars(0, 0));
		assertEquals(total, Levels.getScore(0, 0));
		assertTrue(Levels.isLevelUnlocked(0, 1));

		// The share button is the one of this type whose class is nested in ResultScene.
		game.tap(game.find(result, org.anddev.andengine.d.e.c.class).stream()
				.filter(e -> e.getClass().getEnclosingClass() == ResultScene.class).findFirst().get());
		final Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains("scored " + total + " points"));

		// buttons: retry, next, menu
		game.tap(game.find(result, TouchButton.class).get(1));
		// Next passes through key 5 and then sets the current level to 1, the second level.
		assertEquals(5, game.sceneKey());
		game.waitFor(4, 2);
		assertEquals(1, Levels.getCurrentLevel());
		// level 2 plays the STEP grid: its box and ripe pod stand in row 9
		assertEquals(14, GameState.levelTiles[9][10]);
		// Here value 16 sits at row 9, column 17, where the first level's grid holds it at row 10.
		assertEquals(16, GameState.levelTiles[9][17]);
	}
}
