/*
 * Checks the movie before episode 0's first level in three ways: played to its end while the
 * camera pans and the intro music loops, skipped by a tap at the screen centre, and left with back
 * after one second. The sampling loop keeps the largest camera centre seen while key 6 holds, over
 * at most 200 steps of 0.1 s.
 */
package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

/** The movie before episode 1's first level: played through, skipped, left with back. */
@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {
	@Test
	public void moviePansWithMusicThenLoadsTheLevelTapSkipsBackLeaves() {
		final GameDriver game = Screens.openLevel("1. SUNNY FIELDS", 0, "1");
		assertEquals(6, game.sceneKey());
		// Loading the same path is expected to return the music the movie is playing, so its state
		// can be read here.
		final org.anddev.andengine.a.a.a music = ResourceLoader.getInstance().loadMusic("musicfx/game/intro.mp3");
		assertTrue(music.g() && music.isLooping());
		float panned = 0;
		for (int i = 0; i < 200 && game.sceneKey() == 6; i++) {
			panned = Math.max(panned, game.activity.getCamera().engCenterX());
			game.wait(0.1f);
		}
		// over both images, 1600 wide: the camera's centre goes from 400 to 1200
		assertEquals(1600 - GameConfig.cameraWidth / 2, panned, 0.01f);
		assertEquals(5, game.sceneKey());
		// The music must have stopped once the game moves on to key 5.
		assertFalse(music.g());
		game.waitFor(4, 2);
		assertEquals(SceneManager.SCENE_GAME, game.sceneKey());

		game.back();
		game.tapText("1");
		assertEquals(6, game.sceneKey());
		// The tap at the screen centre skips straight to key 5.
		game.tap(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
		assertEquals(5, game.sceneKey());
		game.waitFor(4, 2);

		game.back();
		game.tapText("1");
		// Back after 1 s leaves for level select without reaching key 5.
		game.wait(1f);
		game.back();
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
	}
}
