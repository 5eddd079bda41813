// Stand-in for the game engine (no renderer): Rectangle.
package org.anddev.andengine.d.b;

public class b extends org.anddev.andengine.d.Shape {
	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight, true);
	}
}
