// Stand-in for the game engine (no renderer): a vertex buffer that keeps the last data put.
package org.anddev.andengine.opengl.d;

public class a {
	private int[] a = new int[0];

	/** Brackets a put (GL bind/unbind on a device); there is no GL buffer to bind here. */
	public void a() {
	}

	public void a(int[] pData) {
		this.a = pData.clone();
	}

	public int[] getData() {
		return this.a;
	}
}
