// Stand-in for the game engine (no audio output): sound factory; the asset must exist.
package org.anddev.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a a(c pPool, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new a(pPool, pAssetPath);
	}
}
