package dorsavia.games.unripetomato.level;

import android.os.Bundle;

/**
 * A child scene shown over a BaseScene by loadLevel or queueLevel. a(camera) binds it to the
 * camera; a(bundle), also reached as onCreate(bundle), builds it once through onCreateScene; u()
 * builds it too if neither has run yet (queueLevel passes no bundle), then enters it through
 * onEnter, so onEnter always finds the content in place.
 */
public abstract class BaseLevel extends org.anddev.andengine.d.c.b {

	protected org.anddev.andengine.c.a.c camera;
	private boolean created;

	public final void a(final org.anddev.andengine.c.a.c pCamera) {
		camera = pCamera;
	}

	public final void a(final Bundle bundle) {
		onCreate(bundle);
	}

	public final void onCreate(final Bundle bundle) {
		if (!created) {
			created = true;
			onCreateScene(bundle);
		}
	}

	public final void u() {
		onCreate(null);
		onEnter();
	}

	public abstract void onCreateScene(Bundle bundle);

	public abstract void onEnter();

	public boolean isModal() {
		return true;
	}

	public boolean isOverlay() {
		return true;
	}

	public boolean onBackPressed() {
		return true;
	}
}
