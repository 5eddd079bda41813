/*
 * Shows the end-of-level result. onCreateScene lays out a parchment with a rating word and three
 * stars chosen from GameState's counter, one shared number display under three caption texts, and
 * retry, menu, optional next and share controls. onEnter computes scoreGoal and timeGoal and their
 * sum totalGoal, then starts the first counting phase. Each e() frame update counts scoreText
 * upward through three phases in turn: score, time, then the total. The end of each of the first
 * two phases registers a listener whose callback starts the next phase and replays the SOUND_HARP
 * sound. onButtonClicked routes the TouchButtons to SceneManager and Levels.
 */
package dorsavia.games.unripetomato.level;

import android.content.Intent;
import android.os.Bundle;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.ads.AdManager;
import dorsavia.games.unripetomato.controls.ButtonListener;
import dorsavia.games.unripetomato.controls.TouchButton;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.Levels;

/**
 * Screen shown on completing each level, with points and stars.
 */
public final class ResultScene extends BaseLevel implements ButtonListener {

    private org.anddev.andengine.d.f.b finalScoreText;
    /**
     * The single number display for all three phases. e() rewrites it with scoreValue, then
     * timeValue, then totalValue.
     */
    private org.anddev.andengine.d.f.a scoreText;
    private org.anddev.andengine.d.f.b timeBonusText;
    private org.anddev.andengine.d.f.b starBonusText;
    /**
     * The goals are set in onEnter. Each value counts up from 0 to its goal and is clamped there.
     */
    private int scoreGoal;
    private int timeGoal;
    private int totalGoal;
    private int scoreValue;
    private int timeValue;
    private int totalValue;
    private TouchButton nextButton;
    private TouchButton retryButton;
    private TouchButton menuButton;

    /**
     * elapsed collects frame time until at least 0.05 seconds have passed. e() checks the flags in
     * the order score, time, stars and advances only the first one that is true.
     */
    private float   elapsed      = 0f;
    private boolean countingScore = false;
    private boolean countingTime  = false;
    private boolean countingStars = false;
    /**
     * Loaded in onCreateScene, then played by onEnter and at the start of the time and star
     * phases.
     */
    org.anddev.andengine.a.b.a music;

    @Override
    public final void onCreateScene(final Bundle pSavedInstanceState) {
        final org.anddev.andengine.opengl.c.d.b parchment = ResourceLoader.getInstance()
                .getTextureRegion("MAINMENU_PARCHMENT");
        final org.anddev.andengine.opengl.c.d.c star = ResourceLoader.getInstance()
                .getTiledTextureRegion("HINT_STAR");
        final org.anddev.andengine.opengl.c.d.b dots = ResourceLoader.getInstance()
                .getTextureRegion("HINT_DOTS");
        final org.anddev.andengine.opengl.c.d.c menu = ResourceLoader.getInstance()
                .getTiledTextureRegion("HINT_MENU");
        final org.anddev.andengine.opengl.c.d.c retry = ResourceLoader.getInstance()
                .getTiledTextureRegion("HINT_RETRY");
        final org.anddev.andengine.opengl.c.d.c next = ResourceLoader.getInstance()
                .getTiledTextureRegion("HINT_NEXT");

        final org.anddev.andengine.opengl.c.d.b share = ResourceLoader.getInstance()
                .getTextureRegion("MAINMENU_SHARE");

        music = ResourceLoader.getInstance().getSound("SOUND_HARP");

        final org.anddev.andengine.d.e.c parchmentSpr = new org.anddev.andengine.d.e.c(0, 0, parchment);
        parchmentSpr.f(parchmentSpr.a() * 2.8f);
        parchmentSpr.g(parchmentSpr.e() * 2.2f);

        final float pX = (GameConfig.cameraWidth - parchmentSpr.a()) / 2f;
        final float pY = 20f / GameConfig.density;
        parchmentSpr.a_(pX, pY);

        // counter picks the rating word and how many stars skip c(1). onEnter reads it again to
        // choose the time goal. Values outside 0 to 3 fall back to passable.
        final int counter = GameState.getInstance().getCounter();

        org.anddev.andengine.d.f.b ratingText;
        final org.anddev.andengine.opengl.b.a fnt = ResourceLoader.getInstance().getFont();
        switch (counter) {
        case 0:
            ratingText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "passable");
            break;
        case 1:
            ratingText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "good");
            break;
        case 2:
            ratingText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "great");
            break;
        case 3:
            ratingText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "excellent");
            break;
        default:
            ratingText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "passable");
        }
        // The rating is centred inside the parchment, not on the camera. It is offset by half the
        // gap between parchmentSpr.q() and its own q(), starting from pX.
        ratingText.a_(pX + ((parchmentSpr.q() - ratingText.q()) / 2f), pY
                + (30f / GameConfig.density));
        ratingText.c(1.5f);

        final float starX = (((GameConfig.cameraWidth - ((star.b() / 2))) / 2f) - (100f / GameConfig.density));

        b(parchmentSpr);
        b(ratingText);

        final org.anddev.andengine.d.e.a[] stars = new org.anddev.andengine.d.e.a[3];
        // Stars are spaced 100/density apart. With counter 2, count 2 gives 1 < 2, so only the
        // third star gets c(1). Counter 0 marks all three.
        for (int count = 0; count < 3; count++) {
            stars[count] = new org.anddev.andengine.d.e.a(starX + (count * 100 / GameConfig.density),
                    pY + 80f / GameConfig.density,
                    star.p());
            // stars beyond the earned rating show the empty tile
            if (counter - 1 < count) {
                stars[count].c(1);
            }
            b(stars[count]);
        }

        final org.anddev.andengine.d.e.c dotsSpr = new org.anddev.andengine.d.e.c(0, 0, dots);
        dotsSpr.f(200f / GameConfig.density);
        dotsSpr.a_((GameConfig.cameraWidth - dotsSpr.q()) / 2f, pY
                + (160f / GameConfig.density));
        b(dotsSpr);

        // The three captions are each centred at the same height, pY + 125/density, so they share
        // one slot in turn. Each starts with d(0f) and gets its items from onEnter and the e()
        // callbacks.
        timeBonusText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "time bonus");
        timeBonusText.a_((GameConfig.cameraWidth - timeBonusText.a()) / 2f, pY
                + (125f / GameConfig.density));
        timeBonusText.a(0.2f, 0.1f, 0.05f);
        timeBonusText.d(0f);

        // Starts as 000 and sits at pY + 170/density, below the caption slot.
        scoreText = new org.anddev.andengine.d.f.a(0f, 0f, fnt, "000", org.anddev.andengine.g.d.b, 4);
        scoreText.a_((GameConfig.cameraWidth - scoreText.a()) / 2f,
                pY + (170f / GameConfig.density));
        scoreText.a(0.2f, 0.1f, 0.05f);
        scoreText.d(0f);

        starBonusText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "star bonus");
        starBonusText.a_((GameConfig.cameraWidth - starBonusText.a()) / 2f, pY
                + (125f / GameConfig.density));
        starBonusText.a(0.2f, 0.1f, 0.05f);
        starBonusText.d(0f);

        finalScoreText = new org.anddev.andengine.d.f.b(0f, 0f, fnt, "final score");
        finalScoreText.a_((GameConfig.cameraWidth - finalScoreText.a()) / 2f, pY
                + (125f / GameConfig.density));
        finalScoreText.a(0.2f, 0.1f, 0.05f);
        finalScoreText.d(0f);

        // Retry sits 20/density inside the parchment's left edge. The next button, when present,
        // takes the matching right-hand spot.
        retryButton = new TouchButton(pX + (20f / GameConfig.density), pY
                + (210f / GameConfig.density), retry, this, this);
        retryButton.c(0.7f);

        menuButton = new TouchButton((GameConfig.cameraWidth - (menu.b() / 2))
                / 2f, pY + (280f / GameConfig.density), menu, this, this);
        menuButton.c(0.7f);

        b(timeBonusText);
        b(scoreText);
        b(starBonusText);
        b(finalScoreText);
        b(retryButton);
        // A next button exists only when another level follows in the current episode and the
        // episode is not 99. With a level count of 20, level 18 gets one and level 19 does not.
        // Otherwise nextButton stays null, which a pressed button never equals in onButtonClicked.
        if (Levels.getCurrentLevel() < Episodes.getLevelCount(Episodes
                .getCurrentEpisode()) - 1
                && Episodes.getCurrentEpisode() != 99) {
            // Subtracts retryButton.a() and the same 20/density margin used on the left, measured
            // from the parchment's right edge at pX + q().
            nextButton = new TouchButton(pX + parchmentSpr.q() - retryButton.a()
                    - (20f / GameConfig.density), pY
                    + (210f / GameConfig.density), next,
                    this, this);
            nextButton.c(0.7f);
            b(nextButton);
        }
        b(menuButton);

        // Centred horizontally in the parchment at the same height as retry and next.
        final org.anddev.andengine.d.e.c shareButton = new org.anddev.andengine.d.e.c(
                pX + (parchmentSpr.q() - share.b()) / 2f, pY
                + (210f / GameConfig.density), share) {
            @Override
            public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
                // Acts only when both g() and p_() hold. It sends a plain-text ACTION_SEND intent
                // carrying Episodes.getTotalScore() through a system chooser and returns true.
                // Every other case returns false.
                if (pSceneTouchEvent.g()) {
                    if (p_()) {
                        final Intent intent = new Intent(
                                Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT,
                                "Unripe Tomato!");
                        intent.putExtra(Intent.EXTRA_TEXT,
                                "Check out this great Android game! " +
                                        "I just scored "
                                        + Episodes.getTotalScore() +
                                        " points! " +
                                        "https://play.google.com/store/apps/" +
                                        "details?id=example.games.unripetomato");
                        SceneManager.getInstance().getActivity()
                                .startActivity(
                                        Intent.createChooser(intent, ""));
                        return true;
                    }
                }
                return false;
            }
        };

        // With GameConfig.debug set, the share button is passed neither to a nor to b.
        if (!GameConfig.debug) {
            a((org.anddev.andengine.d.c.b.c) shareButton);
            b(shareButton);
        }

        // When GameState.levelSelected is set, hideBanner is called and a panel naming
        // GameState.selectedLevel is built. The panel's dimensions are read from text.q() plus
        // 100/density and from twice text.r(), after text.c(1.15f).
        if (GameState.getInstance().levelSelected) {
            AdManager.getInstance().hideBanner();
            final org.anddev.andengine.d.e.c unlockedBackground = new org.anddev.andengine.d.e.c(0,
                    0, parchment);
            final org.anddev.andengine.d.f.b text = new org.anddev.andengine.d.f.b(0f, 0f, ResourceLoader
                    .getInstance().getFont(),
                    "unlocked bonus level "
                            + GameState.getInstance().selectedLevel);
            text.c(1.15f);
            unlockedBackground.f(text.q()
                    + (100f / GameConfig.density));
            unlockedBackground.g(text.r() * 2f);
            unlockedBackground
                    .a_((GameConfig.cameraWidth - unlockedBackground.q()) / 2f,
                            400f / GameConfig.density);
            b(unlockedBackground);

            // The text's position is worked out from the panel's own measurements only, not its
            // screen offset, and the text is then passed to unlockedBackground.b.
            text.a_((unlockedBackground.q() - text.a()) / 2f,
                    (unlockedBackground.r() - text.e()) / 2f);
            unlockedBackground.b(text);
        }
    }

    /**
     * Frames shorter than 0.05 seconds keep adding to elapsed. Once it reaches 0.05, the active
     * phase advances by round(elapsed / 0.05) steps and elapsed resets, so long frames still count
     * in full. For example, elapsed 0.12 rounds 2.4 to 2 steps, adding 100 in the score and time
     * phases or 400 in the star phase.
     */
    @Override
    protected final void e(final float pSecondsElapsed) {
        super.e(pSecondsElapsed);

        elapsed += pSecondsElapsed;

        if (elapsed < 0.05f) {
            return;
        }

        if (countingScore) {
            scoreValue += ((Math.round(elapsed / 0.05f)) * 50);
            // Only a value above the goal ends the phase. Landing exactly on scoreGoal keeps
            // counting, and the next step overshoots and is clamped. countingTime is set only
            // inside the listener callback, so until it fires no flag is true and frames just
            // reset elapsed.
            if (scoreValue > scoreGoal) {
                scoreValue = scoreGoal;
                countingScore = false;
                timeBonusText.a(new org.anddev.andengine.d.a.b(0.5f,
                        new org.anddev.andengine.d.a.h.a() {
                            @Override
                            public void a(org.anddev.andengine.g.a.f pItem,
                                    Object pData) {
                                timeBonusText.a(new org.anddev.andengine.d.a.g());
                                starBonusText.a(new org.anddev.andengine.d.a.f());
                                scoreText.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.g(),
                                        new org.anddev.andengine.d.a.f()));
                                countingTime = true;

                                ResourceLoader.playMusic(music);
                            }

                            @Override
                            public void a(Object pData) {

                            }
                        }));
            }

            // This runs on every step, including the one that clamps, so the display ends on
            // scoreGoal.
            scoreText.a(Integer.toString(scoreValue));
        } else if (countingTime) {
            timeValue += ((Math.round(elapsed / 0.05f)) * 50);
            // With counter 0, timeGoal is 0. The first step's 50 overshoots, is clamped to 0 and
            // hands over to the star phase.
            if (timeValue > timeGoal) {
                timeValue = timeGoal;
                countingTime = false;
                starBonusText.a(new org.anddev.andengine.d.a.b(0.5f,
                        new org.anddev.andengine.d.a.h.a() {
                            @Override
                            public void a(org.anddev.andengine.g.a.f pItem,
                                    Object pData) {
                                starBonusText.a(new org.anddev.andengine.d.a.g());
                                finalScoreText.a(new org.anddev.andengine.d.a.f());
                                scoreText.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.g(),
                                        new org.anddev.andengine.d.a.f()));
                                countingStars = true;

                                ResourceLoader.playMusic(music);

                            }

                            @Override
                            public void a(Object pData) {

                            }
                        }));
            }

            scoreText.a(Integer.toString(timeValue));
        } else if (countingStars) {
            // This phase counts totalValue from 0 to totalGoal at 200 per step, four times the
            // rate of the other phases. It starts again from 0, not from timeValue.
            totalValue += ((Math.round(elapsed / 0.05f)) * 200);
            // No listener follows this phase. Once it is clamped, later frames match no branch.
            if (totalValue > totalGoal) {
                totalValue = totalGoal;
                countingStars = false;
            }

            scoreText.a(Integer.toString(totalValue));
        }

        // Reached on every frame that passes the 0.05 check, including frames where no phase is
        // active.
        elapsed = 0f;
    }

    /**
     * Matches the pressed button by identity. Menu and retry return true. Next raises Levels'
     * current level by one and calls switchScene(5), then falls through to return false. An
     * unknown button or any exception also returns false, and the exception is printed.
     */
    @Override
    public final boolean onButtonClicked(final TouchButton but) {

        try {
            if (but == menuButton) {
                SceneManager.getInstance().switchScene(SceneManager.SCENE_LEVELSELECT);
                return true;
            } else if (but == retryButton) {
                // resetLevel runs first, then z() is called on whichever scene SceneManager
                // reports as current after it.
                SceneManager.getInstance().resetLevel();
                SceneManager.getInstance().getCurrentScene().z();
                return true;
            } else if (but == nextButton) {
                Levels.setCurrentLevel(Levels.getCurrentLevel() + 1);
                SceneManager.getInstance().switchScene(5);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resets all three values to 0 and starts the score phase, so each entry replays the count
     * from the start. showAdIfDue is called before anything else.
     */
    @Override
    public final void onEnter() {
        AdManager.getInstance().showAdIfDue();

        final int bonus;
        // The bonus doubles both scoreGoal and timeGoal in episode 99.
        if (Episodes.getCurrentEpisode() == 99) {
            bonus = 2;
        } else {
            bonus = 1;
        }

        ResourceLoader.playMusic(music);

        // With a timeLeft of 15, scoreGoal is 150, or 300 in episode 99.
        scoreGoal = GameState.getInstance().timeLeft * 10 * bonus;

        // timeGoal by counter is 400 for 1, 800 for 2, 1500 for 3 and 0 otherwise, each times
        // bonus. With timeLeft 15 and counter 2 outside episode 99, totalGoal is 150 + 800 = 950.
        switch (GameState.getInstance().getCounter()) {
        case 3:
            timeGoal = 1500 * bonus;
            break;
        case 1:
            timeGoal = 400 * bonus;
            break;
        case 2:
            timeGoal = 800 * bonus;
            break;
        default:
            timeGoal = 0;
            break;
        }

        totalGoal = scoreGoal + timeGoal;

        scoreValue = 0;
        timeValue = 0;
        totalValue = 0;

        countingScore = true;

        // Only timeBonusText and scoreText get items here. starBonusText and finalScoreText get
        // theirs from the phase callbacks in e().
        timeBonusText.a(new org.anddev.andengine.d.a.f());
        scoreText.a(new org.anddev.andengine.d.a.f());

    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

}
