/*
 * Builds the in-game overlay. createHud resets the shared GameState countdown to 180 and adds a
 * coin sprite, the timer text and a pause button. updateTimer then rewrites the timer from the
 * seconds elapsed. The pause button reports to this object as its listener, which hides the owning
 * GamePlayScene and loads a PauseMenuLevel into it. createHud must run before updateTimer, because
 * timerText is only assigned there.
 */
package dorsavia.games.unripetomato.gameplay;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.level.PauseMenuLevel;

/**
 * HUD layer over the game scene with a countdown display and a pause
 * button.
 */
public final class HudScene extends org.anddev.andengine.c.a.a.a
        implements ButtonListener {
    private static boolean firstLaunch = true;
    private static String sceneName = "TomatoHUD";
    private GamePlayScene gameScene;

    private TouchButton pauseButton;
    private org.anddev.andengine.d.f.a timerText;

    /**
     * The scene is kept so that a pause click can hide it and load the pause menu into it.
     */
    public HudScene(GamePlayScene gameScene) {
        this.gameScene = gameScene;
    }

    public static void unloadHudAssets() {
        ResourceLoader.getInstance().unloadHudResources();
    }

    public void createHud() {
        // countdown starts at 180
        GameState.getInstance().timeLeft = 180;

        org.anddev.andengine.opengl.c.d.b coinsRegion = ResourceLoader
                .getInstance().getTextureRegion("HUD_COINS");
        org.anddev.andengine.opengl.c.d.c pauseButtonRegion = ResourceLoader
                .getInstance().getTiledTextureRegion("HUD_PAUSE");

        // coins display
        org.anddev.andengine.d.e.c coinSprite = new org.anddev.andengine.d.e.c(
                3.0f, 3.0f, coinsRegion);
        org.anddev.andengine.opengl.b.a mFont = ResourceLoader
                .getInstance().getFont();
        // The timer text sits 10 units past the value coinsRegion.b() returns, and it starts from
        // the freshly reset countdown, so it first reads 180.
        timerText = new org.anddev.andengine.d.f.a(coinsRegion.b() + 10,
                3.0f, mFont,
                Integer.toString(GameState.getInstance().timeLeft),
                org.anddev.andengine.g.d.c, 3);
        timerText.a(.2f, 0.9f, 0.1f);
        timerText.q_();
        timerText.c(1.6f);

        // pause button
        pauseButton = new TouchButton(GameConfig.cameraWidth
                - (pauseButtonRegion.b() / 2) - 5.0f, 5.0f, pauseButtonRegion, this,
                this);

        b(coinSprite);
        b(timerText);
        b(pauseButton);
    }

    /**
     * Counts down from 180 by whole seconds. For example, 125.4 elapsed rounds to 125 and leaves
     * 55, which takes the first branch below. Once timeLeft reaches 0, the guard skips every later
     * call, so the text stays at 0.
     */
    public void updateTimer(float elapsedSeconds) {
        if (GameState.getInstance().timeLeft > 0) {
            GameState.getInstance().timeLeft = 180 - Math.round(elapsedSeconds);

            // The thresholds are tested lowest first, so 60 and below gets (1, 0, 0) and 61 to 120
            // gets (1, 0.5, 0). Above 120, the values set in createHud remain.
            if (GameState.getInstance().timeLeft <= 60) {
                timerText.a(1f, 0f, 0f);
            } else if (GameState.getInstance().timeLeft <= 120) {
                timerText.a(1f, 0.5f, 0f);
            }

            // Elapsed time past 180 goes negative, for example 181.6 rounds to 182 and gives -2,
            // so it is clamped to 0 before being shown.
            if (GameState.getInstance().timeLeft < 0) {
                GameState.getInstance().timeLeft = 0;
            }

            timerText.a(Integer
                    .toString(GameState.getInstance().timeLeft));
            timerText.q_();
        }
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean onButtonClick(TouchButton clickedButton) {
        // return true to indicate button handled

        // pauses the game
        if (clickedButton == pauseButton) {
            // pause button
            PauseMenuLevel pauseScreen = new PauseMenuLevel(gameScene);
            // The game scene is hidden before the pause level is loaded into it. Returning true
            // marks the click as handled, while any other button falls through to false.
            gameScene.onSceneHide();
            gameScene.loadLevel(pauseScreen, null);
            return true;
        }

        return false;
    }

}
