// Stand-in for the game engine (no renderer): keeps the set of loaded textures.
package org.anddev.andengine.opengl.c;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
	private final Set<a_2> a = new LinkedHashSet<a_2>();

	public void a(a_2... pTextures) {
		for(a_2 texture : pTextures) {
			if(this.a.add(texture)) {
				texture.d++;
			}
		}
	}

	/** Reloads every loaded texture (after the GL context came back). */
	public void a() {
		for(a_2 texture : this.a) {
			texture.d++;
		}
	}

	public void b(a_2 pTexture) {
		this.a.remove(pTexture);
	}

	public boolean isLoaded(a_2 pTexture) {
		return this.a.contains(pTexture);
	}
}
