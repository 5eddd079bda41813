/*
 * Builds a jump hint on the HintLevel base: a faded jump pod, a finger, a second pod sprite and a
 * jumping tomato, all at density-scaled offsets from the resized wood sign's corner. A tap closes
 * the panel and pauses the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class JumpHintLevel extends HintLevel {

	public JumpHintLevel() {
	}

	@Override
	public final void onCreateScene(Bundle status) {
		// Must come first, because woodSign and bulb are created there.
		super.onCreateScene(status);

		// Load all required textures
		final org.anddev.andengine.opengl.c.d.b fingerTex = ResourceLoader.getInstance().getTextureRegion("HINT_FINGER");
		final org.anddev.andengine.opengl.c.d.b tomatoTex = ResourceLoader.getInstance().getTextureRegion("HINT_TOMATOJUMP");
		final org.anddev.andengine.opengl.c.d.b jumpPodTex = ResourceLoader.getInstance().getTextureRegion("GAME_JUMPPOD");

		woodSign.f(woodSign.a() * 1.25f);
		woodSign.g(woodSign.e() * 1.25f);
		// Reads a() and e() after the 1.25f resize. For example, with a camera height of 480 and
		// e() at 280, y1 is (480 - 280) / 2 = 100.
		final float x1 = (GameConfig.cameraWidth - woodSign.a()) / 2f;
		final float y1 = (GameConfig.cameraHeight - woodSign.e()) / 2f;
		woodSign.a_(x1, y1);
		b(woodSign);

		org.anddev.andengine.d.e.c jumpPod;

		// Jump pod
		jumpPod = new org.anddev.andengine.d.e.c(80f / GameConfig.density + x1, 70f / GameConfig.density + y1, jumpPodTex);
		// Only the jump pod gets GL_SRC_ALPHA through b and 0.4f through d before it is added. The
		// other sprites keep their defaults.
		jumpPod.b(GL10.GL_SRC_ALPHA);
		jumpPod.d(0.4f);
		b(jumpPod);
		
		
		bulb.a_(x1 - 20f/GameConfig.density, y1 - 30f/GameConfig.density);
		b(bulb);

		// Indicator finger
		final org.anddev.andengine.d.e.c finger = new org.anddev.andengine.d.e.c(95f / GameConfig.density + x1, 110f / GameConfig.density + y1, fingerTex);
		b(finger);

		// Built from the region returned by jumpPodTex.m(), not from jumpPodTex itself.
		final org.anddev.andengine.d.e.c stationarySprite = new org.anddev.andengine.d.e.c(260f / GameConfig.density + x1, 100f / GameConfig.density + y1, jumpPodTex.m());
		b(stationarySprite);
		final org.anddev.andengine.d.e.c flyingSprite = new org.anddev.andengine.d.e.c(x1 + 280f / GameConfig.density, y1 + 20f / GameConfig.density, tomatoTex);
		b(flyingSprite);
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
