// Stand-in for the game engine (no renderer): metrics of one glyph.
package org.anddev.andengine.opengl.b;

public class d {
	/** Advance of the pen, in px. */
	public final int a;
	/** Width of the glyph's quad, in px. */
	public final int b;

	public d(int pAdvance, int pWidth) {
		this.a = pAdvance;
		this.b = pWidth;
	}
}
