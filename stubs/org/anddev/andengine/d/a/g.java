// Stand-in for the game engine (no renderer): fade out (alpha 1 to 0, default duration).
package org.anddev.andengine.d.a;

public class g extends a {
	public g() {
		this(null);
	}

	public g(final h.a pListener) {
		super(DEFAULT_DURATION, 1, 0, pListener);
	}
}
