// Stand-in for the game engine (no renderer): scroll listener.
package org.anddev.andengine.f.a.b.b;

public interface a {
	void a(float pDeltaX, float pDeltaY);
}
