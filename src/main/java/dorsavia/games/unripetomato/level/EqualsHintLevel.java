/*
 * Builds a hint panel on top of HintLevel's base: it resizes and places the inherited wood sign,
 * then lays out a green tomato, a finger, an "=" label and a jumping tomato at fixed offsets from
 * the sign's corner. A tap closes the panel. Each offset is divided by GameConfig.density and
 * added to x1 or y1, so every element moves with the sign.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class EqualsHintLevel extends HintLevel {

	public EqualsHintLevel() {
	}

	@Override
	public final void onCreateScene(Bundle status) {
		// Must run first, because it creates woodSign and bulb, which are used below.
		super.onCreateScene(status);

		// Load all required textures
		final org.anddev.andengine.opengl.c.d.b tomatoGreenTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATOGREEN");
		final org.anddev.andengine.opengl.c.d.b fingerTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_FINGER");
		final org.anddev.andengine.opengl.c.d.b resultTomatoTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATOJUMP");

		woodSign.f(woodSign.a() * 1.25f);
		woodSign.g(woodSign.e() * 1.25f);
		// x1 and y1 are computed after the f and g calls, so they read a() and e() as they stand
		// afterwards. For example, with a camera width of 800 and a() at 400, x1 is (800 - 400) /
		// 2 = 200.
		final float x1 = (GameConfig.cameraWidth - woodSign.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - woodSign.e()) / 2f;
		woodSign.a_(x1, y1);
		b(woodSign);

		// With a density of 2, this sprite sits at x1 + 65 and y1 + 20.
		final org.anddev.andengine.d.e.c tomatoGreen = new org.anddev.andengine.d.e.c(130f / GameConfig.density + x1, 40f
				/ GameConfig.density + y1, tomatoGreenTex);
		final org.anddev.andengine.d.e.c resultTomato = new org.anddev.andengine.d.e.c(280f / GameConfig.density + x1, 23f
				/ GameConfig.density + y1, resultTomatoTex);
		org.anddev.andengine.opengl.b.a gameFont = ResourceLoader.getInstance().getFont();
		final org.anddev.andengine.d.f.b equalsText = new org.anddev.andengine.d.f.b(220f / GameConfig.density + x1, 60f
				/ GameConfig.density + y1, gameFont, "=");
		equalsText.c(2.0f);
		final org.anddev.andengine.d.e.c finger = new org.anddev.andengine.d.e.c(150f / GameConfig.density + x1, 70f
				/ GameConfig.density + y1, fingerTex);
		
		bulb.a_(x1 - 20f/GameConfig.density, y1 - 30f/GameConfig.density);
		b(bulb);
		
		b(resultTomato);
		b(tomatoGreen);
		b(finger);
		b(equalsText);
	}

	@Override
	public final boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// When g() is true, this calls handleBack and then onScenePause on the current scene and
		// returns true. Otherwise it returns false and does nothing.
		if (pSceneTouchEvent.g()) {
			SceneManager.getInstance().getCurrentScene().handleBack();

			SceneManager.getInstance().getCurrentScene().onScenePause();
			return true;
		} else
			return false;
	}
}
