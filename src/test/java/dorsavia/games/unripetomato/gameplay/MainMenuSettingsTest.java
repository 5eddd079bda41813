/*
 * Checks the settings gear on the main menu. The sound, vibration and low-GUI toggles change
 * stored preferences only while the panel is open, and each change takes effect at once on the
 * music volume, the vibrator and the background. The order of steps matters: the first toggle tap
 * comes before the gear opens, and the last one after it closes, both to prove a closed panel
 * ignores taps.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.VibrationManager;
import dorsavia.games.unripetomato.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSettingsTest {
	@Test
	public void theTogglesAnswerOnlyWhileTheGearIsOpenAndTakeEffectAtOnce() {
		final GameDriver game = GameDriver.toMainMenu();
		final MainMenuScene menu = (MainMenuScene) game.scene();
		final PrefsStore prefs = PrefsStore.getInstance();
		final ShadowVibrator vibrator = shadowOf((Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE));

		game.tap(menu.soundToggle);
		assertFalse(menu.soundToggle.toggled);
		assertFalse(prefs.getBoolean("noSound"));

		game.tap(menu.settingsSwitch);
		// A panel width of 240 is how the test tells that the gear has opened.
		assertEquals(240f, menu.settingsPanel.engWidth(), 0);
		game.tap(menu.soundToggle);
		assertTrue(prefs.getBoolean("noSound"));
		assertEquals(0f, menu.introMusic.getVolume(), 0);

		game.tap(menu.vibrateToggle);
		assertTrue(prefs.getBoolean("noVibration"));
		// The shadow vibrator reports the last requested duration. An unchanged 200 after
		// vibrateTap is what the test takes as proof that no new vibration ran.
		assertEquals(200, vibrator.getMilliseconds());
		VibrationManager.getInstance().vibrateTap();
		assertEquals(200, vibrator.getMilliseconds());

		game.tap(menu.lowGuiButton);
		game.wait(0.3f);
		assertTrue(prefs.getBoolean("lowGUI"));
		// Low GUI is expected to swap in a colour background, show the title text and stop the
		// play button's wobble; the wobble is checked over a further 0.3 s.
		assertNotNull(menu.engColorBackground());
		assertTrue(menu.titleText.engVisible());
		final float rotation = menu.playButton.engRotation();
		game.wait(0.3f);
		assertEquals(rotation, menu.playButton.engRotation(), 0);

		// Closing plays the whip sound, silent now; the closed panel's toggles answer nothing.
		game.tap(menu.settingsSwitch);
		game.wait(1f);
		assertEquals(0, menu.settingsSwitch.engFrame());
		assertEquals(1, menu.whipSound.getPlayCount());
		game.tap(menu.lowGuiButton);
		// lowGUI is still true, so the tap on the closed panel did not flip it back.
		assertTrue(prefs.getBoolean("lowGUI"));
	}
}
