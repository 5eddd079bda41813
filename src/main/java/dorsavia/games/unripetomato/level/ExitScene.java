/*
 * Builds an exit prompt scene whose layout is computed once in onCreateScene. A full-camera
 * background rectangle, a parchment panel centred from the camera size, two text lines and four
 * sprites are placed from fixed offsets divided by GameConfig.density. Each sprite overrides its
 * touch handler, which acts only when p_() and the event's g() both hold. Two of the buttons open
 * a store page through an Intent started on SceneManager's activity, one finishes that activity,
 * and one calls z() on the current scene.
 */
package dorsavia.games.unripetomato.level;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class ExitScene extends BaseLevel {

	/**
	 * Spans the camera from the origin and is the first entity passed to b at the end of
	 * onCreateScene.
	 */
	org.anddev.andengine.d.b.b background;
	
	@Override
	public void onCreateScene(Bundle pSavedInstanceState) 
	{
		// Regions and the sound are looked up by key from the ResourceLoader singleton. The tick
		// region also sets the shared y of the bottom button row.
		org.anddev.andengine.opengl.c.d.b pMenuBack     = ResourceLoader.getInstance().getTextureRegion("MAINMENU_PARCHMENT");
		org.anddev.andengine.opengl.c.d.b pTickButton   = ResourceLoader.getInstance().getTextureRegion("MAINMENU_TICKBUTTON");
		org.anddev.andengine.opengl.c.d.b pCrossButton  = ResourceLoader.getInstance().getTextureRegion("MAINMENU_CROSSBUTTON");
		org.anddev.andengine.opengl.c.d.b pRateItButton = ResourceLoader.getInstance().getTextureRegion("MAINMENU_RATEITBUTTON");
		org.anddev.andengine.opengl.c.d.b pRateItExitButton = ResourceLoader.getInstance().getTextureRegion("MAINMENU_RATEITEXIT");
		final org.anddev.andengine.a.b.a clickSound = ResourceLoader.getInstance().getSound("sfx/menu/button-21.mp3");
		
		org.anddev.andengine.d.e.c panel = new org.anddev.andengine.d.e.c(0, 0, pMenuBack);
		panel.q_();
		panel.b(2.2f, 1.2f);

		background = new org.anddev.andengine.d.b.b(0,0,GameConfig.cameraWidth,GameConfig.cameraHeight);
		background.a(0,0,0);
		background.d(0.3f);
		
		// x is half of what remains of cameraWidth after panel.q(), so a camera width of 800 and a
		// q() of 500 give x = 150; y uses r() against cameraHeight in the same way.
		panel.a_((GameConfig.cameraWidth - panel.q()) / 2, (GameConfig.cameraHeight - panel.r()) / 2);

		org.anddev.andengine.opengl.b.a font = ResourceLoader.getInstance().getFont();
		org.anddev.andengine.d.f.b leavingText = new org.anddev.andengine.d.f.b(0, 0, font, "Leaving already?");
		leavingText.c(1.3f);
		
		org.anddev.andengine.d.f.b rateText = new org.anddev.andengine.d.f.b
				(0, 0,  font, "if you like this\ngame, please!", org.anddev.andengine.g.d.a);
		rateText.c(0.9f);
		
		// Fixed offsets are divided by density, so with density 2 the y of 170 becomes 85.
		leavingText.a_((GameConfig.cameraWidth - leavingText.a()) / 2, 170.0f / GameConfig.density);
		// Repeats the panel's x formula and adds 30/density, so the rate text moves with the panel
		// horizontally.
		float rateTextX = (GameConfig.cameraWidth - panel.q()) / 2 + 30.0f / GameConfig.density;
		rateText.a_(rateTextX, 215.0f / GameConfig.density);

		// Chained after rateText: its x is rateTextX plus rateText.q() plus a 20/density gap, and
		// its y matches the text's 215/density.
		org.anddev.andengine.d.e.c rateItButton = new org.anddev.andengine.d.e.c
				(rateTextX + rateText.q() + 20.0f / GameConfig.density, 215.0f / GameConfig.density, pRateItButton) {
		
		@Override
		public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent)        
		{
			// Returns false unless both checks pass, so the event is not consumed here otherwise.
			if (p_() && pSceneTouchEvent.g())
			{
			 // Played before the try block, so the sound is heard even when starting the activity
			 // throws.
			 ResourceLoader.getInstance().playMusic(clickSound);
			 
		 	 try
			 {
			 	// The debug flag picks between two store URIs. The debug branch builds an Intent
			 	// with no action and adds two more flags, while the release branch uses
			 	// ACTION_VIEW; both set FLAG_ACTIVITY_NEW_TASK.
			 	if (GameConfig.debug)
			 	{
			 		Intent intent = new Intent();
			 		intent.setData(Uri.parse("samsungapps://ProductDetail/com.example.game")); 
			 		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			 		SceneManager.getInstance().getActivity().startActivity( intent );
			 	}
			 	else
			 	{
			 		Intent intent = new Intent(Intent.ACTION_VIEW);
			 		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 		intent.setData(Uri.parse("market://details?id=com.example.game")); 
			 		SceneManager.getInstance().getActivity().startActivity(intent);
			 	}
			 }
			 catch(Exception e)
			 {
			   // An ActivityNotFoundException, raised when no installed app handles the URI, lands
			   // here; it is printed and the handler still returns true.
			   e.printStackTrace();
			 }
			 return true;
			}
			return false;
		}
		};
		
		a((org.anddev.andengine.d.c.b.c) rateItButton);
		
		// y is panel.c() + panel.r() less half of the tick region's c(). The rate-exit and cross
		// buttons reuse that same y, so all three sit on one row.
		org.anddev.andengine.d.e.c tickButton = new org.anddev.andengine.d.e.c
				(panel.b() + 100.0f / GameConfig.density - pTickButton.b() / 2, 
						panel.c() + panel.r() - pTickButton.c() / 2, pTickButton) {
		
		@Override
		public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent)        
		{
			if (p_() && pSceneTouchEvent.g())
			{
				// Unlike the other three buttons, no click sound is played before finish().
				SceneManager.getInstance().getActivity().finish();
				return true;
			}
			return false;
		}
		};
		
		a((org.anddev.andengine.d.c.b.c) tickButton);
		
		// x is panel.b() plus half of panel.q(), less half of this region's b(), which puts it
		// midway between the tick and cross buttons' formulas.
		org.anddev.andengine.d.e.c rateItExitButton = new org.anddev.andengine.d.e.c
				(panel.b() + panel.q() / 2 - pRateItExitButton.b() / 2, 
						panel.c() + panel.r() - pTickButton.c() / 2, pRateItExitButton) {
		
		@Override
		public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent)        
		{
			// Same store-opening logic as rateItButton; a change to the URIs or flags has to be
			// made in both handlers.
			if (p_() && pSceneTouchEvent.g())
			{
			 ResourceLoader.getInstance().playMusic(clickSound);
			 
			 try
			 {
			 	if (GameConfig.debug)
			 	{
			 		Intent intent = new Intent();
			 		intent.setData(Uri.parse("samsungapps://ProductDetail/com.example.game")); 
			 		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			 		SceneManager.getInstance().getActivity().startActivity( intent );
			 	}
			 	else
			 	{
			 		Intent intent = new Intent(Intent.ACTION_VIEW);
			 		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 		intent.setData(Uri.parse("market://details?id=com.example.game")); 
			 		SceneManager.getInstance().getActivity().startActivity(intent);
			 	}
			 }
			 catch(Exception e)
			 {
			   e.printStackTrace();
			 }
			 
			 return true;
			}
			return false;
		}
		};
		
		a((org.anddev.andengine.d.c.b.c) rateItExitButton);
		
		// Mirrors the tick button: 100/density in from panel.b() + panel.q() instead of from
		// panel.b().
		org.anddev.andengine.d.e.c crossButton = new org.anddev.andengine.d.e.c
				(panel.b() + panel.q() - pCrossButton.b() / 2 - 100.0f / GameConfig.density, 
						panel.c() + panel.r() - pTickButton.c() / 2, pCrossButton) {
			
			@Override
			public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent)        
			{
				if (p_() && pSceneTouchEvent.g())
				{
					ResourceLoader.getInstance().playMusic(clickSound);
					// Calls z() on the scene SceneManager reports as current, not on this instance
					// directly.
					SceneManager.getInstance().getCurrentScene().z();					
					return true;
				}
	    		return false;
			}
		};
		
		a((org.anddev.andengine.d.c.b.c) crossButton);
		
		// Entities go to b in this fixed sequence, with the background first and the rate-exit
		// button last.
		b(background);
		b(panel);
		b(leavingText);
		b(rateText);
		b(rateItButton);
		b(tickButton);
		b(crossButton);
		b(rateItExitButton);
	}
	
	/**
	 * Does nothing; all setup happens in onCreateScene.
	 */
	@Override
	public void onEnter() 
	{
	}
}
