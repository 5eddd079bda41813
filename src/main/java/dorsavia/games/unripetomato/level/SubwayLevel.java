/*
 * Builds a subway hint on the HintLevel base: two door objects from the same tiled region, each
 * labelled "1", with a green tomato above each and an arrow beside each. They are laid out at
 * density-scaled offsets from the resized wood sign's corner. A tap closes the panel and pauses
 * the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class SubwayLevel extends HintLevel {

	public SubwayLevel() {
	}

	@Override
	public final void onCreateScene(Bundle status) {
		// Must run first, because woodSign and bulb are created there.
		super.onCreateScene(status);

		// Load all required textures
		final org.anddev.andengine.opengl.c.d.b tomatoGreenTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATOGREEN");
		final org.anddev.andengine.opengl.c.d.b arrowTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_RIGHTARROW");
		final org.anddev.andengine.opengl.c.d.c doorTex = ResourceLoader.getInstance()
				.getTiledTextureRegion("GAME_SUBWAY");

		// This panel scales the sign unevenly, by 1.25f horizontally and 1.4f vertically, before
		// x1 and y1 are read.
		woodSign.f(woodSign.a() * 1.25f);
		woodSign.g(woodSign.e() * 1.4f);
		final float x1 = (GameConfig.cameraWidth - woodSign.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - woodSign.e()) / 2f;
		woodSign.a_(x1, y1);
		b(woodSign);
		
		bulb.a_(x1 - 20f/GameConfig.density, y1 - 30f/GameConfig.density);
		b(bulb);

		// Both doors share doorTex. The right one sits 180f / density further right and 50f /
		// density higher than the left one.
		final org.anddev.andengine.d.e.a subwayLeft = new org.anddev.andengine.d.e.a(
				100f / GameConfig.density + x1,
				130f / GameConfig.density + y1, doorTex);
		final org.anddev.andengine.d.e.a subwayRight = new org.anddev.andengine.d.e.a(
				280f / GameConfig.density + x1,
				80f / GameConfig.density + y1, doorTex);
		// Each door gets its own "1" label through its b method, placed at (0, 0).
		final org.anddev.andengine.d.f.b numberLeft = new org.anddev.andengine.d.f.b(0, 0,
				ResourceLoader.getInstance().getFont(), "1");
		final org.anddev.andengine.d.f.b numberRight = new org.anddev.andengine.d.f.b(0, 0,
				ResourceLoader.getInstance().getFont(), "1");
		subwayLeft.b(numberLeft);
		subwayRight.b(numberRight);

		// Each tomato shares its door's x offset and sits 60f / density above it. For example,
		// with a density of 2 and y1 at 100, the left tomato is at y 135 and the left door at y
		// 165.
		final org.anddev.andengine.d.e.c tomatoGreenLeft = new org.anddev.andengine.d.e.c(
				100f / GameConfig.density + x1,
				70f / GameConfig.density + y1, tomatoGreenTex);
		final org.anddev.andengine.d.e.c tomatoGreenRight = new org.anddev.andengine.d.e.c(
				280f / GameConfig.density + x1,
				20f / GameConfig.density + y1, tomatoGreenTex);

		// The left arrow sits 50f / density left of the left group. The right arrow is 50f /
		// density right of the right group, at 40f / density below y1.
		final org.anddev.andengine.d.e.c arrowLeft = new org.anddev.andengine.d.e.c(
				50f / GameConfig.density + x1,
				90f / GameConfig.density + y1, arrowTex);
		final org.anddev.andengine.d.e.c arrowRight = new org.anddev.andengine.d.e.c(x1
				+ 330f / GameConfig.density,
				y1 + 40f / GameConfig.density, arrowTex);

		
		b(tomatoGreenLeft);
		b(arrowRight);
		b(tomatoGreenRight);
		b(arrowLeft);
		// The doors are added last, after the tomatoes and arrows.
		b(subwayLeft);
		b(subwayRight);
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
