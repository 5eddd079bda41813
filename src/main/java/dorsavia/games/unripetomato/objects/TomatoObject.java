package dorsavia.games.unripetomato.objects;

import java.util.ArrayList;

import dorsavia.games.unripetomato.scene.GameScene;

/**
 * Base of the level objects: a sprite on the given region at the given place (an animated one on a
 * tiled region, showing the frame of its state), a state that saveState keeps for onReset, linked
 * objects, and a Toggleable that a tap on the sprite reaches.
 */
public class TomatoObject {

	public org.anddev.andengine.d.e.c entity;
	/** The sprite the taps are tested on; the same object as entity. */
	public org.anddev.andengine.d.e.c touchSprite;
	/** Null unless the region is tiled. */
	protected org.anddev.andengine.d.e.a animatedSprite;
	protected int state;
	protected GameScene gameScene;
	/** Start time in ms that a triggering object hands over before setState. */
	protected long timestamp;

	private int objectIndex, savedState;
	private Toggleable listener;
	private TomatoObject linkedItem;
	private ArrayList<TomatoObject> children;

	public TomatoObject(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		entity = touchSprite = new org.anddev.andengine.d.e.c(pX, pY, pTextureRegion) {
			@Override
			public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
				return onTouch(pSceneTouchEvent);
			}
		};
	}

	public TomatoObject(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion) {
		entity = touchSprite = animatedSprite = new org.anddev.andengine.d.e.a(pX, pY, pTiledTextureRegion) {
			@Override
			public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
				return onTouch(pSceneTouchEvent);
			}
		};
	}

	/** The sprite becomes a touch area of the layer. */
	public TomatoObject(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, org.anddev.andengine.d.c.b layer) {
		this(pX, pY, pTiledTextureRegion);
		layer.a((org.anddev.andengine.d.c.b.c) touchSprite);
	}

	public TomatoObject(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, GameScene scene) {
		this(pX, pY, pTiledTextureRegion, (org.anddev.andengine.d.c.b) scene);
		gameScene = scene;
	}

	public TomatoObject(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion, GameScene scene) {
		this(pX, pY, pTextureRegion);
		scene.a((org.anddev.andengine.d.c.b.c) touchSprite);
		gameScene = scene;
	}

	/** Only a release reaches the listener; isActive() decides whether the tap toggles. */
	private boolean onTouch(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		if (!pSceneTouchEvent.g() || listener == null)
			return false;
		if (listener.isActive())
			listener.toggle();
		return true;
	}

	/** Keeps the grid code the object was built from. */
	public TomatoObject withObjectIndex(int index) {
		objectIndex = index;
		return this;
	}

	public void setState(int state) {
		this.state = state;
		if (animatedSprite != null)
			animatedSprite.c(state);
	}

	/** The state that onReset returns to. */
	public void saveState() {
		savedState = state;
	}

	/** Night colours for the bonus episode. */
	public void applyTint() {
		entity.a(0.55f, 0.6f, 0.95f);
	}

	public void setListener(Toggleable listener) {
		this.listener = listener;
	}

	public ArrayList<TomatoObject> getChildren() {
		return children;
	}

	public void addChild(TomatoObject child) {
		if (children == null)
			children = new ArrayList<TomatoObject>();
		children.add(child);
	}

	public TomatoObject getLinkedItem() {
		return linkedItem;
	}

	public void setLinkedItem(TomatoObject item) {
		linkedItem = item;
	}

	/** Started by the tomato: a faucet given state 1 starts to flow. */
	public void playAnimation(int state) {
		setState(state);
	}

	/** Broken by the tomato; a star rises and hides in onExit. */
	public void destroy() {
		onExit();
	}

	/** Restart: back to the saved state. */
	public void onReset() {
		setState(savedState);
	}

	/** Called once the level is built; objects with an idle animation start it here. */
	public void onEnter() {
	}

	/** Leaving the level: taps no longer reach the object. */
	public void onExit() {
		listener = null;
	}
}
