/*
 * Runs one shared banner and interstitial for an activity. start launches a task that finds the ad
 * layouts, picks a size from the screen width, builds both ads on the UI thread, then requests an
 * interstitial and fires the caller's callback. While not paused, the banner reloads every 60
 * seconds through one posted runnable. Both ads report back through listener callbacks that update
 * shared timing and state fields. showAdIfDue shows a loaded interstitial at most once per six
 * minutes and otherwise shows the banner.
 */
package dorsavia.games.unripetomato.ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import dorsavia.games.unripetomato.R;
import dorsavia.games.unripetomato.events.Callback;

public final class AdManager implements BannerListener, InterstitialListener
{
	private static String TAG = "AdManager";
	private boolean useAdmob;
	
	private static boolean initialized;
	/**
	 * Created lazily by the first getInstance call and then reused.
	 */
	private static AdManager instance;
	private FrameLayout admobLayout;
	private FrameLayout mainLayout = null;
	private int adWidth;
	private int adHeight;
	private Activity activity;
	private long interstitialShownTime;
	boolean adsEnabled;
	private boolean paused;
	private int bannerFailCount;
	private int interstitialFailCount;
	private boolean interstitialShown;
	private Runnable refreshRunnable;
	/**
	 * Set to 1 by a failed banner load and back to -1 by any state report; when refreshBanner sees
	 * 1 it skips one load.
	 */
	private int bannerState;
	private Random random;
	private long bannerShownTime;
	private long lastCheckTime;
	private long lastRequestTime;
	private Callback listener;
	/**
	 * Ad types that may be requested. The load task adds 4 only after the interstitial is built,
	 * and maybeLoadInterstitial picks an entry at random.
	 */
	ArrayList<Integer> adTypes;
	private HashMap<Integer, Boolean> adTypeStates;
	/**
	 * Becomes 4 when an interstitial loads and -1 when one fails; showAdIfDue tries to show only
	 * when it is 4.
	 */
	private int nextAdType;
	private int lastAdType;
	private String adUnitId;
	BannerAd banner;
	InterstitialAd interstitial;
	AdSize adSize;
	public int lastLoadState;
	public boolean flag;
	
	public AdManager()
	{
		useAdmob = false;
		adsEnabled = true;
		paused = false;
		bannerFailCount = 0;
		interstitialFailCount = 0;
		interstitialShown = false;
		bannerState = -1;
		lastLoadState = -1;
		flag = false;
		bannerShownTime = System.currentTimeMillis();
		// lets the first interstitial show four minutes after start
		interstitialShownTime = System.currentTimeMillis() - 360000L + 240000L;
		lastCheckTime = 0L;
		lastRequestTime = 0L;
		adTypes = new ArrayList<Integer>();
		adTypeStates = new HashMap<Integer, Boolean>();
		nextAdType = -1;
		lastAdType = -1;
	}
	
	public static AdManager getInstance()
	{
		if (instance == null)
			instance = new AdManager();
		
		return instance;
	}
	
	/**
	 * The activity and callback are stored before the task starts, because both its background
	 * steps and its UI steps read these fields.
	 */
	public final void start(Activity paramActivity, Callback paramListener)
	{
		activity = paramActivity;
		listener = paramListener;
		new LoadTask().execute(new Void[0]);
	}
	
	public final void initViews()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			adsEnabled = true;
		
		adTypeStates.put(4, true);
		// Views can only be looked up and measured on the UI thread. Until this runnable runs, the
		// layouts, the refresh runnable and random stay null, so the banner methods return early.
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				mainLayout = (FrameLayout)activity.findViewById(R.id.adLayoutMain);
				admobLayout = (FrameLayout)activity.findViewById(R.id.admob_layout);
				ViewLayerHelper.disableHardwareLayer(admobLayout);
				ViewLayerHelper.disableHardwareLayer(mainLayout);
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				float widthPixels = dm.widthPixels;
				float heightPixels = dm.heightPixels;
				// Raw pixel widths are checked from widest down. For example, a 1080-pixel-wide
				// screen takes the 728 by 90 branch, and a 480-pixel one takes the 468 id with a
				// 320 by 50 size.
				if (widthPixels >= 728.0F)
				{
					adUnitId = "YOUR_AD_ZONE_ID_728";
					adWidth = 728;
					adHeight = 90;
				}
				else if (widthPixels >= 640.0F)
				{
					adUnitId = "YOUR_AD_ZONE_ID_640";
					adWidth = 640;
					adHeight = 100;
				}
				else if (widthPixels >= 468.0F)
				{
					adUnitId = "YOUR_AD_ZONE_ID_468";
					adWidth = 320;
					adHeight = 50;
				}
				else
				{
					adUnitId = "YOUR_AD_ZONE_ID_320";
					adWidth = 320;
					adHeight = 50;
				}
				adSize = AdSize.a;
				if (widthPixels < 480.0F || heightPixels < 320.0F)
					useAdmob = false;
				
				// The same instance is always posted, so removeCallbacks can cancel a pending
				// refresh before a new one is queued.
				refreshRunnable = new Runnable()
				{
					public final void run()
					{
						refreshBanner();
					}
				};
				random = new Random();
			}
		});
	}
	
	/**
	 * Does nothing while paused. After a failed load (state 1) it resets instead of loading. An
	 * exception also resets. Every non-paused path ends with the next refresh scheduled 60 seconds
	 * out.
	 */
	final void refreshBanner()
	{
		if (paused)
			return;
		
		try
		{
			if (1 == bannerState)
			{
				resetBannerState();
				scheduleRefresh();
				return;
			}

			banner.loadAd();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			resetBannerState();
		}
		scheduleRefresh();
	}
	
	/**
	 * Reports state 3 through onBannerStateChanged, which also zeroes bannerFailCount and stamps
	 * bannerShownTime.
	 */
	private void resetBannerState()
	{
		bannerState = -1;
		onBannerStateChanged(3);
	}
	
	/**
	 * Marks the failure with state 1 and counts it. Below three counted failures it posts the
	 * refresh at once; that call sees state 1, resets and waits 60 seconds. At three it resets,
	 * reschedules and zeroes the count itself.
	 */
	@Override
	public final void onBannerFailed()
	{
		if (mainLayout == null)
			return;
		
		if (paused)
			return;
		
		bannerFailCount++;
		bannerState = 1;
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				if (bannerFailCount >= 3)
				{
					resetBannerState();
					scheduleRefresh();
					bannerFailCount = 0;
					return;
				}
				
				mainLayout.post(refreshRunnable);
			}
		});
	}
	
	@Override
	public final void onBannerStateChanged(final int state)
	{
		// The count is cleared even when the method then returns early.
		bannerFailCount = 0;
		if (mainLayout == null)
			return;
		
		if (paused)
			return;
		
		bannerState = -1;
		lastLoadState = state;
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				try
				{
					// Only state 1 makes the container visible. BannerAd reports 1 from its a()
					// callback, and resets report 3.
					if (state == 1)
						admobLayout.setVisibility(View.VISIBLE);
					
					// showBanner compares against this stamp to decide whether the banner is over
					// 60 seconds old.
					bannerShownTime = System.currentTimeMillis();
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	public final void setBannerLayout(final int horizontalGravity, final int verticalGravity)
	{
		if (mainLayout == null)
			return;
		
		paused = false;
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				// The two gravity values are OR-ed into one flag, so callers pass one horizontal
				// and one vertical constant.
				mainLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, horizontalGravity | verticalGravity));
				showBanner();
			}
		});
	}
	
	/**
	 * If the last stamp is more than 60 seconds old, it refreshes at once; otherwise it restarts
	 * the 60-second timer. Any pending refresh is removed first in both cases, so only one stays
	 * queued.
	 */
	public final void showBanner()
	{
		if (mainLayout == null)
			return;
		
		paused = false;
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				try
				{
					mainLayout.setVisibility(View.VISIBLE);
					if (System.currentTimeMillis() - bannerShownTime > 60000L)
					{
						mainLayout.removeCallbacks(refreshRunnable);
						refreshBanner();
						return;
					}
					mainLayout.removeCallbacks(refreshRunnable);
					scheduleRefresh();
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	public final void hideBanner()
	{
		if (mainLayout == null)
			return;
		
		// Set before the UI work so that refreshes and banner callbacks already in flight return
		// early.
		paused = true;
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				try
				{
					mainLayout.removeCallbacks(refreshRunnable);
					pauseBanner();
					mainLayout.setVisibility(View.GONE);
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Any exception, including one from a banner that has not been built yet, is only logged.
	 */
	protected final void pauseBanner()
	{
		try
		{
			banner.pause();
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public final void destroyBanner()
	{
		try
		{
			banner.destroy();
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Cancelling before posting keeps a single pending refresh no matter how often this is called.
	 */
	private void scheduleRefresh()
	{
		if (mainLayout == null)
			return;
		
		mainLayout.removeCallbacks(refreshRunnable);
		mainLayout.postDelayed(refreshRunnable, 60000L);
	}
	
	/**
	 * Allows one request per 5 seconds. The timestamp is taken before the empty check, so a call
	 * with no ad types still starts the 5-second window. Only a randomly drawn type 4 loads the
	 * interstitial.
	 */
	public final void maybeLoadInterstitial()
	{
		if (!adsEnabled)
			return;
		
		if (System.currentTimeMillis() - lastRequestTime < 5000L)
			return;
		
		lastRequestTime = System.currentTimeMillis();
		if (adTypes.size() == 0)
			return;
		
		int adType = adTypes.get(random.nextInt(adTypes.size())).intValue();
		if (adType == 4)
		{
			interstitial.loadAd();
			lastAdType = 4;
		}
	}
	
	/**
	 * Every early exit shows the banner instead. The checks run in order: ads enabled, one check
	 * per 5 seconds, at least one ad type, and 360000 ms (six minutes) since the last interstitial
	 * closed. For example, if an interstitial closed at t = 0 s, calls before t = 360 s get the
	 * banner.
	 */
	public final void showAdIfDue()
	{
		if (!adsEnabled)
		{
			showBanner();
			return;
		}
		
		if (System.currentTimeMillis() - lastCheckTime < 5000L)
		{
			showBanner();
			return;
		}
		
		lastCheckTime = System.currentTimeMillis();
		if (adTypes.size() == 0)
		{
			showBanner();
			return;
		}
		
		if (System.currentTimeMillis() - interstitialShownTime < 360000L)
		{
			showBanner();
			return;
		}
		
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				// The banner is hidden before the attempt. If nothing is loaded or
				// showInterstitial returns false, showBanner makes it visible again. Either way a
				// new interstitial is then requested, subject to the 5-second limit.
				mainLayout.setVisibility(View.GONE);
				try
				{
					if (nextAdType != 4 || !interstitial.showInterstitial())
						showBanner();
					
					maybeLoadInterstitial();
					return;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Retries once. A second consecutive failure zeroes the count and does not request again; the
	 * next request must come from elsewhere.
	 */
	@Override
	public final void onInterstitialFailed()
	{
		nextAdType = -1;
		interstitialFailCount++;
		if (interstitialFailCount > 1)
		{
			interstitialFailCount = 0;
			return;
		}
		activity.runOnUiThread(new Runnable()
		{
			public final void run()
			{
				maybeLoadInterstitial();
			}
		});
	}
	
	@Override
	public final void onInterstitialLoaded()
	{
		interstitialFailCount = 0;
		nextAdType = 4;
	}
	
	/**
	 * The six-minute gap in showAdIfDue is measured from this close time.
	 */
	@Override
	public final void onInterstitialClosed()
	{
		interstitialShownTime = System.currentTimeMillis();
	}
	
	/**
	 * Only a successful type 4 report does anything: it runs one banner refresh. The type 1 report
	 * sent after the banner is built is ignored.
	 */
	public final void onAdReady(int type, boolean success)
	{
		if (success && type == 4)
		{
			refreshBanner();
			interstitialShown = true;
		}
	}
	
	/**
	 * initViews posts its view lookup to the UI thread before this task queues banner and
	 * interstitial construction. admobLayout and adSize are therefore set when BannerAd is
	 * created.
	 */
	final class LoadTask extends AsyncTask
	{
		private LoadTask() {}
		
		@Override
		protected final void onPostExecute(Object obj)
		{
			super.onPostExecute(obj);
			activity.runOnUiThread(new Runnable()
			{
				public final void run()
				{
					maybeLoadInterstitial();
				}
			});
			Callback callback = listener;
			if (callback != null)
				callback.onTrigger();
		}
		
		@Override
		protected final Object doInBackground(Object[] objs)
		{
			// A positive value lowers this worker thread's priority.
			android.os.Process.setThreadPriority(9);
			initViews();
			activity.runOnUiThread(new Runnable()
			{
				public final void run()
				{
					banner = new BannerAd(activity, adSize, admobLayout, AdManager.this);
					onAdReady(1, false);
				}
			});
			activity.runOnUiThread(new Runnable()
			{
				public final void run()
				{
					if (adsEnabled)
					{
						try
						{
							interstitial = new InterstitialAd(activity, AdManager.this);
							// The type is added only after construction succeeds. If it fails,
							// adTypes stays empty and the load and show methods return early.
							adTypes.add(4);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					onAdReady(4, true);
				}
			});
			return null;
		}
	}
	
}
