package dorsavia.games.unripetomato.gameplay;

import java.util.ArrayList;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.CountdownLevel;
import dorsavia.games.unripetomato.level.LevelFactory;
import dorsavia.games.unripetomato.objects.ObjectFactory;
import dorsavia.games.unripetomato.objects.RipplePod;
import dorsavia.games.unripetomato.objects.Toggleable;
import dorsavia.games.unripetomato.objects.TomatoObject;
import dorsavia.games.unripetomato.objects.TomatoPlayer;
import dorsavia.games.unripetomato.scene.GameScene;

/**
 * The game screen (scene 4). It builds the current level from GameState's grids (codes in
 * LevelGrid), shows the hints for what the level introduces, then the countdown, whose end starts
 * the tomato. The camera follows the tomato until a drag moves it.
 */
public final class GamePlayScene extends GameScene {

	/** States grid: the tomato's start, and a sparkle of the bonus episode. */
	private static final int START = 17, SPARKLE = 47;

	/**
	 * Per hint: its episode, its LevelFactory index (0 goes on to the box hint itself), then the
	 * tile codes it explains. It shows on the first level of its episode that holds one of them.
	 */
	private static final int[][] HINTS = { { 0, 0, 16 }, { 0, 2, 23 }, { 0, 3, 18, 19, 20 },
			{ 0, 4, 21, 22 }, { 0, 5, 24 }, { 1, 6, -1, -2 },
			{ 2, 7, 50, 51, 60, 61, 70, 71, 80, 81 }, { 3, 8, 52, 62, 72, 82 } };

	private final ArrayList<TomatoObject> items = new ArrayList<TomatoObject>();
	private final ArrayList<Integer> hints = new ArrayList<Integer>();
	private TomatoPlayer tomato;
	private org.anddev.andengine.d.e.c background;
	private org.anddev.andengine.d.e.a sun;
	private boolean paused;

	public GamePlayScene() {
		super(SceneManager.SCENE_GAME);
	}

	@Override
	public void onLoadResources() {
		ResourceLoader.getInstance().loadGameResources();
		ResourceLoader.getInstance().loadHudResources();
		ResourceLoader.getInstance().loadObjectResources();
	}

	@Override
	public void onUnloadResources() {
		ResourceLoader.getInstance().unloadGameResources();
	}

	@Override
	public void onCreateScene() {
		final int fr = GameConfig.cellSize;
		final GameState gameState = GameState.getInstance();
		findHints(Episodes.getCurrentEpisode(), Levels.getCurrentLevel());
		gameState.resetCounter();
		gameState.levelSelected = false;
		gameState.completed = false;
		items.clear();
		paused = false;

		background = new org.anddev.andengine.d.e.c(0, 0, ResourceLoader.getInstance().getTextureRegion("GAME_BACKGROUND"));
		background.e(GameConfig.cameraWidth, GameConfig.cameraHeight);
		sun = new org.anddev.andengine.d.e.a(GameConfig.worldWidth - 3 * fr, fr / 2f,
				ResourceLoader.getInstance().getTiledTextureRegion("SUN_ANIM"));
		b(sun);
		applyGuiMode(PrefsStore.getInstance().getBoolean("lowGUI"));

		// The states grid (scenery) first, so that the tiles are drawn over it.
		int startColumn = 0, startRow = 0;
		for (int row = 0; row < 13; row++)
			for (int col = 0; col < 20; col++) {
				final int code = GameState.levelStates[row][col];
				GameState.setSecondaryItem(create(code, col * fr, row * fr), col, row);
				if (code == START) {
					startColumn = col;
					startRow = row;
				}
			}
		for (int row = 0; row < 13; row++)
			for (int col = 0; col < 20; col++)
				GameState.setPrimaryItem(create(GameState.levelTiles[row][col], col * fr, row * fr), col, row);
		link();

		tomato = ObjectFactory.createTomatoMan(START, startColumn * fr, startRow * fr, false, this);
		b(tomato.entity);
		items.add(tomato);

		final HudScene hud = new HudScene(this);
		hud.createHud();
		SceneManager.getInstance().getActivity().k().a(hud);
		tomato.setHud(hud);

		for (TomatoObject item : items)
			item.onEnter();
		listenForTouches();
		startMusic();
		showNextHint();
	}

	/**
	 * Loads the level with GameState.loadLevel and queues the hints for the codes that no earlier
	 * level of the episode holds; the earlier levels are loaded before it to find them.
	 */
	private void findHints(int episode, int level) {
		hints.clear();
		final boolean[] seen = new boolean[HINTS.length];
		for (int n = 0; n < level; n++) {
			GameState.loadLevel(episode, n);
			for (int h = 0; h < HINTS.length; h++)
				seen[h] |= holds(HINTS[h], episode);
		}
		GameState.loadLevel(episode, level);
		for (int h = 0; h < HINTS.length; h++)
			if (!seen[h] && holds(HINTS[h], episode))
				hints.add(HINTS[h][1]);
	}

	private static boolean holds(int[] hint, int episode) {
		if (hint[0] != episode)
			return false;
		for (int[] row : GameState.levelTiles)
			for (int code : row)
				for (int k = 2; k < hint.length; k++)
					if (code == hint[k])
						return true;
		return false;
	}

	/** The object for a grid code at a cell's place; null for a code without one. */
	private TomatoObject create(int code, int x, int y) {
		switch (code) {
		case 14: case 15:
			return add(ObjectFactory.createBox(code, x, y, this));
		case 16:
			final RipplePod pod = add(ObjectFactory.createRipplePod(code, x, y));
			pod.vibrate();
			return pod;
		case 18: case 19: case 20:
			return add(ObjectFactory.createDirectionPod(code, x, y, this));
		case 21: case 22:
			return add(ObjectFactory.createJumpPod(code, x, y, this));
		case 24:
			// the star puts itself on the scene
			final TomatoObject star = ObjectFactory.createStar(code, x, y, this);
			items.add(star);
			return star;
		case -1: case -2:
			return add(ObjectFactory.createTrunkWarp(code, x, y, this));
		case 50: case 51: case 60: case 61: case 70: case 71: case 80: case 81:
			return add(ObjectFactory.createSubway(code, x, y, this));
		case 52: case 62: case 72: case 82:
			return tapToStart(add(ObjectFactory.createFaucet(code, x, y)));
		case 53: case 63: case 73: case 83:
			return add(ObjectFactory.createFreezingPoison(code, x, y));
		case SPARKLE:
			return Episodes.getCurrentEpisode() == 99 ? add(ObjectFactory.createSparkle(code, x, y)) : null;
		default:
			return code >= 11 && code <= 13 || code == 23 || code == 25 || code >= 27 && code <= 44
					|| code == 46 ? add(ObjectFactory.createPlatform(code, x, y)) : null;
		}
	}

	private <T extends TomatoObject> T add(T item) {
		b(item.entity);
		items.add(item);
		return item;
	}

	/** A faucet has no Toggleable of its own: a tap starts it, as the tomato does standing on it. */
	private TomatoObject tapToStart(final TomatoObject faucet) {
		faucet.setListener(new Toggleable() {
			@Override
			public void update(float pSecondsElapsed) {
			}

			@Override
			public boolean toggle() {
				if (!touchMoved)
					faucet.playAnimation(1);
				return true;
			}

			@Override
			public boolean isActive() {
				return true;
			}
		});
		a((org.anddev.andengine.d.c.b.c) faucet.touchSprite);
		return faucet;
	}

	/**
	 * Links each faucet (x2) to the freezing poisons (x3) of its group and each subway (x0/x1) to
	 * the other one of its group; the group is the code's tens.
	 */
	private void link() {
		for (int i = 0; i < 260; i++)
			for (int j = 0; j < 260; j++) {
				final int from = GameState.levelTiles[i / 20][i % 20], to = GameState.levelTiles[j / 20][j % 20];
				if (from < 50 || i == j || from / 10 != to / 10)
					continue;
				final TomatoObject item = GameState.getPrimaryItem(i % 20, i / 20);
				if (from % 10 == 2 && to % 10 == 3)
					item.addChild(GameState.getPrimaryItem(j % 20, j / 20));
				else if (from % 10 < 2 && to % 10 < 2)
					item.setLinkedItem(GameState.getPrimaryItem(j % 20, j / 20));
			}
	}

	/** The next queued hint or, when none is left, the countdown, whose end starts the tomato. */
	private void showNextHint() {
		if (!hints.isEmpty()) {
			loadLevel(LevelFactory.createLevel(hints.remove(0)), null);
			return;
		}
		final ArrayList<TomatoPlayer> players = new ArrayList<TomatoPlayer>();
		players.add(tomato);
		final CountdownLevel countdown = new CountdownLevel();
		countdown.setEntities(players);
		loadLevel(countdown, null);
	}

	/** A hint closing with handleBack() calls this next. */
	@Override
	public void onScenePause() {
		showNextHint();
	}

	/** A hint closing with z() calls this next. */
	@Override
	public void D() {
		super.D();
		showNextHint();
	}

	/** The tomato and the HUD's count stop (pause menu, death, win) ... */
	@Override
	public void onSceneHide() {
		paused = true;
	}

	/** ... and go on. */
	@Override
	public void onSceneResume() {
		paused = false;
	}

	/** Back in the app: the music released on leaving plays again. */
	@Override
	public void onSceneShow() {
		startMusic();
	}

	@Override
	public void onDestroyScene() {
		for (TomatoObject item : items)
			item.onReset();
		items.clear();
		GameState.clearItems();
		SceneManager.getInstance().getActivity().k().j().g();
		SceneManager.getInstance().getActivity().k().j().s();
	}

	/** Low GUI: a plain colour instead of the picture background, and no sun. */
	public void applyGuiMode(boolean lowGui) {
		if (lowGui)
			a(Episodes.getEpisodeColor(Episodes.getCurrentEpisode()));
		else
			a(new org.anddev.andengine.d.c.a.e(background));
		sun.a(!lowGui);
	}

	private void startMusic() {
		if (PrefsStore.getInstance().getBoolean("noSound"))
			return;
		final org.anddev.andengine.a.a.a music = ResourceLoader.getInstance().getGameMusic(Episodes.getCurrentEpisode());
		try {
			music.k();
			ResourceLoader.playMusic(music);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tomato moves only while the level runs and nothing (hint, countdown, menu) is over it.
	 * The camera keeps it in the middle, within the world.
	 */
	@Override
	protected void e(float pSecondsElapsed) {
		super.e(pSecondsElapsed);
		if (!paused && p() == null)
			tomato.update(pSecondsElapsed);
		if (following) {
			final float half = GameConfig.cellSize / 2f, w = GameConfig.cameraWidth / 2,
					h = GameConfig.cameraHeight / 2;
			SceneManager.getInstance().getActivity().k().b(
					Math.max(w, Math.min(GameConfig.worldWidth - w, tomato.getX() + half)),
					Math.max(h, Math.min(GameConfig.worldHeight - h, tomato.getY() + half)));
		}
	}
}
