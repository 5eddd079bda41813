/*
 * Draws the first hint card on top of the woodSign and bulb inherited from HintLevel. The sign is
 * rescaled and centred, then three direction pods, two green tomatoes, a finger and a falling
 * tomato are placed at density-scaled offsets from the sign's corner. A touch event whose g()
 * holds calls z() and then D() on SceneManager's current scene and is consumed.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class HintLevelOneScene extends HintLevel {

	@Override
	public void onCreateScene(Bundle pSavedInstanceState) {
		// The parent setup runs before the inherited woodSign and bulb are used below.
		super.onCreateScene(pSavedInstanceState);
		
		org.anddev.andengine.opengl.c.d.b tomatoGreenTex     = ResourceLoader.getInstance().getTextureRegion("HINT_TOMATOGREEN");
		org.anddev.andengine.opengl.c.d.b finger          = ResourceLoader.getInstance().getTextureRegion("HINT_FINGER");
		org.anddev.andengine.opengl.c.d.c directionPodTex    = ResourceLoader.getInstance().getTiledTextureRegion("GAME_DIRECTIONPOD");
		org.anddev.andengine.opengl.c.d.b tomatoFall      = ResourceLoader.getInstance().getTextureRegion("HINT_TOMATOFALL");
	  	
	    woodSign.f(woodSign.a() * 1.25f);
	    woodSign.g(woodSign.e() * 1.5f);
	    
	    // Computed after f and g, so they use the enlarged a() and e().
	    float offsetX = (GameConfig.cameraWidth  - woodSign.a()) / 2; 
		float offsetY = (GameConfig.cameraHeight - woodSign.e()) / 2;
	    woodSign.a_(offsetX, offsetY);
	    b(woodSign);
	    
		// Integer literals divided by the float density give float offsets, placing the bulb up
		// and to the left of the sign's corner.
		bulb.a_(offsetX - 20 / GameConfig.density, offsetY - 30 / GameConfig.density);
		b(bulb);
			    
	  	// Three pods spaced 120/density apart, each given its index through c(i); with density 1.5
	  	// the step is 80, so x runs offsetX + 46.7, +126.7, +206.7.
	  	for (int i = 0; i < 3; i++)
	  	{
	  	  org.anddev.andengine.d.e.a directionPod = new org.anddev.andengine.d.e.a
	  			  (offsetX + 70.0f / GameConfig.density + i   * 120 / GameConfig.density, 
	  			   offsetY + 80.0f / GameConfig.density, directionPodTex.p());
	  	  directionPod.c(i);
	  	  b(directionPod);
	  	}
	  	
	  	// green tomato
	  	org.anddev.andengine.d.e.c tomatoGreenSprite = new org.anddev.andengine.d.e.c
	  			(offsetX + 50.0f / GameConfig.density,  offsetY + 20.0f / GameConfig.density, tomatoGreenTex);
	  	tomatoGreenSprite.b(true);
	  	b(tomatoGreenSprite);

	  	// finger
	  	org.anddev.andengine.d.e.c fingerSprite = new org.anddev.andengine.d.e.c
	  			(offsetX + 100.0f / GameConfig.density,  offsetY + 120.0f / GameConfig.density, finger);
	  	b(fingerSprite);

	  	// green tomato
	  	org.anddev.andengine.d.e.c tomatoGreenSprite2 = new org.anddev.andengine.d.e.c
	  			(offsetX + 210.0f / GameConfig.density,  offsetY + 20.0f / GameConfig.density, tomatoGreenTex.m());
	  	b(tomatoGreenSprite2);
	  	
	  	// falling tomato
	  	org.anddev.andengine.d.e.c tomatoFall1 = new org.anddev.andengine.d.e.c
	  			(offsetX + 320.0f / GameConfig.density,  offsetY + 120.0f / GameConfig.density, tomatoFall);
	  	b(tomatoFall1);
	}
		
	@Override
	public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) 
	{
		if (pSceneTouchEvent.g())
		{
			// Targets whichever scene SceneManager reports as current, calling z() before D().
			SceneManager.getInstance().getCurrentScene().z();
			SceneManager.getInstance().getCurrentScene().D();
			return true;
		}
		// Returns false for events whose g() is false, leaving them unconsumed.
		return false;
	}	
}
