/*
 * Checks what a level result stores. A stars or score value replaces the stored one only when it
 * is higher. Finishing a level in a third of an episode unlocks and selects that third's bonus
 * level only once every level in the third has three stars.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.LevelSelector;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;

/** What a win stores: only better stars and scores, and a third's bonus level once all its stars are in. */
@RunWith(RobolectricTestRunner.class)
public class ProgressRulesTest {
	@Before
	public void openPrefs() {
		// The preferences store is opened with the test application before each test, because the
		// level setters and getters below read back what they write.
		PrefsStore.getInstance().init(RuntimeEnvironment.getApplication());
	}

	@Test
	public void onlyHigherStarsAndScoresReplaceStoredOnes() {
		// Stars 2 then 1 leave 2, and a score of 1500 then 900 leaves 1500.
		Levels.setStars(0, 4, 2);
		Levels.setStars(0, 4, 1);
		Levels.setScore(0, 4, 1500);
		Levels.setScore(0, 4, 900);
		assertEquals(2, Levels.getStars(0, 4));
		assertEquals(1500, Levels.getScore(0, 4));
	}

	@Test
	public void aThirdWithAllItsStarsUnlocksItsBonusLevel() {
		Episodes.setCurrentEpisode(1);
		Levels.setCurrentLevel(30);
		// Levels 22 to 32 of episode 1 get three stars, except level 30, which gets two. So the
		// next selection from level 30 neither unlocks TF3 nor selects a level.
		for (int level = 22; level < 33; level++) {
			Levels.setStars(1, level, level == 30 ? 2 : 3);
		}
		LevelSelector.selectNextLevel();
		assertFalse(Levels.isBonusUnlocked("TF3"));
		assertFalse(GameState.getInstance().levelSelected);

		// With level 30 now at three stars, bonus level 5 of episode 99 is unlocked. Only TF3 is
		// unlocked, not TF2, and it becomes the selected level.
		Levels.setStars(1, 30, 3);
		LevelSelector.selectNextLevel();
		assertTrue(Levels.isLevelUnlocked(99, 5));
		assertFalse(Levels.isBonusUnlocked("TF2"));
		assertEquals("TF3", GameState.getInstance().selectedLevel);
		assertTrue(GameState.getInstance().levelSelected);

		// episode 4 has 21 levels: its second third is levels 12 to 21
		Episodes.setCurrentEpisode(3);
		Levels.setCurrentLevel(20);
		for (int level = 11; level < 21; level++) {
			Levels.setStars(3, level, 3);
		}
		LevelSelector.selectNextLevel();
		assertEquals("FW2", GameState.getInstance().selectedLevel);
	}
}
