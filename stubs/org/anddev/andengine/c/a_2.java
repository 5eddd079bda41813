// Stand-in for the game engine (no renderer): the engine. Runs the update pass on the main looper
// (queued runnables, scene, HUD, camera, draw hooks) and dispatches touches.
package org.anddev.andengine.c;

import java.util.concurrent.ConcurrentLinkedQueue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.c.a.c;
import org.anddev.andengine.d.c.b;

public class a_2 {
	static final long STEP_MS = 1000 / 60;

	private final org.anddev.andengine.c.c.a_2 options;
	private final org.anddev.andengine.opengl.c.TextureManager textureManager = new org.anddev.andengine.opengl.c.TextureManager();
	private final org.anddev.andengine.opengl.b.FontManager fontManager = new org.anddev.andengine.opengl.b.FontManager();
	private final org.anddev.andengine.a.a.MusicManager musicManager = new org.anddev.andengine.a.a.MusicManager();
	private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c(5);
	private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private b scene;
	private boolean running;
	private long lastMs;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, STEP_MS);
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - lastMs) / 1000f;
			lastMs = now;
			engUpdate(seconds);
		}
	};

	public a_2(final org.anddev.andengine.c.c.a_2 pOptions) {
		options = pOptions;
	}

	public void a(final b pScene) {
		scene = pScene;
	}

	public b engScene() {
		return scene;
	}

	public org.anddev.andengine.c.c.a_2 engOptions() {
		return options;
	}

	public c engCamera() {
		return options.engCamera();
	}

	public org.anddev.andengine.opengl.c.TextureManager f() {
		return textureManager;
	}

	public org.anddev.andengine.opengl.b.FontManager g() {
		return fontManager;
	}

	public org.anddev.andengine.a.b.c d() {
		return soundManager;
	}

	public org.anddev.andengine.a.a.MusicManager e() {
		return musicManager;
	}

	/** Shut down: stops the update pass and drops queued work. */
	public void h() {
		engStop();
		queue.clear();
	}

	public void engRunOnUpdate(final Runnable pRunnable) {
		queue.add(pRunnable);
	}

	public void engStart() {
		if (!running) {
			running = true;
			lastMs = SystemClock.uptimeMillis();
			handler.postDelayed(tick, STEP_MS);
		}
	}

	public void engStop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public boolean engRunning() {
		return running;
	}

	/** One pass: queued runnables (also those queued meanwhile), scene, HUD, camera, then draw hooks. */
	public void engUpdate(final float pSeconds) {
		Runnable runnable;
		while ((runnable = queue.poll()) != null) {
			runnable.run();
		}
		final c camera = engCamera();
		if (scene != null) {
			scene.engUpdate(pSeconds);
		}
		if (camera.j() != null) {
			camera.j().engUpdate(pSeconds);
		}
		camera.engUpdate(pSeconds);
		if (scene != null) {
			scene.engDraw(null, camera);
		}
		if (camera.j() != null) {
			camera.j().engDraw(null, camera);
		}
	}

	/** A render-view MotionEvent; the view's size (or the screen policy's when 0) maps it onto the camera. */
	public boolean engTouch(final MotionEvent pEvent, final float pViewWidth, final float pViewHeight) {
		final c camera = engCamera();
		final float w = pViewWidth > 0 ? pViewWidth : options.engPolicy().engWidth();
		final float h = pViewHeight > 0 ? pViewHeight : options.engPolicy().engHeight();
		return engTouch(pEvent.getActionMasked(), pEvent.getX() * camera.engWidth() / w, pEvent.getY() * camera.engHeight() / h);
	}

	public boolean engTouch(final MotionEvent pEvent) {
		return engTouch(pEvent, 0, 0);
	}

	/**
	 * Touch at camera coordinates: a shown child scene takes it alone (camera coordinates), else the
	 * HUD (camera coordinates), then the scene's areas and listener (world coordinates).
	 */
	public boolean engTouch(final int pAction, final float pCameraX, final float pCameraY) {
		if (scene == null) {
			return false;
		}
		final org.anddev.andengine.f.a.a_2 event = new org.anddev.andengine.f.a.a_2(pAction, pCameraX, pCameraY);
		if (scene.p() != null) {
			b child = scene.p();
			while (child.p() != null) {
				child = child.p();
			}
			return child.engTouch(event);
		}
		final c camera = engCamera();
		if (camera.j() != null && camera.j().engTouch(event)) {
			return true;
		}
		event.engPosition(camera.engWorldX(pCameraX), camera.engWorldY(pCameraY));
		return scene.engTouch(event);
	}
}
