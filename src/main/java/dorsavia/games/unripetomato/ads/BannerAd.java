/*
 * Wraps an AdView added to a given container, with one request built up front and reused by every
 * load. Loads and pauses are posted to the UI thread. Results go to the BannerListener: a failed
 * load as onBannerFailed, and the a() callback as state 1.
 */
package dorsavia.games.unripetomato.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAd extends AdListener
{
	private final FrameLayout container;
	private Activity activity;
	private AdView adView;
	private String adUnitId;
	private AdRequest adRequest;
	private BannerListener listener;
	
	public BannerAd(Activity paramActivity, AdSize paramAdSize, FrameLayout paramContainer, BannerListener paramListener)
	{
		activity = paramActivity;
		listener = paramListener;
		adUnitId = "YOUR_BANNER_AD_UNIT_ID";
		container = paramContainer;
		adRequest = new AdRequest.Builder().b("YOUR_TEST_DEVICE_ID").a();
		adView = new AdView(paramActivity);
		adView.setAdSize(paramAdSize);
		adView.setAdUnitId(adUnitId);
		adView.setBackgroundColor(Color.TRANSPARENT);
		// The listener is attached after the view joins the container, so callbacks arrive only
		// for a view that is already in the layout.
		container.addView(adView);
		adView.setAdListener(this);
	}
	
	public final void loadAd()
	{
		activity.runOnUiThread(new Runnable() 
		{
			public final void run()
			{
				adView.loadAd(adRequest);
			}
		});
	}
	
	public final void pause()
	{
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				adView.c();
			}
		});
	}
	
	/**
	 * Removes the view from its container before clearing it. A null view does nothing, and
	 * exceptions are only logged.
	 */
	public final void destroy()
	{
		try
		{
			if (adView != null)
			{
				container.removeView(adView);
				adView.removeAllViews();
				adView.e();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	}
	
	@Override
	public final void onAdFailedToLoad(int paramInt)
	{
		super.onAdFailedToLoad(paramInt);
		// The error code is not passed on; the listener learns only that a load failed.
		listener.onBannerFailed();
	}
	
	@Override
	public final void a()
	{
		super.a();
		listener.onBannerStateChanged(1);
	}
}
