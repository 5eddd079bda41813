// Stand-in for the game engine (no renderer): one-shot timer, updated with the scene it is registered on.
package org.anddev.andengine.c.b.b;

public class b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(final float pSeconds, final a pCallback) {
		seconds = pSeconds;
		callback = pCallback;
	}

	public void engUpdate(final float pSecondsElapsed) {
		if (fired) {
			return;
		}
		elapsed += pSecondsElapsed;
		if (elapsed >= seconds) {
			fired = true;
			callback.a();
		}
	}
}
