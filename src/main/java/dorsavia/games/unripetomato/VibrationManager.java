/*
 * Singleton that wraps the Android vibrator for fixed-length buzzes. It skips them when the
 * noVibration preference was set at construction or when vibration is disabled later.
 */
package dorsavia.games.unripetomato;

import android.os.Vibrator;

import dorsavia.games.unripetomato.data.PrefsStore;

public final class VibrationManager {

	/**
	 * Set by the activity during engine setup; every vibrate method uses it directly.
	 */
	Vibrator vibrator;

	private boolean vibrationEnabled = true;

	private static VibrationManager instance;

	/**
	 * Android reads this as a 100 ms wait, then 200 ms on and 100 ms off in turn: three 200 ms
	 * pulses over 900 ms. The -1 below plays it once.
	 */
	private static final long[] pattern = new long[] { 100, 200, 100, 200, 100, 200 };

	public VibrationManager() {
		// initialize
		vibrationEnabled = !PrefsStore.getInstance().getBoolean("noVibration");
	}

	public static VibrationManager getInstance() {
		if (instance == null) {
			instance = new VibrationManager();
		}
		return instance;
	}

	/**
	 * vibrateShort and vibrateLong ignore vibrationEnabled.
	 */
	public void vibrateShort() {
		vibrator.vibrate(200);
	}

	public void vibrateLong() {
		vibrator.vibrate(600);
	}

	public void setVibrationEnabled(boolean b) {
		vibrationEnabled = b;
	}

	public void vibrateTap() {
		if (vibrationEnabled) {
			vibrator.vibrate(50);
		}
	}

	public void vibrateImpact() {
		if (vibrationEnabled) {
			vibrator.vibrate(300);
		}
	}

	public void vibrateClick() {
		if (vibrationEnabled) {
			vibrator.vibrate(50);
		}
	}

	public void vibrateSoft() {
		if (vibrationEnabled) {
			vibrator.vibrate(100);
		}
	}

	public void vibratePattern() {
		if (vibrationEnabled) {
			vibrator.vibrate(pattern, -1);
		}
	}

	public void vibrateHighJump() {
		if (vibrationEnabled) {
			vibrator.vibrate(150);
		}
	}

	public void vibrateNotice() {
		if (vibrationEnabled) {
			vibrator.vibrate(200);
		}
	}

}
