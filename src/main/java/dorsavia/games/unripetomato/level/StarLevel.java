/*
 * Builds a star hint on the HintLevel base: a tiled star sprite and a three-line text block
 * centred horizontally on the resized wood sign, with the bulb at its corner. A tap closes the
 * panel and pauses the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class StarLevel extends HintLevel {

	public StarLevel() {
	}

	@Override
	public final void onCreateScene(Bundle status) {
		super.onCreateScene(status);

		// Get star image
		final org.anddev.andengine.opengl.c.d.c starTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("GAME_STAR");

		// x1 and y1 below read a() and e() after this 1.25f resize.
		woodSign.f(woodSign.a() *1.25f);
		woodSign.g(woodSign.e() *1.25f);
		final float x1 = (GameConfig.cameraWidth - woodSign.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - woodSign.e()) / 2f;
		woodSign.a_(x1, y1);
		b(woodSign);
		
		// Star picture
		final org.anddev.andengine.d.e.a star = new org.anddev.andengine.d.e.a(
				x1 + woodSign.a() / 2 - 30f / GameConfig.density,
				y1 + 10f / GameConfig.density,
				starTex);
		
		bulb.a_(x1 - 20f/GameConfig.density, y1 - 30f/GameConfig.density);
		b(bulb);

		b(star);
		
		org.anddev.andengine.opengl.b.a gameFont = ResourceLoader.getInstance().getFont();
		// Created at (0, 0) and moved afterwards, because its own a() is needed to centre it. For
		// example, with x1 200, sign a() 500 and label a() 180, it goes to x 360.
		final org.anddev.andengine.d.f.b starLabel = new org.anddev.andengine.d.f.b(0, 0, gameFont, "Collect all stars\nto unlock\nbonus levels",
				org.anddev.andengine.g.d.b);
		starLabel.a_(x1 + woodSign.a() / 2 - starLabel.a() / 2, y1 + 80f
				/ GameConfig.density);
		
		b(starLabel);
	}

	@Override
	public final boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// When g() is true, this calls handleBack and then onScenePause on the current scene and
		// returns true. Otherwise it returns false.
		if (pSceneTouchEvent.g()) {
			SceneManager.getInstance().getCurrentScene().handleBack();

			SceneManager.getInstance().getCurrentScene().onScenePause();
			return true;
		} else
			return false;
	}
}
