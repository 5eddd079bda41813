/*
 * A faucet cell that shows its group number, 1 to 4 from code 52, 62, 72 or 82, and an ice
 * overlay. setState(1) stamps the wall-clock start time, shows the overlay, sets flowing and
 * starts every child with that same time. The overlay's overridden c then shrinks waterLevel from
 * that time and clears flowing once more than 15000 ms have passed. It never writes the level grid
 * itself.
 */
package dorsavia.games.unripetomato.objects;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;

public final class Faucet extends TomatoObject {

	/**
	 * Per-millisecond shrink: cellSize spread over 15000 ms, so waterLevel falls from cellSize
	 * to zero at 15 s. If cellSize were 60, the step would be 0.004 per ms, giving 30 after 7500
	 * ms.
	 */
	private final static float SHRINK_PER_MS = GameConfig.cellSize/15000f;

	int column;
	int row;
	long startTime = 0;
	long elapsed;
	org.anddev.andengine.d.f.b groupLabel;
	org.anddev.andengine.d.e.c iceSprite;
	boolean flowing = false;
	float waterLevel = GameConfig.cellSize;
	org.anddev.andengine.a.b.a soundDrop;

	public Faucet(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTiledTextureRegion, int index) {
		super(pX, pY, pTiledTextureRegion);
		// Ice overlay shrinks over 15 seconds, then hides
		this.iceSprite = new org.anddev.andengine.d.e.c(0, 0, ResourceLoader.getInstance().getTextureRegion("GAME_ICE")) {
                @Override
                protected final void c(GL10 pGLState, org.anddev.andengine.c.a.b pCamera) {
                    	if (!flowing){
                    		a(false);
        				} else {
        					elapsed = System.currentTimeMillis() - startTime;
        					if (elapsed > 15000) {
        						flowing = false;
        						a(false);
        					} else {
        						// waterLevel drops linearly; 3000 ms after the start it is four
        						// fifths of cellSize.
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
		// Any index other than the four faucet codes keeps the default label 1.
		switch (index) {
			case 52:
				groupText = "1"; 
				break;
			case 62:
				groupText = "2"; 
				break;
			case 72: 
		    	groupText = "3";
		    	break;
			case 82:
				groupText  = "4";
				break;
		}

		soundDrop = ResourceLoader.getInstance().getSound("SOUND_WATERDROP");
		this.groupLabel = new org.anddev.andengine.d.f.b(0, 0, ResourceLoader.getInstance().getFont(), groupText);
		touchSprite.b(groupLabel); 
	}


	@Override
	public void setState(int state) {
		super.setState(state);
		// Only state 1 starts the flow. A second call while flowing restarts the clock from the
		// new time.
		if (state==1) {
			startTime = System.currentTimeMillis();
			iceSprite.a(true);
			flowing = true;
			ResourceLoader.getInstance().playMusic(soundDrop);
			ArrayList<TomatoObject> linkedObjects = getChildren();
			if (linkedObjects != null) {
				for (int i=0; i < linkedObjects.size(); i++) {
					// timestamp is set before setState(1) because FreezingPoison.setState copies
					// timestamp into its own startTime, so the faucet and its poisons count from
					// the same instant.
					linkedObjects.get(i).timestamp = startTime;
					linkedObjects.get(i).setState(1);
				}
			}
		}
	}


}
