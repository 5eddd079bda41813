/*
 * Builds the episode-end summary after calling showAdIfDue. A scaled parchment carries a title
 * chosen by LevelData.episodeUnlocked, the star total and score from Episodes, a trophy, coins and
 * an animated star. When GameState reports completed, a banner names the next episode. The menu
 * TouchButton reports to onButtonClick, which switches to episode select. A share sprite starts a
 * chooser for a plain-text ACTION_SEND Intent.
 */
package dorsavia.games.unripetomato.level;

import android.content.Intent;
import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.LevelData;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;

public final class VictoryScene extends BaseLevel implements ButtonListener {

	/**
	 * The only TouchButton here, so onButtonClick never checks which button was clicked.
	 */
	private TouchButton menuButton;
	
	@Override
	public void onCreateScene(Bundle pSavedInstanceState) 
	{
		AdManager.getInstance().showAdIfDue();
		
		org.anddev.andengine.opengl.c.d.b pMenu         = ResourceLoader.getInstance().getTextureRegion("MAINMENU_PARCHMENT");
		org.anddev.andengine.opengl.c.d.c pStar         = ResourceLoader.getInstance().getTiledTextureRegion("VICTORY_STAR");
		org.anddev.andengine.opengl.c.d.b pTrophy       = ResourceLoader.getInstance().getTextureRegion("VICTORY_TROPHY");
		org.anddev.andengine.opengl.c.d.c pMenuButton   = ResourceLoader.getInstance().getTiledTextureRegion("VICTORY_MENU");
		org.anddev.andengine.opengl.c.d.b pCoins        = ResourceLoader.getInstance().getTextureRegion("VICTORY_COINS");
		org.anddev.andengine.opengl.c.d.b pShare        = ResourceLoader.getInstance().getTextureRegion("MAINMENU_SHARE");
		
		org.anddev.andengine.d.e.c spriteBg = new org.anddev.andengine.d.e.c(0, 0, pMenu);
		spriteBg.f(spriteBg.a() * 2.8f);
		spriteBg.g(spriteBg.e() * 2.0f);
		// The parchment's y is fixed at 3, and the +3 in later y values keeps them relative to it.
		float offsetX =  (GameConfig.cameraWidth  - spriteBg.a()) / 2;
		spriteBg.a_(offsetX, 3); 
		
		org.anddev.andengine.d.e.c trophy = new org.anddev.andengine.d.e.c
				(offsetX + 35.0f / GameConfig.density, 90.0f / GameConfig.density + 3, pTrophy);
			
		org.anddev.andengine.d.f.b text;
		// Indexed by the current episode, so episodeUnlocked must hold an entry for it. When that
		// entry is false, the name is not read and a fixed message is shown.
		if (LevelData.episodeUnlocked[Episodes.getCurrentEpisode()])
			text = new org.anddev.andengine.d.f.b
				(0, 0, 
						ResourceLoader.getInstance().getFont(), "EPISODE" + "\n" + LevelData.episodeNames[Episodes.getCurrentEpisode()] + "\nCleared!", org.anddev.andengine.g.d.b);
		else
			text = new org.anddev.andengine.d.f.b
				(0, 0, 
						ResourceLoader.getInstance().getFont(), "TO BE" + "\n" + "CONTINUED!", org.anddev.andengine.g.d.b);

		text.a_((spriteBg.q() - text.q()) / 2 + offsetX, 30.0f / GameConfig.density + 3);
		text.c(1.2f);
		
		// x is half of cameraWidth less half of the region's b(): a camera width of 800 and a b()
		// of 200 give (800 - 100) / 2 = 350.
		menuButton = new TouchButton
				((GameConfig.cameraWidth - pMenuButton.b() / 2) / 2.0f, 
						250.0f / GameConfig.density, pMenuButton, this, this); 
		menuButton.c(0.7f);
			
        // Shows earned stars over the episode maximum, such as "7 / 9".
        org.anddev.andengine.d.f.b centerText = new org.anddev.andengine.d.f.b
				(280.0f / GameConfig.density + offsetX, 150.0f / GameConfig.density + 3, 
						ResourceLoader.getInstance().getFont(), 
						Episodes.getEpisodeStars(Episodes.getCurrentEpisode()) + " / " + Episodes.getMaxStars(Episodes.getCurrentEpisode()));
		centerText.c(1.1f);
		
    	org.anddev.andengine.d.e.c coins = new org.anddev.andengine.d.e.c
				(200.0f / GameConfig.density + offsetX, 200.0f / GameConfig.density + 3, pCoins);
    	
        org.anddev.andengine.d.f.b centerText2 = new org.anddev.andengine.d.f.b
				(280.0f / GameConfig.density + offsetX, 210.0f / GameConfig.density + 3, ResourceLoader.getInstance().getFont(), Long.toString(Episodes.getEpisodeScore(Episodes.getCurrentEpisode())));
		centerText2.c(1.1f);
    	
        org.anddev.andengine.d.e.a star1 = new org.anddev.andengine.d.e.a
				(200.0f / GameConfig.density + offsetX, 140.0f / GameConfig.density + 3, pStar);
    		
    	star1.a(500L, -1, null);
    	
    	b(spriteBg);
    	b(trophy);
    	b(text);
		b(menuButton);
    	b(star1);			
    	b(centerText);
    	b(coins);			
    	b(centerText2);

    	// This branch reads episodeNames one past the current episode, so that entry has to exist
    	// whenever completed is true.
    	if (GameState.getInstance().completed)
    	{
    		// banner
    		org.anddev.andengine.d.e.c banner = new org.anddev.andengine.d.e.c(0,0,pMenu);
    		
    		// text1 is created first because banner's size is derived from it. Its position is
    		// computed from banner's own q() and r() alone, since it is attached to banner rather
    		// than to the scene.
    		org.anddev.andengine.d.f.b text1 = new org.anddev.andengine.d.f.b(0, 0, ResourceLoader.getInstance().getFont(), "unlocked episode " + LevelData.episodeNames[Episodes.getCurrentEpisode()+1]);
    		text1.c(1.15f);
    		
    		banner.f(text1.q() + 80 / GameConfig.density);
    		banner.g(text1.r() * 2);
    		
    		banner.a_((GameConfig.cameraWidth - banner.q()) / 2, 335 / GameConfig.density);
    		b(banner);
    		
    		text1.a_((banner.q() - text1.a()) / 2, (banner.r() - text1.e()) / 2);
    		banner.b(text1);
    	}
    	
        // x follows menuButton.b() + a() plus a 30/density gap, at y 260/density against the menu
        // button's 250.
        org.anddev.andengine.d.e.c shareButton = new org.anddev.andengine.d.e.c
				(menuButton.b() + menuButton.a() + 30.0f / GameConfig.density, 260.0f / GameConfig.density, pShare) {
		
		@Override
		public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent){
			// Checks g() before p_(); either one failing returns false.
			if (pSceneTouchEvent.g())
			{
				if (p_())
				{
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_SUBJECT, "Invasion of the Veggies!");
					// Adds 1 to the episode index, so index 0 reads as episode 1.
					share.putExtra(Intent.EXTRA_TEXT, "Check out this great Android game! I just cleared episode " + (Episodes.getCurrentEpisode() + 1) + "!" + " " + "http://share.example/game");
					// The chooser gets an empty title, and startActivity here is not wrapped in a
					// try block as in ExitScene.
					SceneManager.getInstance().getActivity().startActivity(Intent.createChooser(share, ""));
					return true;
				}
				else
					return false;
			}
			return false;
		}
		
		};
		
		// Like ExitScene's buttons, the sprite is passed to a after a cast and also to b.
		a((org.anddev.andengine.d.c.b.c) shareButton);
		b(shareButton);
	}

	@Override
	public boolean onButtonClick(TouchButton pButton) 
	{
		// pButton is ignored; every click leads to episode select.
		SceneManager.getInstance().switchScene(SceneManager.SCENE_EPISODESELECT);
		return true;
	}
	
	@Override
	public void onEnter() {}

	/**
	 * Returns false for back presses on this scene.
	 */
	@Override
	public boolean onBackPressed() { return false; }
}
