/*
 * Builds the level-failed screen after calling showAdIfDue, with a banner centred on the camera, a
 * sad tomato offset from the banner's corner, a "FAILED" label and two TouchButtons. Both buttons
 * pass this scene as their ButtonListener, so clicks come back to onButtonClick. That method tells
 * the buttons apart by reference: menu switches to the level-select scene, and retry restarts the
 * level and then calls z() on the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;

public final class FailScene extends BaseLevel implements ButtonListener {

	/**
	 * Kept as fields so onButtonClick can compare the clicked button by identity.
	 */
	TouchButton menuButton;
	TouchButton retryButton;
	
	@Override
	public void onCreateScene(Bundle pSavedInstanceState) 
	{
		AdManager.getInstance().showAdIfDue();
		
		// textures
		org.anddev.andengine.opengl.c.d.b pBanner   = ResourceLoader.getInstance().getTextureRegion("HINT_BANNER");
		org.anddev.andengine.opengl.c.d.b pTomatoSad = ResourceLoader.getInstance().getTextureRegion("HINT_SADTOMATO");
		org.anddev.andengine.opengl.c.d.c pMenu     = ResourceLoader.getInstance().getTiledTextureRegion("HINT_MENU"); 
		org.anddev.andengine.opengl.c.d.c pRetry    = ResourceLoader.getInstance().getTiledTextureRegion("HINT_RETRY"); 
		
		// banner
		org.anddev.andengine.d.e.c banner = new org.anddev.andengine.d.e.c(0,0,pBanner);
		org.anddev.andengine.d.e.c tomatoSad = new org.anddev.andengine.d.e.c(0,0,pTomatoSad);
		
		banner.f(banner.a() * 1.5f);
		banner.g(banner.e() * 1.2f);
	    banner.a(0, 1, 0);

	    // Computed after f and g, so they read the updated a() and e(); with a camera width of 800
	    // and an a() of 400, offsetX is 200.
	    float offsetX = (GameConfig.cameraWidth  - banner.a()) / 2; 
		float offsetY = (GameConfig.cameraHeight - banner.e()) / 2;
	    banner.a_(offsetX, offsetY);
	    
		// Subtracts half of the tomato's own a() and e() from the banner offsets.
		tomatoSad.a_(offsetX - tomatoSad.a() / 2, offsetY - tomatoSad.e() / 2);
		
		org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0,0,GameConfig.cameraWidth,GameConfig.cameraHeight);
		background.a(0,0,0);
		background.d(0.3f);
		
		org.anddev.andengine.opengl.b.a font = ResourceLoader.getInstance().getFont();
		org.anddev.andengine.d.f.b text = new org.anddev.andengine.d.f.b(0, 0, 
				font, "FAILED");
		text.c(1.5f);
		
		text.a_((banner.q() - text.q()) / 2 + offsetX, 30.0f / GameConfig.density + offsetY);
	
		menuButton = new TouchButton
		(offsetX + 50.0f / GameConfig.density,  
		offsetY + banner.r() - pMenu.c() - 70.0f / GameConfig.density, pMenu, this, this); 
	
		retryButton = new TouchButton
		(menuButton.b() + menuButton.a() + 30.0f / GameConfig.density, menuButton.c(), pRetry, this, this);
		
		menuButton.c(0.8f);
		retryButton.c(0.8f);
		
		b(background);
		b(banner);
		b(text);
		b(tomatoSad);
		b(menuButton);
		b(retryButton);
	}
	
	@Override
	public boolean onButtonClick(TouchButton pButton) 
	{
		if (pButton == this.menuButton)
		{
			SceneManager.getInstance().switchScene(SceneManager.SCENE_LEVELSELECT);
			return true;
		}
		else
		if (pButton == this.retryButton)
		{
			// restartLevel runs first, so z() acts on whatever scene is current after the restart.
			SceneManager.getInstance().restartLevel();
			SceneManager.getInstance().getCurrentScene().z();
			return true;
		}
		// Any other button falls through to false.
		return false;
	}
	
	@Override
	public void onEnter() {}
	
	/**
	 * Returns false for back presses on this scene.
	 */
	@Override
	public boolean onBackPressed() { return false; }
}
