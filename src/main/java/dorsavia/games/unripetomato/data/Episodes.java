/*
 * Static episode bookkeeping: a current-episode index, fixed level counts, and star and score
 * totals summed from the per-level values in Levels. Finished flags live in PrefsStore under
 * EPISODE:n:FINISHED. Episodes 0 and 99 are always open, and any other episode n opens only once
 * episode n-1 is marked finished. markEpisodeFinished must therefore run before the next episode
 * reports unlocked.
 */
package dorsavia.games.unripetomato.data;

public final class Episodes {

    private static boolean unlockAll;
    private static int currentEpisode = 0;

    public static int getCurrentEpisode() {
        return currentEpisode;
    }

    /**
     * Three stars per level: episodes 0 to 2 give 33 * 3 = 99, episode 3 gives 63 and episode 99
     * gives 36.
     */
    public static int getMaxStars(final int episode) {
        int numLevels = getLevelCount(episode);
        return numLevels * 3;
    }

    /**
     * Any unlisted episode number, such as 4 or -1, gets 20 levels.
     */
    public static int getLevelCount(final int episode) {
        int rv = 0;
        switch (episode) {
            case 0:
            case 1:
            case 2:
                rv = 33;
                break;
            case 3:
                rv = 21;
                break;
            case 99:
                rv = 12;
                break;
            default:
                rv = 20;
                break;
        }
        return rv;
    }

    /**
     * Get a total score for the game, calculated as a sum of all episodes.
     *
     * @return The total score.
     */
    public static long getTotalScore() {
        // Sums the four regular episodes 0 to 3 plus bonus episode 99; other numbers are never
        // included.
        long val = 0;
        for (int i = 0; i < 4; i++) {
            val += getEpisodeScore(i);
        }
        val += getEpisodeScore(99);

        return val;
    }

    /**
     * Levels never played read 0 stars, so they add nothing to the sum.
     */
    public static int getEpisodeStars(final int episode) {
        int val = 0;
        int levelCount = getLevelCount(episode);
        for (int level = 0; level < levelCount; level++) {
            val += Levels.getStars(episode, level);
        }
        return val;
    }

    public static long getEpisodeScore(final int episode) {
        long val = 0;
        int numLevels = getLevelCount(episode);
        for (int level = 0; level < numLevels; level++) {
            val += Levels.getScore(episode, level);
        }

        return val;
    }

    public static void markEpisodeFinished(final int episode) {
        PrefsStore.getInstance().setBoolean("EPISODE:" + episode + ":FINISHED", true);
    }

    public static boolean isEpisodeUnlocked(final int episode) {

        boolean rv = false;
        if (unlockAll) {
            return true;
        }

        // For episode 1 this reads EPISODE:0:FINISHED; a key never written reads false, keeping
        // the episode locked.
        int prevEpisode = episode - 1;
        switch (episode) {
            case 0:
            case 99:
                rv = true;
                break;
            default:
                rv = PrefsStore.getInstance().getBoolean("EPISODE:" + prevEpisode + ":FINISHED");
                break;
        }
        return rv;

    }

    public static void setCurrentEpisode(final int value) {
        currentEpisode = value;
    }

    /**
     * Channels are floats from 0 to 1, each a hex byte divided by 255; for example 0x60 = 96 and
     * 96 / 255 = 0.3764706.
     */
    public static org.anddev.andengine.d.c.a.b getEpisodeColor(final int episodeNumber) {
        switch (episodeNumber) {
            case 0:
                return new org.anddev.andengine.d.c.a.b(0.3764706f, 0.9607843f, 0.7254902f); // 60f5b9
            case 1:
                return new org.anddev.andengine.d.c.a.b(0.7294118f, 0.52156866f, 0.1254902f); // ba8520
            case 2:
                return new org.anddev.andengine.d.c.a.b(0.8117647f, 0.89411765f, 0.92156863f); // cfe4eb
            case 3:
                return new org.anddev.andengine.d.c.a.b(0.21568628f, 0.7411765f, 0.92156863f); // 37bdeb
            case 99:
                return new org.anddev.andengine.d.c.a.b(0.15294118f, 0.15294118f, 0.7529412f);
            default:
                // Unknown episodes reuse episode 0's colour.
                return new org.anddev.andengine.d.c.a.b(0.3764706f, 0.9607843f, 0.7254902f);
        }
    }
}
