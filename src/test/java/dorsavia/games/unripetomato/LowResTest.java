package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.ResultScene;

/** The first level on a 480x320 screen: low-res art, cells of 30, the box tapped open, the pod reached. */
@RunWith(RobolectricTestRunner.class)
public class LowResTest {
	@Test
	public void playTheFirstLevelOnASmallScreen() {
		final GameDriver game = GameDriver.start("480x320");
		game.waitFor(SceneManager.SCENE_MAIN_MENU, 10);
		assertEquals(30, GameConfig.frameRate);
		LevelPlay.enter(game, 0, 0);
		LevelPlay.skipToStart(game);
		LevelPlay.tapCell(game, 10, 9);
		for (int i = 0; i < 300 && game.child() == null; i++) {
			game.wait(0.1f);
		}
		assertTrue(game.child() instanceof ResultScene);
		assertEquals(LevelPlay.cell(17), LevelPlay.tomato(game).b(), 0);
		assertEquals(3, Levels.getStars(0, 0));
	}
}
