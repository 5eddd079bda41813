// Stand-in for the game engine (no renderer): loop: restarts its modifier forever.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

/**
 * Restarts its finished modifier with leftover time, never finishes, and always reports all
 * seconds as used.
 */
public class i implements h {
	private final h modifier;

	public i(final h pModifier) {
		modifier = pModifier;
	}

	@Override
	public float engUpdate(final float pSeconds, final a_2 pItem) {
		float used = 0;
		while (used < pSeconds) {
			final float step = modifier.engUpdate(pSeconds - used, pItem);
			used += step;
			if (!modifier.engFinished()) {
				break;
			}
			modifier.engReset();
			if (step <= 0) {
				break;
			}
		}
		return pSeconds;
	}

	@Override
	public boolean engFinished() {
		return false;
	}

	@Override
	public void engReset() {
		modifier.engReset();
	}
}
