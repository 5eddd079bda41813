// Stand-in for the game engine (no renderer): rotate from the current angle to the given one (default duration).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class n extends Modifier {
	private final float to;
	private float from;

	public n(final float pAngle) {
		super(DEFAULT_DURATION, null);
		to = pAngle;
	}

	@Override
	void begin(final a_2 pItem) {
		from = pItem.engRotation();
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.a_(lerp(from, to, pProgress));
	}
}
