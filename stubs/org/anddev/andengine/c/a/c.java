// Stand-in for the game engine (no renderer): the game's camera: chase target and HUD.
package org.anddev.andengine.c.a;

public class c extends b {
	private org.anddev.andengine.d.b_2 chaseEntity;
	private org.anddev.andengine.c.a.a.a hud;

	public c(final float pWidth, final float pHeight) {
		super(pWidth, pHeight);
	}

	/** "Reset camera" step of each scene switch; meaning unknown, nothing to do (each scene's onDestroyScene drops its chase and HUD). */
	public void a(final boolean pReset) {
	}

	public void a(final org.anddev.andengine.d.b_2 pEntity) {
		chaseEntity = pEntity;
	}

	public void a(final org.anddev.andengine.c.a.a.a pHud) {
		hud = pHud;
	}

	public org.anddev.andengine.c.a.a.a j() {
		return hud;
	}

	/** Speed limits: centre changes are instant here. */
	public void c(final float pMaxVelocity) {
	}

	public void d(final float pMaxVelocityX, final float pMaxVelocityY) {
	}

	/** No-arg resets before the movie's centring; meaning unknown, nothing to do. */
	public void m() {
	}

	public void n() {
	}

	public org.anddev.andengine.d.b_2 engChaseEntity() {
		return chaseEntity;
	}

	/** Centres on the chased entity's middle. */
	public void engUpdate(final float pSecondsElapsed) {
		if (chaseEntity instanceof org.anddev.andengine.d.a_2) {
			final org.anddev.andengine.d.a_2 entity = (org.anddev.andengine.d.a_2) chaseEntity;
			final float[] centre = entity.engToScene(entity.engWidth() / 2, entity.engHeight() / 2);
			b(centre[0], centre[1]);
		}
	}
}
