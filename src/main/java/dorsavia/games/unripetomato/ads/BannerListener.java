/*
 * Callbacks through which a banner reports a state code or a failed load.
 */
package dorsavia.games.unripetomato.ads;

public interface BannerListener
{
	public void onBannerStateChanged(int state);
	
	public void onBannerFailed();

}
