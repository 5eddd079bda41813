// Stand-in for the game engine (no renderer): changeable text (room for maxChars letters).
package org.anddev.andengine.d.f;

public class a extends b {
	public a(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText, final int pAlignment, final int pMaxChars) {
		super(pX, pY, pFont, pText, pAlignment, pMaxChars);
	}

	public void a(final String pText) {
		engText(pText);
	}
}
