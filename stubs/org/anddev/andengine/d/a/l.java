// Stand-in for the game engine (no renderer): move in y (default duration).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class l extends Modifier {
	private final float from, to;

	public l(final float pFromY, final float pToY, final h.a pListener) {
		super(DEFAULT_DURATION, pListener);
		from = pFromY;
		to = pToY;
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.a_(pItem.b(), lerp(from, to, pProgress));
	}
}
