// Stand-in for the game engine (no renderer): text alignment values.
package org.anddev.andengine.g;

public class d {
	public static final int a = 0;
	public static final int b = 1;
	public static final int c = 2;
}
