package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.ResultScene;
import dorsavia.games.unripetomato.level.TutorialScene;

/** The first level on a 480x320 screen: low-res art, cells of 30, the box tapped open, the pod reached; the trunk hint. */
@RunWith(RobolectricTestRunner.class)
public class LowResTest {
	@Test
	public void playTheFirstLevelOnASmallScreen() {
		final GameDriver game = GameDriver.start("480x320");
		game.waitFor(SceneManager.SCENE_MAIN_MENU, 10);
		assertEquals(30, GameConfig.cellSize);
		LevelPlay.enter(game, 0, 0);
		LevelPlay.skipToStart(game);
		LevelPlay.tapCell(game, 10, 9);
		for (int i = 0; i < 300 && game.child() == null; i++) {
			game.wait(0.1f);
		}
		assertTrue(game.child() instanceof ResultScene);
		assertEquals(LevelPlay.cell(17), LevelPlay.tomato(game).b(), 0);
		assertEquals(3, Levels.getStars(0, 0));

		// the trunk hint's right column: two warps with the extra trunk between, 60 / 2 apart
		LevelPlay.enter(game, 1, 0);
		final org.anddev.andengine.d.c.b hint = game.child();
		assertTrue(hint instanceof TutorialScene);
		final org.anddev.andengine.d.e.c warp = (org.anddev.andengine.d.e.c) hint.a(7),
				lowerWarp = (org.anddev.andengine.d.e.c) hint.a(9);
		assertEquals(warp.b(), lowerWarp.b(), 0);
		assertEquals(warp.c() + 60, lowerWarp.c(), 0);
	}
}
