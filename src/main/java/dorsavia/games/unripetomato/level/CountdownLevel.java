package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import java.util.ArrayList;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.objects.TomatoPlayer;

/**
 * Countdown that plays before the level starts, displaying:
 * 
 * "3" "2" "1" "GO"
 * 
 */
public final class CountdownLevel extends BaseLevel {

	/** Is the countdown running? */
	private boolean countdownRunning = false;

	/** Text label used to display countdown from 3 to 1, then "GO" */
	private org.anddev.andengine.d.f.a countdownLabel;

	/** Current countdown value */
	private int countdownValue = 4;

	/** Green tomato hint shown during the countdown */
	org.anddev.andengine.d.e.c hintSprite;

	/** Set while a number is animating; blocks the next tick. */
	private boolean tickPending = false;

	/** Ready sound, played when reaching three */
	org.anddev.andengine.a.b.a readySound;
	/** Go sound, played on "GO" */
	org.anddev.andengine.a.b.a goSound;
	/**
	 * List of references to all level entities to start after the
	 * countdown
	 */
	private ArrayList<TomatoPlayer> entities;

	/**
	 * Must run before onEnter, which uses countdownLabel. The label starts as "3" and gets the
	 * same centering as each later tick.
	 */
	@Override
	public final void onCreateScene(Bundle status) {
		final org.anddev.andengine.opengl.c.d.b tomatoGreenTex = ResourceLoader.getInstance()
				.getTextureRegion("HINT_TOMATOGREEN");
		// Both coordinates are -70 divided by density, so at density 2 the hint sits at (-35,
		// -35).
		hintSprite = new org.anddev.andengine.d.e.c(-70f / GameConfig.density, -70f
				/ GameConfig.density, tomatoGreenTex);

		// Countdown label, centered on screen
		org.anddev.andengine.opengl.b.a gameFont = ResourceLoader.getInstance().getFont();
		countdownLabel = new org.anddev.andengine.d.f.a(0, 0, gameFont, "3",
				org.anddev.andengine.g.d.b, 2);
		// Centering formula: with a camera width of 800 and an a() value of 100, x = (800 - 100) /
		// 2 = 350.
		countdownLabel.a_(
				(GameConfig.cameraWidth - countdownLabel.a()) / 2f,
				(GameConfig.cameraHeight - countdownLabel.e()) / 2f);

		countdownLabel.a(false);

		// Sounds
		readySound = ResourceLoader.getInstance().getSound("SOUND_READY");
		goSound = ResourceLoader.getInstance().getSound("SOUND_GO");

		// Add countdown objects to scene
		b(hintSprite);
		b(countdownLabel);
	}

	/** Set all entities for later control */
	public void setEntities(ArrayList<TomatoPlayer> entities) {
		// Only the list reference is stored. The list is read only when the countdown finishes.
		this.entities = entities;
	}

	/**
	 * countdownValue goes 4, 3 (ready sound, "3"), 2, 1, 0 ("GO"), then -1. Each step waits until
	 * the previous animation clears tickPending. The update after -1 is reached ends the countdown
	 * and starts the entities.
	 */
	@Override
	protected final void e(float pSecondsElapsed) {
		// Runs before the running check, so the parent update happens even while the countdown is
		// idle.
		super.e(pSecondsElapsed);

		// Only post updates when it's running.
		if (!countdownRunning)
			return;

		// Countdown is over
		if (countdownValue < 0) {
			// Cleared first so later updates return early and the entities are started only once.
			countdownRunning = false;

			hintSprite.i();

			// Back handling on the current scene runs before any entity starts.
			SceneManager.getInstance().getCurrentScene().handleBack();

			// Start all level entities
			for (int i = 0; i < entities.size(); i++) {
				// entities must be set through setEntities before the countdown ends. Null entries
				// are skipped.
				final TomatoPlayer e = entities.get(i);
				if (e != null)
					e.start();
			}

			return;
		}

		// Wait while the current number is still animating
		if (tickPending) {
			return;
		}

		// Calculate next Numeric value
		countdownValue--;

		// Play ready sound when reaching three
		if (countdownValue == 3) {
			// Start playing...
			ResourceLoader.getInstance().playMusic(readySound);
		}

		// Change label to next number in display hierarchy.
		if (countdownValue > 0)
			countdownLabel.a(Integer
					.toHexString(countdownValue));
		else
			countdownLabel.a("GO");

		// Center text for easy animating.
		countdownLabel.a_(
				(GameConfig.cameraWidth - countdownLabel.a()) / 2f,
				(GameConfig.cameraHeight - countdownLabel.e()) / 2f);

		// Block further ticks until the animation allows the next one
		tickPending = true;

		// Animate new number being displayed (three, two, one)
		if (countdownValue > 0) {
			// Only reached for 3, 2 and 1. toHexString gives the same digits as decimal for values
			// below 10.
			countdownLabel.a(new org.anddev.andengine.d.a.o(1f, 4f, 0.1f,
					new org.anddev.andengine.d.a.h.a() {
						// tickPending is cleared only here or in the GO listener. If neither runs,
						// the countdown never advances.
						@Override
						public final void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
							// Allow the next tick
							tickPending = false;
						}

						@Override
						public final void a(Object pItem) {
						}
					}));
		}
		// Animate GO:
		else if (countdownValue >= 0) {
			// At -1 neither branch adds a listener, so tickPending stays set. The finish check
			// comes before the tickPending check, so the countdown still ends on the next update.
			countdownLabel.a(new org.anddev.andengine.d.a.o(1f, 0.1f, 4f,
					new org.anddev.andengine.d.a.h.a() {
						@Override
						public final void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
							// Allow the next tick
							tickPending = false;
						}

						@Override
						public final void a(Object pItem) {
							// Start playing...
							ResourceLoader.getInstance().playMusic(goSound);
						}
					}));
		}
	}

	/**
	 * Start the countdown
	 * 
	 * 3 2 1 GO
	 */
	@Override
	public final void onEnter() {
		countdownLabel.a(true);
		// Set here so the next update starts the countdown. onCreateScene must already have run,
		// or countdownLabel is null.
		countdownRunning = true;
	}

}
