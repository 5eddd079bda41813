package dorsavia.games.unripetomato.util;

import android.app.Activity;

/**
 * Holds the running activity; UnripeTomatoActivity sets it while it creates the engine.
 */
public final class BuildInfo {
	public static Activity activity;
}
