// Stand-in for the game engine (no audio output): a music track; keeps play state and volume.
package org.anddev.andengine.a.a;

public class a {
	private final MusicManager a;
	private final String b;
	private boolean c;
	private boolean d = true;
	private boolean e;
	private boolean f;

	a(MusicManager pManager, String pAssetPath) {
		this.a = pManager;
		this.b = pAssetPath;
	}

	/** Is playing. */
	public boolean g() {
		return this.c;
	}

	/** Starts playing; like a media player, a stopped track has to be prepared with l() first. */
	public void h() {
		if(this.f || !this.d) {
			throw new IllegalStateException("Music not prepared: " + this.b);
		}
		this.c = true;
	}

	/** Stops; the track needs l() before it can play again. */
	public void j() {
		this.c = false;
		this.d = false;
	}

	/** Prepares a stopped track, rewound to the start. */
	public void l() {
		if(this.f) {
			throw new IllegalStateException("Music released: " + this.b);
		}
		this.d = true;
	}

	/** Loops. */
	public void k() {
		this.e = true;
	}

	/** Releases: the track can no longer play. */
	public void f() {
		this.c = false;
		this.d = false;
		this.f = true;
	}

	public boolean isLooping() {
		return this.e;
	}

	public boolean isReleased() {
		return this.f;
	}

	/** Effective volume: the manager's master volume. */
	public float getVolume() {
		return this.a.a();
	}

	public String getAssetPath() {
		return this.b;
	}
}
