/*
 * Shows a single full-screen loading image and, after a 0.1-second delay, switches to the game
 * scene. Its resources load into one atlas chosen by screen density and are released and dropped
 * in onDestroyScene. The class is its own listener for the delay, so the callback that takes a
 * modifier and an item is where the switch happens.
 */
package dorsavia.games.unripetomato.gameplay;

import org.anddev.andengine.opengl.c.a.a.a_2;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;

public final class LoadingScene extends BaseScene
        implements org.anddev.andengine.d.a.h.a {
    org.anddev.andengine.opengl.c.d.b loadingRegion;
    a_2 loadingAtlas;

    public LoadingScene() {
        // 5 is the scene number that MovieScene passes to switchScene after a non-final level.
        super(5);
    }

    @Override
    public void onLoadResources() {
        // texture loading - gfx folder has hd and low subfolders
        if (GameConfig.density > 1) {
            // Density above 1 reads from the low subfolder and uses a 512 by 256 atlas, half the
            // size of the 1024 by 512 one used for full resolution.
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/loading/"); // low-res
            loadingAtlas = new a_2(512, 256,
                    org.anddev.andengine.opengl.c.d_2.f);
        } else {
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/loading/"); // hd, full res
            loadingAtlas = new a_2(1024, 512,
                    org.anddev.andengine.opengl.c.d_2.f);
        }

        // single image level loading
        loadingRegion = org.anddev.andengine.opengl.c.a.a.b.a(loadingAtlas,
                SceneManager.getInstance().getActivity(), "loading.png", 0);

        SceneManager.getInstance().getActivity().g().a(loadingAtlas);
    }

    @Override
    public void onUnloadResources() {

    }

    @Override
    public void onCreateScene() {
        // hide ads
        AdManager.getInstance().hideBanner();

        // camera setup
        SceneManager.getInstance().getActivity().k().c(50000.0f);

        // one loading image
        org.anddev.andengine.d.e.c sp = new org.anddev.andengine.d.e.c(0.0f, 0.0f,
                loadingRegion);
        sp.e(GameConfig.cameraWidth, GameConfig.cameraHeight);
        a(new org.anddev.andengine.d.c.a.e(sp));

        // after a delay switch to level
        a(new org.anddev.andengine.d.a.b(0.1f, this));
    }

    @Override
    public void onDestroyScene() {
        // Releases the atlas loaded in onLoadResources and nulls both fields, so onLoadResources
        // must run again before onCreateScene can use them.
        SceneManager.getInstance().getActivity().g()
                .b(loadingAtlas);
        loadingRegion = null;
        loadingAtlas = null;
    }

    /**
     * The item is ignored, and the game scene follows every time the delay ends.
     */
    @Override
    public void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
        // loading scene delay has finished
        SceneManager.getInstance().switchScene(SceneManager.SCENE_GAME);
    }

    @Override
    public void a(Object pItem) {
        // no start needed
    }

}
