/*
 * Callbacks through which an interstitial reports a failed load, a finished load and a close.
 */
package dorsavia.games.unripetomato.ads;

public interface InterstitialListener
{
	public void onInterstitialFailed();
	
	public void onInterstitialLoaded();
	
	public void onInterstitialClosed();
}
