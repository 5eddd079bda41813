/*
 * A ripe pod sprite; vibrate hands the sprite a fixed nine-entry interval list, 1000 then eight
 * 100s, 1800 in all.
 */
package dorsavia.games.unripetomato.objects;

public final class RipplePod extends TomatoObject {

    long[] intervals = new long[]{1000, 100, 100, 100, 100, 100, 100, 100, 100};

    public RipplePod(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion) {
    	super(pX, pY, pTiledTextureRegion);
    }

    public void vibrate() {
        animatedSprite.a(intervals);
    }
    
    @Override
    public void onReset() {
    	animatedSprite.t();
    }

}
