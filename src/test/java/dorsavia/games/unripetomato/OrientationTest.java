package dorsavia.games.unripetomato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import org.anddev.andengine.sensor.b.a;

/** Orientation angles (azimuth, pitch, roll in degrees) from accelerometer and magnetic field. */
public class OrientationTest {
	private static float[] angles(final boolean remap, final float[] accelerometer, final float[] magneticField) throws Exception {
		final a orientation = new a();
		if (remap) {
			// The remap follows the inherited rotation value c, which the engine part here never sets.
			final java.lang.reflect.Field c = org.anddev.andengine.sensor.a_2.class.getDeclaredField("c");
			c.setAccessible(true);
			c.setInt(orientation, 1);
		}
		orientation.b(accelerometer);
		orientation.c(magneticField);
		final String text = orientation.toString();
		final String[] values = text.substring(text.indexOf('[') + 1, text.length() - 1).split(", ");
		return new float[] { Float.parseFloat(values[0]), Float.parseFloat(values[1]), Float.parseFloat(values[2]) };
	}

	@Test
	public void flatAndUprightDevice() throws Exception {
		// Lying flat, screen up, its top (+y) pointing north-west: north lies between +x and +y and
		// the field dips down (-z).
		final float[] flat = { 0, 0, 9.81f }, flatField = { 20, 20, -40 };
		assertAngles(new float[] { -45, 0, 0 }, angles(false, flat, flatField));
		// Remapped, the new y axis is the old x, which points north-east.
		assertAngles(new float[] { 45, 0, 0 }, angles(true, flat, flatField));

		// Standing upright (gravity along +y), its back facing north: north is along -z.
		final float[] upright = { 0, 9.81f, 0 }, uprightField = { 0, -40, -22 };
		// Pitch -90; with the y axis vertical, azimuth and roll are not defined.
		assertEquals(-90, angles(false, upright, uprightField)[1], 0.01f);
		// Remapped, the new y axis (the old x) points east and the new x axis down.
		assertAngles(new float[] { 90, 0, 90 }, angles(true, upright, uprightField));
	}

	private static void assertAngles(final float[] expected, final float[] actual) {
		for (int i = 0; i < 3; i++) {
			assertEquals("angle " + i, expected[i], actual[i], 0.01f);
		}
	}
}
