// Stand-in for the game engine (no renderer): eased move in x (duration from the distance at 100 units/s).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class k extends Modifier {
	private final float from, to;
	private final org.anddev.andengine.g.a.a.a ease;

	public k(final float pFromX, final float pToX, final org.anddev.andengine.g.a.a.a pEase) {
		super(Math.abs(pToX - pFromX) / 100f, null);
		from = pFromX;
		to = pToX;
		ease = pEase;
	}

	@Override
	void apply(final a_2 pItem, final float pProgress) {
		pItem.a_(lerp(from, to, ease.engEase(pProgress)), pItem.c());
	}
}
