// Stand-in for the game engine (no audio output): a sound pool with a master volume.
package org.anddev.andengine.a.b;

public class c {
	private final int a;
	private float b = 1.0f;

	public c(int pMaxStreams) {
		this.a = pMaxStreams;
	}

	public void a(float pVolume) {
		this.b = pVolume;
	}

	public float getVolume() {
		return this.b;
	}
}
