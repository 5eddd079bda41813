/*
 * Starts the game up to its main menu, then builds a second copy of the activity from a launcher
 * intent as if the app icon were tapped again. It checks that the copy finishes itself during
 * create while the running game keeps going.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SecondLaunchTest {
	@Test
	public void launcherCopyOverRunningTaskFinishesItself() {
		final GameDriver game = GameDriver.toMainMenu();
		final ActivityController<UnripeTomatoActivity> copy = Robolectric.buildActivity(UnripeTomatoActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		// Reporting the copy as not its task's root is what makes this a second launch over a task
		// that already runs.
		shadowOf(copy.get()).setIsTaskRoot(false);
		copy.create();
		assertTrue(copy.get().isFinishing());
		assertFalse(game.activity.isFinishing());
	}
}
