/*
 * Builds a pause overlay with three toggles (sound, vibration, low GUI) and three buttons (menu,
 * resume, retry), all reporting to this class through onButtonClick. Each toggle starts from a
 * flag in PrefsStore, and each click writes the flag back and applies it right away. The low-GUI
 * change also reaches the owning GamePlayScene through applyGuiMode. The navigation buttons act on
 * SceneManager's current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.VibrationManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.ToggleButton;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.gameplay.GamePlayScene;

/**
 * Pause menu with sound, vibration and GUI toggles and menu, resume and retry
 * buttons
 * 
 */
public final class PauseMenuLevel extends BaseLevel implements ButtonListener {

	TouchButton menuButton;
	TouchButton resumeButton;
	TouchButton retryButton;

	/**
	 * For all three toggles, toggled true means the feature is off: the stored keys are noSound,
	 * noVibration and lowGUI.
	 */
	ToggleButton soundButton;

	ToggleButton vibrationButton;

	ToggleButton lowGuiButton;

	/**
	 * May be null. In that case setLowGui only stores the preference and changes no GUI.
	 */
	private GamePlayScene menuCallback;

	public PauseMenuLevel(GamePlayScene callback) {
		menuCallback = callback;
	}

	@Override
	public final void onCreateScene(Bundle status) {

		final org.anddev.andengine.opengl.c.d.b bannerTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_BANNER");
		final org.anddev.andengine.opengl.c.d.b trowelTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TROWEL");
		final org.anddev.andengine.opengl.c.d.b gloveTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_GLOVE");
		final org.anddev.andengine.opengl.c.d.c resumeTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("HINT_RESUME");
		final org.anddev.andengine.opengl.c.d.c soundTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("MAINMENU_SOUNDBUTTON");
		final org.anddev.andengine.opengl.c.d.c vibrationTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("MAINMENU_VIBRATEBUTTON");
		final org.anddev.andengine.opengl.c.d.c guiTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("MAINMENU_GUIBUTTON");
		final org.anddev.andengine.opengl.c.d.c menuTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("HINT_MENU");
		final org.anddev.andengine.opengl.c.d.c retryTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("HINT_RETRY");

		// Banner
		final org.anddev.andengine.d.e.c banner = new org.anddev.andengine.d.e.c(0, 0, bannerTex);
		// Trowel and glove
		final org.anddev.andengine.d.e.c trowel = new org.anddev.andengine.d.e.c(0, 0, trowelTex);
		final org.anddev.andengine.d.e.c glove = new org.anddev.andengine.d.e.c(0, 0, gloveTex);

		// x1 and y1 are derived after the 1.5f and 1.2f calls, so they read the banner's a() and
		// e() as they stand afterwards.
		banner.f(banner.a() * 1.5f);
		banner.g(banner.e() * 1.2f);
		final float x1 = (GameConfig.cameraWidth - banner.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - banner.e()) / 2f;
		banner.a_(x1, y1);

		// The trowel's midpoint is set on x1 + banner.q(), and the glove's on x1, both half-raised
		// above y1.
		trowel.a_(
				x1 + banner.q() - trowel.a() / 2f,
				y1 - trowel.e() / 2f);
		glove.a_(
				x1 - glove.a() / 2f,
				y1 - glove.e() / 2f);

		// Dim the scene behind the menu
		final org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0, 0,
				GameConfig.cameraWidth, GameConfig.cameraHeight);
		background.a(0, 0, 0);
		background.d(0.3f);

		// Title label
		org.anddev.andengine.opengl.b.a gameFont = ResourceLoader.getInstance().getFont();
		final org.anddev.andengine.d.f.b label = new org.anddev.andengine.d.f.b(0, 0,
				gameFont, "PAUSE");
		label.c(1.5f);
		// For example, if banner.q() is 300 and label.q() is 120, the label x is x1 + 90.
		label.a_(
				x1 + (banner.q() - label.q())
						/ 2f,
				y1 + 30f / GameConfig.density);

		soundButton = new ToggleButton(x1
				+ banner.q() - soundTex.b() / 2 - 10f
				/ GameConfig.density, y1 + 30f / GameConfig.density,
				soundTex, this, this);
		// setLit is called only when the stored flag is true, so a false or unset flag leaves the
		// toggle in its constructed state.
		if (PrefsStore.getInstance().getBoolean("noSound")) {
			soundButton.setLit();
		}

		vibrationButton = new ToggleButton(x1
				+ banner.q() - vibrationTex.b() / 2
				- 10f / GameConfig.density, y1 + 100f
				/ GameConfig.density, vibrationTex, this, this);
		if (PrefsStore.getInstance().getBoolean("noVibration")) {
			vibrationButton.setLit();
		}

		// Its x comes from soundButton.b(), so soundButton must be built first.
		lowGuiButton = new ToggleButton(soundButton.b()
				- 60f / GameConfig.density, y1 + 30f
				/ GameConfig.density, guiTex, this, this);
		if (PrefsStore.getInstance().getBoolean("lowGUI")) {
			lowGuiButton.setLit();
		}

		menuButton = new TouchButton(0, 90f / GameConfig.density,
				menuTex, this, this);
		menuButton.c(0.7f);
		// Each button's x comes from the previous button's b() plus q() plus a 20f / density gap,
		// and all three take y from menuButton.c(). The build order menu, resume, retry therefore
		// cannot change.
		resumeButton = new TouchButton(menuButton.b()
				+ menuButton.q() + 20f / GameConfig.density,
				menuButton.c(), resumeTex, this, this);
		resumeButton.c(0.7f);
		retryButton = new TouchButton(resumeButton.b()
				+ resumeButton.q() + 20f / GameConfig.density,
				menuButton.c(), retryTex, this, this);
		retryButton.c(0.7f);

		b(background);
		b(banner);
		b(trowel);
		b(glove);
		b(label);
		b(soundButton);
		b(vibrationButton);
		b(lowGuiButton);

		// The three touch buttons are passed to banner.b, while every other element goes through
		// this scene's b.
		banner.b(menuButton);
		banner.b(resumeButton);
		banner.b(retryButton);
	}

	@Override
	public final boolean onButtonClick(TouchButton button) {
		if (button == soundButton) {
			// Muting follows the toggle: toggled true stores noSound true and calls
			// setMuted(true).
			if (button.toggled) {
				PrefsStore.getInstance().setBoolean("noSound", true);
				ResourceLoader.getInstance().setMuted(true);
			} else {
				PrefsStore.getInstance().setBoolean("noSound", false);
				ResourceLoader.getInstance().setMuted(false);
			}
			return true;
		} else if (button == vibrationButton) {
			if (button.toggled) {
				PrefsStore.getInstance().setBoolean("noVibration", true);
				// In both branches the vibration call runs before setVibrationEnabled, so it
				// happens under the earlier enabled state.
				VibrationManager.getInstance().vibrateShort();
				VibrationManager.getInstance().setVibrationEnabled(false);
			} else {
				PrefsStore.getInstance().setBoolean("noVibration", false);
				VibrationManager.getInstance().vibrateLong();
				VibrationManager.getInstance().setVibrationEnabled(true);
			}
			return true;
		} else if (button == lowGuiButton) {
			if (button.toggled) {
				PrefsStore.getInstance().setBoolean("lowGUI", true);
				setLowGui(true);
			} else {
				PrefsStore.getInstance().setBoolean("lowGUI", false);
				setLowGui(false);
			}
			return true;
		} else if (button == menuButton) {
			SceneManager.getInstance().switchScene(SceneManager.SCENE_LEVELSELECT);
			return true;
		} else if (button == resumeButton) {
			// Re-enable scene to get back to game!
			SceneManager.getInstance().getCurrentScene().onSceneResume();
			SceneManager.getInstance().getCurrentScene().handleBack();
			return true;
		} else if (button == retryButton) {
			SceneManager.getInstance().restartLevel();
			SceneManager.getInstance().getCurrentScene().handleBack();
			return true;
		} else
			return false;
	}

	/**
	 * Forwards the flag to applyGuiMode, or does nothing when no callback was given.
	 */
	private void setLowGui(boolean lowGUI) {
		if (menuCallback == null)
			return;
		if (lowGUI) {
			menuCallback.applyGuiMode(true);
		} else {
			menuCallback.applyGuiMode(false);
		}
	}

	@Override
	public final void onEnter() {
	}

	/**
	 * Always reports non-modal.
	 */
	@Override
	public final boolean isModal() {
		return false;
	}
}
