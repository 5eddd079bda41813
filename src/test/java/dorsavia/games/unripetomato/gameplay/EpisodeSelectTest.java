/*
 * Seeds progress for the first episode and one bonus level, then opens the episode select and
 * checks every card's texts and the colours of the cards. It swipes between cards, taps open and
 * locked ones, and returns with both the back button and the back key. holding() and swipe() are
 * shared: other tests import holding() to find a card by its text.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.anddev.andengine.d.a_2;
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
public class EpisodeSelectTest {
	/**
	 * Expected colour components, compared against engColor() of the cards and the page dots.
	 */
	private static final float[] LIT = { 0.1f, 1f, 0.2f }, WHITE = { 1f, 1f, 1f }, DIM = { 0.3f, 0.3f, 0.3f };

	/** The card (a child of the scene) that holds the given name. */
	static a_2 holding(final GameDriver game, final String name) {
		for (int i = 0; i < game.scene().f(); i++) {
			final a_2 item = (a_2) game.scene().a(i);
			for (int j = 0; j < item.f(); j++) {
				if (item.a(j) instanceof org.anddev.andengine.d.f.b && name.equals(((org.anddev.andengine.d.f.b) item.a(j)).engText())) {
					return item;
				}
			}
		}
		throw new AssertionError("no " + name);
	}

	/** A swipe of 300 units from the middle of an entity, to the left (-1) or the right (1). */
	static void swipe(final GameDriver game, final a_2 from, final int direction) {
		final float[] p = game.onScreen(from);
		game.drag(p[0], p[1], p[0] + direction * 300, p[1]);
	}

	@Test
	public void cardsSwipeTapAndBack() {
		// The store is set up first, since the writes below go through it before the game starts.
		PrefsStore.getInstance().init(RuntimeEnvironment.getApplication());
		// Levels 0 to 3 get 3, 2, 1 and 0 stars, 6 in total, and 1000 points each, 4000 in total.
		// These are the "4000" and "6 / 99" on the first card.
		for (int level = 0; level < 4; level++) {
			Levels.setLevelFinished(0, level);
			Levels.setStars(0, level, 3 - level);
			Levels.setScore(0, level, 1000);
		}
		Episodes.markEpisodeFinished(0);
		// the last bonus level, FW3
		Levels.setStars(99, 11, 3);
		Levels.setScore(99, 11, 500);
		final GameDriver game = GameDriver.toMainMenu();

		game.tap(((MainMenuScene) game.scene()).playButton);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		// Texts in scene order: each card's name, "score", points and stars, with "LOCKED" after
		// the third and fourth episodes.
		assertEquals(Arrays.asList("1. SUNNY FIELDS", "score", "4000", "6 / 99", "2. FALL", "score", "0", "0 / 99",
				"3. THE CITY", "score", "0", "0 / 99", "LOCKED", "4. FROZEN WORLD", "score", "0", "0 / 63", "LOCKED",
				"BONUS LEVELS", "score", "500", "3 / 36"), game.texts());
		// The third card is drawn dim, while the second, which the finished first episode opens,
		// is white.
		assertArrayEquals(DIM, holding(game, "3. THE CITY").engColor(), 0);
		assertArrayEquals(WHITE, holding(game, "2. FALL").engColor(), 0);
		final EpisodeSelect select = (EpisodeSelect) game.scene();

		// Each swipe turns one card; its release over the first (open) card opens nothing.
		swipe(game, holding(game, "1. SUNNY FIELDS"), -1);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		assertEquals(1, select.selectedIndex);
		// One swipe moves the camera to the second card, centred at x 800, and lights its page
		// dot.
		assertEquals(800, game.activity.getCamera().engCenterX(), 0);
		assertArrayEquals(LIT, select.indicatorSprites[1].engColor(), 0);
		assertArrayEquals(WHITE, select.indicatorSprites[0].engColor(), 0);
		swipe(game, holding(game, "2. FALL"), -1);
		assertEquals(2, select.selectedIndex);
		// A tap on the dim third card leaves the screen unchanged.
		game.tap(holding(game, "3. THE CITY"));
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		// Swiping right returns to the second card, whose tap opens its level select as episode 1.
		swipe(game, holding(game, "3. THE CITY"), 1);
		game.tap(holding(game, "2. FALL"));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		assertEquals(1, Episodes.getCurrentEpisode());

		// The back button and the back key return to the menu.
		game.tap(((LevelSelect) game.scene()).backButton);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		// Coming back from the level select resets the selection to the first card.
		assertEquals(0, select.selectedIndex);
		game.tap(select.backButton);
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
		game.tap(((MainMenuScene) game.scene()).playButton);
		assertEquals(SceneManager.SCENE_EPISODESELECT, game.sceneKey());
		game.back();
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
	}
}
