// Stand-in for the game engine (no renderer): delay: waits for its duration, then finishes.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class b extends Modifier {
	public b(final float pDuration) {
		this(pDuration, null);
	}

	public b(final float pDuration, final h.a pListener) {
		super(pDuration, pListener);
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
	}
}
