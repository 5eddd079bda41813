/*
 * Shows a centered logo, starts the ad manager on the UI thread with this scene as its callback,
 * and moves to the main menu once that callback fires. onCreateScene records when the logo went
 * up, and onTrigger uses that time to hold the logo for about two seconds in all before switching.
 * Assets load into one atlas sized by screen density and are released in onDestroyScene.
 */
package dorsavia.games.unripetomato.gameplay;

import org.anddev.andengine.opengl.c.a.a.a_2;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.events.Callback;

/**
 * Splash scene showing the company logo.
 */
public final class SplashScene extends BaseScene implements
        org.anddev.andengine.d.a.h.a,
        Callback {

    protected a_2 splashAtlas;
    private org.anddev.andengine.opengl.c.d.b splashRegion;
    private org.anddev.andengine.opengl.c.d.b logoRegion;
    private static boolean firstLaunch = true;
    /**
     * Set in onCreateScene, and onTrigger measures the logo's time on screen from it.
     */
    private long startTime = 0;

    public SplashScene() {
        super(0);
    }

    @Override
    public void onCreateScene() {
        // center company logo
        final float x = (GameConfig.cameraWidth - logoRegion.b()) / 2.0f;
        // With an 800 by 480 camera and the values 400 and 200 from b() and c(), the logo goes to
        // (200, 140).
        final float y = (GameConfig.cameraHeight - logoRegion.c()) / 2.0f;
        b(new org.anddev.andengine.d.e.c(x, y, logoRegion));

        // The time is taken after the logo is added, so the hold in onTrigger counts from its
        // display.
        startTime = System.currentTimeMillis();
        
        // start ad manager with this scene as callback
        SceneManager.getInstance()
        .getActivity()
        .runOnUiThread(new Runnable() {
            public void run() {
                // AdManager.start is posted to the Android UI thread and receives this scene,
                // whose onTrigger is the Callback method.
                AdManager.getInstance().start(
                        SceneManager.getInstance().getActivity(),
                        SplashScene.this);
            }
        });
    }

    @Override
    public void onDestroyScene() {
        SceneManager.getInstance().getActivity().f()
        .f().b(splashAtlas);
    }

    @Override
    public void onLoadResources() {
        if (GameConfig.density > 1) {
            // texture low-res loading
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/splash/"); // low-res
        } else {
            // hd
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/splash/"); // hd
        }

        // At density 2, the atlas is 512 by 512 and the splash image sits at offset 129 instead of
        // 258.
        splashAtlas = new a_2(1024 / (int) GameConfig.density,
                1024 / (int) GameConfig.density, org.anddev.andengine.opengl.c.d_2.f);
        logoRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashAtlas, SceneManager
                .getInstance().getActivity(), "xantgames.png", 0);
        splashRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashAtlas, SceneManager
                .getInstance().getActivity(), "splash.png",
                258 / (int) GameConfig.density);

        SceneManager.getInstance().getActivity().f()
        .f().a(splashAtlas);
    }

    @Override
    public void onUnloadResources() {
    }

    @Override
    public void onTrigger() {
        // keep the logo on screen until 2 seconds after it was shown
        final long now = System.currentTimeMillis();
        // The remaining hold comes from the captured now. For example, 500 ms after the logo
        // appeared it is (2000 - 500) / 1000 = 1.5 seconds. Only when no time has passed does it
        // switch at once.
        if (now - startTime > 0) {
            SceneManager
                    .getInstance()
                    .getActivity()
                    .a(new Runnable() {
                        public void run() {
                            // The callback of this delayed object is what switches to the main
                            // menu.
                            a(new org.anddev.andengine.c.b.b.b(
                                    (2000 - (now - startTime)) / 1000f,
                                    new org.anddev.andengine.c.b.b.a() {
                                        public void a() {
                                            SceneManager.getInstance().switchScene(SceneManager.SCENE_MAIN_MENU);
                                        }
                                    }));
                        }

                    });
            return;
        }
        SceneManager.getInstance().switchScene(SceneManager.SCENE_MAIN_MENU);
    }

    /**
     * A second route to the main menu, reached through the listener interface this class
     * implements.
     */
    @Override
    public void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
        // menu after splash
        SceneManager.getInstance().switchScene(SceneManager.SCENE_MAIN_MENU);
    }

    @Override
    public void a(Object pItem) {
        // no start needed
    }
}
