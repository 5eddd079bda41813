/*
 * Checks the end of episode 3's level index 20, named 21. After the win, the victory scene must
 * show TO BE CONTINUED!, the level's stars out of 63 and its score. It must announce no unlocked
 * episode and leave the episode unfinished in the stored preferences. Its first button then leads
 * to episode select.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.VictoryScene;

/** Episode 4 (marked locked in LevelData): its last level (TRUNKUP grid), the movie skipped by a tap. */
@RunWith(RobolectricTestRunner.class)
public class ToBeContinuedScreenTest {
	@Test
	public void lockedEpisodeEndsWithToBeContinued() {
		// Finishing episode 2 opens the FROZEN WORLD card, and finishing index 19 opens index 20,
		// named 21; three swipes reach the card.
		Screens.prefs().putBoolean("EPISODE:2:FINISHED", true).putBoolean("EPISODE:3:LEVEL:19:FINISHED", true).commit();
		final GameDriver game = Screens.openLevel("4. FROZEN WORLD", 3, "21");
		Screens.startWalking(game);
		game.waitFor(6, 40);
		game.tap(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
		// The tap is expected to keep the game at key 6, with the victory scene as child.
		assertEquals(6, game.sceneKey());
		assertTrue(game.child() instanceof VictoryScene);

		final List<String> texts = game.texts();
		assertTrue(texts.contains("TO BE CONTINUED!"));
		// Only earlier levels' finished flags are stored, with no stars, so the total shown equals
		// this level's own stars.
		assertTrue(texts.contains(Levels.getStars(3, 20) + " / 63"));
		assertTrue(texts.contains(Integer.toString(Levels.getScore(3, 20))));
		assertFalse(texts.stream().anyMatch(t -> t.startsWith("unlocked episode")));
		// The locked episode's finished flag stays false.
		assertFalse(PrefsStore.getInstance().getBoolean("EPISODE:3:FINISHED"));

		game.tap(game.find(game.child(), TouchButton.class).get(0));
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
	}
}
