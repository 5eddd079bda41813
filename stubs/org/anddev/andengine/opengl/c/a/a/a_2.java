// Stand-in for the game engine (no renderer): a plain bitmap atlas; images go at explicit positions.
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.d_2;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
	private final org.anddev.andengine.opengl.c.b.a.a_2 a;

	public a_2(int pWidth, int pHeight, d_2 pOptions) {
		this(pWidth, pHeight, org.anddev.andengine.opengl.c.b.a.a_2.RGBA_8888, pOptions);
	}

	public a_2(int pWidth, int pHeight, org.anddev.andengine.opengl.c.b.a.a_2 pPixelFormat, d_2 pOptions) {
		super(pWidth, pHeight, pOptions);
		this.a = pPixelFormat;
	}

	public org.anddev.andengine.opengl.c.b.a.a_2 getPixelFormat() {
		return this.a;
	}
}
