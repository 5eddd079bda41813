// Stand-in for the Google Mobile Ads SDK (offline, no network): a banner view; loadAd reports "loaded" through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;
	private int loadCount;
	private boolean paused;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Ignores the request and always calls the listener's a() on the main looper; the real AdView
	 * fetches an ad, which can fail.
	 */
	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			public void run() {
				if (!destroyed) {
					loadCount++;
					if (adListener != null) adListener.a();
				}
			}
		});
	}

	/** Pause. */
	public void c() {
		paused = true;
	}

	/** Destroy: no more callbacks. */
	public void e() {
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}

	public int getLoadCount() {
		return loadCount;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
