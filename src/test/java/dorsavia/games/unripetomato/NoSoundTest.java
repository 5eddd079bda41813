/*
 * Stores noSound as true before the game starts. At the main menu the value from
 * game.activity.h().a() is 0 and the intro music's g() is false. Both still hold after a pause and
 * a resume. Tapping into episode select then plays the twist-squeeze sound zero times.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoSoundTest {
	@Test
	public void storedNoSoundKeepsMusicAndSoundsSilentAfterReturning() {
		// commit writes the flag synchronously, so it is already stored when the driver builds the
		// activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit()
				.putBoolean("noSound", true).commit();
		final GameDriver game = GameDriver.toMainMenu();
		final ResourceLoader loader = ResourceLoader.getInstance();
		assertEquals(0f, game.activity.h().a(), 0);
		assertFalse(loader.music.get("musicfx/menu/intro.mp3").g());

		game.controller.pause();
		game.controller.resume();
		assertEquals(0f, game.activity.h().a(), 0);
		assertFalse(loader.music.get("musicfx/menu/intro.mp3").g());
		game.tap(400, 240);
		game.waitFor(2, 3);
		assertEquals(0, loader.getSound("sfx/menu/twist-squeeze-2.mp3").getPlayCount());
	}
}
