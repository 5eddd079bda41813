/*
 * Wraps a platform interstitial that reuses one prebuilt request for every load. It forwards the
 * failure, a() and b() callbacks to an InterstitialListener as failed, loaded and closed.
 */
package dorsavia.games.unripetomato.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd extends AdListener
{
	private Activity activity;
	private com.google.android.gms.ads.InterstitialAd interstitial;
	private AdRequest adRequest;
	private InterstitialListener listener;
	
	public InterstitialAd(Activity paramActivity, InterstitialListener paramListener)
	{	
		activity = paramActivity;
		listener = paramListener;
		adRequest = new AdRequest.Builder().a();
		interstitial = new com.google.android.gms.ads.InterstitialAd(paramActivity);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.setAdListener(this);
	}
	
	public final void loadAd()
	{
		interstitial.loadAd(adRequest);
	}
	
	/**
	 * When interstitial.a() is false it does nothing and returns false; AdManager then shows the
	 * banner instead.
	 */
	public final boolean showInterstitial()
	{
		if (interstitial.a())
		{
			interstitial.b();	
			return true;
		}
		
		return false;
	}
	
	@Override
	public final void c()
	{
		super.c();
	}
	
	@Override
	public final void onAdFailedToLoad(int paramInt)
	{
		super.onAdFailedToLoad(paramInt);
		// Only the fact of failure is forwarded; the error code is dropped.
		listener.onInterstitialFailed();
	}
	
	@Override
	public final void b()
	{
		super.b();
		listener.onInterstitialClosed();
	}
	
	@Override
	public final void a()
	{
		super.a();
		listener.onInterstitialLoaded();
	}
}
