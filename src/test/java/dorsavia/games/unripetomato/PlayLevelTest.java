package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.gameplay.HudScene;
import dorsavia.games.unripetomato.level.CountdownLevel;
import dorsavia.games.unripetomato.level.PlatformLevel;
import dorsavia.games.unripetomato.objects.Box;
import dorsavia.games.unripetomato.objects.RipplePod;

/** The first level (SfLevelGrid.BOX): built, hints, countdown, walking, taps and a drag, entered again. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	@Test
	public void playTheFirstLevel() {
		final GameDriver game = GameDriver.toMainMenu();
		LevelPlay.enter(game, 0, 0);
		assertTrue(GameState.getPrimaryItem(10, 9) instanceof Box);
		assertTrue(GameState.getPrimaryItem(17, 10) instanceof RipplePod);
		assertEquals("180", hudCount(game));
		assertTrue(game.activity.getCamera().j().a(2) instanceof TouchButton);
		assertTrue(game.child() instanceof PlatformLevel);

		LevelPlay.skipToStartCountdown(game);
		final Set<String> counts = new LinkedHashSet<String>();
		for (int i = 0; i < 50 && game.child() instanceof CountdownLevel; i++) {
			counts.add(game.texts().get(0));
			game.wait(0.1f);
		}
		assertEquals("[3, 2, 1, GO]", counts.toString());

		// it walks right, breaks the stars at columns 4 and 7 and turns at the closed box
		game.wait(12f);
		final float x = LevelPlay.tomato(game).b();
		assertTrue(x < LevelPlay.cell(9));
		assertEquals(2, GameState.getInstance().getCounter());
		assertEquals(0, LevelPlay.tile(4, 9));
		assertTrue(Integer.parseInt(hudCount(game)) < 170);
		game.wait(0.5f);
		assertTrue(LevelPlay.tomato(game).b() < x);

		// a drag that starts on the box pans the camera and leaves the box shut
		final org.anddev.andengine.c.a.c camera = game.activity.getCamera();
		final float centerX = camera.engCenterX(), boxX = LevelPlay.cell(10.5f) - centerX + 400,
				boxY = LevelPlay.cell(9.5f) - camera.engCenterY() + 240;
		game.drag(boxX, boxY, boxX - 300, boxY);
		assertEquals(centerX + 300, camera.engCenterX(), 1);
		assertEquals(14, LevelPlay.tile(10, 9));
		LevelPlay.tapCell(game, 10, 9);
		assertEquals(15, LevelPlay.tile(10, 9));

		// a tap on the tomato makes it jump
		final org.anddev.andengine.d.e.a tomato = LevelPlay.tomato(game);
		game.tapWorld(tomato.b() + tomato.a() / 2, tomato.c() + tomato.e() / 2);
		game.wait(0.2f);
		assertTrue(tomato.c() < LevelPlay.cell(9));

		// entering the level again releases the sun's atlas built for the last time; the HUD's
		// goes with unloadHudAssets
		final org.anddev.andengine.opengl.c.a_2 sun = ResourceLoader.getInstance().textures.get("OBJECT_SUN");
		LevelPlay.enter(game, 0, 0);
		assertFalse(game.activity.g().isLoaded(sun));
		assertTrue(game.activity.g().isLoaded(ResourceLoader.getInstance().textures.get("OBJECT_SUN")));
		final org.anddev.andengine.opengl.c.a_2 hud = ResourceLoader.getInstance().buildableTextures.get("HUD");
		HudScene.unloadHudAssets();
		assertFalse(game.activity.g().isLoaded(hud));
	}

	private static String hudCount(final GameDriver game) {
		final List<String> texts = game.texts();
		return texts.get(texts.size() - 1);
	}
}
