// Stand-in for the game engine (no renderer): touch event (action, position in the receiver's coordinates, camera position).
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

public class a_2 {
	private final int action;
	private final float cameraX, cameraY;
	private float x, y;

	public a_2(final int pAction, final float pCameraX, final float pCameraY) {
		action = pAction;
		cameraX = x = pCameraX;
		cameraY = y = pCameraY;
	}

	/** Press. */
	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	/** Release. */
	public boolean g() {
		return action == MotionEvent.ACTION_UP;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getCameraX() {
		return cameraX;
	}

	public float getCameraY() {
		return cameraY;
	}

	public void engPosition(final float pX, final float pY) {
		x = pX;
		y = pY;
	}
}
