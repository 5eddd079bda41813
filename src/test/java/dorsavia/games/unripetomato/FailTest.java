package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.level.FailScene;
import dorsavia.games.unripetomato.level.JumpHintLevel;

/** Job 13: the jump pod of SfLevelGrid.JUMPPOD switched off drops the tomato into the poison. */
@RunWith(RobolectricTestRunner.class)
public class FailTest {
	@Test
	public void touchingPoisonShowsFailedThenRetryRestarts() {
		final GameDriver game = GameDriver.toMainMenu();
		LevelPlay.enter(game, 0, 3);
		LevelPlay.skipToStart(game);
		LevelPlay.tapCell(game, 8, 10);
		assertEquals(22, LevelPlay.tile(8, 10));
		for (int i = 0; i < 200 && game.child() == null; i++) {
			game.wait(0.1f);
		}
		assertTrue(game.child() instanceof FailScene);
		assertTrue(game.texts().contains("FAILED"));

		// the second button is retry: the level starts again with its hint and the pod on
		final TouchButton retry = (TouchButton) game.child().a(5);
		game.tapCamera(retry.b() + retry.a() / 2, retry.c() + retry.e() / 2);
		game.wait(0.5f);
		assertEquals(SceneManager.SCENE_GAME, game.sceneKey());
		assertTrue(game.child() instanceof JumpHintLevel);
		assertEquals(21, LevelPlay.tile(8, 10));
	}
}
