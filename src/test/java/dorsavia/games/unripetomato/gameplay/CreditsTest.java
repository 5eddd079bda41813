/*
 * Opens the credits over the main menu and checks that they show the loader's credit pictures. It
 * then closes them once with their back button and once with the back key. Since the loader hands
 * out copies, regions are matched through place() by texture and position instead of by identity.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
	/** Loader hands out copies of its regions: compare where they lie on their texture. */
	static String place(final org.anddev.andengine.opengl.c.d.b region) {
		return region.getTexture() + "@" + region.getX() + "," + region.getY();
	}

	@Test
	public void creditsOpenOverTheMenuAndTheBackButtonOrKeyClosesThem() {
		final GameDriver game = GameDriver.toMainMenu();
		final MainMenuScene menu = (MainMenuScene) game.scene();
		game.tap(menu.creditsButton);
		// The credits open as a child scene, so the scene key stays on the main menu.
		final CreditsScene credits = (CreditsScene) game.child();
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
		assertTrue(game.texts().contains("CREDITS"));
		final List<Object> regions = new ArrayList<Object>();
		// Collects the place of every sprite that is a direct child of the credits.
		for (int i = 0; i < credits.f(); i++) {
			if (credits.a(i) instanceof org.anddev.andengine.d.e.c) {
				regions.add(place(((org.anddev.andengine.d.e.c) credits.a(i)).engRegion()));
			}
		}
		for (final String key : new String[] { "CREDITS_TOMATO", "CREDITS_LOGO", "CREDITS_EDGE", "CREDITS_PLAYONLOOP", "CREDITS_PIR", "CREDITS_ANDENGINE" }) {
			assertTrue(key, regions.contains(place(ResourceLoader.getInstance().getTextureRegion(key))));
		}
		// The back button is drawn from a tiled region, so it is fetched with the tiled getter.
		assertTrue(regions.contains(place(ResourceLoader.getInstance().getTiledTextureRegion("CREDITS_BACKBUTTON"))));

		// The credits' own button and the back key each remove the child scene and leave the menu
		// in place.
		game.tap(credits.backButton);
		assertNull(game.child());
		game.tap(menu.creditsButton);
		assertTrue(game.child() instanceof CreditsScene);
		game.back();
		assertNull(game.child());
		assertEquals(SceneManager.SCENE_MAIN_MENU, game.sceneKey());
	}
}
