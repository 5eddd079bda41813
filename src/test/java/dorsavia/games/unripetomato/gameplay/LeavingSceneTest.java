package dorsavia.games.unripetomato.gameplay;

import static dorsavia.games.unripetomato.gameplay.EpisodeSelectTest.holding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;

/** Leaving a screen runs its onDestroyScene(): nothing of it stays on the camera or plays on. */
@RunWith(RobolectricTestRunner.class)
public class LeavingSceneTest {
	@Test
	public void leftScreensLeaveNothingBehind() {
		final GameDriver game = GameDriver.start();
		final org.anddev.andengine.opengl.c.a_2 splash = ((SplashScene) game.scene()).splashAtlas;
		assertTrue(game.activity.g().isLoaded(splash));
		game.waitFor(1, 10);
		assertFalse(game.activity.g().isLoaded(splash));
		final org.anddev.andengine.c.a.c camera = game.activity.getCamera();

		// The select screens' HUD (page dots, back button) goes; the back key on level select falls
		// through to the menu, where the old back button no longer answers.
		game.tap(((MainMenuScene) game.scene()).playButton);
		game.back();
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
		assertEquals(0, camera.j().f());
		game.tap(((MainMenuScene) game.scene()).playButton);
		game.tap(holding(game, "1. SUNNY FIELDS"));
		final TouchButton back = ((LevelSelect) game.scene()).backButton;
		game.back();
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
		assertEquals(0, camera.j().f());
		game.tap(back);
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());

		// The movie's music and camera chase end with it, the loading atlas with the loading screen.
		game.tap(((MainMenuScene) game.scene()).playButton);
		game.tap(holding(game, "1. SUNNY FIELDS"));
		game.tap(holding(game, "1"));
		final MovieScene movie = (MovieScene) game.scene();
		assertTrue(movie.music.g());
		assertNotNull(camera.engChaseEntity());
		game.tap(400, 240);
		assertEquals(5, game.sceneKey());
		assertFalse(movie.music.g());
		assertNull(camera.engChaseEntity());
		final org.anddev.andengine.opengl.c.a_2 loading = ((LoadingScene) game.scene()).loadingAtlas;
		game.waitFor(4, 2);
		assertFalse(game.activity.g().isLoaded(loading));

		// The game's HUD (count and pause button) goes with the game.
		final org.anddev.andengine.c.a.a.a hud = camera.j();
		assertTrue(hud instanceof HudScene);
		game.back();
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
		assertEquals(0, hud.f());
	}
}
