// Stand-in for the game engine (no renderer): parallel: runs its modifiers together, finishes with the last.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class m implements h {
	private final h[] modifiers;

	public m(final h... pModifiers) {
		modifiers = pModifiers;
	}

	@Override
	public float engUpdate(final float pSeconds, final a_2 pItem) {
		float used = 0;
		for (final h modifier : modifiers) {
			if (!modifier.engFinished()) {
				used = Math.max(used, modifier.engUpdate(pSeconds, pItem));
			}
		}
		return used;
	}

	@Override
	public boolean engFinished() {
		for (final h modifier : modifiers) {
			if (!modifier.engFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void engReset() {
		for (final h modifier : modifiers) {
			modifier.engReset();
		}
	}
}
