// Stand-in for the game engine (no renderer): colour background.
package org.anddev.andengine.d.c.a;

public class b {
	private final float red, green, blue;

	public b(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public float[] engColor() {
		return new float[] { red, green, blue };
	}
}
