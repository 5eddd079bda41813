// Stand-in for the game engine (no renderer): a tiled region; b()/c() are the whole image.
package org.anddev.andengine.opengl.c.d;

import org.anddev.andengine.opengl.c.a_2;

public class c extends b {
	private final int a;
	private final int b;

	public c(a_2 pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.a = pColumns;
		this.b = pRows;
	}

	public int getTileColumns() {
		return this.a;
	}

	public int getTileRows() {
		return this.b;
	}

	public c p() {
		return new c(this.getTexture(), this.getX(), this.getY(), this.b(), this.c(), this.a, this.b);
	}

	@Override
	public c m() {
		return this.p();
	}
}
