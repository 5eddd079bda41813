// Stand-in for the game engine (no renderer): a texture, the common type of both atlas kinds.
package org.anddev.andengine.opengl.c;

public abstract class a_2 {
	private final int a;
	private final int b;
	private final d_2 c;
	int d;

	protected a_2(int pWidth, int pHeight, d_2 pOptions) {
		this.a = pWidth;
		this.b = pHeight;
		this.c = pOptions;
	}

	public int getWidth() {
		return this.a;
	}

	public int getHeight() {
		return this.b;
	}

	/** How often the texture manager has (re)loaded this texture. */
	public int getLoadCount() {
		return this.d;
	}
}
