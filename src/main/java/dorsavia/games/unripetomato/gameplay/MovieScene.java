/*
 * Plays an end-of-level sequence: two background images sit side by side, music starts, and a
 * camera target pans across the combined width before an overlay step and a move to the next
 * scene. The image folder and atlas size follow screen density, and the image path follows the
 * current episode and level. Whether the level is the last of its episode is tested in four
 * places: the music choice, the end of the sequence, the touch skip and the unloading of victory
 * resources.
 */
package dorsavia.games.unripetomato.gameplay;

import org.anddev.andengine.d.a.k;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.opengl.c.a.a.a_2;

import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.level.VictoryScene;

/**
 * A final scene comprised of a long two-part image, with a slow camera pan
 * and music playback.
 */
public final class MovieScene extends BaseScene
        implements org.anddev.andengine.d.c.b.b_2 {
    private org.anddev.andengine.c.a.c camera;
    private a_2 bg1Atlas;
    private org.anddev.andengine.opengl.c.d.b bg1Region;
    private a_2 bg2Atlas;
    private org.anddev.andengine.opengl.c.d.b bg2Region;
    /**
     * This is only a default, since onCreateScene overwrites it for every episode before anything
     * reads it.
     */
    private float levelWidth = 1600;
    org.anddev.andengine.d.b.b cameraTarget;
    org.anddev.andengine.d.b.b fadeSprite;
    org.anddev.andengine.a.a.a music;
    /**
     * End value for the overlay step after the pan, 0 on some levels and 0.85 on others.
     */
    float overlayAlpha = 1;
    

    public MovieScene() {
        super(6);
    }

    @Override
    public void onLoadResources() {
        // background music
        // different music on the last level of the episode
        if (Levels.getCurrentLevel() + 1 < Episodes
                .getLevelCount(Episodes.getCurrentEpisode())) {
            // Levels before the last get the intro track. With 5 levels in the episode, level 4
            // gives 5 < 5, which is false, so it takes the victory branch, which also loads
            // victory resources that onDestroyScene unloads.
            music = ResourceLoader.getInstance().loadMusic("musicfx/game/intro.mp3");
        } else {
            music = ResourceLoader.getInstance().loadMusic("musicfx/game/victory.mp3");
            ResourceLoader.getInstance()
                    .loadVictoryResources();
        }

        if (GameConfig.density > 1) {
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/low/movies/"); // low, small gfx
        } else {
            org.anddev.andengine.opengl.c.a.a.b.a("gfx/movies/"); // hd, full res
        }

        // The cast truncates density before dividing, so density 2 gives a 512 by 256 atlas, while
        // density 1.5 gives divisor 1 and the full 1024 by 512.
        bg1Atlas = new a_2(1024 / (int) GameConfig.density,
                512 / (int) GameConfig.density,
                org.anddev.andengine.opengl.c.b.a.a_2.RGB_565,
                org.anddev.andengine.opengl.c.d_2.b);
        bg2Atlas = new a_2(1024 / (int) GameConfig.density,
                512 / (int) GameConfig.density,
                org.anddev.andengine.opengl.c.b.a.a_2.RGB_565,
                org.anddev.andengine.opengl.c.d_2.b);
        // For episode 1, level 2, the images are read from ep1lv2/bg1.png and ep1lv2/bg2.png under
        // the folder chosen above.
        final String path = "ep" + Episodes.getCurrentEpisode() + "lv"
                + Levels.getCurrentLevel();
        bg1Region = org.anddev.andengine.opengl.c.a.a.b.a(bg1Atlas, SceneManager.getInstance()
                .getActivity(), path + "/bg1.png", 0);
        bg2Region = org.anddev.andengine.opengl.c.a.a.b.a(bg2Atlas, SceneManager.getInstance()
                .getActivity(), path + "/bg2.png", 0);

        SceneManager.getInstance().getActivity().g()
                .a(bg1Atlas, bg2Atlas);
    }

    @Override
    public void onUnloadResources() {
        // no manual unloading needed
    }

    @Override
    public void onSceneBack() {
        SceneManager.getInstance().switchScene(SceneManager.SCENE_LEVELSELECT);
    }

    @Override
    public void onCreateScene() {
        // hide ads
        AdManager.getInstance().hideBanner();

        // set level dimensions
        switch (Episodes.getCurrentEpisode()) {
            // Episodes 0 and 1 keep the full width and use overlay 0 only on level 0. Episode 3
            // uses half the width with overlay 0, and any other episode, 2 included, uses the full
            // width with 0.85. Widths are divided by density, so 1600 at density 2 becomes 800.
            case 0:
                if (Levels.getCurrentLevel() == 0) {
                    levelWidth = 1600 / GameConfig.density;
                    overlayAlpha = 0;
                } else {
                    levelWidth = 1600 / GameConfig.density;
                    overlayAlpha = 0.85f;
                }
                break;
            case 1:
                if (Levels.getCurrentLevel() == 0) {
                    levelWidth = 1600 / GameConfig.density;
                    overlayAlpha = 0;
                } else {
                    levelWidth = 1600 / GameConfig.density;
                    overlayAlpha = 0.85f;
                }
                break;
            case 3:
                levelWidth = 800 / GameConfig.density;
                overlayAlpha = 0;
                break;
            default:
                levelWidth = 1600 / GameConfig.density;
                overlayAlpha = 0.85f;
                break;
        }

        // setup camera
        camera = SceneManager.getInstance().getActivity().k();
        camera.c(20000.0f);
        camera.m();
        camera.n();
        camera.b(GameConfig.cameraWidth / 2.0f, GameConfig.cameraHeight / 2.0f);
        camera.b(1.0f);

        // add background sprites
        org.anddev.andengine.d.e.c bg1Sprite = new org.anddev.andengine.d.e.c(0.0f, 0.0f,
                bg1Region);
        // The second image starts one unit left of half the level width, for example at 799 for a
        // width of 1600.
        org.anddev.andengine.d.e.c bg2Sprite = new org.anddev.andengine.d.e.c(
                levelWidth / 2.0f - 1.0f, 0.0f, bg2Region);
        // The target starts at the screen center, which matches the pan's start value, and it is
        // the object handed to the camera before the sequence runs.
        cameraTarget = new org.anddev.andengine.d.b.b(GameConfig.cameraWidth / 2.0f,
                GameConfig.cameraHeight / 2.0f, 0.0f, 0.0f);

        b(cameraTarget);
        b(bg1Sprite);
        b(bg2Sprite);

        // fade sprite - overlay
        fadeSprite = new org.anddev.andengine.d.b.b(0.0f, 0.0f, 1600.0f / GameConfig.density,
                GameConfig.cameraHeight);
        // The overlay spans 1600 / density whatever the episode width, and its closing step runs
        // from 0 to overlayAlpha.
        fadeSprite.a(0.0f, 0.0f, 0.0f);
        fadeSprite.d(0.0f);
        b(fadeSprite);

        // The cast picks the overload that takes b_2, the interface this class implements.
        a((org.anddev.andengine.d.c.b.b_2) this);

        // A failure to prepare or play the music is printed, and the movie then runs without it.
        try {
            music.k();

            ResourceLoader.getInstance().playMusic(music);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // camera movement sequence - slow pan
        final float target = levelWidth - GameConfig.cameraWidth / 2.0f;
        // With a camera width of 800 and a level width of 1600, the pan runs from 400 to 1200,
        // which keeps half a screen from each edge.
        final float start = GameConfig.cameraWidth / 2.0f;
        camera.a(cameraTarget);

        // The sequence waits 2 seconds, pans between start and target, and then waits 1 second.
        // The listener of that last wait starts the 2-second overlay step, whose own listener ends
        // the movie.
        p steps = new p(new org.anddev.andengine.d.a.b(2.0f), new k(start,
                target, org.anddev.andengine.g.a.a.a.a()), new org.anddev.andengine.d.a.b(1.0f,
                new org.anddev.andengine.d.a.h.a() {
                    public void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
                        // add fadeout
                        fadeSprite.a(new org.anddev.andengine.d.a.a(2.0f, 0.0f, overlayAlpha,
                                new org.anddev.andengine.d.a.h.a() {
                                    // Must match the branch in a_. Before the last level
                                    // it goes to scene 5; on the last level it loads a new
                                    // VictoryScene through the current scene.
                                    public void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
                                        // level finished
                                        if (Levels.getCurrentLevel() + 1 < Episodes
                                                .getLevelCount(Episodes
                                                        .getCurrentEpisode())) {
                                            // Before the last level, the game goes to scene 5, the
                                            // number LoadingScene passes to its base.
                                            SceneManager.getInstance()
                                                    .switchScene(5);
                                        } else {
                                            // next level is victory screen

                                            VictoryScene victoryScreen = new VictoryScene();
                                            SceneManager.getInstance()
                                                    .getCurrentScene()
                                                    .loadLevel(victoryScreen,
                                                            null);
                                        }
                                    }

                                    public void a(Object pItem) {
                                    }
                                }));
                    }

                    public void a(Object pItem) {
                    }
                }));

        cameraTarget.a(steps);
    }

    @Override
    public boolean a_(org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
        // The same last-level test used at the end of the sequence picks the destination, so a
        // skip lands in the same scene as watching to the end. The touch is then reported as
        // handled.
        if (pSceneTouchEvent.g()) {
            // any touch skips movie

            if (Levels.getCurrentLevel() + 1 < Episodes
                    .getLevelCount(Episodes.getCurrentEpisode())) {
                SceneManager.getInstance().switchScene(5);
            } else {
                VictoryScene victoryScreen = new VictoryScene();
                SceneManager.getInstance().getCurrentScene()
                        .loadLevel(victoryScreen, null);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyScene() {
        // A failure to stop the music is printed, and the rest of the cleanup still runs.
        try {
            ResourceLoader.getInstance().stopMusic(music);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // reset camera
        camera.a((org.anddev.andengine.d.b_2) null);

        // unload background
        bg1Region = null;
        bg2Region = null;
        // Both atlases from onLoadResources are released through ResourceLoader after their
        // regions are dropped.
        ResourceLoader.getInstance().unloadTexture(bg1Atlas);
        ResourceLoader.getInstance().unloadTexture(bg2Atlas);
        
        // on the last level of the episode - unload victory resources
        if (Levels.getCurrentLevel() + 1 == Episodes.getLevelCount(Episodes
                        .getCurrentEpisode())) {
             // Matches the victory branch of onLoadResources when the current level is exactly the
             // last one.
             ResourceLoader.getInstance().unloadVictoryResources();
        }
    }
}
