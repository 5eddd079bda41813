// Stand-in for the game engine (no renderer): base of the vertex buffers opengl.e.a / opengl.e.b.
package org.anddev.andengine.opengl.e;

public abstract class c {
	protected final int[] a;
	protected final org.anddev.andengine.opengl.d.a b_3 = new org.anddev.andengine.opengl.d.a();
	private int d;

	public c(int pCapacity) {
		this.a = new int[pCapacity];
	}

	public org.anddev.andengine.opengl.d.a b() {
		return this.b_3;
	}

	/** Marks the buffer as updated. */
	protected void e() {
		this.d++;
	}

	public int getUpdateCount() {
		return this.d;
	}
}
