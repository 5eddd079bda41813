// Stand-in for the game engine (no renderer): orientation data (3 values) of a sensor listener.
package org.anddev.andengine.sensor;

public class a_2 {
	protected float[] a = new float[3];
	protected int b;
	protected int c;

	public void a(float[] pValues) {
		System.arraycopy(pValues, 0, this.a, 0, Math.min(pValues.length, this.a.length));
	}

	/** Sensor update interval. */
	public void a(int pInterval) {
		this.b = pInterval;
	}
}
