// Stand-in for the Google Mobile Ads SDK (offline, no network): an ad size in dp.
package com.google.android.gms.ads;

public class AdSize {
	/** The standard 320x50 banner. */
	public static final AdSize a = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
