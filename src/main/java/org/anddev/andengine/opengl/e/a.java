/*
 * Fills an 8-int buffer with the four corners of a width-by-height rectangle anchored at the
 * origin, each float stored as its raw int bits.
 */
package org.anddev.andengine.opengl.e;

public final class a extends c {
	private static final int c = Float.floatToRawIntBits(0);

	public a() {
		super(8);
	}

	public final synchronized void a(float width, float height) {
		int zero = c;
		int x2 = Float.floatToRawIntBits(width);
		int y2 = Float.floatToRawIntBits(height);

		int[] bufferData = this.a;

		// Corner order is (0,0), (0,h), (w,0), (w,h).
		bufferData[0] = zero;
		bufferData[1] = zero;

		bufferData[2] = zero;
		bufferData[3] = y2;

		bufferData[4] = x2;
		bufferData[5] = zero;

		bufferData[6] = x2;
		bufferData[7] = y2;

		org.anddev.andengine.opengl.d.a buffer = this.b();

		buffer.a();
		buffer.a(bufferData);
		buffer.a();

		super.e();
	}
}
