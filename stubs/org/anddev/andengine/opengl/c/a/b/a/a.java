// Stand-in for the game engine (no renderer): atlas builder, a shelf packer with spacing between images.
package org.anddev.andengine.opengl.c.a.b.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.d.b;

public class a<T> {
	private final int a;

	public a(int pSpacing) {
		this.a = pSpacing;
	}

	/** Places the regions tallest first in rows; positions are only assigned if all of them fit. */
	public void a(int pWidth, int pHeight, List<b> pRegions) throws org.anddev.andengine.opengl.c.a.b.a.b.a {
		List<b> sorted = new ArrayList<b>(pRegions);
		sorted.sort((r1, r2) -> r2.c() - r1.c());
		int[] positions = new int[sorted.size() * 2];
		int x = 0, y = 0, rowHeight = 0;
		for(int i = 0; i < sorted.size(); i++) {
			b region = sorted.get(i);
			if(x > 0 && x + region.b() > pWidth) {
				x = 0;
				y += rowHeight + this.a;
				rowHeight = 0;
			}
			if(x + region.b() > pWidth || y + region.c() > pHeight) {
				throw new org.anddev.andengine.opengl.c.a.b.a.b.a("Could not fit " + sorted.size() + " images into " + pWidth + "x" + pHeight + " (stopped at a " + region.b() + "x" + region.c() + " image)");
			}
			positions[2 * i] = x;
			positions[2 * i + 1] = y;
			x += region.b() + this.a;
			rowHeight = Math.max(rowHeight, region.c());
		}
		for(int i = 0; i < sorted.size(); i++) {
			sorted.get(i).setPosition(positions[2 * i], positions[2 * i + 1]);
		}
	}
}
