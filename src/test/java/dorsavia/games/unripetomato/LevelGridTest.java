/*
 * Checks every level grid against the episode data. Each grid is paired by index with an episode
 * number, the bonus grid with 99. A grid's level count must match the episode's level count. Each
 * level must have exactly one state cell of 17, one tile of 16 and three tiles of 24.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.model.BonusLevelGrid;
import dorsavia.games.unripetomato.data.model.FwLevelGrid;
import dorsavia.games.unripetomato.data.model.SfLevelGrid;
import dorsavia.games.unripetomato.data.model.TcLevelGrid;
import dorsavia.games.unripetomato.data.model.TfLevelGrid;
import dorsavia.games.unripetomato.level.model.LevelGrid;

/** Every level number of every episode has a level: one start, one ripe pod, three stars. */
public class LevelGridTest {
	@Test
	public void everyLevelHasAStartARipePodAndThreeStars() {
		final LevelGrid[] grids = { SfLevelGrid.getInstance(), TfLevelGrid.getInstance(), TcLevelGrid.getInstance(),
				FwLevelGrid.getInstance(), BonusLevelGrid.getInstance() };
		final int[] episodes = { 0, 1, 2, 3, 99 };
		for (int e = 0; e < grids.length; e++) {
			assertEquals(Episodes.getLevelCount(episodes[e]), grids[e].getCount(0));
			for (int level = 0; level < grids[e].getCount(level); level++) {
				final String where = "episode " + episodes[e] + " level " + level;
				// The message names the episode and level, so a failure points at the broken
				// level.
				assertEquals(where, 1, count(grids[e].getStates(level), 17));
				assertEquals(where, 1, count(grids[e].getTiles(level), 16));
				assertEquals(where, 3, count(grids[e].getTiles(level), 24));
			}
		}
	}

	/**
	 * Counts the cells equal to code across every row; a grid with no rows or no match gives 0,
	 * and rows {16, 0} and {0, 16} with code 16 give 2.
	 */
	private static int count(final int[][] grid, final int code) {
		int n = 0;
		for (final int[] row : grid) {
			for (final int cell : row) {
				n += cell == code ? 1 : 0;
			}
		}
		return n;
	}
}
