// Stand-in for the game engine (no renderer): scroll detector: reports the finger's movement (camera units) since the previous event.
package org.anddev.andengine.f.a.b;

public class c {
	private final org.anddev.andengine.f.a.b.b.a listener;
	private boolean enabled = true, tracking;
	private float lastX, lastY;

	public c(final org.anddev.andengine.f.a.b.b.a pListener) {
		listener = pListener;
	}

	public void a(final boolean pEnabled) {
		enabled = pEnabled;
	}

	public void c(final org.anddev.andengine.f.a.a_2 pEvent) {
		if (!enabled) {
			return;
		}
		final float x = pEvent.getCameraX(), y = pEvent.getCameraY();
		if (tracking && !pEvent.f() && (x != lastX || y != lastY)) {
			listener.a(x - lastX, y - lastY);
		}
		tracking = !pEvent.g();
		lastX = x;
		lastY = y;
	}
}
