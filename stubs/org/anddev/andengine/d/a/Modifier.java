// Stand-in for the game engine (no renderer): base of the timed modifiers: start/finish listener, progress 0..1 over a duration.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

/**
 * Runs once per update: the begin hook and start callback fire first, then progress is elapsed
 * over duration, and finish fires when elapsed reaches duration.
 */
public abstract class Modifier implements h {
	static final float DEFAULT_DURATION = 0.5f;

	private final float duration;
	private final h.a listener;
	private float elapsed;
	private boolean started, finished;

	Modifier(final float pDuration, final h.a pListener) {
		duration = pDuration;
		listener = pListener;
	}

	@Override
	public float engUpdate(final float pSeconds, final a_2 pItem) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			begin(pItem);
			if (listener != null) {
				listener.a(pItem);
			}
		}
		final float used = Math.max(0, Math.min(pSeconds, duration - elapsed));
		elapsed += used;
		apply(pItem, duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.a(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean engFinished() {
		return finished;
	}

	@Override
	public void engReset() {
		elapsed = 0;
		started = finished = false;
	}

	void begin(final a_2 pItem) {
	}

	abstract void apply(a_2 pItem, float pProgress);

	static float lerp(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}
}
