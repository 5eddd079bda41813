/*
 * Builds the level grid for the current episode: one tomato button per level, laid out in pages of
 * three rows by l_col columns, each page one camera width further right, with three star sprites
 * under each button. Page dots and the back button sit on a separate layer handed to the camera.
 * Paging follows the same drag scheme as the episode menu, with moveSelection keeping pageIndex in
 * 0..pageCount-1. Tapping an unlocked level when no drag is under way stores the level, stops the
 * menu music, plays the twist sound and switches to scene 6 when Levels.isFirstLevel holds,
 * otherwise to scene 5. The back button and onSceneBack both return to episode select.
 */
package dorsavia.games.unripetomato.gameplay;

import android.view.Gravity;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.LevelSelector;
import dorsavia.games.unripetomato.data.PrefsStore;

// ============================================================================================================
// LEVEL SELECT MENU
// ============================================================================================================

public final class LevelSelect
		extends
		BaseScene
		implements
		org.anddev.andengine.d.c.b.b_2,
		org.anddev.andengine.f.a.b.b.a,
		ButtonListener {
	// ----------------------------------
	//
	// PROPERTIES
	//
	// ----------------------------------
	java.util.Random random = new java.util.Random(1);

	// Scene nodes:
	org.anddev.andengine.c.a.c camera;

	/**
	 * Layer with the page dots and back button, given to camera.a, while the level buttons and
	 * stars are added to the scene through this.b.
	 */
	org.anddev.andengine.c.a.a.a pageLayer;
	TouchButton backButton;

	org.anddev.andengine.d.e.c[] pageSprites;
	/**
	 * Ceiling of level count over grid size, set in onCreateScene before moveSelection first reads
	 * it.
	 */
	int pageCount;

	// selector variables:
	float centerX = GameConfig.cameraWidth / 2.0f;
	org.anddev.andengine.a.a.a introMusic;
	org.anddev.andengine.a.b.a whipSound;
	org.anddev.andengine.a.b.a whooshSound;
	org.anddev.andengine.a.b.a twistSound;

	float dragOffset;

	/**
	 * Page shown, kept within 0..pageCount-1 by moveSelection.
	 */
	int pageIndex;

	org.anddev.andengine.f.a.b.c scrollDetector;
	/**
	 * Set once a drag passes 20 units; every level button ignores taps while it is true.
	 */
	boolean dragging;

	public LevelSelect() {
		super(SceneManager.SCENE_LEVELSELECT);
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
		if (Episodes.getCurrentEpisode() == 99) {
			ResourceLoader.getInstance().unloadGameResources();
		}

		camera = SceneManager.getInstance().getActivity().k();

		// reset camera:
		camera.b(centerX, 240.0f);
		camera.c(2000f);
		camera.b(1);

		// tinted overlay for the background, plain color for low GUI mode:
		org.anddev.andengine.d.b.b color_background = new org.anddev.andengine.d.b.b(0F, 0F, GameConfig.cameraWidth, GameConfig.cameraHeight);
		org.anddev.andengine.d.c.a.b plainBackground;
		// Each episode id has one RGB value used for both the overlay and the low GUI background,
		// so the two modes show the same hue; unknown ids fall back to yellow.
		switch (Episodes.getCurrentEpisode()) {
			case 0:
				color_background.a(0.0f, 1.0f, 0.55f);
				plainBackground = new org.anddev.andengine.d.c.a.b(0.0f, 1.0f, 0.55f);
				break;
			case 1:
				color_background.a(1.0f, 0.7f, 0.0f);
				plainBackground = new org.anddev.andengine.d.c.a.b(1.0f, 0.7f, 0.0f);
				break;
			case 2:
				color_background.a(0.2f, 0.2f, 0.2f);
				plainBackground = new org.anddev.andengine.d.c.a.b(0.2f, 0.2f, 0.2f);
				break;
			case 3:
				color_background.a(0.21568628f, 0.7411765f, 0.92156863f);
				plainBackground = new org.anddev.andengine.d.c.a.b(0.21568628f, 0.7411765f, 0.92156863f);
				break;
			case 99:
				color_background.a(0f, 0f, 0.3f);
				plainBackground = new org.anddev.andengine.d.c.a.b(0f, 0f, 0.3f);
				break;
			default:
				color_background.a(1f, 1f, 0f);
				plainBackground = new org.anddev.andengine.d.c.a.b(1f, 1f, 0f);
				break;
		}

		color_background.d(0.3f);

		if (!PrefsStore.getInstance().getBoolean("lowGUI")) {
			// load background texture:
			org.anddev.andengine.opengl.c.d.b bkg = ResourceLoader.getInstance().getTextureRegion("LEVELS_BACKGROUND");
			org.anddev.andengine.d.e.c back = new org.anddev.andengine.d.e.c(0F, 0F, bkg);
			back.f(GameConfig.cameraWidth);
			back.g(GameConfig.cameraHeight);
			// The coloured rectangle is attached to the background sprite, so it is only used
			// outside low GUI mode.
			back.b(color_background);

			// background:
			final org.anddev.andengine.d.c.a.e background = new org.anddev.andengine.d.c.a.e(back);
			this.a(background);
		}
		else {
			this.a(plainBackground);
		}

		org.anddev.andengine.opengl.c.d.b levelRegion = ResourceLoader.getInstance().getTextureRegion("LEVELS_REDTOMATO");
		org.anddev.andengine.opengl.c.d.b starRegion = ResourceLoader.getInstance().getTextureRegion("LEVELS_STAR");
		org.anddev.andengine.opengl.c.d.b lockRegion = ResourceLoader.getInstance().getTextureRegion("LEVELS_LOCK");

		// now draw level buttons:
		org.anddev.andengine.d.e.c sprite;
		org.anddev.andengine.d.f.b name;
		float pX = 20f / GameConfig.density;
		float pY = -90f / GameConfig.density;

		int levels_number = Episodes.getLevelCount(Episodes.getCurrentEpisode());

		int l_rows = 3;
		// Columns per row come from the camera width: width 800 at density 1 gives (int)(800 /
		// 110) = 7, so a page holds 21 levels.
		int l_col = (int)(GameConfig.cameraWidth / 110f * GameConfig.density);

		for (int i = 0; i < levels_number; i++) {
			// At each new row pY grows by 120/density: from the start of -90 the rows fall at 30,
			// 150 and 270, and a fourth row would exceed 270 and restart at 30 on the next page.
			if (i % (l_col) == 0) {
				pY += 120f / GameConfig.density;
				if (pY > 270f / GameConfig.density) {
					pY = 30f / GameConfig.density;
				}
				// The page number i / (l_col * 3) shifts the row start by whole camera widths;
				// with 7 columns, level 21 starts page 1 at x 20 + 800.
				pX = 20f / GameConfig.density + (i / (l_col * l_rows)) * GameConfig.cameraWidth;
			}

			final int levelIndex = i;

			sprite = new org.anddev.andengine.d.e.c(pX, pY, levelRegion) {
				@Override
				public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
					// A tap where g() holds but no drag is under way opens the level and returns
					// true; every other event returns false.
					if (pSceneTouchEvent.g() && !dragging) {
						Levels.setCurrentLevel(levelIndex);
						
						ResourceLoader.getInstance().stopMusic(introMusic);
						ResourceLoader.getInstance().playSound(twistSound);
            if (Levels.isFirstLevel())
              SceneManager.getInstance().switchScene(6);
            else
              SceneManager.getInstance().switchScene(5);
						return true;
					}
					return false;
				}
			};

			String level_name = Integer.toString(i + 1);
			if (Episodes.getCurrentEpisode() == 99) {
				// Bonus levels are labelled from LevelSelector.LEVEL_CODES by index instead of by
				// number.
				level_name = LevelSelector.LEVEL_CODES[i];
			}

			name = new org.anddev.andengine.d.f.b(0, 0, ResourceLoader.getInstance().getFont(), level_name);
			name.a_((sprite.a() - name.a()) / 2f, (sprite.e() - name.e()) / 2f);
			name.c(1.5f);
			sprite.b(name);

			// Unlocked buttons are passed to this.a; locked ones are dimmed to 0.3 and get a lock
			// sprite centred on them.
			if (Levels.isLevelUnlocked(Episodes.getCurrentEpisode(), i)) {
				this.a((org.anddev.andengine.d.c.b.c)sprite);
				if (Episodes.getCurrentEpisode() == 99) {
					sprite.a(1f / (i % l_col), 1f / (i % (l_col * l_rows)), 0f);
				}
			}
			else { // darken locked level and add a lock icon
				sprite.a(0.3f, 0.3f, 0.3f);
				org.anddev.andengine.d.e.c lock = new org.anddev.andengine.d.e.c((sprite.a() - lockRegion.b()) / 2f, (sprite.e() - lockRegion.c()) / 2f, lockRegion);
				sprite.b(lock);
			}

			sprite.p();
			this.b(sprite);

			// The sprite variable is reused for the stars after the level button has been added; a
			// star whose index is not below the stored count is dimmed, so 2 stars leaves the
			// third grey.
			int stars = Levels.getStars(Episodes.getCurrentEpisode(), i);
			float p_star_X = pX + 10f / GameConfig.density;
			float p_star_Y = sprite.c() + sprite.a() - 15f / GameConfig.density;
			for (int j = 0; j < 3; j++) {
				sprite = new org.anddev.andengine.d.e.c(p_star_X, p_star_Y, starRegion);
				if (!(stars > j))
					sprite.a(0.3f, 0.3f, 0.3f);
				this.b(sprite);
				p_star_X += sprite.a() + 5f / GameConfig.density;
			}

			// Each button advances x by 110/density, the same width used to work out l_col.
			pX += 110f / GameConfig.density;
		}

		int grid_size = l_rows * l_col;

		// Rounded up below: 50 levels with a grid of 21 give 2 full pages plus 1 for the remaining
		// 8, so 3.
		pageCount = levels_number / grid_size;

		// calculate rest of pages, if levels were not divisible by grid
		if ((levels_number % grid_size) > 0) {
			pageCount = pageCount + 1;
		}

		// HUD layer for the page indicators and the back button
		pageLayer = new org.anddev.andengine.c.a.a.a();

		// Preload page indicators:
		org.anddev.andengine.opengl.c.d.b tex_circle = ResourceLoader.getInstance().getTextureRegion("LEVELS_CIRCLE");
		pageSprites = new org.anddev.andengine.d.e.c[pageCount];
		// Offsets the first dot by the dot widths and by pageCount * 10, then steps each dot by
		// one width plus 10/density.
		float cPX = (GameConfig.cameraWidth - (pageCount * tex_circle.b()) + (pageCount * 10)) / 2f;
		for (int e = 0; e < pageCount; e++) {
			pageSprites[e] = new org.anddev.andengine.d.e.c(cPX, (380f / GameConfig.density), tex_circle);
			pageLayer.b(pageSprites[e]);
			cPX += tex_circle.b() + 10f / GameConfig.density;
		}

		// back button:
		org.anddev.andengine.opengl.c.d.c tex_back = ResourceLoader.getInstance().getTiledTextureRegion("LEVELS_BACK");
		float pY2 = GameConfig.cameraHeight - tex_back.c() - 5f / GameConfig.density;
		backButton = new TouchButton(5, pY2, tex_back, this, pageLayer);
		pageLayer.b(backButton);

		camera.a(pageLayer);

		// setup state of controls
		pageIndex = 0;
		// Must follow the creation of pageSprites, which moveSelection indexes.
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

	@Override
	public void onDestroyScene() {
		camera.j().g();
		camera.j().s();
	}

	@Override
	public void onLoadResources() { // load menu music and sounds
		// Same audio as episode select, plus the twist sound played when a level is chosen.
		introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
		whipSound = ResourceLoader.getInstance().loadSound("sfx/menu/whip-whoosh-03.mp3");
		whooshSound = ResourceLoader.getInstance().loadSound("sfx/menu/whoosh2.mp3");
		twistSound = ResourceLoader.getInstance().loadSound("sfx/menu/twist-squeeze-1.mp3");
	   try {
	     ResourceLoader.getInstance().loadLevelsResources();
	   } catch (Exception e) {
	      e.printStackTrace();
	   }
	}

	@Override
	public void onUnloadResources() {
	}

	private void moveSelection(int step) {
		pageSprites[pageIndex].a(1f, 1f, 1f);

		pageIndex = pageIndex + step;
		if (pageIndex < 0)
			pageIndex = 0;
		if (pageIndex >= pageCount)
			pageIndex = pageCount - 1;

		// The camera x is the page's left edge plus half a width: with width 800, page 2 gives
		// 2000.
		camera.b(GameConfig.cameraWidth * pageIndex + (GameConfig.cameraWidth / 2.0f), GameConfig.cameraHeight / 2.0f);
		pageSprites[pageIndex].a(0.1f, 1.0f, 0.2f);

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
		// Adds up dx only; the sign and a size above 20 decide paging as in the episode menu.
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
		// The scroll detector sees each event before the f() and g() checks reset or use the drag
		// state.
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
				int offsetSign = (int)Math.signum(dragOffset);
				moveSelection(-offsetSign);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onSceneBack() {
		SceneManager.getInstance().switchScene(SceneManager.SCENE_EPISODESELECT);
	}

	@Override
	public void onSceneShow() {
		// The menu music is reloaded and restarted on every show, before the base class handler.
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
		dragging = false;
		dragOffset = 0.0f;
		return true;
	}

	@Override
	public boolean onBackButtonClick(TouchButton button) {
		// A drag that ends on the back button turns into a page step instead of a return to
		// episode select.
		if (dragging) {
			if (Math.abs(dragOffset) > 20.0f) {
				int offsetSign = (int)Math.signum(dragOffset);
				moveSelection(-offsetSign);
			}
			return true;
		}
		else if (button == backButton) {
			SceneManager.getInstance().switchScene(SceneManager.SCENE_EPISODESELECT);
			return true;
		}
		return false;
	}
}
