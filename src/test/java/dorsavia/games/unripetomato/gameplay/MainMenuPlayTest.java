/*
 * Checks the main menu's play button: it keeps rotating with no input, and a tap plays the squeeze
 * sound once and leads to episode select, where the first episode card's name is shown.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuPlayTest {
	@Test
	public void theWobblingPlayButtonOpensEpisodeSelect() {
		final GameDriver game = GameDriver.toMainMenu();
		final MainMenuScene menu = (MainMenuScene) game.scene();
		final float rotation = menu.playButton.engRotation();
		game.wait(0.3f);
		// After 0.3 s the angle must differ from the sampled one by more than 0.5, which only
		// holds if the wobble runs without any input.
		assertNotEquals(rotation, menu.playButton.engRotation(), 0.5f);

		game.tap(menu.playButton);
		game.waitFor(2, 2);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		assertEquals(1, menu.squeezeSound.getPlayCount());
		assertTrue(game.texts().contains("1. SUNNY FIELDS"));
	}
}
