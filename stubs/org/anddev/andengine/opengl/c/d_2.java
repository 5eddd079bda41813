// Stand-in for the game engine (no renderer): texture filtering options (not applied without GL).
package org.anddev.andengine.opengl.c;

public enum d_2 {
	a, b, f
}
