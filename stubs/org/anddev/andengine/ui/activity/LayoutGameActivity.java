// Stand-in for the game engine (no renderer): activity base. Creates the engine, sets the first
// scene, runs the update pass while resumed and routes render-view touches to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public abstract class LayoutGameActivity extends Activity {
	protected org.anddev.andengine.c.a_2 a_4;
	private View renderView;

	public abstract org.anddev.andengine.c.a_2 a();

	public abstract void b();

	public abstract org.anddev.andengine.d.c.b c();

	public abstract void d();

	protected abstract int getLayoutID();

	protected abstract int getRenderViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		j();
		final org.anddev.andengine.c.a_2 engine = a();
		if (a_4 == null) {
			a_4 = engine;
		}
		if (a_4.engOptions().engScreenOn()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		b();
		a_4.a(c());
		d();
	}

	/** Content view and render view; the view's touches go to the engine. */
	protected void j() {
		setContentView(getLayoutID());
		renderView = findViewById(getRenderViewID());
		renderView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final android.view.MotionEvent pEvent) {
				return a_4 != null && a_4.engTouch(pEvent, pView.getWidth(), pView.getHeight());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_4.engStart();
		i();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_4.engStop();
	}

	/** Game shown again (after start or resume). */
	public void i() {
	}

	/** Teardown: the render view no longer feeds the engine. */
	protected void e() {
		if (renderView != null) {
			renderView.setOnTouchListener(null);
			renderView = null;
		}
	}

	public org.anddev.andengine.c.a_2 f() {
		return a_4;
	}

	public org.anddev.andengine.opengl.c.TextureManager g() {
		return a_4.f();
	}

	public org.anddev.andengine.a.a.MusicManager h() {
		return a_4.e();
	}

	public org.anddev.andengine.c.a.c k() {
		return a_4.engCamera();
	}

	public void a(final Runnable pRunnable) {
		a_4.engRunOnUpdate(pRunnable);
	}
}
