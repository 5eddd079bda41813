// Stand-in for the game engine (no renderer): growable list.
package org.anddev.andengine.g;

import java.util.ArrayList;

public class g<T> extends ArrayList<T> {
	public g(final int pCapacity) {
		super(pCapacity);
	}
}
