// Stand-in for the game engine (no renderer): tiled / animated sprite (frame n = column n % cols, row n / cols).
package org.anddev.andengine.d.e;

/**
 * Tracks only the shown tile index and draws nothing; each update moves that index through the
 * timed frame list, carrying leftover fractions of a millisecond over to the next update.
 */
public class a extends c {
	private final int frameCount;
	private int frame;
	private long[] durations;
	private int[] frames;
	private int loops, loopsDone, step;
	private long elapsedMs;
	private float carry;
	private boolean animating;
	private a_2 endListener;

	public interface a_2 {
		void a();
	}

	public a(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.c pTiledTextureRegion) {
		super(pX, pY, (float) pTiledTextureRegion.b() / pTiledTextureRegion.getTileColumns(),
				(float) pTiledTextureRegion.c() / pTiledTextureRegion.getTileRows(), pTiledTextureRegion);
		frameCount = Math.max(1, pTiledTextureRegion.getTileColumns() * pTiledTextureRegion.getTileRows());
	}

	/** Shows a frame; out-of-range indices are clamped. */
	public void c(final int pFrame) {
		frame = Math.max(0, Math.min(frameCount - 1, pFrame));
	}

	public int engFrame() {
		return frame;
	}

	public boolean engAnimating() {
		return animating;
	}

	public void a(final long[] pDurations) {
		final int[] all = new int[pDurations.length];
		for (int i = 0; i < all.length; i++) {
			all[i] = i;
		}
		a(pDurations, all, -1, null);
	}

	public void a(final long[] pDurations, final int[] pFrames, final int pLoops) {
		a(pDurations, pFrames, pLoops, null);
	}

	public void a(final long pFrameDuration, final int pLoops, final a_2 pListener) {
		final long[] each = new long[frameCount];
		final int[] all = new int[frameCount];
		for (int i = 0; i < frameCount; i++) {
			each[i] = pFrameDuration;
			all[i] = i;
		}
		a(each, all, pLoops, pListener);
	}

	/** Loops -1 = forever, 0 = once, n = n more times; the listener hears the end of a finite run. */
	public void a(final long[] pDurations, final int[] pFrames, final int pLoops, final a_2 pListener) {
		durations = pDurations;
		frames = pFrames;
		loops = pLoops;
		endListener = pListener;
		loopsDone = step = 0;
		elapsedMs = 0;
		carry = 0;
		animating = frames.length > 0;
		if (animating) {
			c(frames[0]);
		}
	}

	/** Stops the animation on the current frame. */
	public void t() {
		animating = false;
	}

	@Override
	protected void e(final float pSecondsElapsed) {
		if (animating) {
			final float ms = pSecondsElapsed * 1000 + carry;
			elapsedMs += (long) ms;
			carry = ms - (long) ms;
			long total = 0;
			for (final long d : durations) {
				total += d;
			}
			while (animating && elapsedMs >= durations[step]) {
				if (total <= 0 && loops == -1) {
					break;
				}
				elapsedMs -= durations[step];
				if (step + 1 < frames.length) {
					step++;
				} else if (loops == -1 || loopsDone < loops) {
					loopsDone++;
					step = 0;
				} else {
					animating = false;
					if (endListener != null) {
						endListener.a();
					}
					break;
				}
				c(frames[step]);
			}
		}
		super.e(pSecondsElapsed);
	}
}
