// Stand-in for the Google Mobile Ads SDK (offline, no network): ad callbacks; the base does nothing.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	/** Ad loaded. */
	public void a() {
	}

	/** Ad closed. */
	public void b() {
	}

	/** Ad opened. */
	public void c() {
	}
}
