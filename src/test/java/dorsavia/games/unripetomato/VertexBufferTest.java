/*
 * Reads the float data that the engine writes into two kinds of vertex buffer. One test reads the
 * corners of the stretched main-menu background. The other lays two lines of text into a box wider
 * than the text and reads the glyph quads for left, centred and right alignment. Both decode the
 * buffer's int words with floats() before comparing them.
 */
package dorsavia.games.unripetomato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's vertex buffers (opengl.e.a rectangle corners, opengl.e.b glyph quads). */
@RunWith(RobolectricTestRunner.class)
public class VertexBufferTest {
	@Test
	public void mainMenuBackgroundStretchedToTheCamera() {
		final GameDriver game = GameDriver.start("480x320");
		game.waitFor(SceneManager.SCENE_MAIN_MENU, 10);
		// The low-res 400x240 picture is resized to the 360x240 camera.
		final org.anddev.andengine.d.e.c background = game.scene().engEntityBackground().engSprite();
		assertEquals(400, background.engRegion().b());
		// The corner pairs are (0,0), (0,240), (360,0) and (360,240), so the 400-wide region is
		// drawn 360 wide.
		assertArrayEquals(new float[] { 0, 0, 0, 240, 360, 0, 360, 240 }, floats(background.engVertices().b().getData()), 0);
	}

	@Test
	public void centredAndRightAlignedLinesInAWiderBox() {
		// Sets the asset folder that the font is then loaded from.
		org.anddev.andengine.opengl.b.b.a("font/");
		final org.anddev.andengine.opengl.b.a font = org.anddev.andengine.opengl.b.b.a(new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
				org.anddev.andengine.opengl.c.d_2.b), RuntimeEnvironment.getApplication(), "vitamin.ttf", 25);
		final String[] lines = { "Tomato", "go" };
		final int[] widths = new int[2];
		for (int i = 0; i < 2; i++) {
			for (final char letter : lines[i].toCharArray()) {
				// A line's width is the sum of each letter's a field, which the expected x
				// positions also use as the step to the next letter.
				widths[i] += font.a(letter).a;
			}
		}
		// The box is 41 units wider than "Tomato", so a centred first line starts at 41 / 2 = 20
		// in integer division and a right-aligned one starts at 41. The second line's glyphs start
		// at top2, and every glyph is font.b() tall.
		final int box = widths[0] + 41, top2 = font.b() + font.a();
		final int g = font.a('g').b, o = font.a('o').b;
		// "go" is centred in the box's spare width, halved, or pushed fully to the right with
		// right alignment.
		final int centred2 = (box - widths[1]) / 2, right2 = box - widths[1];
		// Letters 0, 6 and 7: "T", then "g" and "o" on the second line.
		assertArrayEquals(new float[] { 20, 0, 20 + font.a('T').b, font.b(), centred2, top2, centred2 + g, top2 + font.b(),
				centred2 + font.a('g').a, top2, centred2 + font.a('g').a + o, top2 + font.b() },
				layout(org.anddev.andengine.g.d.b, font, box, widths, lines), 0);
		assertArrayEquals(new float[] { 41, 0, 41 + font.a('T').b, font.b(), right2, top2, right2 + g, top2 + font.b(),
				right2 + font.a('g').a, top2, right2 + font.a('g').a + o, top2 + font.b() },
				layout(org.anddev.andengine.g.d.c, font, box, widths, lines), 0);
	}

	/** Upper-left and lower-right corners of letters 0, 6 and 7 as put into the buffer. */
	private static float[] layout(final int alignment, final org.anddev.andengine.opengl.b.a font, final int box, final int[] widths, final String[] lines) {
		// Room for eight characters: the six of "Tomato" plus the two of "go".
		final org.anddev.andengine.opengl.e.b vertices = new org.anddev.andengine.opengl.e.b(8, alignment);
		vertices.a(font, box, widths, lines);
		final float[] data = floats(vertices.b().getData());
		final float[] corners = new float[12];
		int n = 0;
		for (final int letter : new int[] { 0, 6, 7 }) {
			// Each letter is six vertices: upper-left, lower-left, lower-right, ...
			System.arraycopy(data, letter * 12, corners, n, 2);
			System.arraycopy(data, letter * 12 + 4, corners, n + 2, 2);
			n += 4;
		}
		return corners;
	}

	/**
	 * The buffers hold raw float bits in ints; each one is turned back into its float value.
	 */
	private static float[] floats(final int[] bits) {
		final float[] values = new float[bits.length];
		for (int i = 0; i < bits.length; i++) {
			values[i] = Float.intBitsToFloat(bits[i]);
		}
		return values;
	}
}
