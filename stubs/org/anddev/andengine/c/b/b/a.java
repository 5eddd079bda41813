// Stand-in for the game engine (no renderer): timer callback.
package org.anddev.andengine.c.b.b;

public interface a {
	void a();
}
