// Stand-in for the game engine (no renderer): sequence: runs its modifiers one after another, carrying leftover time.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class p implements h {
	private final h[] modifiers;
	private int current;

	public p(final h... pModifiers) {
		modifiers = pModifiers;
	}

	@Override
	public float engUpdate(final float pSeconds, final a_2 pItem) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].engUpdate(pSeconds - used, pItem);
			if (!modifiers[current].engFinished()) {
				break;
			}
			current++;
		}
		return used;
	}

	@Override
	public boolean engFinished() {
		return current >= modifiers.length;
	}

	@Override
	public void engReset() {
		current = 0;
		for (final h modifier : modifiers) {
			modifier.engReset();
		}
	}
}
