/*
 * Builds the credits layout once, in onCreateScene, after loading its resources: a dimmed
 * full-screen rectangle, a scaled title, the logo with the tomato, a badge row and the back
 * button, each placed from the camera size divided by GameConfig.density. onButtonClick reacts
 * only to that button and hands the closing to the current scene.
 */
package dorsavia.games.unripetomato.gameplay;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.level.BaseLevel;

/**
 * Credits shown over the main menu. The back button, like the back key, closes it through the
 * menu's onSceneBack; the button also releases the credits atlas.
 */
public final class CreditsScene extends BaseLevel implements ButtonListener {

	TouchButton backButton;

	@Override
	public void onCreateScene(Bundle pSavedInstanceState)
	{
		ResourceLoader loader = ResourceLoader.getInstance();
		loader.loadCreditsResources();

		org.anddev.andengine.d.b.b background = new org.anddev.andengine.d.b.b(0, 0, GameConfig.cameraWidth, GameConfig.cameraHeight);
		background.a(0, 0, 0);
		background.d(0.8f);
		b(background);

		org.anddev.andengine.d.f.b title = new org.anddev.andengine.d.f.b(0, 0, loader.getFont(), "CREDITS");
		title.c(1.5f);
		title.a_((GameConfig.cameraWidth - title.a()) / 2, 20.0f / GameConfig.density);
		b(title);

		// The logo is centred with the tomato beside it on its left.
		org.anddev.andengine.d.e.c logo = new org.anddev.andengine.d.e.c(0, 0, loader.getTextureRegion("CREDITS_LOGO"));
		logo.a_((GameConfig.cameraWidth - logo.a()) / 2, 100.0f / GameConfig.density);
		org.anddev.andengine.d.e.c tomato = new org.anddev.andengine.d.e.c(0, 0, loader.getTextureRegion("CREDITS_TOMATO"));
		tomato.a_(logo.b() - tomato.a() - 20.0f / GameConfig.density, 88.0f / GameConfig.density);
		b(tomato);
		b(logo);

		// The four badges form one centred row, 20/density apart.
		String[] keys = { "CREDITS_EDGE", "CREDITS_PLAYONLOOP", "CREDITS_PIR", "CREDITS_ANDENGINE" };
		org.anddev.andengine.d.e.c[] badges = new org.anddev.andengine.d.e.c[keys.length];
		// Starts with the three gaps between the four badges, then adds each badge's a(): at
		// density 2 with each a() 100, rowWidth is 30 + 400 = 430.
		float rowWidth = (keys.length - 1) * 20.0f / GameConfig.density;
		for (int i = 0; i < keys.length; i++) {
			badges[i] = new org.anddev.andengine.d.e.c(0, 0, loader.getTextureRegion(keys[i]));
			rowWidth += badges[i].a();
		}
		// With cameraWidth 800 that leaves 370, so x starts at 185; each step adds a badge's a()
		// and one gap, giving 295 next.
		float x = (GameConfig.cameraWidth - rowWidth) / 2;
		for (int i = 0; i < keys.length; i++) {
			badges[i].a_(x, 240.0f / GameConfig.density);
			b(badges[i]);
			x += badges[i].a() + 20.0f / GameConfig.density;
		}

		org.anddev.andengine.opengl.c.d.c pBack = loader.getTiledTextureRegion("CREDITS_BACKBUTTON");
		backButton = new TouchButton(5, GameConfig.cameraHeight - pBack.c() - 5.0f / GameConfig.density, pBack, this, this);
		b(backButton);
	}

	@Override
	public boolean onButtonClick(TouchButton pButton)
	{
		// Any other button returns false, so ButtonListener.onClick goes on to onButtonClicked and
		// onBackButtonClick, whose defaults also return false.
		if (pButton == backButton)
		{
			ResourceLoader.playSound(ResourceLoader.getInstance().getSound("sfx/menu/button-21.mp3"));
			ResourceLoader.getInstance().unloadCreditsResources();
			SceneManager.getInstance().getCurrentScene().onSceneBack();
			return true;
		}
		return false;
	}

	/**
	 * Nothing to do here: BaseLevel.u() runs onCreateScene before onEnter, and only once.
	 */
	@Override
	public void onEnter() {}
}
