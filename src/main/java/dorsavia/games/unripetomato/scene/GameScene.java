package dorsavia.games.unripetomato.scene;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.SceneManager;

/**
 * A scene the level objects live in. It tells a tap from a drag: once the finger has moved more
 * than a few units since it went down, touchMoved is set, the objects ignore that touch and the
 * drag pans the camera instead. A tap on no object lets the camera follow the player again.
 */
public abstract class GameScene extends BaseScene implements org.anddev.andengine.d.c.b.b_2,
		org.anddev.andengine.f.a.b.b.a {

	public boolean touchMoved;
	protected boolean following = true;
	private float dragDistance;
	private org.anddev.andengine.f.a.b.c scrollDetector;

	public GameScene(int sceneType) {
		super(sceneType);
	}

	/** Takes the touches that no object takes, from now on. */
	protected final void listenForTouches() {
		touchMoved = false;
		following = true;
		scrollDetector = new org.anddev.andengine.f.a.b.c(this);
		scrollDetector.a(true);
		a((org.anddev.andengine.d.c.b.b_2) this);
	}

	@Override
	public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		if (pSceneTouchEvent.f()) {
			touchMoved = false;
			dragDistance = 0;
		}
		scrollDetector.c(pSceneTouchEvent);
		if (pSceneTouchEvent.g() && !touchMoved)
			following = true;
		return true;
	}

	/** The finger's movement in camera units since the previous event. */
	@Override
	public void a(float pDistanceX, float pDistanceY) {
		dragDistance += Math.abs(pDistanceX) + Math.abs(pDistanceY);
		if (dragDistance > 10f / GameConfig.density) {
			touchMoved = true;
			following = false;
			SceneManager.getInstance().getActivity().k().c(-pDistanceX, -pDistanceY);
		}
	}
}
