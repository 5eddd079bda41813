/*
 * Draws the second hint card on top of the woodSign, bulb and thumbsUp inherited from HintLevel.
 * After rescaling and centring the sign, it lays out two rows at fixed offsets from the sign's
 * corner. One column at x 100 holds faucets, the other at x 280 holds poisons, with "=" labels
 * between them. A green tomato, a dead tomato and ice sprites are added as well. Touch handling
 * matches the first hint: a g() event calls z() then D() on the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class HintLevelTwoScene extends HintLevel {

	@Override
	public void onCreateScene(Bundle pSavedInstanceState) 
	{
		// The parent setup runs before the inherited woodSign, bulb and thumbsUp are
		// used.
		super.onCreateScene(pSavedInstanceState);
		
		org.anddev.andengine.opengl.c.d.b tomatoGreenTex   = ResourceLoader.getInstance().getTextureRegion("HINT_TOMATOGREEN");
		org.anddev.andengine.opengl.c.d.b deadTomatoTex    = ResourceLoader.getInstance().getTextureRegion("HINT_DEADTOMATO");
		org.anddev.andengine.opengl.c.d.b iceTex           = ResourceLoader.getInstance().getTextureRegion("GAME_ICE");
		org.anddev.andengine.opengl.c.d.b faucet        = ResourceLoader.getInstance().getTextureRegion("GAME_FAUCET");
		org.anddev.andengine.opengl.c.d.b freezingPoison = ResourceLoader.getInstance().getTextureRegion("GAME_FREEZINGPOISON");
 	    
	  	// Uses larger factors than the first hint (1.45 and 1.8 against 1.25 and 1.5).
	  	woodSign.f(woodSign.a() * 1.45f);
	    woodSign.g(woodSign.e() * 1.8f);
	    
	    // Computed after f and g so they reflect the rescaled sign.
	    float offsetX = (GameConfig.cameraWidth  - woodSign.a()) / 2; 
		float offsetY = (GameConfig.cameraHeight - woodSign.e()) / 2;
	    woodSign.a_(offsetX, offsetY);
	    b(woodSign);
	    
		bulb.a_(offsetX - 20 / GameConfig.density, offsetY - 30 / GameConfig.density);
		b(bulb);
			    			  	
	  	// Both faucets share one texture region at x 100/density, at y 70 and 200.
	  	org.anddev.andengine.d.e.c faucet1 = new org.anddev.andengine.d.e.c
	  			(offsetX + 100.0f / GameConfig.density,  offsetY + 70.0f / GameConfig.density, faucet);
	  	org.anddev.andengine.d.e.c faucet2 = new org.anddev.andengine.d.e.c
	  			(offsetX + 100.0f / GameConfig.density,  offsetY + 200.0f / GameConfig.density, faucet);
	  	
		// green tomato
	  	org.anddev.andengine.d.e.c tomatoGreenTricked = new org.anddev.andengine.d.e.c
	  			(offsetX + 100.0f / GameConfig.density,  offsetY + 140.0f / GameConfig.density, tomatoGreenTex);

	  	// green tomato
	  	org.anddev.andengine.d.e.c tomatoGreenBottom = new org.anddev.andengine.d.e.c
	  			(offsetX + 280.0f / GameConfig.density,  offsetY + 140.0f / GameConfig.density, tomatoGreenTex.m());
	  	tomatoGreenBottom.b(true);
	  	
	  
	  	// freezing poison 1
	  	org.anddev.andengine.d.e.c freezingPoison1 = new org.anddev.andengine.d.e.c
	  			(offsetX + 280.0f / GameConfig.density,  offsetY + 70.0f / GameConfig.density, freezingPoison);
	  	
	  	// freezing poison 2
	  	org.anddev.andengine.d.e.c freezingPoison2 = new org.anddev.andengine.d.e.c
	  			(offsetX + 280.0f / GameConfig.density,  offsetY + 200.0f / GameConfig.density, freezingPoison);
	  	
	  	// dead tomato
	  	org.anddev.andengine.d.e.c tomatoDeadBottom = new org.anddev.andengine.d.e.c
	  			(offsetX + 280.0f / GameConfig.density,  offsetY + 10.0f / GameConfig.density, deadTomatoTex);
	  	
	 	// ice 1
	  	org.anddev.andengine.d.e.c iceBottom1 = new org.anddev.andengine.d.e.c
	  			(offsetX + 100.0f / GameConfig.density,  offsetY + 200.0f / GameConfig.density, iceTex);

	 	// ice 2
	  	org.anddev.andengine.d.e.c iceBottom2 = new org.anddev.andengine.d.e.c
	  			(offsetX + 280.0f / GameConfig.density,  offsetY + 200.0f / GameConfig.density, iceTex);
    	
    	// The value passed is half of iceTex.c(), e.g. 64 becomes 32.
    	iceBottom1.g(iceTex.c() / 2);
    	iceBottom2.g(iceTex.c() / 2);
    	
    	// thumbsUp is inherited, so it is only repositioned here and passed to b last.
    	thumbsUp.a_(offsetX + 350.0f / GameConfig.density,  offsetY + 150.0f / GameConfig.density);
		
		org.anddev.andengine.opengl.b.a font = ResourceLoader.getInstance().getFont();
		
    	// The labels sit at x 210/density, between the 100 and 280 columns, at y 70 and 220.
    	org.anddev.andengine.d.f.b text1 = new org.anddev.andengine.d.f.b
				(offsetX + 210.0f / GameConfig.density,  offsetY + 70.0f / GameConfig.density, font, "=");
    	org.anddev.andengine.d.f.b text2 = new org.anddev.andengine.d.f.b
				(offsetX + 210.0f / GameConfig.density,  offsetY + 220.0f / GameConfig.density, font, "=");
		
    	text1.c(2.0f);
    	text2.c(2.0f);
    	
    	// iceBottom1 and iceBottom2 are passed after faucet2 and freezingPoison2, which share
    	// their positions.
    	b(faucet1);
    	b(tomatoGreenTricked);
	  	b(freezingPoison1);
	  	b(freezingPoison2);
	  	b(tomatoDeadBottom);
	  	
	  	b(tomatoGreenBottom);
	  	b(text1);
	  	b(text2);
    	b(faucet2);
	  	b(iceBottom1);
	  	b(iceBottom2);
	  	b(thumbsUp);
	}
		
	@Override
	public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) 
	{
		if (pSceneTouchEvent.g())
		{
			// Same sequence as the first hint: z() and then D() on SceneManager's current scene.
			SceneManager.getInstance().getCurrentScene().z();
			SceneManager.getInstance().getCurrentScene().D();
			return true;
		}
		return false;
	}	
}
