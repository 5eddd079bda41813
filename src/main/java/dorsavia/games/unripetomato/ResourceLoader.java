/*
 * Loads, caches and releases the textures, font, sounds and music that each screen of the game
 * needs. Callers read the results back through getTextureRegion, getTiledTextureRegion, getSound
 * and getFont using fixed string keys. Most load methods follow the same path: create an atlas or
 * plain texture sized by GameConfig.density, place a blank image of the full size, point the asset
 * folder at the density-specific images, and create regions from files. They then store the
 * regions under SCREEN_NAME keys, run the second builder pass, upload, and set the screen's loaded
 * flag so repeat calls return at once. The unload methods clear those flags and release textures
 * by the same literal keys, so a key renamed in a loader must be renamed in the matching unload
 * code too.
 */
package dorsavia.games.unripetomato;

import android.util.Log;

import java.util.HashMap;

import org.anddev.andengine.a.b.c;
import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.d.b;

import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.LevelSelector;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.data.PrefsStore;

/**
 * All state lives in instance fields, so the maps and flags belong to whichever object getInstance
 * returned; the static helpers below reach that state through getInstance or SceneManager rather
 * than through a parameter.
 */
public final class ResourceLoader
{
	/**
	 * Tag used by every Log call in this class.
	 */
	private static String logTag = "AssetsMgr";
	/**
	 * Starts false and is read before each Log.d and Log.e call here, so failures that are only
	 * logged pass without output while it stays false; the printStackTrace calls in the sound,
	 * music and region getters print whatever its value.
	 */
	private static boolean debugLogging;

	/**
	 * Shared instance, created by getInstance on first use; it has package visibility, so code in
	 * the same package can read or replace it directly.
	 */
	static ResourceLoader instance;
	/**
	 * Keys in both texture maps are looked up by literal name in the unload methods.
	 */
	HashMap<String, org.anddev.andengine.opengl.c.a.a.a_2>textures = new HashMap<String, org.anddev.andengine.opengl.c.a.a.a_2>();
	/**
	 * Atlases that get a second builder pass before upload, stored under screen keys such as
	 * MAINMENU, HUD, CREDITS or GAME_PART1; the plain textures in the map above need no builder
	 * pass.
	 */
	HashMap<String, org.anddev.andengine.opengl.c.a.a.c>buildableTextures = new HashMap<String, org.anddev.andengine.opengl.c.a.a.c>();
	/**
	 * Plain regions keyed by SCREEN_NAME strings and read by getTextureRegion. The episode loaders
	 * all write the same GAME_ and HINT_ keys, so loading one episode's set replaces the entries
	 * another set wrote under those keys.
	 */
	HashMap<String, b>textureRegions = new HashMap<String, b>();
	/**
	 * Tiled regions, the ones created with extra numeric arguments such as the buttons and
	 * animation sheets; read by getTiledTextureRegion.
	 */
	HashMap<String, org.anddev.andengine.opengl.c.d.c>tiledTextureRegions = new HashMap<String, org.anddev.andengine.opengl.c.d.c>();
	/**
	 * Music cached by asset path; loadMusic is the only writer, and releaseMusic and
	 * unloadGameResources remove single keys.
	 */
	HashMap<String, org.anddev.andengine.a.a.a>music = new HashMap<String, org.anddev.andengine.a.a.a>();
	/**
	 * Sounds keyed by asset path when loadSound creates them and, after loadGameResources, also by
	 * SOUND_ aliases that point at the same objects; getSound accepts either kind of key.
	 */
	HashMap<String, org.anddev.andengine.a.b.a>sounds = new HashMap<String, org.anddev.andengine.a.b.a>();

	/**
	 * Assigned inside loadFont before the upload step, so getFont returns null only while loadFont
	 * has never run.
	 */
	a font;
	/**
	 * One flag per screen. Most load methods return early while their flag is true and set it only
	 * after the final upload succeeded, so a failed build leaves it false and the next call starts
	 * again with new textures; the unload methods clear it.
	 */
	private boolean mainMenuLoaded = false;
	private boolean objectsLoaded = false;
	private boolean episodeSelectLoaded = false;
	private boolean fontLoaded = false;
	private boolean levelsLoaded = false;
	private boolean gameLoaded = false;
	private boolean hudLoaded = false;
	private boolean victoryLoaded = false;
	private boolean creditsLoaded = false;

	/**
	 * Pool that every sound from loadSound is created in; setMuted sets the same value on it as on
	 * activity.h().
	 */
	c soundPool = new c(10);

	/**
	 * Creates the instance on the first call and hands back that same object on every later call,
	 * so all callers share one set of maps and flags.
	 */
	public static ResourceLoader getInstance()
	{
		if (instance == null) {
			instance = new ResourceLoader();
		}
		return instance;
	}

	/**
	 * Looks up the entry stored under key and returns the result of calling m() on it. A key that
	 * was never stored makes get return null, and the NullPointerException from calling m() is
	 * caught with any other exception, so the caller gets null after a printed stack trace instead
	 * of an exception.
	 */
	public final b getTextureRegion(String key)
	{
		try{
			return textureRegions.get(key).m();
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same lookup for tiled regions, calling p() on the stored entry; an unknown key likewise
	 * yields null and a printed stack trace.
	 */
	public final org.anddev.andengine.opengl.c.d.c getTiledTextureRegion(String key)
	{
		try{
			return tiledTextureRegions.get(key).p();
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public final a getFont()
	{
		return font;
	}

	/**
	 * Builds a 256 by 256 texture for the font, fills it with a blank image, creates the font from
	 * vitamin.ttf and hands texture and font to the activity for upload. fontLoaded becomes true
	 * only when both uploads return; if either throws, the flag stays false, but the font field
	 * has already been replaced, so a later call creates another texture and font.
	 */
	public final void loadFont()
	{
		if (!fontLoaded) {
			// Sets the folder the font factory reads from; the region factory gets its own folder
			// on the next lines, so both must be set before their files are named.
			org.anddev.andengine.opengl.b.b.a("font/");
			org.anddev.andengine.opengl.c.a.a.a_2 fontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(
				256,
				256,
				org.anddev.andengine.opengl.c.d_2.b);

			org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
			org.anddev.andengine.opengl.c.a.a.b.a(fontTexture, SceneManager.getInstance().activity, "empty_256_256.png", 0);
			// The size is a float division, so there is no truncation: density 2.0 gives 25 / 2 =
			// 12.5 and density 1.5 gives about 16.7, unlike the atlas sizes elsewhere that divide
			// by the integer part of density.
			font = org.anddev.andengine.opengl.b.b.a(fontTexture, SceneManager.getInstance().activity, "vitamin.ttf", 25.0F / GameConfig.density);

			try {
				SceneManager.getInstance().activity.f().f().a(fontTexture);
				SceneManager.getInstance().activity.f().g().a(font);
				// FONT is written only here and read only by unloadAllResources, which releases
				// the font texture with the other screens.
				textures.put("FONT", fontTexture);

				fontLoaded = true;
			} catch (Exception e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}
		}
	}


	/**
	 * Fills a 256 by 512 buildable atlas with the credits images and the back button, registers
	 * them under CREDITS_ keys and uploads it. The atlas size here is fixed and does not shrink
	 * with density, while the image folders still switch to their gfx/low variants when density is
	 * above 1. unloadCreditsResources reverses this through the CREDITS key.
	 */
	public final void loadCreditsResources()
	{
		if (!creditsLoaded) {
			org.anddev.andengine.opengl.c.a.a.c creditsTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(256, 512,
				org.anddev.andengine.opengl.c.d_2.b);


			// Each atlas first receives a blank image of its own size from gfx/empty, so the
			// folder has to point there before the file name is given; every region call uses the
			// folder set last.
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
			org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "empty_256_512.png");
			try {
				// First builder pass, run while only the blank image is placed. A failure here is
				// logged and loading continues, so the second pass further down decides whether
				// the screen counts as loaded.
				creditsTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}

			// Textures
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/credits/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/credits/");
			b tomatoTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "tomato.png");
			b logoTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "xantgames.png");
			b edgeTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "edge.png");
			b playOnLoopTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "playonloop.png");
			b pirTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "PIR.png");
			b andEngineTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "badge.png");
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/episodes/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/episodes/");
			// back.png is taken from the episodes folder, which is why the folder switch just
			// above comes before this call; it is loaded as a tiled region and stored in the tiled
			// map.
			org.anddev.andengine.opengl.c.d.c backbuttonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(creditsTextureAtlas, SceneManager.getInstance().activity, "back.png", 2, 1);

			textureRegions.put("CREDITS_TOMATO", tomatoTextureRegion);
			textureRegions.put("CREDITS_LOGO", logoTextureRegion);
			textureRegions.put("CREDITS_EDGE", edgeTextureRegion);
			textureRegions.put("CREDITS_PLAYONLOOP", playOnLoopTextureRegion);
			textureRegions.put("CREDITS_PIR", pirTextureRegion);
			textureRegions.put("CREDITS_ANDENGINE", andEngineTextureRegion);
			tiledTextureRegions.put("CREDITS_BACKBUTTON", backbuttonTiledTextureRegion);

            // Build texture atlas
			try {
				// Second builder pass after every region is placed; if it throws, the upload, the
				// map entry and the flag are all skipped and only a log line is written.
				creditsTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));

				// Load to graphics object
				SceneManager.getInstance().activity.f().f().a(creditsTextureAtlas);

				// The atlas is stored under CREDITS only after the upload call returns, so
				// unloadCreditsResources and unloadAllResources find it only for a completed load.
				buildableTextures.put("CREDITS", creditsTextureAtlas);
	            creditsLoaded = true;
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}
		}
	}

	/**
	 * Builds a fixed 512 by 512 atlas holding the star, trophy, menu and share images from the
	 * hints folder plus the coins image from the HUD folder, then uploads it under VICTORY.
	 * unloadVictoryResources undoes this by the same key and clears victoryLoaded, so the next
	 * call rebuilds the atlas from scratch.
	 */
	public final void loadVictoryResources()
	{
		if (!victoryLoaded) {
			org.anddev.andengine.opengl.c.a.a.c victoryTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(512, 512,
				org.anddev.andengine.opengl.c.d_2.b);

			org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
			org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "empty_512_512.png");
			try {
				// First pass with only the blank image in place; its failure is only logged.
				victoryTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}

			// Textures
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hints/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/hints/");
			org.anddev.andengine.opengl.c.d.c starTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "star.png", 2, 1);
			b trophyTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "trophy.png");
			org.anddev.andengine.opengl.c.d.c menuButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "menu.png", 2, 1);
			b shareButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "share.png");
			// The folder switches to the HUD images for coins.png; loadHudResources loads the same
			// file again into its own atlas, so each screen owns its copy under a separate key.
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hud/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/hud/");
			b coinsTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(victoryTextureAtlas, SceneManager.getInstance().activity, "coins.png");

			// The star and menu button go to the tiled map and the trophy, coins and share image
			// to the plain map, so callers must use the getter that matches each key.
			tiledTextureRegions.put("VICTORY_STAR", starTiledTextureRegion);
			textureRegions.put("VICTORY_TROPHY", trophyTextureRegion);
			textureRegions.put("VICTORY_COINS", coinsTextureRegion);
			textureRegions.put("VICTORY_SHARE", shareButtonTextureRegion);
			tiledTextureRegions.put("VICTORY_MENU", menuButtonTiledTextureRegion);

            // Build texture atlas
			try {
				victoryTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));

				// Load to graphics object
				SceneManager.getInstance().activity.f().f().a(victoryTextureAtlas);

				// Stored and flagged only after the second pass and the upload have both returned.
				buildableTextures.put("VICTORY", victoryTextureAtlas);
	            victoryLoaded = true;
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}
		}
	}

	/**
	 * Builds the main menu textures. Both sides shrink by the integer part of density: density 1
	 * gives 1024 by 512 and density 2 gives 512 by 256, which matches the blank image picked
	 * below. A density below 1 casts to 0 and the divisions throw ArithmeticException before
	 * anything is created. The full-screen background goes into a plain RGB_565 texture and all
	 * buttons and panels into the buildable atlas; both are uploaded in one call and stored under
	 * MAINMENU and MAINMENU2.
	 */
	public final void loadMainMenuResources()
	{
		if (debugLogging) Log.d(logTag, "loadMainMenuResources enter " + Boolean.toString(mainMenuLoaded));
		if (!mainMenuLoaded) {
			org.anddev.andengine.opengl.c.a.a.c mainTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density,
				org.anddev.andengine.opengl.c.d_2.b);
			// RGB_565 keeps no alpha channel, so only the opaque background region is placed in
			// this texture; every image that needs transparency goes into the atlas above.
			org.anddev.andengine.opengl.c.a.a.a_2 mainTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density,
				org.anddev.andengine.opengl.c.b.a.a_2.RGB_565, org.anddev.andengine.opengl.c.d_2.b);

			org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
			// The blank image has to match the atlas size computed above, so density above 1
			// selects the halved file.
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "empty_512_256.png");
			else
				org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "empty_1024_512.png");
			try {
				// First builder pass on the blank atlas; a failure is logged and the regions are
				// still created below.
				mainTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}

			// Textures
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/main/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/main/");
			// The background is the only region that targets mainTexture, passing an extra 0;
			// every other region in this method targets the buildable atlas.
			b backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTexture, SceneManager.getInstance().activity, "mainmenu.png", 0);
			org.anddev.andengine.opengl.c.d.c playButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "play_button.png", 2, 1);
			org.anddev.andengine.opengl.c.d.c scoresButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "scores_button.png", 2, 1);
			org.anddev.andengine.opengl.c.d.c creditsButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "credits_button.png", 2, 1);
			// The settings button is loaded with 6 as its first extra number where the other tiled
			// buttons in this method use 2.
			org.anddev.andengine.opengl.c.d.c settingsButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "gear_ani_button.png", 6, 1);
			org.anddev.andengine.opengl.c.d.c soundButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "sound_switch.png", 2, 1);
			org.anddev.andengine.opengl.c.d.c vibrateButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "vibrate_switch.png", 2, 1);
			org.anddev.andengine.opengl.c.d.c guiButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "gui_switch.png", 2, 1);
			b facebookArrowTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "fbarrow.png");
			b facebookButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "facebook.png");
			b tickButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "tick.png");
			b crossButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "cross.png");
			b rateItExitTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "rateit2.png");
			b parchmentTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "parchment.png");
			b rateItButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "rateit.png");
			b shareTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(mainTextureAtlas, SceneManager.getInstance().activity, "share.png");

			// Keys split between the two maps by how each region was created: the buttons created
			// with extra numbers go in the tiled map, the rest in the plain map.
			textureRegions.put("MAINMENU_BACKGROUND", backgroundTextureRegion);
			tiledTextureRegions.put("MAINMENU_PLAYBUTTON", playButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_SCORESBUTTON", scoresButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_CREDITSBUTTON", creditsButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_SETTINGSBUTTON", settingsButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_SOUNDBUTTON", soundButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_GUIBUTTON", guiButtonTiledTextureRegion);
			tiledTextureRegions.put("MAINMENU_VIBRATEBUTTON", vibrateButtonTiledTextureRegion);
			textureRegions.put("MAINMENU_FACEBOOKBUTTON", facebookButtonTextureRegion);
			textureRegions.put("MAINMENU_FBARROW", facebookArrowTextureRegion);
			textureRegions.put("MAINMENU_TICKBUTTON", tickButtonTextureRegion);
			textureRegions.put("MAINMENU_CROSSBUTTON", crossButtonTextureRegion);
			textureRegions.put("MAINMENU_PARCHMENT", parchmentTextureRegion);
			textureRegions.put("MAINMENU_RATEITBUTTON", rateItButtonTextureRegion);
			textureRegions.put("MAINMENU_RATEITEXIT", rateItExitTextureRegion);
			textureRegions.put("MAINMENU_SHARE", shareTextureRegion);

            // Build texture atlas
			try {
				// Second builder pass on the atlas only; mainTexture is a plain texture and is
				// uploaded without a builder pass.
				mainTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));

				// Load to graphics object
				SceneManager.getInstance().activity.f().f().a(mainTextureAtlas, mainTexture);

				// Both keys are written only after the combined upload returns, so a failure
				// leaves neither in the maps while mainMenuLoaded stays false.
				buildableTextures.put("MAINMENU", mainTextureAtlas);
				textures.put("MAINMENU2", mainTexture);

	            mainMenuLoaded = true;
			} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
				if (debugLogging) Log.e(logTag, e.getMessage());
			}
		}
	}

	/**
	 * Builds a plain texture for the sun or moon animation, picked from the current episode, and
	 * uploads it under OBJECT_SUN with the region stored as SUN_ANIM. There is no builder pass and
	 * no try block, so an exception from the upload reaches the caller directly.
	 */
	public final void loadObjectResources()
	{
		if (!objectsLoaded) {
			// The sun or moon depends on the episode, so the atlas is built again for each level;
			// the one built before is released first.
			unloadTexture(textures.get("OBJECT_SUN"));
			// Example: density 1 gives 1024 by 256 and density 2 gives 512 by 128, matching the
			// two blank image files chosen below.
			org.anddev.andengine.opengl.c.a.a.a_2 objectTextureAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(1024 / (int) GameConfig.density, 256 / (int) GameConfig.density, org.anddev.andengine.opengl.c.d_2.b);

			// Pick correct sun object for the episode
			String spriteName = "sun.png";
			// Only episode 99 switches to moon.png; every other episode number keeps sun.png.
			if (Episodes.getCurrentEpisode() == 99) spriteName = "moon.png";

			org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a(objectTextureAtlas, SceneManager.getInstance().activity, "empty_512_128.png", 0);
			else
				org.anddev.andengine.opengl.c.a.a.b.a(objectTextureAtlas, SceneManager.getInstance().activity, "empty_1024_256.png", 0);

			//  Textures
			if (GameConfig.density > 1)
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/objects/");
			else
				org.anddev.andengine.opengl.c.a.a.b.a("gfx/objects/");
			// The region is created without extra numbers and is still stored in the tiled map as
			// SUN_ANIM, so it is read through getTiledTextureRegion.
			org.anddev.andengine.opengl.c.d.c sunAnimatedTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(objectTextureAtlas, SceneManager.getInstance().activity, spriteName);

			tiledTextureRegions.put("SUN_ANIM", sunAnimatedTextureRegion);

			SceneManager.getInstance().activity.f().f().a(objectTextureAtlas);
			// Overwrites the OBJECT_SUN entry that was released at the top of this method; on the
			// very first call that lookup returns null and unloadTexture ignores it.
			textures.put("OBJECT_SUN", objectTextureAtlas);
		}
	}

	/**
	 * Clears the flag first, then releases the VICTORY atlas and drops its key, so a later
	 * loadVictoryResources creates a new atlas. Does nothing while victoryLoaded is already false.
	 */
	public final void unloadVictoryResources() {
		if (victoryLoaded) {
            victoryLoaded = false;

			unloadTexture(buildableTextures.get("VICTORY"));
			buildableTextures.remove("VICTORY");
		}
	}

	/**
	 * Same pattern for the HUD atlas: the flag is cleared, the HUD texture released and its key
	 * removed, so loadHudResources runs in full on its next call.
	 */
	public final void unloadHudResources() {
		if (hudLoaded) {
			hudLoaded = false;

			unloadTexture(buildableTextures.get("HUD"));
			buildableTextures.remove("HUD");
		}
	}

	/**
	 * Same pattern for the credits atlas under CREDITS; nothing happens when creditsLoaded is
	 * false.
	 */
	public final void unloadCreditsResources() {
		if (creditsLoaded) {
            creditsLoaded = false;

			unloadTexture(buildableTextures.get("CREDITS"));
			buildableTextures.remove("CREDITS");
		}
	}

	/**
	 * Static so any texture can be released by reference, whether it came from textures or
	 * buildableTextures. The null check lets callers pass a map lookup for a key that was never
	 * stored. Release goes through activity.g(), while the loaders upload through
	 * activity.f().f().
	 */
	public static void unloadTexture(org.anddev.andengine.opengl.c.a_2 texture)
	{
		if (texture != null) {
			SceneManager.getInstance().activity.g().b(texture);
		}
	}

	/**
	 * Resets every loaded flag, releases each stored texture by its literal key and empties the
	 * sounds map, so each load method runs in full again on its next call. Music stays in its map
	 * and is released through releaseMusic or unloadGameResources.
	 */
	public final void unloadAllResources()
	{
        mainMenuLoaded = false;
        objectsLoaded = false;
        episodeSelectLoaded = false;
        fontLoaded = false;
        levelsLoaded = false;
        gameLoaded = false;
        hudLoaded = false;
        victoryLoaded = false;
        creditsLoaded = false;

		// A lookup returns null for a screen that was never loaded or whose key was removed, for
		// example VICTORY after unloadVictoryResources, and unloadTexture skips it, so the order
		// and count of calls here do not depend on which screens were loaded.
		unloadTexture(buildableTextures.get("MAINMENU"));
		unloadTexture(textures.get("MAINMENU2"));
		unloadTexture(buildableTextures.get("EPISODES_PART1"));
		unloadTexture(textures.get("EPISODES_PART2"));
		unloadTexture(textures.get("FONT"));
		unloadTexture(buildableTextures.get("LEVELS"));
		unloadTexture(textures.get("LEVELS2"));
		unloadTexture(buildableTextures.get("GAME_PART1"));
		unloadTexture(buildableTextures.get("GAME_PART2"));
		unloadTexture(textures.get("GAME_PART3"));
		unloadTexture(buildableTextures.get("HUD"));
		unloadTexture(textures.get("OBJECT_SUN"));
		unloadTexture(buildableTextures.get("VICTORY"));
		unloadTexture(buildableTextures.get("CREDITS"));

		// Clearing drops both the path keys from loadSound and the SOUND_ aliases, so the next
		// loadSound for a path creates the sound from its file again.
		sounds.clear();
	}

	/**
	 * Passes 0.0f to mute and 1.0f to unmute, first to soundPool and then to activity.h();
	 * playSound and playMusic read activity.h().a() back and skip playback at 0 or below. An
	 * IllegalStateException from either call is swallowed, so when the pool call throws the
	 * activity.h() call is skipped.
	 */
	public final void setMuted(boolean mute)
	{
		try {
			if (mute) {
				soundPool.a(0.0f);
				SceneManager.getInstance().activity.h().a(0.0f);
			} else {
				soundPool.a(1.0f);
				SceneManager.getInstance().activity.h().a(1.0f);
			}
		}
		catch(IllegalStateException ex){
			// Volume could not be changed; ignore
		}
	}

	/**
	 * Returns the music for an asset path, creating it through activity.h() and caching it on the
	 * first request. If creation throws, the stack trace is printed, nothing is cached and null is
	 * returned, so a later call with the same path tries the file again.
	 */
	public final org.anddev.andengine.a.a.a loadMusic(String key)
	{
		// setMuted(true) runs on every call while the noSound preference is true, whether or not
		// the key is already cached, so music requested after the preference was set starts muted.
		if (PrefsStore.getInstance().getBoolean("noSound"))
			ResourceLoader.getInstance().setMuted(true);

		org.anddev.andengine.a.a.a newMusic = null;
		// A path seen before returns the cached object, so two calls with the same key share one
		// music object and releasing it affects both holders.
		if (!music.containsKey(key)){
			try {
				newMusic = org.anddev.andengine.a.a.b.a(SceneManager.getInstance().activity.h(), SceneManager.getInstance().activity, key);
				music.put(key, newMusic);
			}
			catch (Exception e){e.printStackTrace();}
		} else
		{
			try{
				newMusic = music.get(key);
			} catch (Exception e){
				if (debugLogging) Log.e(logTag, "Error getting music: " + e.getMessage());
			}
		}

		// Null when creation failed; playMusic and stopMusic both return at once on null.
		return newMusic;
	}

	/**
	 * Starts a track only when it is not null, g() on it returns false and activity.h().a() is
	 * above 0; it then calls l() and h() on it in that order. After setMuted(true) the level is 0
	 * and the call does nothing. Any exception is printed and swallowed.
	 */
	public static void playMusic(org.anddev.andengine.a.a.a newMusic)
	{
		if (newMusic == null) return;
		try {
			if (!newMusic.g())
				if (!(SceneManager.getInstance().activity.h().a() <= 0)) {
					newMusic.l();
					newMusic.h();
				}
		}
		catch(Exception e){e.printStackTrace();}
	}

	/** Sounds passed as music play as sounds. */
	public static void playMusic(org.anddev.andengine.a.b.a sound)
	{
		playSound(sound);
	}

	/**
	 * Calls j() only when g() returns true, the opposite test from playMusic; null is ignored and
	 * exceptions are printed and swallowed.
	 */
	public static void stopMusic(org.anddev.andengine.a.a.a newMusic)
	{
		if (newMusic == null) return;
		try {
			// The same g() test that playMusic uses to decide not to start a track decides here
			// that there is something to stop.
			if (newMusic.g())
				newMusic.j();
		}
		catch(Exception e){e.printStackTrace();}
	}


	/**
	 * Calls f() on the cached music and then removes its key, so a later loadMusic with the same
	 * path creates a new object; an unknown key does nothing. Unlike unloadGameResources it does
	 * not call activity.h().b() before f().
	 */
	public final void releaseMusic(String key)
	{
		try{
			if (music.containsKey(key)){
				music.get(key).f();
				music.remove(key);
			}
		}
		catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Same caching scheme as loadMusic, but sounds are created in soundPool and kept in the sounds
	 * map. Example: calling it twice with "sfx/game/jump.mp3" creates one sound and returns the
	 * cached one the second time. If creation throws, null is returned and nothing is cached, so
	 * the next call retries.
	 */
	public final org.anddev.andengine.a.b.a loadSound(String key)
	{
		if (PrefsStore.getInstance().getBoolean("noSound"))
			ResourceLoader.getInstance().setMuted(true);

		org.anddev.andengine.a.b.a newSound = null;
		if (!sounds.containsKey(key)){
			try {
				// Created in soundPool, the pool whose level setMuted sets.
				newSound = org.anddev.andengine.a.b.b.a(soundPool, SceneManager.getInstance().activity, key);
				sounds.put(key, newSound);
			}
			catch (Exception e){e.printStackTrace();}
		}else{
			try {
				newSound = sounds.get(key);
			} catch (Exception e) {
				if (debugLogging) Log.e(logTag, "Error getting sound: " + e.getMessage());
			}
		}
		// Null after a failed creation; playSound returns at once on null.
		return newSound;
	}

	/**
	 * Plays nothing for null or when activity.h().a() is 0 or below, the state setMuted(true)
	 * leaves; otherwise calls g() on the sound. The level read is the one on activity.h(), not on
	 * soundPool, though setMuted sets both. Exceptions are printed and swallowed.
	 */
	public static void playSound(org.anddev.andengine.a.b.a newSound)
	{
		if (newSound == null) return;
		try {
			// Checked on each play, so muting through setMuted takes effect for every later call
			// without touching the cached sounds.
			if (SceneManager.getInstance().activity.h().a() <= 0) { return; }
			newSound.g();
		}
		catch(Exception e){e.printStackTrace();}
	}
    
	/**
	 * Builds the episode select screen: a plain RGB_565 texture for the full background and a
	 * buildable atlas for the tomato counters, the episode tiles, the back button, box, star and
	 * circle, all read from the episodes folder. Texture and atlas are uploaded together and
	 * stored under EPISODES_PART2 and EPISODES_PART1, and only then is episodeSelectLoaded set.
	 */
	public final void loadEpisodeSelectResources()
    {
		if (debugLogging) Log.d(logTag, "loadEpisodeSelectResources enter " + Boolean.toString(episodeSelectLoaded));
        
        // The early return keeps a second call from creating and uploading a duplicate texture and
        // atlas.
        if (episodeSelectLoaded) {
            return;
        }

        // Example: density 1 gives a 1024 by 512 texture and a 1024 by 1024 atlas; density 2 gives
        // 512 by 256 and 512 by 512, which is why empty_512_512.png is chosen below.
        org.anddev.andengine.opengl.c.a.a.a_2 episodesTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density, org.anddev.andengine.opengl.c.b.a.a_2.RGB_565, org.anddev.andengine.opengl.c.d_2.b);
		org.anddev.andengine.opengl.c.a.a.c episodesTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(1024 / (int) GameConfig.density, 1024 / (int) GameConfig.density, org.anddev.andengine.opengl.c.d_2.f);

		org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "empty_512_512.png");
		else
			org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "empty_1024_1024.png");
		try {
			// First builder pass on the blank atlas; its failure is logged and region loading
			// continues.
			episodesTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
		} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
		}

		//Textures
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/episodes/");
        else
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/episodes/");
        // The background is the only region placed in the RGB_565 texture; every later region
        // targets the atlas.
        b backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTexture, SceneManager.getInstance().activity, "episode_background.png", 0);
        
        b tomatoesGreenTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "tomatoes_green.png");
        b tomatoesRedTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "tomatoes_red.png");
        b episode1TextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "sunnyfields.png");
        b episode2TextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "thefall.png");
        b episode3TextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "thecity.png");
        b episode4TextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "winterblues.png");
		b episodeSpecialLevelsTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "bonus.png");
        org.anddev.andengine.opengl.c.d.c backButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "back.png", 2, 1);
        b boxTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "box.png");
        b starTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "star.png");
        b circleTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(episodesTextureAtlas, SceneManager.getInstance().activity, "circle.png");

        textureRegions.put("EPISODES_BACKGROUND", backgroundTextureRegion);
        textureRegions.put("EPISODES_TOMATOESGREEN", tomatoesGreenTextureRegion);
        textureRegions.put("EPISODES_TOMATOESRED", tomatoesRedTextureRegion);
        textureRegions.put("EPISODES_EPISODE1", episode1TextureRegion);
        textureRegions.put("EPISODES_EPISODE2", episode2TextureRegion);
        textureRegions.put("EPISODES_EPISODE3", episode3TextureRegion);
        textureRegions.put("EPISODES_EPISODE4", episode4TextureRegion);
		// The bonus tile is stored as EPISODES_EPISODE100 rather than continuing the 1 to 4
		// numbering, so callers must use that exact key.
		textureRegions.put("EPISODES_EPISODE100", episodeSpecialLevelsTextureRegion);
        tiledTextureRegions.put("EPISODES_BACK", backButtonTiledTextureRegion);
        textureRegions.put("EPISODES_BOX", boxTextureRegion);
        textureRegions.put("EPISODES_STAR", starTextureRegion);
        textureRegions.put("EPISODES_CIRCLE", circleTextureRegion);

		// Second builder pass and upload share one try block, so a failure in either skips the
		// stores and the flag.
		try {
			episodesTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));
                
            // Load to graphics object
            SceneManager.getInstance().activity.f().f().a(episodesTexture, episodesTextureAtlas);
                
            // The atlas is stored as PART1 and the plain texture as PART2, in different maps;
            // unloadAllResources looks each up in the matching map.
            buildableTextures.put("EPISODES_PART1", episodesTextureAtlas);
            textures.put("EPISODES_PART2", episodesTexture);
            
            episodeSelectLoaded = true;
        } catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
        } catch (Exception e) {
			// This second catch traps any other exception thrown during the upload and only logs
			// it, leaving episodeSelectLoaded false so the next call rebuilds both textures.
			if (debugLogging) Log.e(logTag, e.getMessage());
        }
    }
    
    
   /**
    * Builds the level select screen: a plain RGB_565 texture for the background and a 256 by 512
    * atlas for the star, back button, circle, red tomato and lock. The flag is set only after both
    * are uploaded together and stored under LEVELS and LEVELS2.
    */
   public final void loadLevelsResources()
    {
        if (levelsLoaded) {
            return;
        }
        
        // Example: density 1 gives 1024 by 512 for the background texture and 256 by 512 for the
        // atlas; density 2 gives 512 by 256 and 128 by 256, matching the blank images below.
        org.anddev.andengine.opengl.c.a.a.a_2 levelsTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density, org.anddev.andengine.opengl.c.b.a.a_2.RGB_565, org.anddev.andengine.opengl.c.d_2.b);
		org.anddev.andengine.opengl.c.a.a.c levelsTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(256 / (int) GameConfig.density, 512 / (int) GameConfig.density, org.anddev.andengine.opengl.c.d_2.a);

		org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "empty_128_256.png");
		else
			org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "empty_256_512.png");
		try {
			levelsTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
		} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
		}

        // Textures
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/episodes/");
        else
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/episodes/");
        // The same episode_background.png as the episode select screen is loaded again into this
        // screen's own texture and stored under LEVELS_BACKGROUND.
        b backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTexture, SceneManager.getInstance().activity, "episode_background.png", 0);
        b starTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "star.png");
        org.anddev.andengine.opengl.c.d.c backButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "back.png", 2, 1);
        b circleTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "circle.png");

        // redtomato.png and lock.png live in the levels folder, so the folder must switch here
        // after the three images taken from the episodes folder.
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/levels/");
        else
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/levels/");
        b redTomatoTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "redtomato.png");
        b lockTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(levelsTextureAtlas, SceneManager.getInstance().activity, "lock.png");
        
        textureRegions.put("LEVELS_BACKGROUND", backgroundTextureRegion);
        textureRegions.put("LEVELS_REDTOMATO", redTomatoTextureRegion);
        textureRegions.put("LEVELS_STAR", starTextureRegion);
        tiledTextureRegions.put("LEVELS_BACK", backButtonTiledTextureRegion);
        textureRegions.put("LEVELS_CIRCLE", circleTextureRegion);
        textureRegions.put("LEVELS_LOCK", lockTextureRegion);

		try {
			levelsTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));

            // Load to graphics object
            SceneManager.getInstance().activity.f().f().a(levelsTextureAtlas, levelsTexture);
            
            // Both keys are written only after the upload returns; a builder failure leaves them
            // out and levelsLoaded false.
            buildableTextures.put("LEVELS", levelsTextureAtlas);
            textures.put("LEVELS2", levelsTexture);

            levelsLoaded = true;
        } catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
        }
    }
    
    /**
     * Builds the HUD atlas with the coins image and the tiled pause button, uploads it under HUD
     * and sets hudLoaded. unloadHudResources reverses this and clears the flag.
     */
    public final void loadHudResources()
    {
        if (hudLoaded) {
            return;
        }
        
        // Example: density 1 gives 256 by 256 and density 2 gives 128 by 128, matching the blank
        // image picked below.
        org.anddev.andengine.opengl.c.a.a.c hudTextureAtlas = new org.anddev.andengine.opengl.c.a.a.c(256 / (int) GameConfig.density, 256 / (int) GameConfig.density, org.anddev.andengine.opengl.c.d_2.f);

        org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a(hudTextureAtlas, SceneManager.getInstance().activity, "empty_128_128.png");
		else
			org.anddev.andengine.opengl.c.a.a.b.a(hudTextureAtlas, SceneManager.getInstance().activity, "empty_256_256.png");
        try {
            hudTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
        } catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
        }
        
        // Textures
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hud/");
        else
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/hud/");
        // This coins.png is a separate copy from the one in the victory atlas, stored under
        // HUD_COINS rather than VICTORY_COINS.
        b coinsTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hudTextureAtlas, SceneManager.getInstance().activity, "coins.png");
        org.anddev.andengine.opengl.c.d.c pauseButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hudTextureAtlas, SceneManager.getInstance().activity, "pause.png", 2, 1);

        textureRegions.put("HUD_COINS", coinsTextureRegion);
        tiledTextureRegions.put("HUD_PAUSE", pauseButtonTiledTextureRegion);
        
		try {
			hudTextureAtlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));
                
            // Load to graphics object
            SceneManager.getInstance().activity.f().f().a(hudTextureAtlas);
                
            // Stored only when the second pass and the upload both returned.
            buildableTextures.put("HUD", hudTextureAtlas);
                
            hudLoaded = true;
        } catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
        }
     }

    /**
     * Returns at once when gameLoaded is false. Otherwise it releases the two game atlases and the
     * background texture by key, then for each episode track present in the music map calls
     * activity.h().b() on it, f() on it and removes its key, in that order, and clears gameLoaded
     * last so the next loadGameResources builds everything again.
     */
    public final void unloadGameResources()
    {
        if (!gameLoaded) {
            return;
        }
        
        // GAME_PART1 and GAME_PART2 are looked up in buildableTextures and GAME_PART3 in textures,
        // matching where loadGameResources stored them.
        unloadTexture(buildableTextures.get("GAME_PART1"));
        unloadTexture(buildableTextures.get("GAME_PART2"));
        unloadTexture(textures.get("GAME_PART3"));

		// Unload used music if possible
		if(getMusic("musicfx/game/ingame.mp3") != null)
		{
			// Each track is tested separately because getGameMusic loads a track only when its
			// episode is played; a path never loaded gives null from getMusic and its block is
			// skipped. The repeated getMusic calls return the same cached object until the key is
			// removed at the end of the block.
			SceneManager.getInstance().activity.h().b(getMusic("musicfx/game/ingame.mp3"));
			getMusic("musicfx/game/ingame.mp3").f();
			music.remove("musicfx/game/ingame.mp3");
		}
		if(getMusic("musicfx/game/fall.mp3") != null)
		{
			SceneManager.getInstance().activity.h().b(getMusic("musicfx/game/fall.mp3"));
			getMusic("musicfx/game/fall.mp3").f();
			music.remove("musicfx/game/fall.mp3");
		}
		if(getMusic("musicfx/game/bonus.mp3") != null)
		{
			SceneManager.getInstance().activity.h().b(getMusic("musicfx/game/bonus.mp3"));
			getMusic("musicfx/game/bonus.mp3").f();
			music.remove("musicfx/game/bonus.mp3");
		}
		if(getMusic("musicfx/game/city.mp3") != null)
		{
			SceneManager.getInstance().activity.h().b(getMusic("musicfx/game/city.mp3"));
			getMusic("musicfx/game/city.mp3").f();
			music.remove("musicfx/game/city.mp3");
		}
		if(getMusic("musicfx/game/winter.mp3") != null)
		{
			SceneManager.getInstance().activity.h().b(getMusic("musicfx/game/winter.mp3"));
			getMusic("musicfx/game/winter.mp3").f();
			music.remove("musicfx/game/winter.mp3");
		}

        // Cleared after textures and music are released, so the method cannot leave a released
        // game with the flag still true.
        gameLoaded = false;
     }
    
    /**
     * Maps an episode number to a track path and returns loadMusic for it: 0 gives ingame.mp3, 1
     * fall.mp3, 2 city.mp3, 3 winter.mp3 and 99 bonus.mp3. Any other value, such as 4 or -1, falls
     * to the default and gets ingame.mp3 like episode 0. The result is null when loadMusic fails,
     * and each track stays cached until unloadGameResources or releaseMusic removes it.
     */
    public final org.anddev.andengine.a.a.a getGameMusic(int episode)
    {
        org.anddev.andengine.a.a.a gameMusic = null;
        switch (episode)
        {
            case 0:
                gameMusic = loadMusic("musicfx/game/ingame.mp3");
                break;
            case 1:
                gameMusic = loadMusic("musicfx/game/fall.mp3");
                break; 
            case 2:
                gameMusic = loadMusic("musicfx/game/city.mp3");
                break;
            case 3:
                gameMusic = loadMusic("musicfx/game/winter.mp3");
                break;
			case 99:
				gameMusic = loadMusic("musicfx/game/bonus.mp3");
				break;
            default:
                gameMusic = loadMusic("musicfx/game/ingame.mp3");
                break;
                
        }
        
        return gameMusic;
    }
    
    /**
     * Loads every game sound, then builds a plain RGB_565 texture for the level background and two
     * buildable atlases for sprites and hints, choosing the image set from
     * Episodes.getCurrentEpisode(). The three are uploaded in one call and stored under
     * GAME_PART1, GAME_PART2 and GAME_PART3 before gameLoaded is set. The SOUND_ aliases are
     * written before the builder pass, so they stay in the map even when the build fails and the
     * flag remains false.
     */
    public final void loadGameResources()
    {
        if (gameLoaded) {
            return;
        }

        // Each loadSound call returns the object already cached under the file path when one
        // exists, so a repeat of this method after a failed build does not create the sounds
        // again; a file that fails to load gives null here.
        org.anddev.andengine.a.b.a stepSound = ResourceLoader.getInstance().loadSound("sfx/game/step.mp3");
        org.anddev.andengine.a.b.a failBuzzSound = ResourceLoader.getInstance().loadSound("sfx/game/fail-buzzer-02.mp3");
        org.anddev.andengine.a.b.a jumpSound = ResourceLoader.getInstance().loadSound("sfx/game/jump.mp3");
        org.anddev.andengine.a.b.a wallOpenSound = ResourceLoader.getInstance().loadSound("sfx/game/wall_open.mp3");
        org.anddev.andengine.a.b.a wallCloseSound = ResourceLoader.getInstance().loadSound("sfx/game/wall_close.mp3");
        org.anddev.andengine.a.b.a fallSound = ResourceLoader.getInstance().loadSound("sfx/game/fall.mp3");
        org.anddev.andengine.a.b.a harpSound = ResourceLoader.getInstance().loadSound("sfx/game/harp.mp3");
        org.anddev.andengine.a.b.a highJumpSound = ResourceLoader.getInstance().loadSound("sfx/game/highjump.mp3");
        org.anddev.andengine.a.b.a reverseSound = ResourceLoader.getInstance().loadSound("sfx/game/reverse.mp3");
        org.anddev.andengine.a.b.a directionPodSound = ResourceLoader.getInstance().loadSound("sfx/game/directionpod.mp3");
        org.anddev.andengine.a.b.a jumpPodSound = ResourceLoader.getInstance().loadSound("sfx/game/jumppod.mp3");
        org.anddev.andengine.a.b.a victorySound = ResourceLoader.getInstance().loadSound("sfx/game/victory.mp3");
        org.anddev.andengine.a.b.a starSound = ResourceLoader.getInstance().loadSound("sfx/game/special.mp3");
        org.anddev.andengine.a.b.a readySound = ResourceLoader.getInstance().loadSound("sfx/game/ready.mp3");
        org.anddev.andengine.a.b.a goSound = ResourceLoader.getInstance().loadSound("sfx/game/go.mp3");
        org.anddev.andengine.a.b.a trunkwarpInSound = ResourceLoader.getInstance().loadSound("sfx/game/trunkwarp_in.mp3");
        org.anddev.andengine.a.b.a trunkwarpOutSound = ResourceLoader.getInstance().loadSound("sfx/game/trunkwarp_out.mp3");
        org.anddev.andengine.a.b.a trunkwarpMoveSound = ResourceLoader.getInstance().loadSound("sfx/game/trunkmove.mp3");
        org.anddev.andengine.a.b.a trainSound = ResourceLoader.getInstance().loadSound("sfx/game/train.mp3");
        org.anddev.andengine.a.b.a waterDropSound = ResourceLoader.getInstance().loadSound("sfx/game/waterdrop.mp3");
        org.anddev.andengine.a.b.a iceCracking01Sound = ResourceLoader.getInstance().loadSound("sfx/game/icecracking01.mp3");
        org.anddev.andengine.a.b.a iceCracking02Sound = ResourceLoader.getInstance().loadSound("sfx/game/icecracking02.mp3");

        // Example: density 1 gives a 1024 by 512 background texture and atlases of 1024 by 1024
        // and 1024 by 512; density 2 halves every side, matching the blank image pairs chosen
        // below.
        org.anddev.andengine.opengl.c.a.a.a_2 gameTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density, org.anddev.andengine.opengl.c.b.a.a_2.RGB_565, org.anddev.andengine.opengl.c.d_2.b);
		org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas1 = new org.anddev.andengine.opengl.c.a.a.c(1024 / (int) GameConfig.density, 1024 / (int) GameConfig.density,
			org.anddev.andengine.opengl.c.d_2.f);
		org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas2 = new org.anddev.andengine.opengl.c.a.a.c(1024 / (int) GameConfig.density, 512 / (int) GameConfig.density,
			org.anddev.andengine.opengl.c.d_2.f);

        org.anddev.andengine.opengl.c.a.a.b.a("gfx/empty/");
		if (GameConfig.density > 1) {
			org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "empty_512_512.png");
			org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "empty_512_256.png");
		} else {
			org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "empty_1024_1024.png");
			org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "empty_1024_512.png");
		}
        try {
			// One builder instance serves both atlases in the first pass; if atlas 1 throws, atlas
			// 2's first pass is skipped, and either outcome is only logged.
			org.anddev.andengine.opengl.c.a.b.a.a textureBuilder = new org.anddev.andengine.opengl.c.a.b.a.a<>(1);
            gameTextureAtlas1.a(textureBuilder);
            gameTextureAtlas2.a(textureBuilder);
        } catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
        }
        
		// The backgrounds live in the episodes folder; each episode helper called below switches
		// to the game folder itself before loading sprites.
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/episodes/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/episodes/");
		b backgroundTextureRegion;
		org.anddev.andengine.opengl.c.d.c sparkleTexture;
		// Every case places its background into gameTexture and then loads the matching sprite and
		// hint set into the two atlases. The default case repeats case 0, so an episode number
		// without its own case is drawn with the sunny set.
		switch (Episodes.getCurrentEpisode())
		{
			case 0:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "01/sunnyfields.png", 0);
				this.loadSunnyGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				break;
			case 1:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "02/fall.png", 0);
				this.loadFallGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				break;
			case 2:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "03/thecity.png", 0);
				this.loadCityGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				break;
			case 3:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "04/winterblues.png", 0);
				this.loadWinterGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				break;
			case 99:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "99/nightsky.png", 0);
				// For episode 99 the sprite set follows the current level's code prefix: SF loads
				// the sunny set, TF fall, TC city and FW winter. Levels.getCurrentLevel() must be
				// a valid index into LEVEL_CODES or the array access throws. A code with none of
				// these prefixes loads no sprite set, leaving only the background and the sparkle
				// sheet.
				boolean isSunnyLevel = LevelSelector.LEVEL_CODES[Levels.getCurrentLevel()].startsWith("SF");
				boolean isFallLevel = LevelSelector.LEVEL_CODES[Levels.getCurrentLevel()].startsWith("TF");
				boolean isCityLevel = LevelSelector.LEVEL_CODES[Levels.getCurrentLevel()].startsWith("TC");
				boolean isWinterLevel = LevelSelector.LEVEL_CODES[Levels.getCurrentLevel()].startsWith("FW");
				if(isSunnyLevel)
					this.loadSunnyGameTextures(gameTextureAtlas1, gameTextureAtlas2);
				else if(isFallLevel)
					this.loadFallGameTextures(gameTextureAtlas1, gameTextureAtlas2);
				else if(isCityLevel)
					this.loadCityGameTextures(gameTextureAtlas1, gameTextureAtlas2);
				else if(isWinterLevel)
					this.loadWinterGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				// The episode helper that just ran leaves the folder pointing at the hints images,
				// so it is set back to the game folder before the sparkle sheet is read.
				if (GameConfig.density > 1)
					org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/game/");
				else
					org.anddev.andengine.opengl.c.a.a.b.a("gfx/game/");
				sparkleTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/sparkle.png", 8, 1);

				// GAME_SPARKLE is written only in this case; other episodes leave whatever that
				// key already held.
				tiledTextureRegions.put("GAME_SPARKLE", sparkleTexture);

				break;
			default:
				backgroundTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(gameTexture, SceneManager.getInstance().activity, "01/sunnyfields.png", 0);
				this.loadSunnyGameTextures(gameTextureAtlas1, gameTextureAtlas2);

				break;
        }
        
        // Written for every episode, replacing the previous level's background entry.
        textureRegions.put("GAME_BACKGROUND", backgroundTextureRegion);
        
        // Each alias points at the same object as its path key, so getSound("SOUND_JUMP") and
        // getSound("sfx/game/jump.mp3") return one sound. A null from a failed load is stored
        // under the alias too, and getSound then returns null for it, which playSound ignores.
        sounds.put("SOUND_STEP", stepSound);
        sounds.put("SOUND_FAIL", failBuzzSound);
        sounds.put("SOUND_JUMP", jumpSound);
        sounds.put("SOUND_WALLOPEN", wallOpenSound);
        sounds.put("SOUND_WALLCLOSE", wallCloseSound);
        sounds.put("SOUND_FALL", fallSound);
        sounds.put("SOUND_HARP", harpSound);
        sounds.put("SOUND_HIGHJUMP", highJumpSound);
        sounds.put("SOUND_REVERSE", reverseSound);
        sounds.put("SOUND_DIRECTIONPOD", directionPodSound);
        sounds.put("SOUND_JUMPPOD", jumpPodSound);
        sounds.put("SOUND_VICTORY", victorySound);
        sounds.put("SOUND_STAR", starSound);
        sounds.put("SOUND_READY", readySound);
        sounds.put("SOUND_GO", goSound);
        sounds.put("SOUND_TRUNKIN", trunkwarpInSound);
        sounds.put("SOUND_TRUNKOUT", trunkwarpOutSound);
        sounds.put("SOUND_TRUNKMOVE", trunkwarpMoveSound);
        sounds.put("SOUND_TRAIN", trainSound);
        sounds.put("SOUND_WATERDROP", waterDropSound);
        sounds.put("SOUND_ICECRACKING01", iceCracking01Sound);
        sounds.put("SOUND_ICECRACKING02", iceCracking02Sound);

		try {
			// Second pass with a new builder shared by both atlases; an exception from either
			// skips the upload, the three stores and the flag.
			org.anddev.andengine.opengl.c.a.b.a.a textureBuilder = new org.anddev.andengine.opengl.c.a.b.a.a<>(2);
            gameTextureAtlas1.a(textureBuilder);
			gameTextureAtlas2.a(textureBuilder);

            // Load to graphics object
            SceneManager.getInstance().activity.f().f().a(gameTextureAtlas1, gameTextureAtlas2, gameTexture);
                
            // All three keys are written only after the combined upload returns, and
            // unloadGameResources and unloadAllResources look them up in these same maps.
            buildableTextures.put("GAME_PART1", gameTextureAtlas1);
			buildableTextures.put("GAME_PART2", gameTextureAtlas2);
			textures.put("GAME_PART3", gameTexture);

			gameLoaded = true;
		} catch (org.anddev.andengine.opengl.c.a.b.a.b.a e) {
			if (debugLogging) Log.e(logTag, e.getMessage());
		}
    }

	/**
	 * Loads the winter sprite set into the two game atlases. Brick, star, cloud, ripe pod, poison,
	 * tomato man, faucet, freezing poison and ice come from common; underground, stone, rock, box,
	 * jump pod, direction pod, trunk, trunk extra and subway come from wintercommon; scenery comes
	 * from winterblues. It then adds the common hints plus the dead-tomato hint. Keys match the
	 * other episode loaders, and this is the only loader that writes GAME_FAUCET,
	 * GAME_FREEZINGPOISON and GAME_ICE.
	 */
	private void loadWinterGameTextures(org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas2)
	{

		// The caller leaves the folder at the episodes images, so this switch has to come before
		// the first sprite is read.
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/game/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/game/");
		b brickTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/brick.png");
		org.anddev.andengine.opengl.c.d.c starTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/star.png", 5, 1);
		b cloudTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/cloud.png");
		org.anddev.andengine.opengl.c.d.c ripePodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/ripepod.png", 9, 1);
		b poisonTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/poison.png");
		org.anddev.andengine.opengl.c.d.c tomatomanTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/tomatoman.png", 9, 6);
		b faucetTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/faucet.png");
		b freezingPoisonTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/freezingpoison.png");
		b iceTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/ice.png");

		// From here the shared sprites are read from wintercommon instead of common, yet they are
		// stored under the same GAME_ keys, so scene code reads them without checking the episode.
		b undergroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "wintercommon/underground.png");

		b stoneTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/stone.png");

		b rockTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "wintercommon/rock.png");

		org.anddev.andengine.opengl.c.d.c tiledBoxTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "wintercommon/box.png", 13, 1);
		b jumppodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/jumppod.png");
		org.anddev.andengine.opengl.c.d.c tiledDirectionPodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/directionpod.png", 3, 1);
		org.anddev.andengine.opengl.c.d.c tiledTrunkwarpTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/trunk.png", 2, 1);
		b trunkwarpExtraTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/trunk_extra.png");
		org.anddev.andengine.opengl.c.d.c tiledSubwayTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "wintercommon/subway.png", 2, 1);

		b dirtTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/dirt.png");
		b platformleftTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/platform_left.png");
		b platformTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/platform.png");
		b platformrightTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/platform_right.png");
		b bushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/bush.png");
		b tree1Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/tree.png");
		b tree2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "winterblues/tree2.png");
		b tomatoplantTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/tomatoplant.png");
		b anthillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/anthill.png");
		b bush2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/bush2.png");
		b hillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/hill.png");
		b softbushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/softbush.png");
		b tree3Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/tree3.png");
		b tree4Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/tree4.png");
		b tree5Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/tree5.png");
		b machovkaTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/machovka.png");
		b cactusTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/cactus.png");
		b palmtreeTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "winterblues/palmtree.png");

		// Hints are placed after all sprites because this helper switches the folder to the hints
		// images; a sprite named after the call would be read from that folder.
		this.loadDeadTomatoHintTextures(gameTextureAtlas1, gameTextureAtlas2);

		textureRegions.put("GAME_BRICK", brickTexture);
		tiledTextureRegions.put("GAME_STAR", starTexture);
		textureRegions.put("GAME_CLOUD", cloudTexture);
		textureRegions.put("GAME_STONE", stoneTexture);
		tiledTextureRegions.put("GAME_RIPEPOD", ripePodTexture);
		textureRegions.put("GAME_ROCK", rockTexture);
		textureRegions.put("GAME_POISON", poisonTexture);
		textureRegions.put("GAME_UNDERGROUND", undergroundTexture);
		tiledTextureRegions.put("GAME_BOX", tiledBoxTexture);
		textureRegions.put("GAME_JUMPPOD", jumppodTexture);
		tiledTextureRegions.put("GAME_TOMATOMAN", tomatomanTexture);
		tiledTextureRegions.put("GAME_DIRECTIONPOD", tiledDirectionPodTexture);
		tiledTextureRegions.put("GAME_TRUNKWARP", tiledTrunkwarpTexture);
		tiledTextureRegions.put("GAME_SUBWAY", tiledSubwayTexture);
		textureRegions.put("GAME_TRUNKEXTRA", trunkwarpExtraTexture);
		textureRegions.put("GAME_FAUCET", faucetTexture);
		textureRegions.put("GAME_FREEZINGPOISON", freezingPoisonTexture);

		textureRegions.put("GAME_ICE", iceTexture);
		textureRegions.put("GAME_DIRT", dirtTexture);
		textureRegions.put("GAME_PLATFORMLEFT", platformleftTexture);
		textureRegions.put("GAME_PLATFORM", platformTexture);
		textureRegions.put("GAME_PLATFORMRIGHT", platformrightTexture);
		textureRegions.put("GAME_BUSH", bushTexture);
		textureRegions.put("GAME_TREE1", tree1Texture);
		textureRegions.put("GAME_TREE2", tree2Texture);
		textureRegions.put("GAME_TOMATOPLANT", tomatoplantTexture);
		textureRegions.put("GAME_ANTHILL", anthillTexture);
		textureRegions.put("GAME_BUSH2", bush2Texture);
		textureRegions.put("GAME_HILL", hillTexture);
		textureRegions.put("GAME_SOFTBUSH", softbushTexture);
		textureRegions.put("GAME_TREE3", tree3Texture);
		textureRegions.put("GAME_TREE4", tree4Texture);
		textureRegions.put("GAME_TREE5", tree5Texture);
		textureRegions.put("GAME_MACHOVKATREE", machovkaTexture);
		textureRegions.put("GAME_CACTUS", cactusTexture);
		textureRegions.put("GAME_PALMTREE", palmtreeTexture);
	}

	/**
	 * Loads the city sprite set: shared sprites, including trunk, trunk extra and subway, from
	 * common and scenery from thecity, then the common hints with the right-arrow hint. It writes
	 * the same GAME_ keys as the winter loader except GAME_FAUCET, GAME_FREEZINGPOISON and
	 * GAME_ICE.
	 */
	private void loadCityGameTextures(org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas2) {
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/game/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/game/");
		b brickTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/brick.png");
		org.anddev.andengine.opengl.c.d.c starTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/star.png", 5, 1);
		b cloudTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/cloud.png");
		b stoneTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/stone.png");
		org.anddev.andengine.opengl.c.d.c ripePodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/ripepod.png", 9, 1);
		b rockTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/rock.png");
		b poisonTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/poison.png");
		b undergroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/underground.png");
		org.anddev.andengine.opengl.c.d.c tiledBoxTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/box.png", 13, 1);
		b jumppodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/jumppod.png");
		org.anddev.andengine.opengl.c.d.c tomatomanTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/tomatoman.png", 9, 6);
		org.anddev.andengine.opengl.c.d.c tiledDirectionPodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/directionpod.png", 3, 1);
		org.anddev.andengine.opengl.c.d.c tiledTrunkwarpTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/trunk.png", 2, 1);
		b trunkwarpExtraTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/trunk_extra.png");
		org.anddev.andengine.opengl.c.d.c tiledSubwayTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/subway.png", 2, 1);
		b dirtTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/dirt.png");
		b platformleftTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/platform_left.png");
		b platformTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/platform.png");
		b platformrightTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/platform_right.png");
		b bushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/bush.png");
		b tree1Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/tree.png");
		b tree2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "thecity/tree2.png");
		b tomatoplantTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/tomatoplant.png");
		b anthillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/anthill.png");
		b bush2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/bush2.png");
		b hillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/hill.png");
		b softbushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/softbush.png");
		b tree3Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/tree3.png");
		b tree4Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/tree4.png");
		b tree5Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/tree5.png");
		b machovkaTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/machovka.png");
		b cactusTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/cactus.png");
		b palmtreeTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "thecity/palmtree.png");

		// Placed after every sprite call, since it leaves the folder pointing at the hints images.
		this.loadRightArrowHintTextures(gameTextureAtlas1, gameTextureAtlas2);

		textureRegions.put("GAME_BRICK", brickTexture);
		tiledTextureRegions.put("GAME_STAR", starTexture);
		textureRegions.put("GAME_CLOUD", cloudTexture);
		textureRegions.put("GAME_STONE", stoneTexture);
		tiledTextureRegions.put("GAME_RIPEPOD", ripePodTexture);
		textureRegions.put("GAME_ROCK", rockTexture);
		textureRegions.put("GAME_POISON", poisonTexture);
		textureRegions.put("GAME_UNDERGROUND", undergroundTexture);
		tiledTextureRegions.put("GAME_BOX", tiledBoxTexture);
		textureRegions.put("GAME_JUMPPOD", jumppodTexture);
		tiledTextureRegions.put("GAME_TOMATOMAN", tomatomanTexture);
		tiledTextureRegions.put("GAME_DIRECTIONPOD", tiledDirectionPodTexture);
		tiledTextureRegions.put("GAME_TRUNKWARP", tiledTrunkwarpTexture);
		tiledTextureRegions.put("GAME_SUBWAY", tiledSubwayTexture);
		textureRegions.put("GAME_TRUNKEXTRA", trunkwarpExtraTexture);
		textureRegions.put("GAME_DIRT", dirtTexture);
		textureRegions.put("GAME_PLATFORMLEFT", platformleftTexture);
		textureRegions.put("GAME_PLATFORM", platformTexture);
		textureRegions.put("GAME_PLATFORMRIGHT", platformrightTexture);
		textureRegions.put("GAME_BUSH", bushTexture);
		textureRegions.put("GAME_TREE1", tree1Texture);
		textureRegions.put("GAME_TREE2", tree2Texture);
		textureRegions.put("GAME_TOMATOPLANT", tomatoplantTexture);
		textureRegions.put("GAME_ANTHILL", anthillTexture);
		textureRegions.put("GAME_BUSH2", bush2Texture);
		textureRegions.put("GAME_HILL", hillTexture);
		textureRegions.put("GAME_SOFTBUSH", softbushTexture);
		textureRegions.put("GAME_TREE3", tree3Texture);
		textureRegions.put("GAME_TREE4", tree4Texture);
		textureRegions.put("GAME_TREE5", tree5Texture);
		textureRegions.put("GAME_MACHOVKATREE", machovkaTexture);
		textureRegions.put("GAME_CACTUS", cactusTexture);
		textureRegions.put("GAME_PALMTREE", palmtreeTexture);
	}

	/**
	 * Loads the fall sprite set: shared sprites from common, scenery from the fall folder, then
	 * the common hints with the arrow hint. It writes trunk and trunk extra but, unlike the city
	 * loader, no GAME_SUBWAY.
	 */
	private void loadFallGameTextures(org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas2) {
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/game/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/game/");
		b brickTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/brick.png");
		org.anddev.andengine.opengl.c.d.c starTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/star.png", 5, 1);
		b cloudTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/cloud.png");
		b stoneTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/stone.png");
		org.anddev.andengine.opengl.c.d.c ripePodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/ripepod.png", 9, 1);
		b rockTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/rock.png");
		b poisonTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/poison.png");
		b undergroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/underground.png");
		org.anddev.andengine.opengl.c.d.c tiledBoxTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/box.png", 13, 1);
		b jumppodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/jumppod.png");
		org.anddev.andengine.opengl.c.d.c tomatomanTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/tomatoman.png", 9, 6);
		org.anddev.andengine.opengl.c.d.c tiledDirectionPodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/directionpod.png", 3, 1);
		org.anddev.andengine.opengl.c.d.c tiledTrunkwarpTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/trunk.png", 2, 1);
		b trunkwarpExtraTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/trunk_extra.png");
		b dirtTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/dirt.png");
		b platformleftTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/platform_left.png");
		b platformTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/platform.png");
		b platformrightTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/platform_right.png");
		b bushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/bush.png");
		b tree1Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/tree.png");
		b tree2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "fall/tree2.png");
		b tomatoplantTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/tomatoplant.png");
		b anthillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/anthill.png");
		b bush2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/bush2.png");
		b hillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/hill.png");
		b softbushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/softbush.png");
		b tree3Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/tree3.png");
		b tree4Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/tree4.png");
		b tree5Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/tree5.png");
		b machovkaTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/machovka.png");
		b cactusTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/cactus.png");
		b palmtreeTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "fall/palmtree.png");

		// Called last for the same folder reason as in the other episode loaders.
		this.loadArrowHintTextures(gameTextureAtlas1, gameTextureAtlas2);

		textureRegions.put("GAME_BRICK", brickTexture);
		tiledTextureRegions.put("GAME_STAR", starTexture);
		textureRegions.put("GAME_CLOUD", cloudTexture);
		textureRegions.put("GAME_STONE", stoneTexture);
		tiledTextureRegions.put("GAME_RIPEPOD", ripePodTexture);
		textureRegions.put("GAME_ROCK", rockTexture);
		textureRegions.put("GAME_POISON", poisonTexture);
		textureRegions.put("GAME_UNDERGROUND", undergroundTexture);
		tiledTextureRegions.put("GAME_BOX", tiledBoxTexture);
		textureRegions.put("GAME_JUMPPOD", jumppodTexture);
		tiledTextureRegions.put("GAME_TOMATOMAN", tomatomanTexture);
		tiledTextureRegions.put("GAME_DIRECTIONPOD", tiledDirectionPodTexture);
		tiledTextureRegions.put("GAME_TRUNKWARP", tiledTrunkwarpTexture);
		textureRegions.put("GAME_TRUNKEXTRA", trunkwarpExtraTexture);
		textureRegions.put("GAME_DIRT", dirtTexture);
		textureRegions.put("GAME_PLATFORMLEFT", platformleftTexture);
		textureRegions.put("GAME_PLATFORM", platformTexture);
		textureRegions.put("GAME_PLATFORMRIGHT", platformrightTexture);
		textureRegions.put("GAME_BUSH", bushTexture);
		textureRegions.put("GAME_TREE1", tree1Texture);
		textureRegions.put("GAME_TREE2", tree2Texture);
		textureRegions.put("GAME_TOMATOPLANT", tomatoplantTexture);
		textureRegions.put("GAME_ANTHILL", anthillTexture);
		textureRegions.put("GAME_BUSH2", bush2Texture);
		textureRegions.put("GAME_HILL", hillTexture);
		textureRegions.put("GAME_SOFTBUSH", softbushTexture);
		textureRegions.put("GAME_TREE3", tree3Texture);
		textureRegions.put("GAME_TREE4", tree4Texture);
		textureRegions.put("GAME_TREE5", tree5Texture);
		textureRegions.put("GAME_MACHOVKATREE", machovkaTexture);
		textureRegions.put("GAME_CACTUS", cactusTexture);
		textureRegions.put("GAME_PALMTREE", palmtreeTexture);
	}

	/**
	 * Places the hint and pause-menu images used with every episode: most go into the first atlas,
	 * while the banner, dots and next button go into the second. It sets no folder itself, so each
	 * caller switches to the hints folder first, as all four callers in this class do. Resume,
	 * retry, menu, star and next are created with extra numbers and go into the tiled map; the
	 * rest go into the plain map.
	 */
	private void loadHintCommonTextures(org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas2)
	{
		b woodsignTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "woodsign.png");
		org.anddev.andengine.opengl.c.d.c resumeButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "resume.png", 2, 1);
		org.anddev.andengine.opengl.c.d.c retryButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "retry.png", 2, 1);
		org.anddev.andengine.opengl.c.d.c menuButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "menu.png", 2, 1);
		b tomatoNoWayTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "sadtomato.png");
		b trowelTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "trowel.png");
		b gloveTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "glove.png");
		b bulbTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "bulb.png");
		b fingerTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "finger.png");
		org.anddev.andengine.opengl.c.d.c starTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "star.png", 2, 1);
		// These three target the second atlas, spreading the hint images over both atlases passed
		// in.
		b bannerTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas2, SceneManager.getInstance().activity, "banner.png");
		b dotsTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas2, SceneManager.getInstance().activity, "dots.png");
		org.anddev.andengine.opengl.c.d.c nextButtonTiledTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas2, SceneManager.getInstance().activity, "next.png", 2, 1);
		b thumbsUpTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "thumbsup.png");
		b tomatoManTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "tomato_green.png");

		textureRegions.put("HINT_WOODSIGN", woodsignTextureRegion);
		textureRegions.put("HINT_BULB", bulbTextureRegion);
		textureRegions.put("HINT_FINGER", fingerTextureRegion);
		textureRegions.put("HINT_TROWEL", trowelTextureRegion);
		textureRegions.put("HINT_GLOVE", gloveTextureRegion);
		tiledTextureRegions.put("HINT_RESUME", resumeButtonTiledTextureRegion);
		tiledTextureRegions.put("HINT_MENU", menuButtonTiledTextureRegion);
		textureRegions.put("HINT_BANNER", bannerTextureRegion);
		textureRegions.put("HINT_SADTOMATO", tomatoNoWayTextureRegion);
		tiledTextureRegions.put("HINT_RETRY", retryButtonTiledTextureRegion);
		tiledTextureRegions.put("HINT_STAR", starTiledTextureRegion);
		textureRegions.put("HINT_DOTS", dotsTextureRegion);
		tiledTextureRegions.put("HINT_NEXT", nextButtonTiledTextureRegion);
		textureRegions.put("HINT_THUMBSUP", thumbsUpTextureRegion);
		textureRegions.put("HINT_TOMATOGREEN", tomatoManTextureRegion);
	}

	/**
	 * Sets the hints folder, places the common hint images and then arrow.png under HINT_ARROW;
	 * called by the fall loader.
	 */
	private void loadArrowHintTextures(org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas2)
	{
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hints/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/hints/");
		this.loadHintCommonTextures(hintsTextureAtlas1, hintsTextureAtlas2);

		b arrowTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "arrow.png");

		textureRegions.put("HINT_ARROW", arrowTextureRegion);
	}

	/**
	 * Same steps with rightarrow.png under HINT_RIGHTARROW; called by the city loader.
	 */
	private void loadRightArrowHintTextures(org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas2)
	{
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hints/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/hints/");
		this.loadHintCommonTextures(hintsTextureAtlas1, hintsTextureAtlas2);

		b rightArrowTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "rightarrow.png");

		textureRegions.put("HINT_RIGHTARROW", rightArrowTextureRegion);
	}

	/**
	 * Same steps with tomato_dead.png under HINT_DEADTOMATO; called by the winter loader.
	 */
	private void loadDeadTomatoHintTextures(org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas2)
	{
		if (GameConfig.density > 1)
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hints/");
		else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/hints/");
		this.loadHintCommonTextures(hintsTextureAtlas1, hintsTextureAtlas2);

		b deadTomatoTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "tomato_dead.png");

		textureRegions.put("HINT_DEADTOMATO", deadTomatoTextureRegion);
	}

    /**
     * Loads the sunny sprite set: shared sprites from common and scenery from sunnyfields, then
     * the ripe-pod hints. It writes no trunk, trunk extra, subway, faucet, freezing poison or ice
     * keys. Episode 0, the default case and episode-99 level codes starting with SF all reach this
     * method.
     */
    private void loadSunnyGameTextures(org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c gameTextureAtlas2)
    {
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/game/");
        else
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/game/");
        b brickTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/brick.png");
        org.anddev.andengine.opengl.c.d.c starTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/star.png", 5, 1);
        b cloudTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/cloud.png");
        b stoneTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/stone.png");
        org.anddev.andengine.opengl.c.d.c ripePodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/ripepod.png", 9, 1);
        b rockTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/rock.png");
        b poisonTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/poison.png");
        b undergroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/underground.png");
        org.anddev.andengine.opengl.c.d.c tiledBoxTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/box.png", 13, 1);
        b jumppodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/jumppod.png");
        org.anddev.andengine.opengl.c.d.c tomatomanTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "common/tomatoman.png", 9, 6);
        org.anddev.andengine.opengl.c.d.c tiledDirectionPodTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "common/directionpod.png", 3, 1);
        b dirtTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/dirt.png");
        b platformleftTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/platform_left.png");
        b platformTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/platform.png");
        b platformrightTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/platform_right.png");
        b bushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/bush.png");
        b tree1Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/tree.png");
        b tree2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas1, SceneManager.getInstance().activity, "sunnyfields/tree2.png");
        b tomatoplantTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/tomatoplant.png");
        b anthillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/anthill.png");
        b bush2Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/bush2.png");
        b hillTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/hill.png");
        b softbushTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/softbush.png");
        b tree3Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/tree3.png");
        b tree4Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/tree4.png");
        b tree5Texture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/tree5.png");
        b machovkaTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/machovka.png");
        b cactusTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/cactus.png");
        b palmtreeTexture = org.anddev.andengine.opengl.c.a.a.b.a(gameTextureAtlas2, SceneManager.getInstance().activity, "sunnyfields/palmtree.png");
        
        // Placed after every sprite call, since it leaves the folder pointing at the hints images.
        this.loadRipepodHintTextures(gameTextureAtlas1, gameTextureAtlas2);
        
        textureRegions.put("GAME_PLATFORMLEFT", platformleftTexture);
        textureRegions.put("GAME_PLATFORM", platformTexture);
        textureRegions.put("GAME_PLATFORMRIGHT", platformrightTexture);
        tiledTextureRegions.put("GAME_BOX", tiledBoxTexture);
        tiledTextureRegions.put("GAME_RIPEPOD", ripePodTexture);
        tiledTextureRegions.put("GAME_TOMATOMAN", tomatomanTexture);
        textureRegions.put("GAME_DIRT", dirtTexture);
        textureRegions.put("GAME_BUSH", bushTexture);
        textureRegions.put("GAME_TREE1", tree1Texture);
        textureRegions.put("GAME_TREE2", tree2Texture);
        textureRegions.put("GAME_ROCK", rockTexture);
        textureRegions.put("GAME_UNDERGROUND", undergroundTexture);
        textureRegions.put("GAME_POISON", poisonTexture);
        textureRegions.put("GAME_CLOUD", cloudTexture);
        tiledTextureRegions.put("GAME_STAR", starTexture);
        tiledTextureRegions.put("GAME_DIRECTIONPOD", tiledDirectionPodTexture);
        textureRegions.put("GAME_JUMPPOD", jumppodTexture);
        textureRegions.put("GAME_TOMATOPLANT", tomatoplantTexture);
        textureRegions.put("GAME_ANTHILL", anthillTexture);
        textureRegions.put("GAME_BUSH2", bush2Texture);
        textureRegions.put("GAME_HILL", hillTexture);
        textureRegions.put("GAME_STONE", stoneTexture);
        textureRegions.put("GAME_SOFTBUSH", softbushTexture);
        textureRegions.put("GAME_TREE3", tree3Texture);
        textureRegions.put("GAME_TREE4", tree4Texture);
        textureRegions.put("GAME_TREE5", tree5Texture);
        textureRegions.put("GAME_MACHOVKATREE", machovkaTexture);
        textureRegions.put("GAME_CACTUS", cactusTexture);
        textureRegions.put("GAME_PALMTREE", palmtreeTexture); 
        textureRegions.put("GAME_BRICK", brickTexture); 
    }
    
    /**
     * Sets the hints folder, places the common hint images, then adds the ripe pod, red tomato,
     * jumping tomato and falling tomato hints; called by the sunny loader.
     */
    private void loadRipepodHintTextures(org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas1, org.anddev.andengine.opengl.c.a.a.c hintsTextureAtlas2)
    {
        if (GameConfig.density > 1)
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/hints/");
        else
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/hints/");
        this.loadHintCommonTextures(hintsTextureAtlas1, hintsTextureAtlas2);

        b ripepodTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "ripepod.png");
        b tomatoRedTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas1, SceneManager.getInstance().activity, "tomato_red.png");
        // The jumping and falling tomato images go into the second atlas, the other two into the
        // first.
        b tomatoJumpTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas2, SceneManager.getInstance().activity, "tomatojump.png");
        b tomatoFallTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(hintsTextureAtlas2, SceneManager.getInstance().activity, "tomatofall.png");

        textureRegions.put("HINT_TOMATOFALL", tomatoFallTextureRegion);
        textureRegions.put("HINT_TOMATORED", tomatoRedTextureRegion);
        textureRegions.put("HINT_RIPEPOD", ripepodTextureRegion);
        textureRegions.put("HINT_TOMATOJUMP", tomatoJumpTextureRegion);
    }

	/**
	 * Returns the sound stored under an asset path or a SOUND_ alias, or null when the key is
	 * absent; a key that holds a null value also gives null.
	 */
	public final org.anddev.andengine.a.b.a getSound(String key)
	{
		if (sounds.containsKey(key))
			return sounds.get(key);
		else
			return null;
	}

	/**
	 * Private lookup used by unloadGameResources; returns null for a path never loaded or already
	 * released.
	 */
	private org.anddev.andengine.a.a.a getMusic(String key)
	{
		if (music.containsKey(key))
			return this.music.get(key);
		else
			return null;
	}
}
