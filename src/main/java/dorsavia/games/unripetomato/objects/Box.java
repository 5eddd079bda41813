/*
 * A tappable cell that flips between closed, state 0 with tile 14, and open, state 1 with tile 15,
 * in the shared GameState.levelTiles grid. setState sets only state and the sprite's starting
 * value and leaves the grid alone, so the factory's setState then saveState prepares a box from
 * its level code. toggle is the one path that writes the grid; it also passes stateCallback to the
 * sprite and plays a sound.
 */
package dorsavia.games.unripetomato.objects;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.scene.GameScene;

public final class Box extends TomatoObject implements Toggleable {

	/**
	 * FRAME_INDICES and FRAME_DURATIONS pair up entry by entry: 13 indices from 12 down to 0, each
	 * at 50, 650 in all. Only the closing branch of toggle uses them.
	 */
	private final static int[] FRAME_INDICES = new int[] { 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0 };
	private final static long[] FRAME_DURATIONS = new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

	/**
	 * Grid cell used to index GameState.levelTiles. It is computed once, after the superclass
	 * constructor, and the int cast truncates.
	 */
	int column = (int) (entity.b() / GameConfig.cellSize);
	int row = (int) (entity.c() / GameConfig.cellSize);
	private org.anddev.andengine.a.b.a soundOpen = ResourceLoader.getInstance().getSound("SOUND_WALLOPEN");
	private org.anddev.andengine.a.b.a soundClose = ResourceLoader.getInstance().getSound("SOUND_WALLCLOSE");
	// Settles on the open or closed frame when the animation finishes
	private org.anddev.andengine.d.e.a.a_2 stateCallback = new org.anddev.andengine.d.e.a.a_2() {
        @Override
        public final void a() {
                if (state == 1) {
                        animatedSprite.c(12);
                } else {
                        animatedSprite.c(0);
                }
        }

	};

    public Box(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, GameScene gameScene) {
    	super(pX, pY, pTiledTextureRegion, gameScene);
        setListener(this);
    }

    @Override
    public void update(float pSecondsElapsed) {
    }

    @Override
    public final void setState(int state) {
    	this.state = state;
    	if (state == 0) {
    		animatedSprite.c(0);
    	} else {
    		animatedSprite.c(12);
    	}
    }

    @Override
    public boolean isActive() {
    	return true;
    }

    @Override
    public boolean toggle() {
    	// A tap while gameScene.touchMoved is set changes nothing, yet it still returns true, as
    	// every path does.
    	if (gameScene.touchMoved) return true;
		if (state == 0) {
			GameState.levelTiles[row][column] = 15;
			state = 1;
			animatedSprite.a(50, 0, stateCallback);
			ResourceLoader.getInstance().playMusic(soundOpen);
		} else {
			GameState.levelTiles[row][column] = 14;
			state = 0;
			animatedSprite.a(FRAME_DURATIONS, FRAME_INDICES, 0, stateCallback);
			ResourceLoader.getInstance().playMusic(soundClose);
		}
    	return true;
    }
}
