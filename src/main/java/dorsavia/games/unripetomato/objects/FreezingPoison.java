/*
 * A group poison cell that freezes into solid ground for 15 s and then thaws back. setState(1)
 * takes the shared timestamp as its start, shows the ice overlay, sets frozen and writes the
 * frozen code into GameState.levelTiles. The overlay's overridden c shrinks waterLevel and, once
 * more than 15000 ms have passed, plays the second crack, clears frozen and writes the thawed code
 * back. The thaw happens only when that override runs.
 */
package dorsavia.games.unripetomato.objects;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.GameState;

public final class FreezingPoison extends TomatoObject {

	/**
	 * This is the same rate as Faucet's, so with a shared start both overlays reach zero together.
	 */
	private final static float SHRINK_PER_MS = GameConfig.cellSize/15000f;

	int column;
	int row;
	long startTime = 0;
	long elapsed;
	/**
	 * Both codes come from the constructor's switch: 53 gives 54 frozen and 53 thawed, 63 gives 64
	 * and 63, and so on. Any other index falls back to the group 1 pair.
	 */
	private int tileWhenThawed = 0;
	private int tileWhenFrozen = 0;
	org.anddev.andengine.d.f.b groupLabel;
	org.anddev.andengine.d.e.c iceSprite;
	boolean frozen = false;
	float waterLevel = GameConfig.cellSize;
	org.anddev.andengine.a.b.a soundCrackOne;
	org.anddev.andengine.a.b.a soundCrackTwo;

	public FreezingPoison(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTiledTextureRegion, int index) {
		super(pX, pY, pTiledTextureRegion);
		// Ice overlay shrinks over 15 seconds, then the thawed tile is restored
		this.iceSprite = new org.anddev.andengine.d.e.c(0, 0, ResourceLoader.getInstance().getTextureRegion("GAME_ICE")) {
                @Override
                protected final void c(GL10 pGLState, org.anddev.andengine.c.a.b pCamera) {
                    	if (!frozen){
                    		a(false);
        				} else {
        					elapsed = System.currentTimeMillis() - startTime;
        					if (elapsed > 15000) {
        						ResourceLoader.getInstance().playMusic(soundCrackTwo);
        						frozen = false;
        						a(false);
        						GameState.levelTiles[row][column] = tileWhenThawed;
        					} else {
        						waterLevel = GameConfig.cellSize - elapsed*SHRINK_PER_MS;
        						g(waterLevel);
        					}
        				}
                    super.c(pGLState, pCamera);
                }
		};
		iceSprite.a(false);
		touchSprite.b(iceSprite); 
		column = (int) (entity.b()/GameConfig.cellSize);
		row = (int) (entity.c()/GameConfig.cellSize);

		String groupText = "1";
		switch (index) {
			case 53:
				tileWhenFrozen = 54;
				tileWhenThawed = 53;  
				break;
			case 63:
				groupText = "2";
				tileWhenFrozen = 64;
				tileWhenThawed = 63; 
				break;
			case 73: 
				groupText = "3";
				tileWhenFrozen = 74;
				tileWhenThawed = 73;
		    	break;
			case 83:
				groupText  = "4";
				tileWhenFrozen = 84;
				tileWhenThawed = 83;  
				break;
			default: 
				tileWhenFrozen = 54;
				tileWhenThawed = 53;
		}

		soundCrackOne = ResourceLoader.getInstance().getSound("SOUND_ICECRACKING01");
		soundCrackTwo = ResourceLoader.getInstance().getSound("SOUND_ICECRACKING02");
		this.groupLabel = new org.anddev.andengine.d.f.b(0, 0, ResourceLoader.getInstance().getFont(), groupText);
		touchSprite.b(groupLabel); 

	}


	@Override
	public void setState(int state) {
		super.setState(state);
		if (state==1) {
			ResourceLoader.getInstance().playMusic(soundCrackOne);
			// This reads timestamp rather than the clock, so the caller must set timestamp first,
			// as Faucet.setState does.
			startTime = timestamp;
			iceSprite.a(true);
			frozen = true;
			GameState.levelTiles[row][column] = tileWhenFrozen;
		}
	}



}
