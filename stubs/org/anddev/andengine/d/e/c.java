// Stand-in for the game engine (no renderer): Sprite; size from its texture region.
package org.anddev.andengine.d.e;

public class c extends org.anddev.andengine.d.Shape implements org.anddev.andengine.d.c.b.c {
	private final org.anddev.andengine.opengl.c.d.b region;
	private boolean mirrored;

	public c(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		this(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pTextureRegion);
	}

	c(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		super(pX, pY, pWidth, pHeight, true);
		region = pTextureRegion;
	}

	public org.anddev.andengine.opengl.c.d.b engRegion() {
		return region;
	}

	@Override
	public boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		return false;
	}

	/** Mirror horizontally. */
	public void b(final boolean pMirrored) {
		mirrored = pMirrored;
	}

	public boolean engMirrored() {
		return mirrored;
	}

	/** Blend source (770 = GL_SRC_ALPHA): nothing to set without a renderer. */
	public void b(final int pBlendFunction) {
	}

	/** Called once per card sprite before attaching; meaning unknown, nothing to do. */
	public void p() {
	}
}
