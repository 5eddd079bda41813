// Stand-in for the game engine (no renderer): uniform scale from/to over a duration (default 1 to 1.5).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class o extends Modifier {
	private final float from, to;

	public o() {
		this(DEFAULT_DURATION, 1, 1.5f, null);
	}

	public o(final float pDuration, final float pFrom, final float pTo, final h.a pListener) {
		super(pDuration, pListener);
		from = pFrom;
		to = pTo;
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.c(lerp(from, to, pProgress));
	}
}
