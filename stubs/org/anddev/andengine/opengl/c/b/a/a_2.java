// Stand-in for the game engine (no renderer): pixel format of a texture.
package org.anddev.andengine.opengl.c.b.a;

public enum a_2 {
	RGBA_8888, RGB_565
}
