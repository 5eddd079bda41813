/*
 * Checks losing a level. With episode 0 finished and episode 1's level index 2 marked done, the
 * level named 4 in episode 1 is opened and the tomato is left to walk until the fail screen
 * appears. Retry must restart the same level with a full count. With no taps in either attempt,
 * both are expected to fail at the same count. The menu button then leads back to level select.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.CountdownLevel;
import dorsavia.games.unripetomato.level.FailScene;

/** Episode 2's fourth level (TRUNKTAP) left untapped walks into the poison. */
@RunWith(RobolectricTestRunner.class)
public class FailScreenTest {
	@Test
	public void dyingShowsFailedWithRetryAndMenu() {
		// Finishing index 2 opens index 3, named 4; one swipe reaches the 2. FALL card.
		Screens.prefs().putBoolean("EPISODE:0:FINISHED", true).putBoolean("EPISODE:1:LEVEL:2:FINISHED", true).commit();
		final GameDriver game = Screens.openLevel("2. FALL", 1, "4");
		Screens.startWalking(game);
		game.waitUntil(() -> game.child() instanceof FailScene, 30);
		assertTrue(game.texts().contains("FAILED"));
		final int left = Integer.parseInt(Screens.hudCount(game));
		// A count below 180 shows time passed before the failure.
		assertTrue(left < 180);
		// Failing must not unlock the next index, 4.
		assertTrue(Levels.isLevelUnlocked(1, 3) && !Levels.isLevelUnlocked(1, 4));

		// buttons: menu, retry
		game.tap(game.find(game.child(), TouchButton.class).get(1));
		assertTrue(game.child() instanceof CountdownLevel);
		assertEquals("180", Screens.hudCount(game));
		assertEquals(1, Episodes.getCurrentEpisode());
		// The current episode and level stay at 1 and 3 through the retry.
		assertEquals(3, Levels.getCurrentLevel());

		Screens.startWalking(game);
		game.waitUntil(() -> game.child() instanceof FailScene, 30);
		// The second run must stop at exactly the count the first one stopped at.
		assertEquals(left, Integer.parseInt(Screens.hudCount(game)));
		game.tap(game.find(game.child(), TouchButton.class).get(0));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
	}
}
