package dorsavia.games.unripetomato.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.CountdownLevel;
import dorsavia.games.unripetomato.level.PauseMenuLevel;

/** The pause menu over episode 2's fourth level, and the back key in a level. */
@RunWith(RobolectricTestRunner.class)
public class PauseScreenTest {
	@Test
	public void pauseStopsResumesTogglesRetriesAndLeaves() {
		Screens.prefs().putBoolean("EPISODE:0:FINISHED", true).putBoolean("EPISODE:1:LEVEL:2:FINISHED", true).commit();
		final GameDriver game = Screens.openLevel("2. FALL", 1, "4");
		Screens.startWalking(game);
		game.wait(2f);

		// the HUD's pause button: the count stops while the menu is open, resume goes on
		game.tap(game.find(game.activity.getCamera().j(), TouchButton.class).get(0));
		assertTrue(game.child() instanceof PauseMenuLevel);
		assertTrue(game.texts().contains("PAUSE"));
		final int paused = Integer.parseInt(Screens.hudCount(game));
		game.wait(3f);
		assertEquals(paused, Integer.parseInt(Screens.hudCount(game)));
		// buttons: menu, resume, retry, then the sound, vibration and low-GUI toggles
		game.tap(game.find(game.child(), TouchButton.class).get(1));
		assertNull(game.child());
		game.wait(2f);
		assertEquals(paused - 2, Integer.parseInt(Screens.hudCount(game)));

		// the menu key: the toggles store and apply at once
		game.menu();
		final List<TouchButton> buttons = game.find(game.child(), TouchButton.class);
		game.tap(buttons.get(3));
		game.tap(buttons.get(4));
		game.tap(buttons.get(5));
		assertTrue(PrefsStore.getInstance().getBoolean("noSound"));
		assertTrue(PrefsStore.getInstance().getBoolean("noVibration"));
		assertTrue(PrefsStore.getInstance().getBoolean("lowGUI"));
		assertEquals(0f, ResourceLoader.getInstance().getGameMusic(1).getVolume(), 0);
		assertNotNull(game.scene().engColorBackground());
		final Vibrator vibrator = (Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		game.tap(buttons.get(1));
		// a tap on the tomato (drawn last) makes it jump, without vibration now
		final org.anddev.andengine.d.a_2 tomato = (org.anddev.andengine.d.a_2) game.scene().a(game.scene().f() - 1);
		final float y = tomato.engToScene(0, 0)[1];
		game.tap(tomato);
		game.wait(0.2f);
		assertTrue(tomato.engToScene(0, 0)[1] < y);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());

		// retry: the level anew, still in low GUI
		game.menu();
		game.tap(game.find(game.child(), TouchButton.class).get(2));
		assertTrue(game.child() instanceof CountdownLevel);
		assertEquals("180", Screens.hudCount(game));
		assertNotNull(game.scene().engColorBackground());

		Screens.startWalking(game);
		game.menu();
		game.tap(game.find(game.child(), TouchButton.class).get(0));
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());

		game.tapText("4");
		game.waitFor(4, 2);
		game.back();
		assertEquals(SceneManager.SCENE_LEVELSELECT, game.sceneKey());
	}
}
