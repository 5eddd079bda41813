package dorsavia.games.unripetomato.screens;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.GameDriver;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.level.CountdownLevel;
import dorsavia.games.unripetomato.level.ResultScene;

/** Steps the screen tests share: a user's way into a level and through it. */
final class Screens {
	private Screens() {
	}

	/** From the main menu: play, the episode card with this name, the level with this number. */
	static GameDriver openLevel(final String episode, final int swipes, final String level) {
		final GameDriver game = openLevels(episode, swipes);
		game.tapText(level);
		return game;
	}

	/** From the main menu: play, then the episode card with this name after swipes to it. */
	static GameDriver openLevels(final String episode, final int swipes) {
		final GameDriver game = GameDriver.toMainMenu();
		game.tap(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
		game.waitFor(2, 2);
		for (int i = 0; i < swipes; i++) {
			game.drag(600, 200, 200, 200);
			game.wait(1f);
		}
		game.tapText(episode);
		game.waitFor(3, 2);
		return game;
	}

	/** Closes the hints with taps and lets the countdown run out, so the tomato walks. */
	static void startWalking(final GameDriver game) {
		game.waitFor(4, 20);
		game.waitUntil(() -> game.child() != null, 2);
		while (game.child() != null && !(game.child() instanceof CountdownLevel)) {
			game.tap(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
			game.wait(0.2f);
		}
		game.waitUntil(() -> game.child() == null, 6);
	}

	/** Episode 0's first level (BOX grid): the movie skipped, the box at column 10 opened, the ripe pod reached. */
	static GameDriver winFirstLevel() {
		final GameDriver game = openLevel("1. SUNNY FIELDS", 0, "1");
		game.waitFor(6, 1);
		game.tap(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
		winBoxLevel(game);
		return game;
	}

	/** From the level's start to its result screen. */
	static void winBoxLevel(final GameDriver game) {
		startWalking(game);
		game.tap(GameState.getPrimaryItem(10, 9).entity);
		game.waitUntil(() -> game.child() instanceof ResultScene, 30);
	}

	/** Stored progress and settings, written before the game starts. */
	static android.content.SharedPreferences.Editor prefs() {
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("UnripeTomato", 0).edit();
	}

	/** The HUD's count of seconds left. */
	static String hudCount(final GameDriver game) {
		return game.find(game.activity.getCamera().j(), org.anddev.andengine.d.f.a.class).get(0).engText();
	}
}
