/*
 * Builds a fixed hint panel on top of the HintLevel setup: woodSign's a() and e() are multiplied
 * by 1.25 and passed to f and g, then the sign is centred on the camera. Every other item is
 * placed at an offset from the sign's corner, divided by GameConfig.density. Any touch event for
 * which g() holds calls z() then D() on SceneManager's current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class BoxTutorialScene extends HintLevel {

    @Override
    public final void onCreateScene(final Bundle pSavedInstanceState) {
        // This runs before woodSign and bulb are read below.
        super.onCreateScene(pSavedInstanceState);

        final org.anddev.andengine.opengl.c.d.c boxTexture = ResourceLoader.getInstance()
                .getTiledTextureRegion("GAME_BOX");
        final org.anddev.andengine.opengl.c.d.b finger = ResourceLoader.getInstance()
                .getTextureRegion("HINT_FINGER");
        // Both factors are 1.25 here. TutorialScene uses 1.4 for e() to fit its taller layout.
        woodSign.f(woodSign.a() * 1.25f);
        woodSign.g(woodSign.e() * 1.25f);
        
        // Centring reads a() and e() after the f and g calls. With cameraWidth 800 and a() 400,
        // sprX is (800 - 400) / 2 = 200.
        final float sprX = (GameConfig.cameraWidth - woodSign.a()) / 2f;
        final float sprY = (GameConfig.cameraHeight - woodSign.e()) / 2f;
        woodSign.a_(sprX, sprY);
        
        b(woodSign);

        // With density 2, fromBox sits 65 and 20 units from the sign's corner. toBox uses
        // boxTexture.p() rather than the shared region itself.
        final org.anddev.andengine.d.e.a fromBox = new org.anddev.andengine.d.e.a(
                sprX + (130f / GameConfig.density), sprY + (40f / GameConfig.density),
                boxTexture);
        final org.anddev.andengine.d.e.a toBox = new org.anddev.andengine.d.e.a(
                sprX + (280f / GameConfig.density), sprY + (40f / GameConfig.density),
                boxTexture.p());
        fromBox.c(12);
        
        final org.anddev.andengine.opengl.b.a fnt = ResourceLoader.getInstance().getFont();
        final org.anddev.andengine.d.f.b eq = new org.anddev.andengine.d.f.b(
                sprX + (220f / GameConfig.density), sprY + (60f / GameConfig.density), fnt,
                "=");
        eq.c(2f);
        final org.anddev.andengine.d.e.c fng = new org.anddev.andengine.d.e.c(
                sprX + (150f / GameConfig.density), sprY + (70f / GameConfig.density),
                finger);

        // The bulb sits 20 and 30 density-scaled units left of and above the sign's corner, so it
        // can only be placed after sprX and sprY are known.
        bulb.a_(sprX - (20f / GameConfig.density), sprY - (30f / GameConfig.density));
        b(bulb);

        b(fromBox);
        b(toBox);
        b(eq);
        b(fng);
    }

    /**
     * Returns true only when g() holds. z() and D() are called on whichever scene SceneManager
     * reports as current, not on this object directly.
     */
    @Override
    public final boolean a_(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {

        if (pSceneTouchEvent.g()) {
            SceneManager.getInstance().getCurrentScene().z();
            SceneManager.getInstance().getCurrentScene().D();
            return true;
        } else {
            return false;
        }
    }
}
