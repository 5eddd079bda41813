// Stand-in for the Google Mobile Ads SDK (offline, no network): SDK entry point; initialisation only records that it happened.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ehz {
	private static final ehz instance = new ehz();
	private boolean initialized;

	public static ehz a() {
		return instance;
	}

	public void a(Context context, com.google.android.gms.ads.d.c listener) {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}
}
