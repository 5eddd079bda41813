/*
 * Opens the leave panel with the back key and checks its buttons. Both rate buttons start a market
 * view intent and play the button sound. A failing start leaves the panel open, the cross closes
 * it and the tick finishes the activity.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.level.ExitScene;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	/**
	 * Finds the panel's sprite whose region lies where the loader's region for the key lies. If no
	 * sprite matches, the test fails with the key as its message.
	 */
	private static org.anddev.andengine.d.e.c button(final ExitScene exit, final String key) {
		for (int i = 0; i < exit.f(); i++) {
			if (exit.a(i) instanceof org.anddev.andengine.d.e.c
					&& CreditsTest.place(((org.anddev.andengine.d.e.c) exit.a(i)).engRegion())
							.equals(CreditsTest.place(ResourceLoader.getInstance().getTextureRegion(key)))) {
				return (org.anddev.andengine.d.e.c) exit.a(i);
			}
		}
		throw new AssertionError(key);
	}

	@Test
	public void theBackKeyAsksBeforeLeavingAndRateOpensTheStore() {
		final GameDriver game = GameDriver.toMainMenu();
		final ShadowActivity activity = shadowOf(game.activity);
		game.back();
		final ExitScene exit = (ExitScene) game.child();
		assertTrue(game.texts().contains("Leaving already?"));

		// Each rate button starts an ACTION_VIEW intent with a "market" URI scheme.
		for (final String rate : new String[] { "MAINMENU_RATEITBUTTON", "MAINMENU_RATEITEXIT" }) {
			game.tap(button(exit, rate));
			final Intent store = activity.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market", store.getData().getScheme());
		}
		// Two button sounds, one for each rate tap above.
		assertEquals(2, ResourceLoader.getInstance().getSound("sfx/menu/button-21.mp3").getPlayCount());
		// Without a store app the error is only printed and the panel stays.
		shadowOf(game.activity.getApplication()).checkActivities(true);
		game.tap(button(exit, "MAINMENU_RATEITBUTTON"));
		assertSame(exit, game.child());

		// The cross removes the panel without finishing; the back key opens it again for the tick.
		game.tap(button(exit, "MAINMENU_CROSSBUTTON"));
		assertNull(game.child());
		assertFalse(game.activity.isFinishing());
		game.back();
		game.tap(button(exit, "MAINMENU_TICKBUTTON"));
		assertTrue(game.activity.isFinishing());
	}
}
