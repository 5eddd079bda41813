/*
 * Shared static settings with defaults for an 800x480 camera and a 1200x860 world; the activity
 * overwrites them before the engine is built.
 */
package dorsavia.games.unripetomato;

public final class GameConfig {
	
	public static float cameraWidth = 800;
	public static float scaleX = 1;
	public static float scaleY = 1;
	
	public static float cameraHeight = 480;
	
	public static float worldWidth = 1200;
	public static float worldHeight = 860;
	
	public static int cellSize = 60;
	
	public static float density = 1;
	
	public static boolean debug = false;
	
	public static String label = "";
}
