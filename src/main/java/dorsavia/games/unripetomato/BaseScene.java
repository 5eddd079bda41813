/*
 * Base for the game's scenes. Each scene keeps the integer type it was built with, which
 * SceneManager reads to choose back navigation, and each must supply the load, create, unload and
 * destroy hooks the manager calls. Levels go on top of a scene through loadLevel or queueLevel.
 * Both wrap their work in a Runnable handed to the activity's a method, and both skip it when the
 * current scene's p() is non-null.
 */
package dorsavia.games.unripetomato;

import android.os.Bundle;

import org.anddev.andengine.d.c.b;

import dorsavia.games.unripetomato.level.BaseLevel;

public abstract class BaseScene extends b {
	private int sceneType;

	public BaseScene(int sceneType) {
		this.sceneType = sceneType;
	}

	/** *** Getter for the Scene Type **** */
	public final int getSceneType() {
		return sceneType;
	}

	public abstract void onLoadResources();

	public abstract void onCreateScene();

	public abstract void onUnloadResources();

	public abstract void onDestroyScene();

	public void handleBack() {
		q();
	}

	/** Whether a child scene (a level) is shown over this scene. */
	public boolean hasChildScene() {
		return p() != null;
	}

	public boolean canGoBack() {
		return true;
	}

	/**
	 * Sets the camera and bundle on the level, attaches it with a, then calls level.u(). The
	 * bundle may be null, as the menu key passes it. Exceptions are printed, not thrown.
	 */
	public void loadLevel(final BaseLevel level, final Bundle bundle) {
		if (level == null) {
			return;
		}

		final UnripeTomatoActivity activity = SceneManager.getInstance().activity;
		activity.a(new Runnable() {

			@Override
			public void run() {
				if (SceneManager.getInstance().currentScene.p() != null) {
					return;
				}

				try {
					org.anddev.andengine.c.a.c camera = SceneManager.getInstance().activity.camera;
					level.a(camera);
					level.a(bundle);

					BaseScene.this.a(level);
					level.u();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

	}

	public void onSceneShow() {

	}

	public void onSceneHide() {

	}

	public void onSceneResume() {

	}

	public void onScenePause() {

	}

	public void onSceneBack() {

	}

	/**
	 * Unlike loadLevel, this also returns when no scene is current, sets no bundle, and calls u()
	 * before attaching the level.
	 */
	public final void queueLevel(final BaseLevel level) {
		if (level == null) {
			return;
		}


		final UnripeTomatoActivity activity = SceneManager.getInstance().activity;
		activity.a(new Runnable() {
			@Override
			public void run() {
				if (SceneManager.getInstance().currentScene == null) {
					return;
				}
				if (SceneManager.getInstance().currentScene.p() != null) {
					return;
				}

				try {
					org.anddev.andengine.c.a.c camera = SceneManager.getInstance().activity.getCamera();
					level.a(camera);

					level.u();

					BaseScene.this.a(level);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

	}

}
