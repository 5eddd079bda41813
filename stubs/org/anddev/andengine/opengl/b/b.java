// Stand-in for the game engine (no renderer): font factory; fonts are TTF assets under the base path.
package org.anddev.andengine.opengl.b;

import android.content.Context;

public class b {
	private static String a = "";

	public static void a(String pBasePath) {
		a = pBasePath;
	}

	public static org.anddev.andengine.opengl.b.a a(org.anddev.andengine.opengl.c.a.a.a_2 pTexture, Context pContext, String pFile, float pSize) {
		return new org.anddev.andengine.opengl.b.a(pTexture, pContext, a + pFile, pSize);
	}
}
