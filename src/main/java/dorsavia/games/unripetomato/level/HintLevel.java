/*
 * Shared base for the hint panels. onCreateScene creates the wood sign, thumbs-up and bulb sprites
 * at (0, 0) but does not add them; it adds only the dim background and registers itself as a b_2
 * listener through a(...). Subclasses call super.onCreateScene first, then place and add the
 * sprites they need.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

/**
 * Base class for hint levels: a wood sign, thumbs-up and bulb sprites over a
 * half-transparent black panel
 * 
 */
public class HintLevel extends BaseLevel implements org.anddev.andengine.d.c.b.b_2 {

	/**
	 * Protected so subclasses can resize and place them. They stay null until onCreateScene has
	 * run.
	 */
	protected org.anddev.andengine.d.e.c woodSign;
	protected org.anddev.andengine.d.e.c thumbsUp;
	protected org.anddev.andengine.d.e.c bulb;
	org.anddev.andengine.d.b.b background;

	public HintLevel() {
	}
	
	/**
	 * Final and empty, so no hint panel can add its own entry behaviour.
	 */
	@Override
	public final void onEnter() {
		
	}

	@Override
	public void onCreateScene(Bundle bundle) {

		// Get single hint image
		final org.anddev.andengine.opengl.c.d.b woodSignTex = ResourceLoader.getInstance().getTextureRegion("HINT_WOODSIGN");
		woodSign = new org.anddev.andengine.d.e.c(0, 0, woodSignTex);
		
		final org.anddev.andengine.opengl.c.d.b thumbsUpTex = ResourceLoader.getInstance().getTextureRegion("HINT_THUMBSUP");
		thumbsUp = new org.anddev.andengine.d.e.c(0, 0, thumbsUpTex);

		final org.anddev.andengine.opengl.c.d.b bulbTex = ResourceLoader.getInstance().getTextureRegion("HINT_BULB");
		bulb = new org.anddev.andengine.d.e.c(0, 0, bulbTex);
		
		// Half-transparent black panel behind it
		background = new org.anddev.andengine.d.b.b(0, 0, GameConfig.cameraWidth, GameConfig.cameraHeight);
		background.a(0, 0, 0);
		background.d(0.3f);
		
		b(background);

		// Register self for notifications
		a((org.anddev.andengine.d.c.b.b_2) this);
	}

	@Override
	public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// Default tap handling is handleBack alone when g() is true. The shown subclasses override
		// this to add onScenePause or to load another hint.
		if (pSceneTouchEvent.g()) {
			SceneManager.getInstance().getCurrentScene().handleBack();
			return true;
		} else
			return false;
	}

}
