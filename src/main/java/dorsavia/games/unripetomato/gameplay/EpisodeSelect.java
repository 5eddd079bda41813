/*
 * Builds the sideways-scrolling episode menu: four episode cards for ids 0 to 3 and a bonus card
 * for id 99, five indicator dots and a back button, then starts the menu music. Drag deltas
 * arriving in a(dx, dy) add up in dragOffset and are passed negated to the camera. When a touch
 * for which g() holds ends with more than 20 units of offset, moveSelection steps one card against
 * the drag and keeps the index in 0..4. The dragging flag set past that threshold is read by every
 * card's touch handler and by onBackButtonClick, so a swipe neither opens an episode nor leaves.
 * onCreateScene reads introMusic and both sounds, which onLoadResources fills.
 */
package dorsavia.games.unripetomato.gameplay;

import android.view.Gravity;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.LevelData;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.PrefsStore;

// ============================================================================================================
// EPISODE SELECT MENU
// ============================================================================================================
public final class EpisodeSelect
		extends BaseScene
		implements org.anddev.andengine.d.c.b.b_2, org.anddev.andengine.f.a.b.b.a, ButtonListener {

	// ----------------------------------
	//
	// PROPERTIES
	//
	// ----------------------------------
	java.util.Random random = new java.util.Random(1);

	// Scene nodes:
	org.anddev.andengine.c.a.c camera;
	/**
	 * Holds the tomato decorations, indicator dots and back button, and is handed to camera.a once
	 * built; the episode cards are added to the scene itself through this.b instead.
	 */
	org.anddev.andengine.c.a.a.a content;
	TouchButton backButton;

	/**
	 * One dot per card slot; moveSelection resets the old dot to white and tints the one at
	 * selectedIndex with (0.1, 1, 0.2).
	 */
	org.anddev.andengine.d.e.c[] indicatorSprites;

	// selector variables:
	float centerX = GameConfig.cameraWidth / 2.0f;
	/**
	 * Assigned in onLoadResources and assigned again on every onSceneShow.
	 */
	org.anddev.andengine.a.a.a introMusic;
	org.anddev.andengine.a.b.a whipSound;
	org.anddev.andengine.a.b.a whooshSound;

	/**
	 * Running sum of dx since the last reset; its sign picks the step direction, and a magnitude
	 * above 20 marks the gesture as a drag.
	 */
	float dragOffset;

	/**
	 * Card slot 0..4, with the bonus card at 4; only moveSelection changes it after creation.
	 */
	int selectedIndex;

	org.anddev.andengine.f.a.b.c scrollDetector;
	/**
	 * True once a drag passes 20 units; the touch for which f() holds and onSwipeEnd clear it.
	 */
	private boolean dragging;

	public EpisodeSelect() {
		super(SceneManager.SCENE_EPISODESELECT);
	}

	// ----------------------------------
	//
	// INITIALISATION
	//
	// ----------------------------------

	// --- CREATE SCENE
	@Override
	public void onCreateScene() {
		AdManager.getInstance().setBannerLayout(Gravity.RIGHT, Gravity.BOTTOM);
		AdManager.getInstance().showAdIfDue();

		// free game music from this one:
		ResourceLoader.getInstance().unloadGameResources();

		camera = SceneManager.getInstance().getActivity().k();
		// The x handed to camera.b is centerX, half the camera width, the same value moveSelection
		// later gives for index 0.
		camera.c(2000f);
		camera.b(centerX, GameConfig.cameraHeight / 2.0f);
		camera.b(1.0f);

		// create scene nodes:
		content = new org.anddev.andengine.c.a.a.a();

		// background:
		if (!PrefsStore.getInstance().getBoolean("lowGUI")) {
			// load texture:
			org.anddev.andengine.opengl.c.d.b greenRegion = ResourceLoader.getInstance().getTextureRegion("EPISODES_BACKGROUND");

			// create background node:
			org.anddev.andengine.d.e.c bkg = new org.anddev.andengine.d.e.c(0f, 0f, greenRegion);
			// The background sprite is stretched to the full camera size before being wrapped in
			// the scene background.
			bkg.f(GameConfig.cameraWidth);
			bkg.g(GameConfig.cameraHeight);
			final org.anddev.andengine.d.c.a.e background = new org.anddev.andengine.d.c.a.e(bkg);
			this.a(background);

			// GRAPHICS:

			// 1. INSERT TEXTURE REGION HANDLES:
			org.anddev.andengine.opengl.c.d.b regionGreenTomato = ResourceLoader.getInstance().getTextureRegion("EPISODES_TOMATOESGREEN");
			org.anddev.andengine.opengl.c.d.b regionRedTomato = ResourceLoader.getInstance().getTextureRegion("EPISODES_TOMATOESRED");

			// 2. CREATE SPRITE NODES:
			org.anddev.andengine.d.e.c spriteGreen = new org.anddev.andengine.d.e.c(0f, 0f, regionGreenTomato);
			org.anddev.andengine.d.e.c spriteRed = new org.anddev.andengine.d.e.c(0f, 0f, regionRedTomato);

			// The green tomatoes are offset from the bottom-right by their own q() and r() sizes,
			// and the red ones share the same y at x 0.
			float spriteGreenPX = GameConfig.cameraWidth - spriteGreen.q();
			float spritePY = GameConfig.cameraHeight - spriteGreen.r();
			spriteGreen.a_(spriteGreenPX, spritePY);
			spriteRed.a_(0f, spritePY);

			content.b(spriteGreen);
			content.b(spriteRed);
		}
		else {
			// In low GUI mode a single solid colour replaces the background texture and both
			// tomato sprites.
			org.anddev.andengine.d.c.a.b background = new org.anddev.andengine.d.c.a.b(0.47058824f, 0.6313726f, 0.5372549f);
			this.a(background);
		}

		// now draw episode buttons:
		for (int e = 0; e < 4; e++) {
			// Ids 0 to 3 fill slots 0 to 3; id 99 is mapped to slot 4 inside addEpisodeButton.
			this.addEpisodeButton(e);
		}
		this.addEpisodeButton(99);

		// Preload page indicators:
		org.anddev.andengine.opengl.c.d.b tex_circle = ResourceLoader.getInstance().getTextureRegion("EPISODES_CIRCLE");
		indicatorSprites = new org.anddev.andengine.d.e.c[5];
		// The dot row is centred by removing five circle widths and four gaps of 10/density from
		// the camera width and halving the rest; with width 800, circle 20 and density 1 that is
		// (800 - 100 - 40) / 2 = 330, and the next dot starts 30 further on.
		float cPX = (GameConfig.cameraWidth - (5 * tex_circle.b()) - (4 * 10f / GameConfig.density)) / 2.0f;
		for (int e = 0; e < 5; e++) {
			indicatorSprites[e] = new org.anddev.andengine.d.e.c(cPX, (380f / GameConfig.density), tex_circle);
			content.b(indicatorSprites[e]);
			cPX += tex_circle.b() + 10f / GameConfig.density;
		}

		// back button:
		org.anddev.andengine.opengl.c.d.c tex_back = ResourceLoader.getInstance().getTiledTextureRegion("EPISODES_BACK");
		float pX = 5f / GameConfig.density;
		float pY = GameConfig.cameraHeight - tex_back.c() - (5f / GameConfig.density);
		backButton = new TouchButton(pX, pY, tex_back, this, content);
		content.b(backButton);

		camera.a(content);

		// setup state of controls
		selectedIndex = 0;
		// This must run after indicatorSprites is filled, because moveSelection indexes it. It
		// highlights the first indicator, centres the camera on the first card and plays a swipe
		// sound.
		moveSelection(0);

		// enable scrolling
		scrollDetector = new org.anddev.andengine.f.a.b.c(this);
		scrollDetector.a(true);

		// set scene touch listener
		this.a((org.anddev.andengine.d.c.b.b_2)this);

		// play menu music:
		try {
			introMusic.k();
			ResourceLoader.getInstance().playMusic(introMusic);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates one card for an episode id; the texture key is "EPISODES_EPISODE" plus id + 1, so id
	 * 99 uses "EPISODES_EPISODE100".
	 */
	private void addEpisodeButton(final int episode) {
		// load resources:
		org.anddev.andengine.opengl.c.d.b region = ResourceLoader.getInstance().getTextureRegion("EPISODES_EPISODE" + Integer.toString(episode + 1));
		org.anddev.andengine.opengl.c.d.b square = ResourceLoader.getInstance().getTextureRegion("EPISODES_BOX");
		org.anddev.andengine.opengl.c.d.b star = ResourceLoader.getInstance().getTextureRegion("EPISODES_STAR");

		// Create the episode button sprite, button reacts to tap:
		int slot = episode;
		if (episode == 99)
			slot = 4;
		org.anddev.andengine.d.e.c sprite = new org.anddev.andengine.d.e.c(0, 60f / GameConfig.density, region) {
			@Override
			public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
				// Acts only for a touch where g() holds while no drag is under way, and always
				// returns false.
				if (pSceneTouchEvent.g() && !dragging) {
					Episodes.setCurrentEpisode(episode);
					SceneManager.getInstance().switchScene(SceneManager.SCENE_LEVELSELECT);
				}
				return false;
			}
		};

		// The slot multiplier simplifies to half the camera width, so x = (W - w)/2 + slot * W/2;
		// with W 800 and card width 400, slot 1 sits at 600, and its centre at 800 matches the
		// camera x moveSelection gives for index 1.
		sprite.a_((GameConfig.cameraWidth - sprite.q()) / 2f + (slot * (GameConfig.cameraWidth - (GameConfig.cameraWidth - sprite.q()) / 2f - (sprite.q() / 2f))),
				60f / GameConfig.density);
		sprite.p();

		// episode name label:
		String episodeName = "BONUS LEVELS";
		// For id 99 the name stays "BONUS LEVELS", which keeps slot 4 from being used as an index
		// into episodeNames.
		if (episode != 99) {
			// episodeNames is only read for slots 0-3.
			episodeName = LevelData.episodeNames[slot];
		}

		org.anddev.andengine.d.f.b name = new org.anddev.andengine.d.f.b(0, 60f / GameConfig.density, ResourceLoader.getInstance().getFont(), episodeName);
		name.a_((sprite.a() - name.a()) / 2f, 15f / GameConfig.density);
		name.a(0.1f, 0.2F, 0.0f);
		sprite.b(name);

		// Create the description panel:
		org.anddev.andengine.d.e.c score = new org.anddev.andengine.d.e.c(30f / GameConfig.density, sprite.r() - square.c() - (28f / GameConfig.density), square);
		score.c(1.15f);

		org.anddev.andengine.d.e.c achievement = new org.anddev.andengine.d.e.c(sprite.q() - square.b() - (30f / GameConfig.density), sprite.r() - square.c() - (28f / GameConfig.density), square);
		achievement.c(1.15f);
		// add text elements to the description panel:
		org.anddev.andengine.d.f.b score_title = new org.anddev.andengine.d.f.b(0f, 0f, ResourceLoader.getInstance().getFont(), "score");
		score_title.a_((score.a() - score_title.a()) / 2f, 3f / GameConfig.density);
		score_title.c(0.8f);
		// Score and stars are read with the raw id, so the bonus card asks Episodes for id 99.
		org.anddev.andengine.d.f.b score_label = new org.anddev.andengine.d.f.b(0f, 0f, ResourceLoader.getInstance().getFont(), Long.toString(Episodes.getEpisodeScore(episode)));
		score_label.a_((score.a() - score_label.a()) / 2f, 30f / GameConfig.density);
		score_label.c(0.8f);

		// add achievements panel:
		org.anddev.andengine.d.e.c star_icon = new org.anddev.andengine.d.e.c((achievement.a() - star.b()) / 2f, 5f / GameConfig.density, star);
		org.anddev.andengine.d.f.b achievement_label = new org.anddev.andengine.d.f.b(0f, 0f, ResourceLoader.getInstance().getFont(), Episodes.getEpisodeStars(episode) + " / " + Episodes.getMaxStars(episode));
		achievement_label.a_((achievement.a() - achievement_label.a()) / 2f, 30f / GameConfig.density);
		achievement_label.c(0.8f);
		achievement.b(star_icon);
		achievement.b(achievement_label);

		score.b(score_title);
		score.b(score_label);
		
		sprite.b(score);
		sprite.b(achievement);

		// Only unlocked cards are passed to this.a; locked ones are tinted 0.3 together with each
		// child sprite.a(i) for i below sprite.f().
		if (Episodes.isEpisodeUnlocked(episode)) {
			this.a((org.anddev.andengine.d.c.b.c)sprite);
		}
		else { // darken locked episode and add a locked text
			sprite.a(0.3f, 0.3f, 0.3f);

			for (int i = 0; i < sprite.f(); i++) {
				sprite.a(i).a(0.3f, 0.3f, 0.3f);
			}

			// The lock label is attached after the tint loop, so its own colour is left as
			// created.
			org.anddev.andengine.d.f.b lock = new org.anddev.andengine.d.f.b(0f, 0f, ResourceLoader.getInstance().getFont(), "LOCKED");
			lock.a_((sprite.a() - lock.a()) / 2f, (sprite.a() - lock.a()) / 2f);
			lock.a_(45.0F);
			lock.c(2.0f);
			sprite.b(lock);
		}

		// Every card, locked or not, is added to the scene, so locked episodes stay visible while
		// only unlocked ones go to this.a.
		this.b(sprite);
	}

	@Override
	public void onDestroyScene() {
		camera.j().g();
		camera.j().s();
	}

	@Override
	public void onLoadResources() { // load menu music and sounds
		// Loads the three audio clips first, then the episode textures that onCreateScene fetches
		// by key; a texture load failure is only printed.
		introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
		whipSound = ResourceLoader.getInstance().loadSound("sfx/menu/whip-whoosh-03.mp3");
		whooshSound = ResourceLoader.getInstance().loadSound("sfx/menu/whoosh2.mp3");
	   try {
	     ResourceLoader.getInstance().loadEpisodeSelectResources();
	   } catch (Exception e) {
	      e.printStackTrace();
	   }
	}

	@Override
	public void onUnloadResources() {
	}

	/**
	 * The old dot is reset before the index changes, so a step of 0 just re-tints the current dot,
	 * re-sends the camera position and plays a sound.
	 */
	private void moveSelection(int step) {
		indicatorSprites[selectedIndex].a(1f, 1f, 1f);

		selectedIndex = selectedIndex + step;
		if (selectedIndex < 0)
			selectedIndex = 0;
		if (selectedIndex >= 5)
			selectedIndex = 4;

		// The camera x is W/2 * (index + 1); with W 800, index 2 gives 1200, half a camera width
		// per card to match the card spacing.
		camera.b(GameConfig.cameraWidth / 2.0f * (selectedIndex + 1.0f), GameConfig.cameraHeight / 2.0f);
		indicatorSprites[selectedIndex].a(0.1f, 1.0f, 0.2f);

		// The seed of 1 makes the order of whip and whoosh sounds the same on every run.
		int rnd = random.nextInt(2);
		switch (rnd) {
		case 0:
			ResourceLoader.getInstance().playSound(whipSound);
			break;

		case 1:
			ResourceLoader.getInstance().playSound(whooshSound);
			break;
		}
	}

	// ----------------------------------
	//
	// TOUCH EVENTS
	//
	// ----------------------------------

	@Override
	public void a(float dx, float dy) {
		// Only horizontal movement counts; dy is ignored.
		dragOffset += dx;

		// if dragging, prevent menu buttons from working:
		// could be done nicer, but it works:
		if (Math.abs(dragOffset) > 20.0f) {
			dragging = true;
		}

		camera.c(-dx, 0);
	}

	// ----------------------------------
	//
	// ON SCENE INPUT
	//
	// ----------------------------------
	@Override
	public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// Every event goes to the scroll detector first; then a touch for which f() holds clears
		// the drag state, and one for which g() holds pages when the offset is large enough.
		scrollDetector.c(pSceneTouchEvent);
		// reset drag states and queue selection if drag threshold was crossed
		if (pSceneTouchEvent.f()) {
			dragging = false;
			dragOffset = 0.0f;
			return true;
		}
		else if (pSceneTouchEvent.g()) {
			if (Math.abs(dragOffset) > 20.0f) {
				dragging = true;
				// Paging runs against the drag sign: dragOffset -35 gives signum -1 and a step of
				// +1, the next card to the right.
				int offsetSign = (int)Math.signum(dragOffset);
				moveSelection(-offsetSign);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onSceneShow() {
		// The music is loaded afresh and restarted each time the scene is shown, before the base
		// class runs its own show handling.
		introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
		try {
			introMusic.k();
			ResourceLoader.getInstance().playMusic(introMusic);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		super.onSceneShow();
	}

	@Override
	public boolean onSwipeEnd() {
		// Clears the drag state so the next tap on a card is not ignored.
		dragging = false;
		dragOffset = 0.0f;
		return true;
	}

	@Override
	public boolean onBackButtonClick(TouchButton button) {
		// A drag that ends over the back button pages like a swipe instead of leaving the menu.
		if (dragging) {
			if (Math.abs(dragOffset) > 20.0f) {
				int offsetSign = (int)Math.signum(dragOffset);
				moveSelection(-offsetSign);
			}
			return true;
		}
		else if (button == backButton) {
			SceneManager.getInstance().switchScene(SceneManager.SCENE_MAIN_MENU);
			return true;
		}
		return false;
	}
}
