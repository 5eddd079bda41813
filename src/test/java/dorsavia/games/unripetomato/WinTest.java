package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.ResultScene;

/** Level 13 of the first episode (SfLevelGrid.DIRECTION) played to the ripe pod. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {
	@Test
	public void reachingTheRipePodStoresProgressAndShowsTheResult() {
		final GameDriver game = GameDriver.toMainMenu();
		// the rest of the second third has all its stars; level 13 has a better score already
		for (int level = 11; level < 22; level++) {
			Levels.setStars(0, level, level == 12 ? 0 : 3);
		}
		Levels.setScore(0, 12, 99999);
		LevelPlay.enter(game, 0, 12);
		LevelPlay.skipToStart(game);
		// back from the direction pod, facing left, a jump lands it on the ripe pod (column 2) with
		// its left foot over column 1: the pod's tile alone ripens and it stands on the pod
		final org.anddev.andengine.d.e.a tomato = LevelPlay.tomato(game);
		for (int i = 0; i < 300 && tomato.b() < LevelPlay.cell(12); i++) {
			game.wait(0.05f);
		}
		for (int i = 0; i < 300 && tomato.b() >= LevelPlay.cell(3); i++) {
			game.wait(0.05f);
		}
		game.tapWorld(tomato.b() + tomato.a() / 2, tomato.c() + tomato.e() / 2);
		for (int i = 0; i < 300 && game.child() == null; i++) {
			game.wait(0.1f);
		}
		assertTrue(game.child() instanceof ResultScene);
		assertEquals(13, LevelPlay.tile(1, 10));
		assertEquals(26, LevelPlay.tile(2, 10));
		assertEquals(LevelPlay.cell(2), tomato.b(), 0);
		assertEquals(3, Levels.getStars(0, 12));
		assertEquals(99999, Levels.getScore(0, 12));
		assertTrue(PrefsStore.getInstance().getBoolean("EPISODE:0:LEVEL:12:FINISHED"));
		assertTrue(Levels.isLevelUnlocked(0, 13));
		assertTrue(Levels.isBonusUnlocked("SF2"));
		assertTrue(game.texts().contains("unlocked bonus level SF2"));
	}
}
