// Stand-in for the game engine (no renderer): camera base: view size in world units, centre, zoom.
package org.anddev.andengine.c.a;

public class b {
	private final float width, height;
	private float centerX, centerY, zoom = 1;

	public b(final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
		centerX = pWidth / 2;
		centerY = pHeight / 2;
	}

	public void b(final float pCenterX, final float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	public void b(final float pZoom) {
		zoom = pZoom;
	}

	public void c(final float pDeltaX, final float pDeltaY) {
		centerX += pDeltaX;
		centerY += pDeltaY;
	}

	public float engWidth() {
		return width;
	}

	public float engHeight() {
		return height;
	}

	public float engCenterX() {
		return centerX;
	}

	public float engCenterY() {
		return centerY;
	}

	public float engZoom() {
		return zoom;
	}

	/** Camera coordinates (0..width) to world coordinates. */
	public float engWorldX(final float pCameraX) {
		return centerX + (pCameraX - width / 2) / zoom;
	}

	public float engWorldY(final float pCameraY) {
		return centerY + (pCameraY - height / 2) / zoom;
	}
}
