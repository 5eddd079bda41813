// Stand-in for the Google Mobile Ads SDK (offline, no network): a full-screen ad; load and close are reported through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	private int showCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null) adListener.a();
			}
		});
	}

	/** Is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad; it is closed right away. */
	public void b() {
		if (!loaded) return;
		loaded = false;
		showCount++;
		handler.post(new Runnable() {
			public void run() {
				if (adListener != null) adListener.b();
			}
		});
	}

	public int getShowCount() {
		return showCount;
	}
}
