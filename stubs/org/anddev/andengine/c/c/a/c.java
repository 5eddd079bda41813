// Stand-in for the game engine (no renderer): resolution policy (screen size in pixels).
package org.anddev.andengine.c.c.a;

public class c {
	private final int width, height;

	public c(final int pWidth, final int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public int engWidth() {
		return width;
	}

	public int engHeight() {
		return height;
	}
}
