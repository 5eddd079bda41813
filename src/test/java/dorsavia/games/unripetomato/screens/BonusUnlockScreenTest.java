/*
 * Checks the bonus unlock in episode 0. With three stars stored for levels 1 to 10, winning level
 * 0 completes the set, announces SF1 and unlocks it. The test then presses retry on the result
 * screen and checks the level restarts from its initial grid with a full count. It wins again,
 * expects no second notice, and leaves through the menu button to level select.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.ResultScene;

/** The bonus unlock notice (once), retry from the result screen, and its menu button. */
@RunWith(RobolectricTestRunner.class)
public class BonusUnlockScreenTest {
	@Test
	public void fullStarsAnnounceBonusOnceRetryRestartsMenuGoesToLevels() {
		final SharedPreferences.Editor prefs = Screens.prefs();
		// Level 0 is left out, so the unlock can only come from the result of the win below.
		for (int level = 1; level < 11; level++) {
			prefs.putInt("EPISODE:0:LEVEL:" + level + ":STARS", 3);
		}
		prefs.commit();
		final GameDriver game = Screens.winFirstLevel();
		assertTrue(game.texts().contains("unlocked bonus level SF1"));
		assertTrue(Levels.isBonusUnlocked("SF1"));

		// retry: the same level from its beginning
		game.tap(game.find(game.child(), TouchButton.class).get(0));
		game.wait(0.2f);
		assertEquals(SceneManager.SCENE_GAME, game.sceneKey());
		assertTrue(game.child() != null && !(game.child() instanceof ResultScene));
		// A full count of 180 and the grid values in rows 9 and 10 show the level was rebuilt from
		// its start, not resumed.
		assertEquals("180", Screens.hudCount(game));
		assertEquals(14, GameState.levelTiles[9][10]);
		assertEquals(16, GameState.levelTiles[10][17]);
		assertEquals(0, Levels.getCurrentLevel());

		Screens.winBoxLevel(game);
		// The second win must not repeat the notice.
		assertFalse(game.texts().contains("unlocked bonus level SF1"));
		game.tap(game.find(game.child(), TouchButton.class).get(2));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
	}
}
