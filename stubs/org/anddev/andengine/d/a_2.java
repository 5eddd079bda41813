// Stand-in for the game engine (no renderer): Entity with parent-relative transform, colour,
// visibility, modifiers and children (field f_3).
package org.anddev.andengine.d;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.g.g;

public class a_2 implements b_2 {
	protected g<b_2> f_3;

	private float x, y, initX, initY, rotation;
	float sx = 1, sy = 1, cx, cy;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true;
	private b_2 parent;
	private final ArrayList<h> modifiers = new ArrayList<h>();

	public a_2() {
	}

	protected a_2(final float pX, final float pY) {
		x = initX = pX;
		y = initY = pY;
	}

	@Override
	public void a(final b_2 pParent) {
		parent = pParent;
	}

	@Override
	public void a(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void b(final b_2 pChild) {
		if (f_3 == null) {
			f_3 = new g<b_2>(4);
		}
		f_3.add(pChild);
		pChild.a(this);
	}

	public int f() {
		return f_3 == null ? 0 : f_3.size();
	}

	public b_2 a(final int pIndex) {
		return f_3.get(pIndex);
	}

	/** Per-frame update: modifiers, then children. */
	protected void e(final float pSecondsElapsed) {
		if (!modifiers.isEmpty()) {
			for (final h modifier : new ArrayList<h>(modifiers)) {
				if (!modifiers.contains(modifier)) {
					continue;
				}
				modifier.engUpdate(pSecondsElapsed, this);
				if (modifier.engFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		if (f_3 != null) {
			for (final b_2 child : new ArrayList<b_2>(f_3)) {
				// Only a_2 children are updated here; the real engine entity updates every child
				// through its interface.
				if (child instanceof a_2) {
					((a_2) child).engUpdate(pSecondsElapsed);
				}
			}
		}
	}

	public final void engUpdate(final float pSecondsElapsed) {
		e(pSecondsElapsed);
	}

	/** Draw pass: a hidden entity skips itself and its children. */
	public void engDraw(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		if (!visible) {
			return;
		}
		engDrawSelf(pGL, pCamera);
		if (f_3 != null) {
			for (final b_2 child : new ArrayList<b_2>(f_3)) {
				if (child instanceof a_2) {
					((a_2) child).engDraw(pGL, pCamera);
				}
			}
		}
	}

	void engDrawSelf(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
	}

	/** Reset: initial position, no rotation, scale 1, white, opaque, visible, no modifiers. */
	public void l() {
		x = initX;
		y = initY;
		rotation = 0;
		sx = sy = 1;
		red = green = blue = alpha = 1;
		visible = true;
		modifiers.clear();
	}

	public void i() {
		modifiers.clear();
	}

	public void a(final h pModifier) {
		modifiers.add(pModifier);
	}

	public void a_(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public void a_(final float pRotation) {
		rotation = pRotation;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public void c(final float pScale) {
		sx = sy = pScale;
	}

	public void a(final boolean pVisible) {
		visible = pVisible;
	}

	public void d(final float pAlpha) {
		alpha = pAlpha;
	}

	public float engRotation() {
		return rotation;
	}

	public float engScaleX() {
		return sx;
	}

	public float engScaleY() {
		return sy;
	}

	public float engAlpha() {
		return alpha;
	}

	public float[] engColor() {
		return new float[] { red, green, blue };
	}

	public boolean engVisible() {
		return visible;
	}

	public b_2 engParent() {
		return parent;
	}

	public float engWidth() {
		return 0;
	}

	public float engHeight() {
		return 0;
	}

	/** Local point to the coordinates of the root of the parent chain (scale/rotation about the centre). */
	public float[] engToScene(final float pX, final float pY) {
		final double rad = Math.toRadians(rotation);
		final float dx = (pX - cx) * sx, dy = (pY - cy) * sy;
		final float[] p = { x + cx + (float) (dx * Math.cos(rad) - dy * Math.sin(rad)),
				y + cy + (float) (dx * Math.sin(rad) + dy * Math.cos(rad)) };
		return parent instanceof a_2 ? ((a_2) parent).engToScene(p[0], p[1]) : p;
	}

	public float[] engToLocal(final float pX, final float pY) {
		final float[] p = parent instanceof a_2 ? ((a_2) parent).engToLocal(pX, pY) : new float[] { pX, pY };
		final double rad = Math.toRadians(-rotation);
		final float dx = p[0] - x - cx, dy = p[1] - y - cy;
		return new float[] { cx + (float) (dx * Math.cos(rad) - dy * Math.sin(rad)) / sx,
				cy + (float) (dx * Math.sin(rad) + dy * Math.cos(rad)) / sy };
	}

	public boolean engContains(final float pX, final float pY) {
		final float[] p = engToLocal(pX, pY);
		return p[0] >= 0 && p[0] < engWidth() && p[1] >= 0 && p[1] < engHeight();
	}
}
