// Stand-in for the game engine (no renderer): alpha from/to over a duration.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class a extends Modifier {
	private final float from, to;

	public a(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public a(final float pDuration, final float pFrom, final float pTo, final h.a pListener) {
		super(pDuration, pListener);
		from = pFrom;
		to = pTo;
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.d(lerp(from, to, pProgress));
	}
}
