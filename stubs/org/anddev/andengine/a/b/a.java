// Stand-in for the game engine (no audio output): a sound; counts its plays.
package org.anddev.andengine.a.b;

import android.os.SystemClock;

public class a {
	private final c a;
	private final String b;
	private int c;
	private long d = -1;

	a(c pPool, String pAssetPath) {
		this.a = pPool;
		this.b = pAssetPath;
	}

	/** Plays once (silent while the pool's volume is 0). */
	public void g() {
		if(this.a.getVolume() > 0) {
			this.c++;
			this.d = SystemClock.uptimeMillis();
		}
	}

	public int getPlayCount() {
		return this.c;
	}

	/** uptimeMillis of the last play, -1 if never played. */
	public long getLastPlayTime() {
		return this.d;
	}

	public String getAssetPath() {
		return this.b;
	}
}
