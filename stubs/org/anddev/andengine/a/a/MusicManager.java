// Stand-in for the game engine (no audio output): master volume and the tracks made on it.
package org.anddev.andengine.a.a;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<a> a = new ArrayList<a>();
	private float b = 1.0f;

	void c(a pMusic) {
		this.a.add(pMusic);
	}

	public void a(float pVolume) {
		this.b = pVolume;
	}

	public float a() {
		return this.b;
	}

	public void b(a pMusic) {
		this.a.remove(pMusic);
	}

	public boolean contains(a pMusic) {
		return this.a.contains(pMusic);
	}
}
