package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.PrefsStore;

/** The tomato's moves through the level objects, one level each, played in the game. */
@RunWith(RobolectricTestRunner.class)
public class TomatoRulesTest {
	@Test
	public void warpTrainHighJumpAndIce() {
		final GameDriver game = GameDriver.toMainMenu();

		// TfLevelGrid.TRUNK as the last level of episode 2: the trunk at column 10 of row 4 sends
		// it to the one below in row 9, out walking right; the win finishes the episode
		LevelPlay.enter(game, 1, 32);
		LevelPlay.skipToStart(game);
		LevelPlay.waitForRow(game, 9, 20);
		assertEquals(LevelPlay.cell(10) + 20, LevelPlay.tomato(game).b(), 1);
		game.waitFor(6, 20);
		assertTrue(PrefsStore.getInstance().getBoolean("EPISODE:1:FINISHED"));
		assertTrue(Episodes.isEpisodeUnlocked(2));

		// TcLevelGrid.SUBWAY: the train at column 6 of row 10 takes it above its partner, column 12 of row 5
		LevelPlay.enter(game, 2, 0);
		LevelPlay.skipToStart(game);
		LevelPlay.waitForRow(game, 4, 20);
		assertEquals(LevelPlay.cell(12), LevelPlay.tomato(game).b(), 0);

		// SfLevelGrid.JUMPPOD: the jump pod at column 8 throws it higher than the ledge it lands on
		LevelPlay.enter(game, 0, 3);
		LevelPlay.skipToStart(game);
		float top = LevelPlay.cell(9);
		for (int i = 0; i < 400 && LevelPlay.tomato(game).b() < LevelPlay.cell(11); i++) {
			game.wait(0.05f);
			top = Math.min(top, LevelPlay.tomato(game).c());
		}
		assertTrue(top < LevelPlay.cell(7.5f));
		assertEquals(LevelPlay.cell(8), LevelPlay.tomato(game).c(), 0);

		// FwLevelGrid.FAUCETTAP: the tapped faucet freezes its poison for 15 s; the tomato walks over
		LevelPlay.enter(game, 3, 1);
		LevelPlay.skipToStart(game);
		LevelPlay.tapCell(game, 5, 7);
		assertEquals(64, LevelPlay.tile(8, 10));
		game.wait(13.5f);
		assertTrue(LevelPlay.tomato(game).b() > LevelPlay.cell(10));
		assertNull(game.child());
		assertEquals(64, LevelPlay.tile(9, 10));
		game.wait(2f);
		assertEquals(63, LevelPlay.tile(9, 10));
	}
}
