/*
 * Builds game objects from level codes. Each create method fetches a region by name from
 * ResourceLoader, constructs the object and records the code through withObjectIndex. The creators
 * for boxes, direction pods, trunk warps, jump pods and subways also turn the code into a state
 * with setState and then call saveState last. Faucets and freezing poisons call saveState with no
 * setState. Those seven creators and createPlatform call applyTint when the current episode is 99;
 * the tomato, star, ripple pod and sparkle creators skip both tint and saveState. All creators are
 * static, so they need no instance from getInstance.
 */
package dorsavia.games.unripetomato.objects;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.scene.GameScene;

public final class ObjectFactory {

	private static ObjectFactory instance;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static ObjectFactory getInstance() {
		if (instance == null) {
			instance = new ObjectFactory();
		}
		return instance;
	}

	/**
	 * Code 14 gives state 0, and any other code, such as 15, gives state 1. setState comes before
	 * saveState, so saveState runs on the mapped state.
	 */
	public static Box createBox(int state, float pX, float pY, GameScene scene) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_BOX");    
		Box box = new Box(pX, pY, region, scene);  
		if (Episodes.getCurrentEpisode() == 99) box.applyTint();
		if (state==14) box.setState(0);
		else box.setState(1);
		box.withObjectIndex(state);
		box.saveState();
		return box;
	}

	/**
	 * 18 gives 0, 19 gives 1, and any other code, such as 20, gives 2.
	 */
	public static DirectionPod createDirectionPod(int state, float pX, float pY, GameScene scene) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_DIRECTIONPOD");    
		DirectionPod directionPod = new DirectionPod(pX, pY, region, scene);  
		if (Episodes.getCurrentEpisode() == 99) directionPod.applyTint();
		if (state==18) directionPod.setState(0);
		else if (state==19) directionPod.setState(1);
		else directionPod.setState(2);
		directionPod.withObjectIndex(state);
		directionPod.saveState();
		return directionPod;
	}

	/**
	 * -1 gives 0, -2 gives 1, and any other code gives 2.
	 */
	public static Trunk createTrunkWarp(int state, float pX, float pY, GameScene scene) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_TRUNKWARP");    
		Trunk trunkWarp = new Trunk(pX, pY, region, scene);  
		if (Episodes.getCurrentEpisode() == 99) trunkWarp.applyTint();
		if (state==-1) trunkWarp.setState(0);
		else if (state==-2) trunkWarp.setState(1);
		else trunkWarp.setState(2);
		trunkWarp.withObjectIndex(state);
		trunkWarp.saveState();
		return trunkWarp;
	}

	/**
	 * 21 gives state 0, and any other code, such as 22, gives 1.
	 */
	public static JumpPod createJumpPod(int state, float pX, float pY, GameScene scene) {
		org.anddev.andengine.opengl.c.d.b region = ResourceLoader.getInstance().getTextureRegion("GAME_JUMPPOD");    
		JumpPod jumppod = new JumpPod(pX, pY, region, scene);  
		if (Episodes.getCurrentEpisode() == 99) jumppod.applyTint();
		if (state==21) jumppod.setState(0);
		else jumppod.setState(1);
		jumppod.withObjectIndex(state);
		jumppod.saveState();
		return jumppod;
	}

	/**
	 * The raw code also goes to the Subway constructor. 51, 61, 71 and 81 give state 0, and any
	 * other code, such as 50, gives 1.
	 */
	public static Subway createSubway(int state, float pX, float pY, GameScene scene) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_SUBWAY");    
		Subway subway = new Subway(pX, pY, region, scene, state);  
		if (Episodes.getCurrentEpisode() == 99) subway.applyTint();
		if (state==51 || state==61 || state==71 || state==81) subway.setState(0);
		else subway.setState(1);
		subway.withObjectIndex(state);
		subway.saveState();
		return subway;
	}

	/**
	 * The code picks the group label inside Faucet and is not mapped to a state here.
	 */
	public static Faucet createFaucet(int state, float pX, float pY) {
		org.anddev.andengine.opengl.c.d.b region = ResourceLoader.getInstance().getTextureRegion("GAME_FAUCET");    
		Faucet faucet = new Faucet(pX, pY, region, state);  
		if (Episodes.getCurrentEpisode() == 99) faucet.applyTint();
		faucet.withObjectIndex(state);
		faucet.saveState();
		return faucet;
	}

	public static FreezingPoison createFreezingPoison(int state, float pX, float pY) {
		org.anddev.andengine.opengl.c.d.b region = ResourceLoader.getInstance().getTextureRegion("GAME_FREEZINGPOISON");    
		FreezingPoison poison = new FreezingPoison(pX, pY, region, state);  
		if (Episodes.getCurrentEpisode() == 99) poison.applyTint();
		poison.withObjectIndex(state);
		poison.saveState();
		return poison;
	}

	/**
	 * The scene is cast to GamePlayScene, so passing any other GameScene throws
	 * ClassCastException.
	 */
	public static TomatoPlayer createTomatoMan(int state, float pX, float pY, boolean reversed, GameScene scene) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_TOMATOMAN");    
		TomatoPlayer tomatoMan = new TomatoPlayer(pX, pY, region, (dorsavia.games.unripetomato.gameplay.GamePlayScene) scene);
		tomatoMan.withObjectIndex(state);
		tomatoMan.setReversed(reversed);
		return tomatoMan;
	}

	public static Star createStar(int state, int x, int y, org.anddev.andengine.d.c.b layer) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_STAR");    
		Star star = new Star(x, y, region, layer);
		star.withObjectIndex(state);
		return star;
	}

	/**
	 * The given position is shifted by 21 and 24 divided by density; at density 2 x becomes 10.5
	 * less and y 12 less.
	 */
	public static RipplePod createRipplePod(int state, int x, int y) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_RIPEPOD");    
		RipplePod ripplePod = new RipplePod(x-21f/GameConfig.density, y-24f/GameConfig.density, region);
		ripplePod.withObjectIndex(state);
		return ripplePod;
	}

	public static Sparkle createSparkle(int state, int x, int y) {
		org.anddev.andengine.opengl.c.d.c region = ResourceLoader.getInstance().getTiledTextureRegion("GAME_SPARKLE");    
		Sparkle sparkle = new Sparkle(x, y, region);
		sparkle.withObjectIndex(state);
		return sparkle;
	}

	/**
	 * Maps a tile or state code to a region name; any code not in the switch, including 13, uses
	 * GAME_PLATFORM. Some decoration codes shift pY by a value divided by density before
	 * construction. For instance, 35 at density 2 adds 22.
	 */
	public static TomatoObject createPlatform(int state, float pX, float pY) {
        String regionName = "GAME_PLATFORM";
        switch (state) {
			case 11: regionName = "GAME_PLATFORMLEFT"; break;
			case 12: regionName = "GAME_PLATFORMRIGHT"; break;
			case 13: regionName = "GAME_PLATFORM"; break;
			case 23: regionName = "GAME_POISON"; break;
			case 25: regionName = "GAME_DIRT"; break;
			case 27: regionName = "GAME_BUSH"; break;
			case 28: regionName = "GAME_TREE1"; break;
			case 29: regionName = "GAME_TREE2"; break;
			case 30: regionName = "GAME_ROCK"; break;
			case 31: regionName = "GAME_UNDERGROUND"; break;
			case 32: pY+=30f/GameConfig.density; regionName = "GAME_TOMATOPLANT"; break;
			case 33: pY+=25f/GameConfig.density; regionName = "GAME_ANTHILL"; break;
			case 34: pY+=11f/GameConfig.density; regionName = "GAME_BUSH2"; break;
			case 35: pY+=44f/GameConfig.density; regionName = "GAME_HILL"; break;
			case 36: pY+=20f/GameConfig.density; regionName = "GAME_STONE"; break;
			case 37: pY+=12f/GameConfig.density; regionName = "GAME_SOFTBUSH"; break;
			case 38: regionName = "GAME_TREE3"; break;
			case 39: pY+=12f/GameConfig.density; regionName = "GAME_TREE4"; break;
			case 40: pY-=2f/GameConfig.density; regionName = "GAME_TREE5"; break;
			case 41: pY-=26f/GameConfig.density; regionName = "GAME_MACHOVKATREE"; break;
			case 42: pY-=30f/GameConfig.density; regionName = "GAME_CACTUS"; break;
			case 43: pY-=54f/GameConfig.density; regionName = "GAME_PALMTREE"; break;
			case 44: regionName = "GAME_BRICK"; break;
			case 46: regionName = "GAME_TRUNKEXTRA"; break;
        }
	    org.anddev.andengine.opengl.c.d.b region = ResourceLoader.getInstance().getTextureRegion(regionName);    
	    TomatoObject platform = new TomatoObject(pX, pY, region);
	    platform.withObjectIndex(state);
    	if (Episodes.getCurrentEpisode() == 99) platform.applyTint();
	    return platform;
	}
}
