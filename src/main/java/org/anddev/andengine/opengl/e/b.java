/*
 * Builds text vertex data in which each letter becomes two triangles, six vertices of x and y,
 * written as raw float bits into the shared int array and then passed to the buffer. Lines stack
 * downward, and each line is offset by the alignment fixed at construction.
 */
package org.anddev.andengine.opengl.e;

import org.anddev.andengine.opengl.b.d;

public final class b extends c {
	private final int c;

	public b(final int letterAmount, final int pAlignment) {
		// 12 ints per letter, so letterAmount must cover the total characters of all lines drawn
		// or the writes run past the array.
		super(letterAmount * (2 * 6));
		this.c = pAlignment;
	}

	public final synchronized void a(final org.anddev.andengine.opengl.b.a pFont, final int pMaxWidth, final int[] pLineWidths, final String[] pLines) {
		final int[] bufferData = this.a;

		int bufferDataIndex = 0;

		final int letterHeight = pFont.b();

		final int lineCount = pLines.length;
		for(int i = 0; i < lineCount; i++) {
			final String line = pLines[i];

			int penX;
			// horizontal alignment of the line
			if(this.c == org.anddev.andengine.g.d.c) {
				penX = pMaxWidth - pLineWidths[i];
			} else if(this.c == org.anddev.andengine.g.d.b) {
				penX = (pMaxWidth - pLineWidths[i]) >> 1;
			} else {
				penX = 0;
			}
			// Line i's top is (pFont.b() + pFont.a()) * i, and its letters extend pFont.b() below
			// that.
			final int lineY = (pFont.b() + pFont.a()) * i;

			/* The top edge is the same for every letter of the line. */
			final int tmpY = Float.floatToRawIntBits(lineY);

			final int lineLength = line.length();
			for(int ii = 0; ii < lineLength; ii++) {
				final d letter = pFont.a(line.charAt(ii));

				/* Right edge of the letter. */
				final float tmpX = penX + letter.b;

				/* Calculate the raw float bits once, since those positions are re-used. */
				final int upperLeftX = Float.floatToRawIntBits(penX);
				final int lowerLeftX = upperLeftX;

				final int upperRightX = Float.floatToRawIntBits(tmpX);
				final int lowerRightX = upperRightX;

				final int upperLeftY = tmpY;
				final int upperRightY = upperLeftY;

				final int tmpY2 = Float.floatToRawIntBits(lineY + letterHeight);

				final int lowerRightY = tmpY2;
				final int lowerLeftY = tmpY2;

				/* Triangle #1 - Upper-left. */
				bufferData[bufferDataIndex++] = upperLeftX;
				bufferData[bufferDataIndex++] = upperLeftY;
				/* Triangle #1 - Lower-left. */
				bufferData[bufferDataIndex++] = lowerLeftX;
				bufferData[bufferDataIndex++] = lowerLeftY;
				/* Triangle #1 - Lower-right. */
				bufferData[bufferDataIndex++] = lowerRightX;
				bufferData[bufferDataIndex++] = lowerRightY;

				/* Triangle #2 - Lower-right. */
				bufferData[bufferDataIndex++] = lowerRightX;
				bufferData[bufferDataIndex++] = lowerRightY;
				/* Triangle #2 - Upper-right. */
				bufferData[bufferDataIndex++] = upperRightX;
				bufferData[bufferDataIndex++] = upperRightY;
				/* Triangle #2 - Upper-left. */
				bufferData[bufferDataIndex++] = upperLeftX;
				bufferData[bufferDataIndex++] = upperLeftY;

				// The pen advances by letter.a, which can differ from the quad width letter.b.
				penX += letter.a;
			}
		}

		final org.anddev.andengine.opengl.d.a buffer = this.b_3;
		buffer.a();
		buffer.a(bufferData);
		buffer.a();

		super.e();
	}
}
