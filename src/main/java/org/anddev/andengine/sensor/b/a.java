/*
 * Combines the latest accelerometer and magnetic field readings into orientation angles in
 * degrees, stored in the inherited array a. Each new reading recomputes all angles from both
 * inputs, so until both have arrived the missing one is still zeros.
 */
package org.anddev.andengine.sensor.b;

import android.hardware.SensorManager;

import java.util.Arrays;

import org.anddev.andengine.sensor.a_2;

public final class a extends a_2 {
	private float[] d;
	private float[] e;
	private float[] f;

	// stored only; the remapping below checks the inherited value
	private int g;

	public a() {
		this.d = new float[3];
		this.e = new float[3];
		// 4x4: SensorManager remaps a matrix in place only through its 16-value temporary.
		this.f = new float[16];
	}

	public final void b(float[] pAccelerometer) {
		// Input longer than 3 values throws; shorter input leaves the rest of the old values in
		// place.
		System.arraycopy(pAccelerometer, 0, this.d, 0, pAccelerometer.length);
		this.a();
	}

	public final void c(float[] pMagneticField) {
		System.arraycopy(pMagneticField, 0, this.e, 0, pMagneticField.length);
		this.a();
	}

	private void a() {
		SensorManager.getRotationMatrix(this.f, null, this.d, this.e);

		// With the inherited c equal to 1, the axes are swapped before the angles are read: device
		// Y becomes X, and minus X becomes Y.
		if(this.c == 1) {
			SensorManager.remapCoordinateSystem(this.f, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.f);
		}

		SensorManager.getOrientation(this.f, this.a);

		// radians to degrees
		for(int i = this.a.length - 1; i >= 0; i--) {
			// 57.295776 is 180/π, so π/2 becomes 90.
			this.a[i] *= 57.295776F;
		}
	}

	@Deprecated
	@Override
	public final void a(float[] values) {
		super.a(values);
	}

	public final void b(int pInterval) {
		super.a(pInterval);
	}

	@Deprecated
	@Override
	public final void a(int pInterval) {
		super.a(pInterval);
	}

	public final void c(int pDisplayRotation) {
		this.g = pDisplayRotation;
	}

	@Override
	public final String toString() {
		return "Orientation: " + Arrays.toString(this.a);
	}
}
