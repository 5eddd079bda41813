package dorsavia.games.unripetomato;

import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.CountdownLevel;

/** Level tests' steps: a level entered as level select does, its start, its tomato and its cells. */
final class LevelPlay {
	/** Picks the level as a tap in level select does and waits for the game scene. */
	static void enter(final GameDriver game, final int episode, final int level) {
		Episodes.setCurrentEpisode(episode);
		Levels.setCurrentLevel(level);
		SceneManager.getInstance().switchScene(5);
		game.waitFor(SceneManager.SCENE_GAME, 2);
		game.wait(0.3f);
	}

	/** Closes the hints with taps until the countdown shows. */
	static void skipToStartCountdown(final GameDriver game) {
		for (int i = 0; i < 10 && !(game.child() instanceof CountdownLevel); i++) {
			game.tapCamera(GameConfig.cameraWidth / 2, GameConfig.cameraHeight / 2);
			game.wait(0.2f);
		}
	}

	/** Closes the hints and lets the countdown run out. */
	static void skipToStart(final GameDriver game) {
		skipToStartCountdown(game);
		for (int i = 0; i < 60 && game.child() != null; i++) {
			game.wait(0.1f);
		}
	}

	/** The tomato's sprite, the last one the level puts on the game scene. */
	static org.anddev.andengine.d.e.a tomato(final GameDriver game) {
		return (org.anddev.andengine.d.e.a) game.scene().a(game.scene().f() - 1);
	}

	static float cell(final float cells) {
		return cells * GameConfig.cellSize;
	}

	static void tapCell(final GameDriver game, final int column, final int row) {
		game.tapWorld(cell(column + 0.5f), cell(row + 0.5f));
	}

	static int tile(final int column, final int row) {
		return GameState.levelTiles[row][column];
	}

	/** Lets game time pass until the tomato is in the given row, at most maxSeconds. */
	static void waitForRow(final GameDriver game, final int row, final float maxSeconds) {
		for (float t = 0; t < maxSeconds && tomato(game).c() != cell(row); t += 0.05f) {
			game.wait(0.05f);
		}
	}
}
