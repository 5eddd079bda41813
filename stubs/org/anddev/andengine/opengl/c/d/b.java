// Stand-in for the game engine (no renderer): a texture region, sized like its image file.
package org.anddev.andengine.opengl.c.d;

import org.anddev.andengine.opengl.c.a_2;

public class b {
	private final a_2 a;
	private int b;
	private int c;
	private final int d;
	private final int e;

	public b(a_2 pTexture, int pX, int pY, int pWidth, int pHeight) {
		this.a = pTexture;
		this.b = pX;
		this.c = pY;
		this.d = pWidth;
		this.e = pHeight;
	}

	public int b() {
		return this.d;
	}

	public int c() {
		return this.e;
	}

	public b m() {
		return new b(this.a, this.b, this.c, this.d, this.e);
	}

	public a_2 getTexture() {
		return this.a;
	}

	public int getX() {
		return this.b;
	}

	public int getY() {
		return this.c;
	}

	/** Set by the atlas when it places the image. */
	public void setPosition(int pX, int pY) {
		this.b = pX;
		this.c = pY;
	}
}
