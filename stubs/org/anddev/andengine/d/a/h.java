// Stand-in for the game engine (no renderer): entity modifier type and its listener.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public interface h extends org.anddev.andengine.g.a.f {
	/** Advances by up to pSeconds on pItem; returns the seconds used. */
	float engUpdate(float pSeconds, a_2 pItem);

	boolean engFinished();

	void engReset();

	public interface a {
		/** The modifier finished. */
		void a(org.anddev.andengine.g.a.f pModifier, Object pItem);

		/** The modifier started. */
		void a(Object pItem);
	}
}
