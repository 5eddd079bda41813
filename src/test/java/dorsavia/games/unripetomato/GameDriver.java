package dorsavia.games.unripetomato;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the game under Robolectric as a user would and drives it: game time on the main looper,
 * taps and drags on the render view, back and menu keys. Shared by the launcher and the tests.
 */
public final class GameDriver {
	public final ActivityController<UnripeTomatoActivity> controller;
	public final UnripeTomatoActivity activity;

	private GameDriver(final String screen) {
		final String[] size = screen.split("x");
		RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
		// Background tasks (the ad manager's start) run at once, so game time alone decides what is shown.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A device's wall clock, not Robolectric's start near 0 (AdManager throttles its requests by it).
		SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
		controller = Robolectric.buildActivity(UnripeTomatoActivity.class).setup();
		activity = controller.get();
	}

	public static GameDriver start(final String screen) {
		return new GameDriver(screen);
	}

	public static GameDriver start() {
		return start("800x480");
	}

	/** Starts the game and waits until the main menu is shown. */
	public static GameDriver toMainMenu() {
		final GameDriver driver = start();
		driver.waitFor(1, 10);
		return driver;
	}

	public void wait(final float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets game time pass until the scene with the given key is shown, at most maxSeconds. */
	public void waitFor(final int sceneKey, final float maxSeconds) {
		for (float t = 0; t < maxSeconds && sceneKey() != sceneKey; t += 0.1f) {
			wait(0.1f);
		}
		wait(0.1f);
	}

	private View renderView() {
		return activity.findViewById(R.id.renderView);
	}

	private void touch(final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView().dispatchTouchEvent(event);
		event.recycle();
		wait(0.05f);
	}

	public void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(final float x1, final float y1, final float x2, final float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	private void key(final int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		wait(0.1f);
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	public void menu() {
		key(KeyEvent.KEYCODE_MENU);
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public int sceneKey() {
		return scene() == null ? -1 : scene().getSceneType();
	}

	/** The child scene shown over the current scene, or null. */
	public org.anddev.andengine.d.c.b child() {
		return scene() == null ? null : scene().p();
	}

	/** The visible texts of the scene, its child scenes and the camera's HUD. */
	public List<String> texts() {
		final List<String> texts = new ArrayList<String>();
		collect(scene(), texts);
		collect(activity.getCamera().j(), texts);
		return texts;
	}

	private static void collect(final org.anddev.andengine.d.a_2 entity, final List<String> texts) {
		if (entity == null || !entity.engVisible()) {
			return;
		}
		if (entity instanceof org.anddev.andengine.d.f.b) {
			texts.add(((org.anddev.andengine.d.f.b) entity).engText().replace('\n', ' '));
		}
		for (int i = 0; i < entity.f(); i++) {
			collect((org.anddev.andengine.d.a_2) entity.a(i), texts);
		}
		if (entity instanceof org.anddev.andengine.d.c.b) {
			collect(((org.anddev.andengine.d.c.b) entity).p(), texts);
		}
	}

	public String describe() {
		final org.anddev.andengine.d.c.b child = child();
		return "scene " + sceneKey() + " (" + (scene() == null ? "none" : scene().getClass().getSimpleName()) + ")"
				+ (child == null ? "" : " + " + child.getClass().getSimpleName())
				+ (activity.isFinishing() ? " [finishing]" : "") + "\n  texts: " + texts();
	}

	/** Lets game time pass until the condition holds, at most maxSeconds. */
	public void waitUntil(final java.util.function.BooleanSupplier condition, final float maxSeconds) {
		for (float t = 0; t < maxSeconds && !condition.getAsBoolean(); t += 0.1f) {
			wait(0.1f);
		}
	}

	/** The visible entities of a type under root (root included), in drawing order. */
	public <T> List<T> find(final org.anddev.andengine.d.a_2 root, final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		if (root != null && root.engVisible()) {
			if (type.isInstance(root)) {
				found.add(type.cast(root));
			}
			for (int i = 0; i < root.f(); i++) {
				found.addAll(find((org.anddev.andengine.d.a_2) root.a(i), type));
			}
		}
		return found;
	}

	/** Where the middle of an entity is on the screen: an entity of the shown scene (world coordinates), or of the HUD or a level over it (camera coordinates). */
	public float[] onScreen(final org.anddev.andengine.d.a_2 entity) {
		org.anddev.andengine.d.a_2 root = entity;
		while (root.engParent() != null) {
			root = (org.anddev.andengine.d.a_2) root.engParent();
		}
		final org.anddev.andengine.c.a.c camera = activity.getCamera();
		final float[] p = entity.engToScene(entity.engWidth() / 2, entity.engHeight() / 2);
		if (root == scene()) {
			p[0] = (p[0] - camera.engCenterX()) * camera.engZoom() + camera.engWidth() / 2;
			p[1] = (p[1] - camera.engCenterY()) * camera.engZoom() + camera.engHeight() / 2;
		}
		return new float[] { p[0] * renderView().getWidth() / camera.engWidth(), p[1] * renderView().getHeight() / camera.engHeight() };
	}

	public void tap(final org.anddev.andengine.d.a_2 entity) {
		final float[] p = onScreen(entity);
		tap(p[0], p[1]);
	}

	/** Taps a point given in camera units (child scenes and the HUD use these). */
	public void tapCamera(final float x, final float y) {
		final float k = renderView().getWidth() / activity.getCamera().engWidth();
		tap(x * k, y * k);
	}

	/** Taps a point of the game world where the camera shows it. */
	public void tapWorld(final float x, final float y) {
		final org.anddev.andengine.c.a.c camera = activity.getCamera();
		tapCamera(x - camera.engCenterX() + camera.engWidth() / 2, y - camera.engCenterY() + camera.engHeight() / 2);
	}

	/** Taps the visible text that reads exactly so: in the child scene if one is shown, else in the scene. */
	public void tapText(final String text) {
		for (final org.anddev.andengine.d.f.b entity : find(child() != null ? child() : scene(), org.anddev.andengine.d.f.b.class)) {
			if (entity.engText().equals(text)) {
				tap(entity);
				return;
			}
		}
		throw new AssertionError("no text " + text + " in " + describe());
	}
}
