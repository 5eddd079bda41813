// Stand-in for the game engine (no renderer): keeps the loaded fonts.
package org.anddev.andengine.opengl.b;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<a> a = new ArrayList<a>();

	public void a(a pFont) {
		if(!this.a.contains(pFont)) {
			this.a.add(pFont);
		}
	}

	public boolean isLoaded(a pFont) {
		return this.a.contains(pFont);
	}
}
