// Stand-in for the game engine (no renderer): the engine as the game creates it.
package org.anddev.andengine.c;

public class b_2 extends a_2 {
	public b_2(final org.anddev.andengine.c.c.a_2 pOptions) {
		super(pOptions);
	}
}
