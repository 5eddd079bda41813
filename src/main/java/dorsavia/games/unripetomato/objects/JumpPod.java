/*
 * A tappable cell that switches between state 0, written as tile 21, and state 1, tile 22, in
 * GameState.levelTiles. toggle plays a sound and builds a modifier from 0.30, 1 to 0.3, or its
 * mirror. setState applies the end value at once, 0.3 for state 1 and 1 for state 0, so a pod
 * built by the factory starts where a toggle would have left it.
 */
package dorsavia.games.unripetomato.objects;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.scene.GameScene;

public final class JumpPod extends TomatoObject implements Toggleable {

	int column = (int) (entity.b() / GameConfig.cellSize);
	int row = (int) (entity.c() / GameConfig.cellSize);
	org.anddev.andengine.a.b.a soundJump;	

    public JumpPod(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTiledTextureRegion, GameScene gameScene) {
		super(pX, pY, pTiledTextureRegion, gameScene);
        entity.b(GL10.GL_SRC_ALPHA);
        soundJump = ResourceLoader.getInstance().getSound("SOUND_JUMPPOD");
	    setListener(this);
	}

    @Override
    public boolean toggle() {
    	// A tap while touchMoved is set is ignored, but it still returns true.
    	if (gameScene.touchMoved) return true;
    	ResourceLoader.getInstance().playMusic(soundJump);
    	if (state == 0) {
    		entity.a(1, 1, 0);
    		entity.a(new org.anddev.andengine.d.a.a(0.30f, 1, 0.3f));
    		state = 1;			
			GameState.levelTiles[row][column] = 22;
    	} else {
    		entity.a(1, 1, 1);
    		entity.a(new org.anddev.andengine.d.a.a(0.30f, 0.3f, 1));
    		state = 0;
			GameState.levelTiles[row][column] = 21;
    	}
        return true;
    }

    @Override
    public void setState(int state) {
    	this.state = state;
    	if (this.state==1) {
    		entity.a(1, 1, 0);
    		entity.d(0.3f);
    	} else {
    		entity.d(1);
    	}
    }

    @Override
    public void update(float pSecondsElapsed) { }

    @Override
    public boolean isActive() {
    	return true;
    }

}
