// Stand-in for the game engine (no renderer): background drawn from a camera-sized sprite, fixed to the camera.
package org.anddev.andengine.d.c.a;

import javax.microedition.khronos.opengles.GL10;

public class e {
	private final org.anddev.andengine.d.e.c sprite;

	public e(final org.anddev.andengine.d.e.c pSprite) {
		sprite = pSprite;
	}

	public org.anddev.andengine.d.e.c engSprite() {
		return sprite;
	}

	public void engDraw(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		sprite.engDraw(pGL, pCamera);
	}
}
