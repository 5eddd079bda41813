// Stand-in for the game engine (no renderer): engine options (camera, screen policy, screen-on).
package org.anddev.andengine.c.c;

public class a_2 {
	private final org.anddev.andengine.c.c.a.c policy;
	private final org.anddev.andengine.c.a.c camera;
	private d option;

	/** Screen orientation (the game is landscape). */
	public enum a {
		a
	}

	/** Sub-options reached through a() and b(); meaning unknown, nothing to set without a renderer. */
	public static final class Flags {
		public void a() {
		}

		public void b() {
		}
	}

	private final Flags flags = new Flags();

	public a_2(final a pOrientation, final org.anddev.andengine.c.c.a.c pPolicy, final org.anddev.andengine.c.a.c pCamera) {
		policy = pPolicy;
		camera = pCamera;
	}

	public void a(final d pOption) {
		option = pOption;
	}

	public Flags a() {
		return flags;
	}

	public Flags b() {
		return flags;
	}

	/** Sound / music flags: audio always works here. */
	public void k() {
	}

	public void i() {
	}

	public org.anddev.andengine.c.a.c engCamera() {
		return camera;
	}

	public org.anddev.andengine.c.c.a.c engPolicy() {
		return policy;
	}

	public boolean engScreenOn() {
		return option == d.SCREEN_ON;
	}
}
