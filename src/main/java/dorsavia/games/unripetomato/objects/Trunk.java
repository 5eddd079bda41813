package dorsavia.games.unripetomato.objects;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.scene.GameScene;

/**
 * Trunk warp. Tile -1 (state 0, frame 0) is entered walking right and sends the tomato out
 * walking left; -2 (state 1, frame 1) the other way round. A tap turns it to the other one.
 */
public final class Trunk extends TomatoObject implements Toggleable {

	int column = (int) (entity.b() / GameConfig.cellSize);
	int row = (int) (entity.c() / GameConfig.cellSize);
	org.anddev.andengine.a.b.a soundMove = ResourceLoader.getInstance().getSound("SOUND_TRUNKMOVE");

	public Trunk(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, GameScene gameScene) {
		super(pX, pY, pTiledTextureRegion, gameScene);
		setListener(this);
	}

	@Override
	public boolean toggle() {
		if (gameScene.touchMoved) return true;
		ResourceLoader.getInstance().playMusic(soundMove);
		setState(state == 0 ? 1 : 0);
		GameState.levelTiles[row][column] = state == 0 ? -1 : -2;
		return true;
	}

	@Override
	public void update(float pSecondsElapsed) { }

	@Override
	public boolean isActive() {
		return true;
	}
}
