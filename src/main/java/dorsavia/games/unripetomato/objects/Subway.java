package dorsavia.games.unripetomato.objects;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.scene.GameScene;

/**
 * Subway station of line 1 to 4 (tiles 50/51, 60/61, 70/71, 80/81). State 0 (tile x1) holds the
 * train: the tomato standing on it rides to the linked partner station. State 1 (tile x0) is an
 * open shaft. A tap switches between the two.
 */
public final class Subway extends TomatoObject implements Toggleable {

	int column = (int) (entity.b() / GameConfig.cellSize);
	int row = (int) (entity.c() / GameConfig.cellSize);
	private final int line;
	org.anddev.andengine.a.b.a soundOpen = ResourceLoader.getInstance().getSound("SOUND_WALLOPEN");
	org.anddev.andengine.a.b.a soundClose = ResourceLoader.getInstance().getSound("SOUND_WALLCLOSE");

	public Subway(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, GameScene gameScene, int index) {
		super(pX, pY, pTiledTextureRegion, gameScene);
		line = index / 10;
		// The line number, "1" for 5x to "4" for 8x, as the subway hint shows it on the door.
		animatedSprite.b(new org.anddev.andengine.d.f.b(0, 0, ResourceLoader.getInstance().getFont(),
				Integer.toString(line - 4)));
		setListener(this);
	}

	@Override
	public boolean toggle() {
		if (gameScene.touchMoved) return true;
		setState(state == 0 ? 1 : 0);
		GameState.levelTiles[row][column] = line * 10 + (state == 0 ? 1 : 0);
		ResourceLoader.getInstance().playMusic(state == 0 ? soundClose : soundOpen);
		return true;
	}

	@Override
	public void update(float pSecondsElapsed) { }

	@Override
	public boolean isActive() {
		return true;
	}
}
