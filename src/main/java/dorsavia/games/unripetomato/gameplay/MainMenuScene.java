/*
 * Builds and runs the main menu scene: a background, title, play and credits buttons, a settings
 * panel holding sound, vibration and low-GUI toggles, and, outside debug builds, social and share
 * buttons that launch Android intents. onLoadResources loads the intro music and button sounds
 * before the shared menu resources. onCreateScene lays out the sprites and reads the PrefsStore
 * flags noSound, noVibration and lowGUI to set each toggle's initial look and to choose between
 * two background effects. Every button press reaches onButtonClicked, which plays a sound,
 * persists toggle state to PrefsStore and applies it to ResourceLoader, VibrationManager or the
 * scene's visuals. A back press either closes a child scene or queues a prepared ExitScene.
 */
package dorsavia.games.unripetomato.gameplay;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.a.p;

import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.BaseScene;
import dorsavia.games.unripetomato.VibrationManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.OrderedToggleButton;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.controls.ToggleButton;
import dorsavia.games.unripetomato.data.PrefsStore;
import dorsavia.games.unripetomato.level.ExitScene;

public final class MainMenuScene extends BaseScene implements ButtonListener {

    private static String TAG = "TomatoMenuScene";

    TouchButton playButton, creditsButton;
    /**
     * Shared by the play button at creation and again whenever low-GUI mode is switched off in
     * applyLowGuiMode.
     */
    org.anddev.andengine.d.a.i wobbleModifier;
    org.anddev.andengine.a.b.a buttonSound;
    org.anddev.andengine.a.b.a squeezeSound;
    org.anddev.andengine.a.b.a whipSound;
    org.anddev.andengine.d.e.c facebookButton;
    /**
     * Exactly one of these two effects is passed to the scene's a(...), chosen by the lowGUI
     * preference at creation and by applyLowGuiMode afterwards.
     */
    org.anddev.andengine.d.c.a.e normalEffect;
    org.anddev.andengine.d.c.a.b lowGuiEffect;
    org.anddev.andengine.a.a.a introMusic;
    org.anddev.andengine.d.f.b titleText;
    org.anddev.andengine.d.b.b settingsPanel;
    ToggleButton lowGuiButton, soundToggle, vibrateToggle;
    OrderedToggleButton settingsSwitch; 
    ExitScene exitScene;

    public MainMenuScene() {
        super(SceneManager.SCENE_MAIN_MENU);
    }

    @Override
    public void onCreateScene() {

        //show producent banner
        AdManager.getInstance().setBannerLayout(Gravity.LEFT, Gravity.TOP);

        SceneManager.getInstance().getActivity().k().b(1.0f);
        SceneManager.getInstance().getActivity().k().d(50000.0f, 50000.0f);

        //background
        org.anddev.andengine.opengl.c.d.b regBackgroundTR = ResourceLoader.getInstance().getTextureRegion("MAINMENU_BACKGROUND");
        org.anddev.andengine.d.e.c background = new org.anddev.andengine.d.e.c(0f, 0f, regBackgroundTR);
        background.f(GameConfig.cameraWidth);
        background.g(GameConfig.cameraHeight);

        //play button
        org.anddev.andengine.opengl.c.d.c regPlayTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_PLAYBUTTON");
        // Worked example: cameraWidth 800 and b() 300 give x = (800 - 150) / 2 = 325; cameraHeight
        // 480 and c() 100 give y = 190.
        float x = (GameConfig.cameraWidth - (regPlayTR.b() / 2)) / 2;
        float y = (GameConfig.cameraHeight - regPlayTR.c()) / 2;

        playButton = new TouchButton(x, y, regPlayTR, this, this);
        playButton.a_(10.0f);



        wobbleModifier = new org.anddev.andengine.d.a.i(new p(new n(-20.0f), new n(20.0f)));

        //credits button
        org.anddev.andengine.opengl.c.d.c regCreditsTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_CREDITSBUTTON");

        // The 189 offset is used as-is while the y offset is divided by density; with cameraWidth
        // 800 and density 2 the button sits at (611, 50).
        float creditsX = GameConfig.cameraWidth - 189f;
        float creditsY = 100 / GameConfig.density;
        creditsButton = new TouchButton(creditsX, creditsY, regCreditsTR, this, this);

        //settings options panel
        float fPanelX = 35 / GameConfig.density;
        float fPanelY = 416 / GameConfig.density;
        float fPanelHeight = 58 / GameConfig.density;
        float fPanelWidth = 190 / GameConfig.density;

        org.anddev.andengine.d.b.b settingsPanelBg = new org.anddev.andengine.d.b.b(fPanelX, fPanelY, fPanelWidth, fPanelHeight);
        settingsPanelBg.a(0f, 0f, 0f);
        settingsPanelBg.d(0.6f);
        // Starts at 0, the same value onButtonClicked sets when the settings switch closes the
        // panel.
        settingsPanelBg.f(0f);
        settingsPanel = settingsPanelBg;

        //settings switch
        org.anddev.andengine.opengl.c.d.c regSettingsTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_SETTINGSBUTTON");
        float settingsX = 5 / GameConfig.density;
        float settingsY = 415 / GameConfig.density;
        settingsSwitch = new OrderedToggleButton(settingsX, settingsY, regSettingsTR, this, this);

        //sound toggle
        org.anddev.andengine.opengl.c.d.c regSoundTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_SOUNDBUTTON");
        float soundX = 35 / GameConfig.density;
        float soundY = 5 / GameConfig.density;
        // Each of the three toggles starts untoggled and disabled and is lit only when its stored
        // preference is true; they stay disabled until the settings switch opens the panel.
        ToggleButton soundB = new ToggleButton(soundX, soundY, regSoundTR, this, this);
        soundB.setToggled(false);
        soundB.enabled = false;

        PrefsStore store = PrefsStore.getInstance();
        if (store.getBoolean("noSound")) {
            soundB.setLit();
        }

        soundToggle = soundB;

        //vibrate toggle        
        org.anddev.andengine.opengl.c.d.c regVibrateTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_VIBRATEBUTTON");
        float vibrateX = 110 / GameConfig.density;
        float vibrateY = 5 / GameConfig.density;
        ToggleButton vibrateB = new ToggleButton(vibrateX, vibrateY, regVibrateTR, this, this);
        vibrateB.setToggled(false);
        vibrateB.enabled = false;

        if (store.getBoolean("noVibration")) {
            vibrateB.setLit();
        }

        vibrateToggle = vibrateB;

        //low gui toggle        
        org.anddev.andengine.opengl.c.d.c regGuiTR = ResourceLoader.getInstance().getTiledTextureRegion("MAINMENU_GUIBUTTON");
        float guiX = 180 / GameConfig.density;
        float guiY = 5 / GameConfig.density;
        ToggleButton guiB = new ToggleButton(guiX, guiY, regGuiTR, this, this);
        guiB.setToggled(false);
        guiB.enabled = false;

        if (store.getBoolean("lowGUI")) {
            guiB.setLit();
        }

        lowGuiButton = guiB;

        //facebook button
        if (!GameConfig.debug) {
            // Only built and registered outside debug builds, so facebookButton stays null in
            // debug and is never added to the scene there.
            org.anddev.andengine.opengl.c.d.b facebookRegion = ResourceLoader.getInstance().getTextureRegion("MAINMENU_FACEBOOKBUTTON");
            float fbX = 5 / GameConfig.density;
            float fbY = 350 / GameConfig.density;
            facebookButton = new org.anddev.andengine.d.e.c(fbX, fbY, facebookRegion) {
                @Override
                public boolean a(org.anddev.andengine.f.a.a_2 pTouchEvent) {
                    // The event is consumed (true) only when both checks pass; otherwise false is
                    // returned and nothing is launched.
                    if (pTouchEvent.g() && p_()) {
                        ResourceLoader.getInstance().playSound(buttonSound);
                        Intent facebookIntent;
                            try {
                                // The package lookup decides the target: if the app is installed,
                                // the profile URI is used, and if the lookup throws, the intent
                                // falls back to the web page URL.
                                SceneManager.getInstance().getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
                            } catch (Exception e) {
                                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleGames/000000000000000"));
                            }
                            SceneManager.getInstance().getActivity().startActivity(facebookIntent);

                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // register for touch events
            a((org.anddev.andengine.d.c.b.c) facebookButton);

            // The arrow and the "Like us!" label are added straight to the scene here, so they
            // exist only when the social button does.
            org.anddev.andengine.d.e.c fbArrow = new org.anddev.andengine.d.e.c(70 / GameConfig.density, 365 / GameConfig.density, ResourceLoader.getInstance().getTextureRegion("MAINMENU_FBARROW"));
            this.b(fbArrow);
            org.anddev.andengine.d.f.b labelText = new org.anddev.andengine.d.f.b(110 / GameConfig.density, 365 / GameConfig.density, ResourceLoader.getInstance().getFont(), "Like us!");
            labelText.a(0.1882353f, 0.9098039f, 1.0f);
            this.b(labelText);
        }

        //share button
        org.anddev.andengine.opengl.c.d.b shareRegion = ResourceLoader.getInstance().getTextureRegion("MAINMENU_SHARE");
        // Anchored from the right edge; with cameraWidth 800 and density 1 this gives shareX =
        // 735.
        float shareX = GameConfig.cameraWidth - (65 / GameConfig.density);
        float shareY = 415 / GameConfig.density;
        // Constructed in every build, but only registered for touches and added to the scene when
        // debug is off.
        org.anddev.andengine.d.e.c shareButton = new org.anddev.andengine.d.e.c(shareX, shareY, shareRegion) {
            @Override
            public boolean a(org.anddev.andengine.f.a.a_2 pTouchEvent) {
                if (pTouchEvent.g() && p_()) {
                    ResourceLoader.getInstance().playSound(buttonSound);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Unripe Tomato!");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this awesome game! http://game.example/share");
                    // The chooser lets the player pick the app that receives the plain-text
                    // subject and message.
                    SceneManager.getInstance().getActivity().startActivity(Intent.createChooser(shareIntent, ""));
                    return true;
                } else {
                    return false;
                }
            }
        };
        if (!GameConfig.debug) {
            // register for touch events
            a((org.anddev.andengine.d.c.b.c) shareButton);
        }

        // Main menu background effect
        normalEffect = new org.anddev.andengine.d.c.a.e(background);
        lowGuiEffect = new org.anddev.andengine.d.c.a.b(0.6f, 0.9f, 1.0f);

        org.anddev.andengine.d.f.b gameTitle = new org.anddev.andengine.d.f.b(180 / GameConfig.density, 160 / GameConfig.density, ResourceLoader.getInstance().getFont(), "UNRIPE\n      TOMATO", org.anddev.andengine.g.d.a);
        titleText = gameTitle;
        gameTitle.c(3.0f);
        gameTitle.a_(30.0f);

        // Adding all of the stuff to the scene
        if (store.getBoolean("lowGUI")) {
            a(lowGuiEffect);
            gameTitle.a(true);
        } else {
            a(normalEffect);
            gameTitle.a(false);
        }

        b(gameTitle);
        b(creditsButton);

        b(settingsPanel);
        b(settingsSwitch);

        // The three toggles are attached to settingsPanel rather than to the scene itself.
        settingsPanel.b(soundB);
        settingsPanel.b(vibrateB);
        settingsPanel.b(guiB);

        b(playButton);

        if (!GameConfig.debug) {
            b(facebookButton);
            b(shareButton);
        }

        //animate play button
        if (!store.getBoolean("lowGUI")) {
            playButton.a(wobbleModifier);
        }

        // Scene shown when backing out of the menu
        exitScene = new ExitScene();
        exitScene.onCreate(null);
        // Show ad if needed
        AdManager.getInstance().showAdIfDue();
    }

    @Override
    public void onSceneShow() {
        // The intro track is loaded again on every show; k() and playMusic share one try block, so
        // a failure in k() also skips playback, and super.onSceneShow() runs either way.
        introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
        
        //Play main menu intro music
        try {
            introMusic.k();
            ResourceLoader.getInstance().playMusic(introMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onSceneShow();
    }

    @Override
    public void onLoadResources() {

        // The three sound effects are held in fields because the button handlers play them later;
        // the shared menu resources are loaded only after the music has been started.
        introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
        buttonSound = ResourceLoader.getInstance().loadSound("sfx/menu/button-21.mp3");
        squeezeSound = ResourceLoader.getInstance().loadSound("sfx/menu/twist-squeeze-2.mp3");
        whipSound = ResourceLoader.getInstance().loadSound("sfx/menu/whip.mp3");

        // k() and playMusic sit in separate try blocks, so an exception from k() is printed and
        // playback is still attempted.
        try {
            introMusic.k();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //Play main menu intro music
        try {            
            ResourceLoader.getInstance().playMusic(introMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResourceLoader.getInstance().loadMainMenuResources();

    }

    @Override
    public boolean onButtonClicked(TouchButton button) {
        //squeeze and show level scene
        if (button == playButton) {
            ResourceLoader.getInstance().playSound(squeezeSound);
            SceneManager.getInstance().switchScene(SceneManager.SCENE_EPISODESELECT);                        
            return true;
        }
        
        if (button == settingsSwitch) {
            ResourceLoader.getInstance().playSound(whipSound);

            // Branches on settingsSwitch.toggled as it stands when this callback runs. Opening the
            // panel enables all three settings buttons and closing it disables them; each keeps
            // the toggled state that shows its stored preference.
            if (settingsSwitch.toggled) {                
                settingsPanel.f(240 / GameConfig.density);
                
                soundToggle.enabled = true;
                vibrateToggle.enabled = true;
                lowGuiButton.enabled = true;
                
            } else {   
                settingsPanel.f(0f);
                
                soundToggle.enabled = false;
                vibrateToggle.enabled = false;
                lowGuiButton.enabled = false;
            }
            return true;
        }
        
        if (button == soundToggle) {
            // toggled true means sound is off: noSound is stored as true and the loader is muted;
            // unmuting instead reloads the intro track and restarts it.
            if (button.toggled) {
                PrefsStore.getInstance().setBoolean("noSound", true);
                ResourceLoader.getInstance().setMuted(true);
            } else {
                PrefsStore.getInstance().setBoolean("noSound", false);
                ResourceLoader.getInstance().setMuted(false);
                //Play main menu intro music
                introMusic = ResourceLoader.getInstance().loadMusic("musicfx/menu/intro.mp3");
                try {
                    introMusic.k();
                    ResourceLoader.getInstance().playMusic(introMusic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        if (button == vibrateToggle) {
            // The vibration pulse is issued before the enabled flag changes in both branches: a
            // short pulse when turning vibration off, a long one when turning it back on.
            if (button.toggled) {
                PrefsStore.getInstance().setBoolean("noVibration", true);
                VibrationManager.getInstance().vibrateShort();
                VibrationManager.getInstance().setVibrationEnabled(false);                        
            } else {
                PrefsStore.getInstance().setBoolean("noVibration", false);
                VibrationManager.getInstance().vibrateLong();
                VibrationManager.getInstance().setVibrationEnabled(true);    
            }
            return true;
        }

        if (button == lowGuiButton) {
            // The chosen mode is stored first and then applied to the running scene, so the next
            // onCreateScene reads the same value.
            if (button.toggled) {
                PrefsStore.getInstance().setBoolean("lowGUI", true);
                applyLowGuiMode(true);
            } else {
                PrefsStore.getInstance().setBoolean("lowGUI", false);
                applyLowGuiMode(false);
            }
            return true;
        }

        if (button == creditsButton) {
            ResourceLoader.getInstance().playSound(buttonSound);
            // A new CreditsScene instance is built on every click and loaded with a null second
            // argument.
            loadLevel(new CreditsScene(), null);
            return true;
        }

        // Buttons not matched above are reported as unhandled.
        return false;
    }

    private void applyLowGuiMode(final boolean lowgui) {

        // Both branches pass a Runnable to the activity's a(...) instead of touching the sprites
        // directly. Low mode calls i() and l() on the play button, applies lowGuiEffect and sets
        // the title flag to true; normal mode re-attaches wobbleModifier, applies normalEffect and
        // sets the flag to false.
        if (lowgui) {
            SceneManager.getInstance().getActivity().a(new Runnable() {
                @Override
                public void run() {
                    playButton.i();
                    playButton.l();
                    a(lowGuiEffect);
                    titleText.a(true);
                }
            });
        } else {
            SceneManager.getInstance().getActivity().a(new Runnable() {
                @Override
                public void run() {
                    playButton.a(wobbleModifier);
                    a(normalEffect);
                    titleText.a(false);
                }
            });
        }
    }

    @Override
    public void onSceneBack() {

        // With a child scene open, back closes it through handleBack and restores the left-top
        // banner layout set in onCreateScene; otherwise the prepared exit scene is queued.
        if (hasChildScene()) {
            handleBack();
            //show producent banner
            AdManager.getInstance().setBannerLayout(Gravity.LEFT, Gravity.TOP);
        } else {
            queueLevel(exitScene);
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onUnloadResources() {
    }

    @Override
    public void onDestroyScene() {
    }

    private static boolean sFirstRun = false;
}
