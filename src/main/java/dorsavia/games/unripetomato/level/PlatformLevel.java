/*
 * Builds the first hint panel on the HintLevel base: a green tomato above a three-piece platform,
 * a ripe pod with a red tomato at its end, and the inherited thumbs-up and bulb. It is the only
 * shown panel that uses thumbsUp. A tap closes it and chains straight into the next hint rather
 * than pausing.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class PlatformLevel extends HintLevel {

	public PlatformLevel() {
	}

	@Override
	public final void onCreateScene(Bundle status) {
		// Must run first, because woodSign, thumbsUp and bulb are created there.
		super.onCreateScene(status);

		// Load all required textures
		final org.anddev.andengine.opengl.c.d.b platformLeftTex = ResourceLoader.getInstance()
				.getTextureRegion("GAME_PLATFORMLEFT");
		final org.anddev.andengine.opengl.c.d.b platformMidTex = ResourceLoader.getInstance()
				.getTextureRegion("GAME_PLATFORM");
		final org.anddev.andengine.opengl.c.d.b platformRightTex = ResourceLoader.getInstance()
				.getTextureRegion("GAME_PLATFORMRIGHT");
		final org.anddev.andengine.opengl.c.d.b tomatoGreenTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATOGREEN");
		final org.anddev.andengine.opengl.c.d.b tomatoRedTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATORED");
		final org.anddev.andengine.opengl.c.d.b ripePodTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_RIPEPOD");

		// This panel scales by 1.5f on both axes, more than the 1.25f used by most other hints,
		// and x1 and y1 are read only after that.
		woodSign.f(woodSign.a() * 1.5f);
		woodSign.g(woodSign.e() * 1.5f);
		final float x1 = (GameConfig.cameraWidth - woodSign.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - woodSign.e()) / 2f;
		woodSign.a_(x1, y1);
		b(woodSign);

		// With a density of 1.5, the green tomato sits at x1 + 93.3 and y1 + 20, directly above
		// platformMid, which shares the 140f x offset.
		final org.anddev.andengine.d.e.c tomatoGreen = new org.anddev.andengine.d.e.c(
				140f / GameConfig.density + x1,
				30f / GameConfig.density + y1,
				tomatoGreenTex);
		// The left, middle and right platform pieces sit 60f / density apart at the same height,
		// 90f / density below y1.
		final org.anddev.andengine.d.e.c platformLeft = new org.anddev.andengine.d.e.c(
				80f / GameConfig.density + x1,
				90f / GameConfig.density + y1,
				platformLeftTex);
		final org.anddev.andengine.d.e.c platformMid = new org.anddev.andengine.d.e.c(140f
				/ GameConfig.density + x1,
				90f / GameConfig.density + y1, platformMidTex);
		final org.anddev.andengine.d.e.c platformRight = new org.anddev.andengine.d.e.c(
				200f / GameConfig.density + x1,
				90f / GameConfig.density + y1, platformRightTex);
		// The ripe pod and the red tomato share the 320f x offset, and the red tomato sits 60f /
		// density above the pod.
		final org.anddev.andengine.d.e.c endpoint = new org.anddev.andengine.d.e.c(
				320f / GameConfig.density + x1,
				90f / GameConfig.density + y1, ripePodTex);

		final org.anddev.andengine.d.e.c tomatoRed = new org.anddev.andengine.d.e.c(
				320f / GameConfig.density + x1,
				30f / GameConfig.density + y1, tomatoRedTex);
		
		// thumbsUp is placed from the sign's right edge inward: x1 + woodSign.a() minus its own
		// a() minus 90f / density. For example, with x1 200, a() 600, thumbsUp a() 50 and density
		// 1, it lands at x 660.
		thumbsUp.a_(x1 + woodSign.a() - thumbsUp.a() - 90f/GameConfig.density, y1 + 60f/GameConfig.density);
		
		bulb.a_(x1 - 20f/GameConfig.density, y1 - 30f/GameConfig.density);
		
		b(tomatoGreen);
		b(platformLeft);
		b(platformMid);
		b(platformRight);
		b(endpoint);
		b(tomatoRed);
		b(thumbsUp);
		// bulb and thumbsUp are added after the scene pieces.
		b(bulb);
	}

	@Override
	public final boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// When g() is true, this calls handleBack, then loads hint 1 from LevelFactory, which maps
		// to BoxTutorialScene. It passes null as the second loadLevel argument and returns true.
		// Otherwise it returns false.
		if (pSceneTouchEvent.g()) {
			SceneManager.getInstance().getCurrentScene().handleBack();

			// Show the next hint
			HintLevel nextLevel = LevelFactory.getInstance().createLevel(1);

			// Load it...
			SceneManager.getInstance().getCurrentScene()
					.loadLevel(nextLevel, null);

			return true;
		} else
			return false;
	}

}
