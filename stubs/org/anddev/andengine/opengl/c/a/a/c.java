// Stand-in for the game engine (no renderer): a buildable atlas; images are queued and packed by a(builder).
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.d_2;

public class c extends org.anddev.andengine.opengl.c.a_2 {
	private final List<org.anddev.andengine.opengl.c.d.b> a = new ArrayList<org.anddev.andengine.opengl.c.d.b>();

	public c(int pWidth, int pHeight, d_2 pOptions) {
		super(pWidth, pHeight, pOptions);
	}

	void a(org.anddev.andengine.opengl.c.d.b pRegion) {
		this.a.add(pRegion);
	}

	/** Packs every image queued since the last build; the queue is emptied even when they do not fit. */
	public void a(org.anddev.andengine.opengl.c.a.b.a.a<?> pBuilder) throws org.anddev.andengine.opengl.c.a.b.a.b.a {
		try {
			pBuilder.a(this.getWidth(), this.getHeight(), this.a);
		} finally {
			this.a.clear();
		}
	}
}
