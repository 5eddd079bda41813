// Stand-in for the game engine (no renderer): Scene: touch areas, touch listener, child scene, update handlers, background.
package org.anddev.andengine.d.c;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.a_2;

public class b extends a_2 {
	private final ArrayList<c> touchAreas = new ArrayList<c>();
	private final ArrayList<org.anddev.andengine.c.b.b.b> updateHandlers = new ArrayList<org.anddev.andengine.c.b.b.b>();
	private b_2 touchListener;
	private b childScene;
	private org.anddev.andengine.d.c.a.b colorBackground;
	private org.anddev.andengine.d.c.a.e entityBackground;

	public interface b_2 {
		boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent);
	}

	public interface c {
		boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent);
	}

	public void a(final c pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void a(final b_2 pListener) {
		touchListener = pListener;
	}

	public void a(final b pChildScene) {
		childScene = pChildScene;
	}

	public b p() {
		return childScene;
	}

	public void q() {
		childScene = null;
	}

	public void z() {
		q();
	}

	/** Called after z() by some hint scenes; meaning unknown, nothing to do. */
	public void D() {
	}

	public void a(final org.anddev.andengine.d.c.a.b pBackground) {
		colorBackground = pBackground;
		entityBackground = null;
	}

	public void a(final org.anddev.andengine.d.c.a.e pBackground) {
		entityBackground = pBackground;
		colorBackground = null;
	}

	public org.anddev.andengine.d.c.a.b engColorBackground() {
		return colorBackground;
	}

	public org.anddev.andengine.d.c.a.e engEntityBackground() {
		return entityBackground;
	}

	public void a(final org.anddev.andengine.c.b.b.b pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	/** Reset, also closes the child scene. */
	@Override
	public void l() {
		super.l();
		childScene = null;
	}

	public void s() {
		touchAreas.clear();
	}

	public void h() {
		updateHandlers.clear();
	}

	public void g() {
		if (f_3 != null) {
			for (final org.anddev.andengine.d.b_2 child : f_3) {
				child.a(null);
			}
			f_3.clear();
		}
	}

	/** Destroy step: drops background and touch listener. */
	public void t() {
		colorBackground = null;
		entityBackground = null;
		touchListener = null;
	}

	/** Whether a child scene is shown. */
	public boolean o() {
		return childScene != null;
	}

	/** Whether this scene's background is drawn. */
	public boolean v() {
		return true;
	}

	@Override
	protected void e(final float pSecondsElapsed) {
		for (final org.anddev.andengine.c.b.b.b handler : new ArrayList<org.anddev.andengine.c.b.b.b>(updateHandlers)) {
			handler.engUpdate(pSecondsElapsed);
		}
		super.e(pSecondsElapsed);
		if (childScene != null) {
			childScene.engUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void engDraw(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		if (entityBackground != null && v()) {
			entityBackground.engDraw(pGL, pCamera);
		}
		super.engDraw(pGL, pCamera);
		if (childScene != null) {
			childScene.engDraw(pGL, pCamera);
		}
	}

	/** Touch areas (topmost = last registered first, hit-tested at the event position), then the listener. */
	public boolean engTouch(final org.anddev.andengine.f.a.a_2 pEvent) {
		final ArrayList<c> areas = new ArrayList<c>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final c area = areas.get(i);
			if (area instanceof a_2 && ((a_2) area).engContains(pEvent.getX(), pEvent.getY()) && area.a(pEvent)) {
				return true;
			}
		}
		return touchListener != null && touchListener.a_(pEvent);
	}
}
