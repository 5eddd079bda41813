/*
 * Drives the level select screen of episode 0 under Robolectric. Progress is stored first, then
 * the driver taps from the main menu into the first episode card. The two helpers read the current
 * scene's children in order, so the name lists and star count below reflect how the screen builds
 * its items. The single test runs its checks in a fixed order, because each step leaves the game
 * on the screen where the next one begins: locks and stars, page swipes, play routing, then the
 * bonus card.
 */
package dorsavia.games.unripetomato.gameplay;

import static dorsavia.games.unripetomato.gameplay.EpisodeSelectTest.holding;
import static dorsavia.games.unripetomato.gameplay.EpisodeSelectTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	/** The level names of the scene that carry a lock (a sprite after the name). */
	private static List<String> locked(final GameDriver game) {
		// Names are collected in scene order, so the expected lists must follow the order in which
		// the screen adds its levels.
		final List<String> names = new ArrayList<String>();
		for (int i = 0; i < game.scene().f(); i++) {
			final org.anddev.andengine.d.a_2 item = (org.anddev.andengine.d.a_2) game.scene().a(i);
			if (item.f() == 2 && item.a(1) instanceof org.anddev.andengine.d.e.c) {
				names.add(((org.anddev.andengine.d.f.b) item.a(0)).engText());
			}
		}
		return names;
	}

	/** How many of the scene's stars (the sprites without children) are lit. */
	private static int litStars(final GameDriver game) {
		int lit = 0;
		for (int i = 0; i < game.scene().f(); i++) {
			final org.anddev.andengine.d.a_2 item = (org.anddev.andengine.d.a_2) game.scene().a(i);
			// Only the first colour channel is compared, and exactly against 1f, so a star tinted
			// even slightly below full red counts as dark.
			if (item.f() == 0 && item.engColor()[0] == 1f) {
				lit++;
			}
		}
		return lit;
	}

	@Test
	public void levelsPagesLocksStarsAndPlay() {
		PrefsStore.getInstance().init(RuntimeEnvironment.getApplication());
		// Stars for level indices 0 to 4 are 3 + 2 + 1 + 0 + 3 = 9, the lit count checked below.
		// Finishing indices 0 to 4 is expected to open the levels named 1 to 6, so the names 7 to
		// 33 are expected to be locked.
		final int[] stars = { 3, 2, 1, 0, 3 };
		for (int level = 0; level < stars.length; level++) {
			Levels.setLevelFinished(0, level);
			Levels.setStars(0, level, stars[level]);
		}
		// SF1 is unlocked before the game starts, so the bonus card should later show it as the
		// only open code.
		Levels.unlockBonus("SF1");
		final GameDriver game = GameDriver.toMainMenu();
		game.tap(((MainMenuScene) game.scene()).playButton);
		game.tap(holding(game, "1. SUNNY FIELDS"));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		final LevelSelect select = (LevelSelect) game.scene();
		final List<String> names = new ArrayList<String>(), closed = new ArrayList<String>();
		// Episode 0 is expected to show 33 levels, named 1 to 33.
		for (int level = 1; level <= 33; level++) {
			names.add(Integer.toString(level));
			if (level > 6)
				closed.add(Integer.toString(level));
		}
		assertEquals(names, game.texts());
		assertEquals(closed, locked(game));
		assertEquals(9, litStars(game));
		// The 33 levels are expected to fill exactly two pages.
		assertEquals(2, select.pageSprites.length);

		// A locked level ignores taps; a swipe turns the page, and its release over level 6 opens nothing.
		game.tap(holding(game, "7"));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		swipe(game, holding(game, "6"), -1);
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		assertEquals(1, select.pageIndex);
		// With page index 1, the camera centre must be exactly 1200, and the zero delta makes any
		// leftover easing fail.
		assertEquals(1200, game.activity.getCamera().engCenterX(), 0);
		assertEquals(1f, select.pageSprites[1].engColor()[1], 0);
		swipe(game, holding(game, "28"), 1);
		assertEquals(0, select.pageIndex);

		// The first level plays through the movie, the others through loading; the menu music stops.
		game.tap(holding(game, "1"));
		// Level 1 leads to key 6 while level 6 below leads to key 5, and both stop the menu music.
		// The centre tap at (400, 240) moves on from key 6 before back returns to the list.
		assertEquals(6, game.sceneKey());
		assertFalse(select.introMusic.g());
		game.tap(400, 240);
		game.waitFor(4, 2);
		game.back();
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		game.tap(holding(game, "6"));
		assertEquals(5, game.sceneKey());
		// The current level is zero-based: the level named 6 is index 5.
		assertEquals(5, Levels.getCurrentLevel());
		assertFalse(select.introMusic.g());
		game.waitFor(4, 2);
		game.back();

		// The back button returns to episode select; the bonus levels go by their codes.
		game.tap(select.backButton);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		// Four swipes move the episode cards along until the bonus card can be tapped.
		for (int card = 0; card < 4; card++)
			swipe(game, holding(game, "BONUS LEVELS"), -1);
		game.tap(holding(game, "BONUS LEVELS"));
		// The bonus card sets the current episode to 99, not to the next index after the regular
		// episodes.
		assertEquals(99, Episodes.getCurrentEpisode());
		assertEquals(Arrays.asList("SF1", "SF2", "SF3", "TF1", "TF2", "TF3", "TC1", "TC2", "TC3", "FW1", "FW2", "FW3"), game.texts());
		// Only SF1, unlocked before the game started, stays open; the other eleven codes are
		// locked.
		assertEquals(Arrays.asList("SF2", "SF3", "TF1", "TF2", "TF3", "TC1", "TC2", "TC3", "FW1", "FW2", "FW3"), locked(game));
		game.tap(holding(game, "SF1"));
		assertEquals(5, game.sceneKey());
		// Bonus level SF1 is level index 0 and goes straight to key 5, not through key 6 as
		// episode 0's level 1 did.
		assertEquals(0, Levels.getCurrentLevel());
	}
}
