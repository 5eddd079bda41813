// Stand-in for the game engine (no renderer): Text, measured through its font (width = widest line).
package org.anddev.andengine.d.f;

/**
 * Sizes itself from the font's glyph advances and hands the lines to its vertex buffer, but draws
 * nothing.
 */
public class b extends org.anddev.andengine.d.Shape {
	private final org.anddev.andengine.opengl.b.a font;
	private final org.anddev.andengine.opengl.e.b vertices;
	private String text;

	public b(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText) {
		this(pX, pY, pFont, pText, org.anddev.andengine.g.d.a);
	}

	public b(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText, final int pAlignment) {
		this(pX, pY, pFont, pText, pAlignment, pText.length());
	}

	b(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText, final int pAlignment, final int pLetters) {
		super(pX, pY, 0, 0, false);
		font = pFont;
		vertices = new org.anddev.andengine.opengl.e.b(pLetters, pAlignment);
		engText(pText);
		q_();
	}

	void engText(final String pText) {
		text = pText;
		final String[] lines = pText.split("\n", -1);
		final int[] widths = new int[lines.length];
		int max = 0;
		for (int i = 0; i < lines.length; i++) {
			for (int j = 0; j < lines[i].length(); j++) {
				widths[i] += font.a(lines[i].charAt(j)).a;
			}
			max = Math.max(max, widths[i]);
		}
		engSize(max, lines.length * font.b() + (lines.length - 1) * font.a());
		vertices.a(font, max, widths, lines);
	}

	public String engText() {
		return text;
	}

	public org.anddev.andengine.opengl.e.b engTextVertices() {
		return vertices;
	}
}
