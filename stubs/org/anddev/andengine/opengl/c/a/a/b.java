// Stand-in for the game engine (no renderer): region factory; sizes come from the PNG header of the asset.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.c.d.c;

public class b {
	private static String a = "";

	public static void a(String pBasePath) {
		a = pBasePath;
	}

	public static org.anddev.andengine.opengl.c.d.b a(a_2 pAtlas, Context pContext, String pFile, int pX) {
		int[] size = a(pContext, pFile);
		return new org.anddev.andengine.opengl.c.d.b(pAtlas, pX, 0, size[0], size[1]);
	}

	/** One row of square frames at (0, 0): as many columns as the image is heights wide. */
	public static c a(a_2 pAtlas, Context pContext, String pFile) {
		int[] size = a(pContext, pFile);
		return new c(pAtlas, 0, 0, size[0], size[1], Math.max(1, size[0] / Math.max(1, size[1])), 1);
	}

	public static org.anddev.andengine.opengl.c.d.b a(org.anddev.andengine.opengl.c.a.a.c pAtlas, Context pContext, String pFile) {
		int[] size = a(pContext, pFile);
		org.anddev.andengine.opengl.c.d.b region = new org.anddev.andengine.opengl.c.d.b(pAtlas, 0, 0, size[0], size[1]);
		pAtlas.a(region);
		return region;
	}

	public static c a(org.anddev.andengine.opengl.c.a.a.c pAtlas, Context pContext, String pFile, int pColumns, int pRows) {
		int[] size = a(pContext, pFile);
		c region = new c(pAtlas, 0, 0, size[0], size[1], pColumns, pRows);
		pAtlas.a(region);
		return region;
	}

	/** Width and height from the IHDR chunk (bytes 16..23) of assets/basePath+file. */
	private static int[] a(Context pContext, String pFile) {
		String path = a + pFile;
		try(InputStream in = pContext.getAssets().open(path)) {
			DataInputStream data = new DataInputStream(in);
			byte[] head = new byte[16];
			data.readFully(head);
			if((head[0] & 0xFF) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[13] != 'H') {
				throw new IllegalArgumentException("Not a PNG image: " + path);
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot read image asset: " + path, e);
		}
	}
}
