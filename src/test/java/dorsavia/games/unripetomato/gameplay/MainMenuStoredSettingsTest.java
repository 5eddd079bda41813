/*
 * Checks that settings saved before launch are applied when the main menu first appears and are
 * shown on the gear's toggles. One tap on each toggle must then clear them again. The preferences
 * go into the UnripeTomato shared-preferences file before GameDriver.toMainMenu starts the game,
 * so startup has to read them rather than defaults. The last part closes and reopens the gear to
 * check that the toggles show the new state, not the launch state.
 */
package dorsavia.games.unripetomato.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.controls.ToggleButton;
import dorsavia.games.unripetomato.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainMenuStoredSettingsTest {
	@Test
	public void aNewStartShowsTheStoredSettingsAndTheFirstTapTurnsEachBack() {
		// commit writes synchronously, so the values are in place before the game reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE).edit()
				.putBoolean("noSound", true).putBoolean("noVibration", true).putBoolean("lowGUI", true).commit();
		final GameDriver game = GameDriver.toMainMenu();
		final MainMenuScene menu = (MainMenuScene) game.scene();
		assertFalse(menu.introMusic.g());
		assertNotNull(menu.engColorBackground());
		final float rotation = menu.playButton.engRotation();
		game.wait(0.3f);
		assertEquals(rotation, menu.playButton.engRotation(), 0);

		// Opening the gear keeps the stored state shown.
		game.tap(menu.settingsSwitch);
		// Each toggle must start toggled on frame 1 and is tapped once, which turns its setting
		// off.
		for (final ToggleButton toggle : new ToggleButton[] { menu.soundToggle, menu.vibrateToggle, menu.lowGuiButton }) {
			assertTrue(toggle.toggled);
			assertEquals(1, toggle.engFrame());
			game.tap(toggle);
		}
		game.wait(0.3f);
		final PrefsStore prefs = PrefsStore.getInstance();
		assertFalse(prefs.getBoolean("noSound") || prefs.getBoolean("noVibration") || prefs.getBoolean("lowGUI"));
		assertTrue(menu.introMusic.g());
		assertEquals(1f, menu.introMusic.getVolume(), 0);
		// With vibration on again, the last recorded vibration is expected to be 600 ms.
		assertEquals(600, shadowOf((Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Leaving low GUI restores an entity background, hides the title text and restarts the
		// play button's wobble.
		assertNotNull(menu.engEntityBackground());
		assertFalse(menu.titleText.engVisible());
		assertNotEquals(rotation, menu.playButton.engRotation(), 0.5f);

		// Closed and opened again, the gear shows the new state.
		game.tap(menu.settingsSwitch);
		game.tap(menu.settingsSwitch);
		assertFalse(menu.soundToggle.toggled || menu.vibrateToggle.toggled || menu.lowGuiButton.toggled);
		assertEquals(0, menu.soundToggle.engFrame());
	}
}
