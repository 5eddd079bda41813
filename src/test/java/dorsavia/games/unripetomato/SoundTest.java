/*
 * Follows the menu music into a level, then pauses and resumes the activity to check how music and
 * sounds behave across that cycle. The loader's music map is the shared state: it holds the
 * playing tracks, is emptied on pause and is filled again with fresh tracks on resume.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void menuAndLevelMusicStopOnLeavingAndPlayAgainOnReturn() {
		// The progress is written before the game starts; the test later taps level "2" on the
		// level select.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit()
				.putBoolean("EPISODE:0:LEVEL:0:FINISHED", true).commit();
		final GameDriver game = GameDriver.toMainMenu();
		final ResourceLoader loader = ResourceLoader.getInstance();
		final org.anddev.andengine.a.a.a menuMusic = loader.music.get("musicfx/menu/intro.mp3");
		assertTrue(menuMusic.g() && menuMusic.isLooping());

		game.tap(400, 240);
		game.waitFor(2, 3);
		final org.anddev.andengine.a.b.a squeeze = loader.getSound("sfx/menu/twist-squeeze-2.mp3");
		// The first tap on the menu plays this sound once, which the paused check below compares
		// against.
		assertEquals(1, squeeze.getPlayCount());
		game.tap(400, 240);
		game.waitFor(3, 3);
		game.tapText("2");
		game.waitFor(4, 3);
		assertFalse(menuMusic.g());
		final org.anddev.andengine.a.a.a levelMusic = loader.music.get("musicfx/game/ingame.mp3");
		assertTrue(levelMusic.g() && levelMusic.isLooping());

		// While paused, the value read through h().a() is 0, both tracks are released and no music
		// is kept, and a sound played now leaves the play count at 1.
		game.controller.pause();
		assertEquals(0f, game.activity.h().a(), 0);
		assertTrue(levelMusic.isReleased() && menuMusic.isReleased());
		assertTrue(loader.music.isEmpty());
		ResourceLoader.playSound(squeeze);
		assertEquals(1, squeeze.getPlayCount());

		// Resuming brings that value back to 1 and loads a new looping level track, not the
		// released instance.
		game.controller.resume();
		assertEquals(1f, game.activity.h().a(), 0);
		final org.anddev.andengine.a.a.a again = loader.music.get("musicfx/game/ingame.mp3");
		assertTrue(again != levelMusic && again.g() && again.isLooping());
	}
}
