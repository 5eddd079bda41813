/*
 * Walks from the main menu into a level. Two taps at the screen middle, half a second apart, reach
 * level select. Level 1's button is found through its "1" label and tapped at its centre, which
 * opens scene 6. One more tap shows the loading scene, whose background sprite spans the camera
 * width, and 0.15 seconds later the game scene.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.gameplay.GamePlayScene;
import dorsavia.games.unripetomato.gameplay.LoadingScene;

/** Level 1 picked in level select; the movie skipped; the loading image, then the game. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
	@Test
	public void loadingImageThenTheGame() {
		final GameDriver game = GameDriver.toMainMenu();
		game.tap(400, 240);
		game.wait(0.5f);
		game.tap(400, 240);
		game.wait(0.5f);
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		// The label's parent is the shape that takes the tap; its middle is turned into scene
		// coordinates so that tapWorld can map it through the camera.
		final org.anddev.andengine.d.Shape level1 = (org.anddev.andengine.d.Shape) find(game.scene(), "1").engParent();
		final float[] center = level1.engToScene(level1.a() / 2, level1.e() / 2);
		game.tapWorld(center[0], center[1]);
		game.wait(0.5f);
		assertEquals(6, game.sceneKey());
		game.tap(400, 240);
		assertTrue(game.scene() instanceof LoadingScene);
		assertEquals(GameConfig.cameraWidth, game.scene().engEntityBackground().engSprite().engWidth(), 0);
		game.wait(0.15f);
		assertTrue(game.scene() instanceof GamePlayScene);
	}

	/**
	 * Depth-first search that checks an entity before its children, in child order, and returns
	 * the first text that reads exactly text, or null. Unlike GameDriver.find, it also looks
	 * inside entities that are not visible.
	 */
	private static org.anddev.andengine.d.a_2 find(final org.anddev.andengine.d.a_2 entity, final String text) {
		if (entity instanceof org.anddev.andengine.d.f.b && ((org.anddev.andengine.d.f.b) entity).engText().equals(text)) {
			return entity;
		}
		for (int i = 0; i < entity.f(); i++) {
			final org.anddev.andengine.d.a_2 found = find((org.anddev.andengine.d.a_2) entity.a(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
