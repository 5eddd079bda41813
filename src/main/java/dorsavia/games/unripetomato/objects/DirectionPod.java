/*
 * A tappable cell that cycles state 0, 1, 2 and back, writing tiles 18, 19 and 20 into
 * GameState.levelTiles to match. Each tap plays a sound and updates the grid and state.
 * fadeToState then hands a Runnable to the SceneManager activity, and its run builds a 0.2
 * modifier from 1 to 0.5 that carries fadeCallback. fadeCallback reads state when it runs, so the
 * value it uses follows the latest tap, not the one that began the fade.
 */
package dorsavia.games.unripetomato.objects;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.scene.GameScene;

public final class DirectionPod extends TomatoObject implements Toggleable {

    int column = (int) (entity.b() / GameConfig.cellSize);
    int row = (int) (entity.c() / GameConfig.cellSize);
    private org.anddev.andengine.d.a.h.a fadeCallback;
    org.anddev.andengine.a.b.a soundDirection;

    public DirectionPod(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, GameScene gameScene) {
		super(pX, pY, pTiledTextureRegion, gameScene);
        animatedSprite.b(GL10.GL_SRC_ALPHA);
        
        fadeCallback = new org.anddev.andengine.d.a.h.a() {
                @Override
                public final void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
                        animatedSprite.c(state);
                        // The follow-up modifier takes 0.5 then 1, the reverse of the pair in
                        // fadeToState, and carries no callback, so the chain stops here.
                        animatedSprite.a(new org.anddev.andengine.d.a.a(0.2f, 0.5f, 1));                         
                }

                @Override
                public final void a(Object pItem) {
                }
               

        };
        soundDirection = ResourceLoader.getInstance().getSound("SOUND_DIRECTIONPOD");
	    setListener(this);
	}

    @Override
    public boolean toggle() {
    	if (gameScene.touchMoved) return true;
    	ResourceLoader.getInstance().playMusic(soundDirection);
		if (state == 0) {
			GameState.levelTiles[row][column] = 19;
			state = 1;
			// State must be updated before fadeToState, because fadeCallback reads it to pick the
			// frame.
			fadeToState();
		} else if (state == 1) {
			GameState.levelTiles[row][column] = 20;
			state = 2;
			fadeToState();
		} else {
			GameState.levelTiles[row][column] = 18;
			state = 0;
			fadeToState();
		}
        return true;
    }

    private void fadeToState() {
        SceneManager.getInstance().getActivity().a(new Runnable() {
                @Override
                public final void run() {
                    animatedSprite.i();
                    animatedSprite.a(new org.anddev.andengine.d.a.a(0.2f, 1, 0.5f, fadeCallback));
                }
        });
    }

    @Override
    public void update(float pSecondsElapsed) { }

    @Override
    public boolean isActive() {
    	return true;
    }
}
