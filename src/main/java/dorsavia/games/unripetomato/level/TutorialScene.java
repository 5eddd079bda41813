/*
 * Builds a fixed two-part hint panel on top of the HintLevel setup. woodSign's a() is multiplied
 * by 1.25 and its e() by 1.4, both passed back through f and g, and the sign is centred on the
 * camera with the bulb at its corner. A left group of two warps around an = sign and a finger sits
 * beside a right-hand column of warps, tomatoes and arrows. Every item is placed at a fixed offset
 * from the sign's corner divided by GameConfig.density. Any touch event for which g() holds calls
 * z() then D() on SceneManager's current scene.
 */
package dorsavia.games.unripetomato.level;

import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;

public final class TutorialScene extends HintLevel {

    @Override
    public final void onCreateScene(final Bundle pSavedInstanceState) {
        // This runs before woodSign and bulb are read below.
        super.onCreateScene(pSavedInstanceState);

        final org.anddev.andengine.opengl.c.d.b finger = ResourceLoader.getInstance()
                .getTextureRegion("HINT_FINGER");
        final org.anddev.andengine.opengl.c.d.c warp = ResourceLoader.getInstance()
                .getTiledTextureRegion("GAME_TRUNKWARP");
        final org.anddev.andengine.opengl.c.d.b extra = ResourceLoader.getInstance()
                .getTextureRegion("GAME_TRUNKEXTRA");
        final org.anddev.andengine.opengl.c.d.b green = ResourceLoader.getInstance()
                .getTextureRegion("HINT_TOMATOGREEN");
        final org.anddev.andengine.opengl.c.d.b arrow = ResourceLoader.getInstance()
                .getTextureRegion("HINT_ARROW");

        // The e() factor is 1.4 rather than the 1.25 used in BoxTutorialScene. The right-hand
        // column below reaches a vertical offset of 155.
        woodSign.f(woodSign.a() * 1.25f);
        woodSign.g(woodSign.e() * 1.4f);

        // Centring reads a() and e() after the f and g calls. With cameraHeight 480 and e() 280,
        // sprY is (480 - 280) / 2 = 100.
        final float sprX = (GameConfig.cameraWidth - woodSign.a()) / 2f;
        final float sprY = (GameConfig.cameraHeight - woodSign.e()) / 2f;
        woodSign.a_(sprX, sprY);

        b(woodSign);
        // The bulb sits 20 and 30 density-scaled units left of and above the sign's corner, so it
        // follows the sprX and sprY calculation.
        bulb.a_(sprX - (20f / GameConfig.density), sprY
                - (30f / GameConfig.density));
        b(bulb);

        // The left group puts warpLeft and warpRight at horizontal offsets 60 and 180, with the =
        // sign at 140 and the finger at 95. warpRight uses warp.p() and then c(1), while warpLeft
        // keeps the shared warp region.
        final org.anddev.andengine.d.e.a warpLeft = new org.anddev.andengine.d.e.a(
                sprX + (60f / GameConfig.density), sprY
                + (20f / GameConfig.density), warp);
        final org.anddev.andengine.d.e.a warpRight = new org.anddev.andengine.d.e.a(
                sprX + (180f / GameConfig.density), sprY
                + (20f / GameConfig.density), warp.p());
        warpRight.c(1);
        final org.anddev.andengine.d.f.b eq = new org.anddev.andengine.d.f.b(
                sprX + (140f / GameConfig.density), sprY
                + (40f / GameConfig.density),
                ResourceLoader.getInstance().getFont(), "=");
        eq.c(1.5f);
        final org.anddev.andengine.d.e.c fingerSprite = new org.anddev.andengine.d.e.c(
                sprX + (95f / GameConfig.density), sprY
                + (70f / GameConfig.density), finger);

        b(warpLeft);
        b(warpRight);
        b(eq);
        b(fingerSprite);

        // The right group forms a column at horizontal offset 330, with warpTop at 20, extraSprite
        // at 80 and warpBottom at 140. With density 2 these become 10, 40 and 70.
        final org.anddev.andengine.d.e.a warpTop = new org.anddev.andengine.d.e.a(
                sprX + (330f / GameConfig.density), sprY
                + (20f / GameConfig.density), warp);
        final org.anddev.andengine.d.e.c extraSprite = new org.anddev.andengine.d.e.c(
                sprX + (330f / GameConfig.density), sprY
                + (80f / GameConfig.density), extra);
        final org.anddev.andengine.d.e.a warpBottom = new org.anddev.andengine.d.e.a(
                sprX + (330f / GameConfig.density), sprY
                + (140f / GameConfig.density), warp);
        // The tomatoes sit at horizontal offset 250, level with warpTop and warpBottom. tomatoTop
        // uses green.m() and gets b(true), and both tomatoes get c(0.75f).
        final org.anddev.andengine.d.e.c tomatoBottom = new org.anddev.andengine.d.e.c(
                sprX + (250f / GameConfig.density), sprY
                + (140f / GameConfig.density), green);
        final org.anddev.andengine.d.e.c tomatoTop = new org.anddev.andengine.d.e.c(
                sprX + (250f / GameConfig.density), sprY
                + (20f / GameConfig.density), green.m());
        tomatoTop.b(true);
        tomatoBottom.c(0.75f);
        tomatoTop.c(0.75f);

        // The arrows at offset 290 fall between the tomatoes at 250 and the column at 330, each 15
        // units below its tomato row. arr1 follows the same pattern as tomatoTop, using arrow.m()
        // and b(true).
        final org.anddev.andengine.d.e.c arr0 = new org.anddev.andengine.d.e.c(
                sprX + (290f / GameConfig.density), sprY
                + (155f / GameConfig.density), arrow);
        final org.anddev.andengine.d.e.c arr1 = new org.anddev.andengine.d.e.c(
                sprX + (290f / GameConfig.density), sprY
                + (35f / GameConfig.density), arrow.m());
        arr1.b(true);

        b(warpTop);
        b(extraSprite);
        b(warpBottom);
        b(tomatoTop);
        b(arr0);
        b(arr1);
        b(tomatoBottom);
    }

    /**
     * Returns true only when g() holds. z() and D() go to whichever scene SceneManager reports as
     * current, the same handling as in BoxTutorialScene.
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
