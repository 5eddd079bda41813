// Stand-in for the game engine (no renderer): move x and y (default 0.3 s).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class j extends Modifier {
	private final float fromX, toX, fromY, toY;

	public j(final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(0.3f, null);
		fromX = pFromX;
		toX = pToX;
		fromY = pFromY;
		toY = pToY;
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.a_(lerp(fromX, toX, pProgress), lerp(fromY, toY, pProgress));
	}
}
