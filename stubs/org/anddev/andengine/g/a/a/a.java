// Stand-in for the game engine (no renderer): easing function (linear).
package org.anddev.andengine.g.a.a;

public class a {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	public float engEase(final float pProgress) {
		return pProgress;
	}
}
