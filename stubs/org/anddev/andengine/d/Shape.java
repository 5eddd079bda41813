// Stand-in for the game engine (no renderer): common base of rectangle, sprites and texts
// (size, scaled size, centre, draw hook).
package org.anddev.andengine.d;

import javax.microedition.khronos.opengles.GL10;

public abstract class Shape extends a_2 {
	private float width, height;
	private final org.anddev.andengine.opengl.e.a vertices;

	protected Shape(final float pX, final float pY, final float pWidth, final float pHeight, final boolean pQuad) {
		super(pX, pY);
		vertices = pQuad ? new org.anddev.andengine.opengl.e.a() : null;
		engSize(pWidth, pHeight);
		q_();
	}

	protected void engSize(final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
		if (vertices != null) {
			vertices.a(pWidth, pHeight);
		}
	}

	public org.anddev.andengine.opengl.e.a engVertices() {
		return vertices;
	}

	public float a() {
		return width;
	}

	public float e() {
		return height;
	}

	public void f(final float pWidth) {
		engSize(pWidth, height);
	}

	public void g(final float pHeight) {
		engSize(width, pHeight);
	}

	public void e(final float pWidth, final float pHeight) {
		engSize(pWidth, pHeight);
	}

	public float q() {
		return width * sx;
	}

	public float r() {
		return height * sy;
	}

	public void b(final float pScaleX, final float pScaleY) {
		sx = pScaleX;
		sy = pScaleY;
	}

	/** Scale/rotation centre from the current size. */
	public void q_() {
		cx = width / 2;
		cy = height / 2;
	}

	public boolean p_() {
		return engVisible();
	}

	@Override
	public float engWidth() {
		return width;
	}

	@Override
	public float engHeight() {
		return height;
	}

	/** Draw hook, called every pass while visible (no renderer: GL may be null). */
	protected void c(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
	}

	@Override
	void engDrawSelf(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		c(pGL, pCamera);
	}
}
