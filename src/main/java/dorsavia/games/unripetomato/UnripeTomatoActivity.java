/*
 * Android activity that sizes the camera to the screen, builds the engine, registers the scenes,
 * and routes lifecycle and key events to SceneManager. The engine callbacks split the setup. a()
 * fills GameConfig and builds the camera, and it wires SceneManager, preferences and vibration.
 * b() reloads resources and the font. c() registers scenes and returns the splash scene. Pausing
 * releases every music track. Resuming calls a(1.0f) on the engine's sound objects unless the
 * noSound preference is set.
 */
package dorsavia.games.unripetomato;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.android.gms.internal.ads.ehz;

import org.anddev.andengine.c.a.c;
import org.anddev.andengine.c.c.d;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.PauseMenuLevel;
import dorsavia.games.unripetomato.gameplay.EpisodeSelect;
import dorsavia.games.unripetomato.gameplay.GamePlayScene;
import dorsavia.games.unripetomato.gameplay.LevelSelect;
import dorsavia.games.unripetomato.gameplay.LoadingScene;
import dorsavia.games.unripetomato.gameplay.MainMenuScene;
import dorsavia.games.unripetomato.gameplay.MovieScene;
import dorsavia.games.unripetomato.gameplay.SplashScene;
import dorsavia.games.unripetomato.util.BuildInfo;

public class UnripeTomatoActivity extends LayoutGameActivity {

	protected c camera;


	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// When this copy is not the task root and came from a launcher MAIN intent, it finishes
		// itself so a second instance is not stacked on the running task.
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			final String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
			}
		}

	}



	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs first; any exception in the later cleanup silently skips the steps
		// after it.
		try {
			super.onDestroy();
			a_4.h();
			AdManager.getInstance().destroyBanner();
			e();
		} catch (Exception e) {
			//not important here
		}
	}

	@Override
	protected void onPause() {
		// pause sounds
		try {
			a_4.e().a(0.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// release music
		try {
			// Each track path is released and then the music map is cleared. super.onPause is
			// called on both paths because Android requires every onPause override to call
			// through.
			ResourceLoader resLoader = ResourceLoader.getInstance();
			resLoader.releaseMusic("musicfx/game/bonus.mp3");
			resLoader.releaseMusic("musicfx/game/city.mp3");
			resLoader.releaseMusic("musicfx/game/fall.mp3");
			resLoader.releaseMusic("musicfx/game/ingame.mp3");
			resLoader.releaseMusic("musicfx/game/intro.mp3");
			resLoader.releaseMusic("musicfx/game/victory.mp3");
			resLoader.releaseMusic("musicfx/game/winter.mp3");
			resLoader.releaseMusic("musicfx/menu/intro.mp3");
			resLoader.music.clear();


			super.onPause();
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
			super.onPause();
		}

	}

	@Override
	public void onBackPressed() {
		SceneManager.getInstance().goBack();
	}

	@Override
	protected void onResume() {
		// resume sounds
		try {
			// Skipped when noSound is set, so a muted player stays muted; super.onResume follows
			// either way.
			if (!PrefsStore.getInstance().getBoolean("noSound")) {
				a_4.e().a(1.0f);
				a_4.d().a(1.0f);
			}
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
		}

		super.onResume();

		a_4.f().a();
	}


	@Override
	public final void i() {


		// The current scene gets onSceneShow before the engine's own i(); it can still be null at
		// this point.
		if (SceneManager.getInstance().currentScene != null) {
			SceneManager.getInstance().currentScene.onSceneShow();
		}
		super.i();
	}

	@Override
	public final void d() {
		SceneManager.getInstance().restartScene();

	}

	@Override
	public final org.anddev.andengine.c.a_2 a() {

		final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

		// smaller screens get a smaller camera and world
		if (displayMetrics.widthPixels < 800) {
			// Narrow screens get every size halved: camera height 480 to 240, world 1200x860 to
			// 600x430, and cell 60 to 30.
			GameConfig.density = 2.0f;
			GameConfig.cameraHeight = 240.0f;
			GameConfig.worldHeight = 430;
			GameConfig.worldWidth = 600;
			// we can draw 30 frames per second
			GameConfig.cellSize = 30;

		}

		// Width follows the screen aspect at the chosen height: 1280x720 gives 1280/720*480 =
		// 853.3, and 720x480 gives 1.5*240 = 360.
		GameConfig.cameraWidth = ((float) displayMetrics.widthPixels / displayMetrics.heightPixels) * GameConfig.cameraHeight;

		BuildInfo.activity = this;

		camera = new c(GameConfig.cameraWidth, GameConfig.cameraHeight);
		org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.a_2.a.a,
				new org.anddev.andengine.c.c.a.c(displayMetrics.widthPixels, displayMetrics.heightPixels), camera);
		engineOptions.a(d.SCREEN_ON);
		engineOptions.a().a();
		engineOptions.b().b();

		engineOptions.k();
		engineOptions.i();

		// Must be set before any scene switch or level load, since those run through this
		// activity.
		SceneManager.getInstance().activity = this;

		// PrefsStore is initialised before VibrationManager.getInstance, because that constructor
		// reads the noVibration preference.
		PrefsStore.getInstance().init(this);
		VibrationManager.getInstance().vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// The engine is also kept in a_4, which the lifecycle methods above call.
		return  a_4 = new org.anddev.andengine.c.b_2(engineOptions);
	}



	@Override
	public final void b()
	{
		ResourceLoader resLoader = ResourceLoader.getInstance();
		resLoader.unloadAllResources();
		resLoader.loadFont();
	}

	@Override
	public final b c() {
		// Registers seven scenes under keys 0 to 6 and makes the splash scene under key 0 current
		// before returning it, so SceneManager has a scene to tear down on its first switch.
		SceneManager sm = SceneManager.getInstance();

		SplashScene splashScene = new SplashScene();
		MainMenuScene mainMenuScene = new MainMenuScene();

		EpisodeSelect episodeSelectScene = new EpisodeSelect();
		LevelSelect levelSelectScene = new LevelSelect();
		LoadingScene loadingScene = new LoadingScene();
		GamePlayScene gamePlayScene = new GamePlayScene();
		MovieScene movieScene = new MovieScene();

		// Keys 0, 5 and 6 have no named constant.
		sm.registerScene(0, splashScene);
		sm.registerScene(SceneManager.SCENE_EPISODESELECT, episodeSelectScene);
		sm.registerScene(SceneManager.SCENE_LEVELSELECT, levelSelectScene);
		sm.registerScene(SceneManager.SCENE_GAME, gamePlayScene);
		sm.registerScene(5, loadingScene);
		sm.registerScene(SceneManager.SCENE_MAIN_MENU, mainMenuScene);
		sm.registerScene(6, movieScene);



		// the splash scene comes first
		sm.currentScene = sm.scenes.get(0);

		return sm.currentScene;
	}


	public final c getCamera() {
		return camera;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			// In the game scene the menu key opens a PauseMenuLevel over it with no bundle, and
			// returning true stops the event there. In other scenes the key takes the default
			// path.
			if (SceneManager.getInstance().currentScene != null
					&& SceneManager.getInstance().currentScene.getSceneType() == SceneManager.SCENE_GAME) {
				PauseMenuLevel pauseMenu = new PauseMenuLevel((GamePlayScene) SceneManager.getInstance().currentScene);
				SceneManager.getInstance().currentScene.loadLevel(pauseMenu, null);

				return true;
			}

			return super.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected final void j() {
		super.j();

		// AdMob initialization listener
		final com.google.android.gms.ads.d.c proxy = new com.google.android.gms.ads.d.c() {		};
		ehz.a().a(this, proxy);
		// The returned instance is not kept; the call only makes sure the singleton exists once
		// ads are set up.
		AdManager.getInstance();

	}



	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderViewID() {
		return R.id.renderView;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
