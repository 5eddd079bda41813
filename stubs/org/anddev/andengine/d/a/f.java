// Stand-in for the game engine (no renderer): fade in (alpha 0 to 1, default duration).
package org.anddev.andengine.d.a;

public class f extends a {
	public f() {
		this(null);
	}

	public f(final h.a pListener) {
		super(DEFAULT_DURATION, 0, 1, pListener);
	}
}
