// Stand-in for the game engine (no audio output): music factory; the asset must exist.
package org.anddev.andengine.a.a;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a a(MusicManager pManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		a music = new a(pManager, pAssetPath);
		pManager.c(music);
		return music;
	}
}
