/*
 * Checks the launch on the default 800x480 mdpi screen: a splash scene with entities and a density
 * of exactly 1, still the splash after 1.5 seconds, then the main menu after 3 seconds, showing
 * the "Like us!" text.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.gameplay.SplashScene;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashThenMainMenu() {
		final GameDriver game = GameDriver.start();
		assertEquals(0, game.sceneKey());
		assertTrue(game.scene() instanceof SplashScene);
		assertTrue(game.scene().f() > 0);
		assertEquals(1f, GameConfig.density, 0);
		game.wait(1.5f);
		assertEquals(0, game.sceneKey());
		game.wait(1.5f);
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
		assertTrue(game.texts().contains("Like us!"));
	}
}
