/*
 * Checks the end of episode 0. Levels 0 to 31 are stored as finished with two stars and 100 points
 * each, and the last level is won without taps. Its movie plays with the victory music and a
 * fading rectangle, and the victory scene follows. The expected totals add the stored levels to
 * what level 32 earns. The test also checks that the next episode is unlocked, that the share text
 * names the cleared episode, and that the first button leads to episode select.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.VictoryScene;

/** Episode 1's last level (DIRECTION grid, won without taps), its movie to the end, then victory. */
@RunWith(RobolectricTestRunner.class)
public class VictoryScreenTest {
	@Test
	public void lastLevelPlaysMovieThenVictoryWithUnlockShareAndMenu() {
		final SharedPreferences.Editor prefs = Screens.prefs();
		for (int level = 0; level < 32; level++) {
			// 32 levels at 2 stars and 100 points give 64 stars and 3200 points, the fixed parts
			// of the totals checked below.
			prefs.putBoolean("EPISODE:0:LEVEL:" + level + ":FINISHED", true).putInt("EPISODE:0:LEVEL:" + level + ":STARS", 2)
					.putInt("EPISODE:0:LEVEL:" + level + ":SCORE", 100);
		}
		prefs.commit();
		final GameDriver game = Screens.openLevels("1. SUNNY FIELDS", 0);
		// One drag turns to the second page, where the level named 33 is tapped.
		game.drag(600, 200, 200, 200);
		game.wait(1f);
		game.tapText("33");
		Screens.startWalking(game);
		game.waitFor(6, 40);
		assertTrue(ResourceLoader.getInstance().loadMusic("musicfx/game/victory.mp3").g());
		// The last rectangle of this type in the scene is taken as the fade; it is read once the
		// victory scene is up.
		final List<org.anddev.andengine.d.b.b> rectangles = game.find(game.scene(), org.anddev.andengine.d.b.b.class);
		final org.anddev.andengine.d.b.b fade = rectangles.get(rectangles.size() - 1);
		game.waitUntil(() -> game.child() instanceof VictoryScene, 30);
		// The fade must have settled at exactly 0.85 alpha.
		assertEquals(0.85f, fade.engAlpha(), 0.001f);

		final List<String> texts = game.texts();
		assertTrue(texts.contains("EPISODE 1. SUNNY FIELDS Cleared!"));
		// For example, 3 stars on level 32 give 64 + 3 = 67 / 99.
		assertTrue(texts.contains((64 + Levels.getStars(0, 32)) + " / 99"));
		// For example, a stored score of 2700 for level 32 gives 5900.
		assertTrue(texts.contains(Long.toString(3200 + Levels.getScore(0, 32))));
		assertTrue(texts.contains("unlocked episode 2. FALL"));
		assertTrue(Episodes.isEpisodeUnlocked(1));

		game.tap(game.find(game.child(), org.anddev.andengine.d.e.c.class).stream()
				.filter(e -> e.getClass().getEnclosingClass() == VictoryScene.class).findFirst().get());
		final Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains("cleared episode 1!"));

		game.tap(game.find(game.child(), TouchButton.class).get(0));
		// After the win, two LOCKED labels are expected to remain on episode select.
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		// only THE CITY and FROZEN WORLD stay locked
		assertEquals(2, Collections.frequency(game.texts(), "LOCKED"));
	}
}
