/*
 * A star sprite on the given layer that runs an eight-entry list at 100 each, 800 in all, from
 * construction and again on every onEnter. onExit plays the star sound and builds a modifier from
 * the sprite's current c() to one cellSize less, whose callback then calls a(false).
 */
package dorsavia.games.unripetomato.objects;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;

public final class Star extends TomatoObject {

    /**
     * The indices rise from 0 to 4 and come back only to 1, so a repeat starts again at 0 and no
     * frame is shown twice in a row.
     */
    private final static int[] FLASH_INDICES = new int[]{ 0, 1, 2, 3, 4, 3, 2, 1};
	private final static long[] FLASH_DURATIONS = new long[]{ 100, 100, 100, 100, 100, 100, 100, 100};
    private org.anddev.andengine.d.a.h.a callback;
	org.anddev.andengine.a.b.a sound;

    public Star(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion, org.anddev.andengine.d.c.b layer) {
		super(pX, pY, pTiledTextureRegion, layer);
        layer.b(animatedSprite);
        animatedSprite.a(FLASH_DURATIONS, FLASH_INDICES, -1);
        callback = new org.anddev.andengine.d.a.h.a() {
                @Override
                public final void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
                    animatedSprite.a(false);
                }
        	
                @Override
                public final void a(Object pItem) {
                }
        };

	    sound = ResourceLoader.getInstance().getSound("SOUND_STAR");
	}

    @Override
    public void onReset() {
    	animatedSprite.t();
    }

    @Override
    public void onEnter() {
        animatedSprite.a(FLASH_DURATIONS, FLASH_INDICES, -1);
    }

    @Override
    public void onExit() {
    	super.onExit();
	    ResourceLoader.getInstance().playMusic(sound);
    	animatedSprite.t();
    	// Moves the star up one tile, then hides it
    	animatedSprite.a(new org.anddev.andengine.d.a.m(new org.anddev.andengine.d.a.o(),
    			new org.anddev.andengine.d.a.l(animatedSprite.c(), animatedSprite.c() - GameConfig.cellSize, callback)));
    }
}
