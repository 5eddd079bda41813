// Stand-in for the game engine (no renderer): thrown when queued images do not fit their atlas.
package org.anddev.andengine.opengl.c.a.b.a.b;

public class a extends Exception {
	public a(String pMessage) {
		super(pMessage);
	}
}
