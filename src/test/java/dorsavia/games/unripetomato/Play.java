package dorsavia.games.unripetomato;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=Play -Dsteps="wait 3; tap 400 240; back" [-Dscreen=480x320].
 * Steps: wait S, tap X Y, drag X1 Y1 X2 Y2, back, menu. After each step it prints the scene shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		final GameDriver game = GameDriver.start(System.getProperty("screen", "800x480"));
		System.out.println("start: " + game.describe());
		String steps = System.getProperty("steps", "").trim();
		if (steps.isEmpty()) {
			steps = "wait 0.5; wait 2";
		}
		for (final String step : steps.split(";")) {
			final String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "wait":
				game.wait(Float.parseFloat(word[1]));
				break;
			case "tap":
				game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "drag":
				game.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]), Float.parseFloat(word[4]));
				break;
			case "back":
				game.back();
				break;
			case "menu":
				game.menu();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step.trim() + ": " + game.describe());
		}
	}
}
