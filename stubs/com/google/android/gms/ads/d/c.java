// Stand-in for the Google Mobile Ads SDK (offline, no network): listener of the SDK initialisation.
package com.google.android.gms.ads.d;

public interface c {
}
