/*
 * Singleton that keeps the scenes registered by integer type and switches between them. A switch
 * tears the current scene down, recenters the camera and shows the new scene, whose
 * onLoadResources and onCreateScene then run in that order. The activity field must be set before
 * any switch, because each switch goes through it.
 */
package dorsavia.games.unripetomato;

import java.util.HashMap;

public final class SceneManager extends org.anddev.andengine.d.a_2 {
	private static boolean paused;

	/** *** Scenes for the app ***** */

	public final static int SCENE_MAIN_MENU = 1;

	public final static int SCENE_GAME = 4;
	public final static int SCENE_LEVELSELECT = 3;
	public final static int SCENE_EPISODESELECT = 2;

	private static String tag = "SceneManager";
	private static SceneManager instance;

	BaseScene currentScene;

	UnripeTomatoActivity activity;

	public HashMap<Integer, BaseScene> scenes = new HashMap<Integer, BaseScene>();
	protected BaseScene previousScene;

	protected SceneManager() {}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void restartScene() {
		currentScene.onLoadResources();
		currentScene.onCreateScene();
	}

	/**
	 * sceneType must already be registered, since the scene it maps to is handed straight to
	 * activity.f().a and then restarted.
	 */
	private void showScene(int sceneType) {
		currentScene = scenes.get(sceneType);
		activity.f().a(currentScene);
		restartScene();
	}

	public void registerScene(int sceneType, BaseScene scene) {
		scenes.put(sceneType, scene);
	}

	public static SceneManager getInstance() {
		// its a singleton class
		if (instance == null) {
			instance = new SceneManager();
		}
		return instance;
	}

	/**
	 * Main menu (1) and scene 6 only get onSceneBack. The game scene (4) returns to level select.
	 * Level select (3) gets onSceneBack and then goes to the main menu. Other scenes also go to
	 * the main menu, getting onSceneBack first only when previousScene is set. A null current
	 * scene throws inside the try and ends the call.
	 */
	public void goBack() {
		try {
			int type = currentScene.getSceneType();
			if (type == SCENE_MAIN_MENU) {
				currentScene.onSceneBack();
				return;
			} else
				if (type == 6) {
					currentScene.onSceneBack();
					return;
				} else
					if (type == SCENE_LEVELSELECT) {
						currentScene.onSceneBack();
					} else
						if (type == SCENE_GAME) {
							switchScene(SCENE_LEVELSELECT);
							return;
						}
						else
							if (previousScene != null) {
								currentScene.onSceneBack();
							}
		} catch (NullPointerException ex) {
			return;
		}
		// the remaining scenes go back to the main menu
		switchScene(SCENE_MAIN_MENU);
	}

	public UnripeTomatoActivity getActivity() {
		return activity;
	}

	/**
	 * Shows the game scene anew, so it rebuilds the level being played from GameState.
	 */
	public void restartLevel() {
		switchScene(SCENE_GAME);
	}

	public void resetLevel() {
		restartLevel();
	}

	/**
	 * previousScene is saved before teardown. The camera center becomes half the camera size, e.g.
	 * (400, 240) for 800x480.
	 */
	public void switchScene(final int sceneType) {
		activity.a(new Runnable() {
			@Override
			public void run() {
				previousScene = currentScene;

				currentScene.l();
				currentScene.s();
				currentScene.h();
				currentScene.g();
				currentScene.onDestroyScene();
				currentScene.onUnloadResources();

				// reset camera
				activity.camera.a(false);
				float centerX = GameConfig.cameraWidth / 2;
				float centerY = GameConfig.cameraHeight / 2;

				activity.camera.b(centerX, centerY);

				showScene(sceneType);
			}
		});
	}

	@Override
	protected void e(float pSecondsElapsed) {
		super.e(pSecondsElapsed);
	}

	/**
	 * Runs the same teardown as switchScene, plus t(), but keeps resources loaded and shows no
	 * other scene.
	 */
	@Override
	public void l() {
		activity.a(new Runnable() {

			@Override
			public void run() {
				currentScene.l();
				currentScene.t();
				currentScene.s();
				currentScene.h();
				currentScene.g();
				currentScene.onDestroyScene();
			}
		});
	}
}
