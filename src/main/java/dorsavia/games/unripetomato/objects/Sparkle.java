/*
 * A sparkle with a random value from 0.2 to just under 1.0 and a random pulse from 1000 to 15000
 * in steps of 1000. Each onEnter builds a fresh eight-entry list: the pulse, then seven 200s.
 */
package dorsavia.games.unripetomato.objects;

import java.util.Random;

public final class Sparkle extends TomatoObject {

	final int delay = 8;
	int pulse = 5000;

    public Sparkle(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTiledTextureRegion) {
    	super(pX, pY, pTiledTextureRegion);
    	Random rand = new Random();
    	animatedSprite.c(0.2f + rand.nextFloat()*0.8f);
    	pulse = 1000 + rand.nextInt(15)*1000;
    }

    public void vibrate() {
        long[] intervals = new long[]{ pulse, 200, 200, 200, 200, 200, 200, 200};
        animatedSprite.a(intervals);
    }

    @Override
	public void onEnter() {
    	vibrate();
	}
    
    @Override
    public void onReset() {
    	animatedSprite.t();
    }
}
