/*
 * Static per-level progress kept in PrefsStore under keys of the form EPISODE:e:LEVEL:l:<field>.
 * STARS and SCORE are ints that only ever rise, and a FINISHED flag unlocks the following level.
 * Bonus episode 99 instead uses UNLOCKED flags keyed by a LevelSelector code rather than a level
 * number. The class also holds the current-level index that LevelSelector reads.
 */
package dorsavia.games.unripetomato.data;

public final class Levels {

    private static boolean unlockAll;

    private static int currentLevel = 0;

    public static int getStars(final int episode, final int level) {
        // A level never rated reads 0 stars.
        return PrefsStore.getInstance().getInt("EPISODE:" + episode + ":LEVEL:" + level + ":STARS");
    }

    public static boolean isLevelUnlocked(final int episode, final int level) {

        if (unlockAll) {
            return true;
        }

        // Level 0 of a regular episode is always open; level 5 of episode 2 opens only once
        // EPISODE:2:LEVEL:4:FINISHED is true.
        if (level == 0 && episode != 99) {
            return true;
        } else {
            if (episode != 99) {
                return PrefsStore.getInstance().getBoolean("EPISODE:" + episode + ":LEVEL:" + (level - 1) + ":FINISHED");
            } else {
                // The bonus level number indexes LEVEL_CODES, so level 0 reads
                // EPISODE:99:LEVEL:SF1:UNLOCKED, the same key unlockBonus("SF1") writes; only
                // levels 0 to 11 have a code.
                return PrefsStore.getInstance().getBoolean("EPISODE:" + episode + ":LEVEL:" + LevelSelector.LEVEL_CODES[level] + ":UNLOCKED");
            }
        }
    }

    /**
     * Queries the status of a bonus level.
     *
     * @param levelName The level code
     * @return true if the bonus level is unlocked
     */
    public static boolean isBonusUnlocked(final String levelName) {
        return PrefsStore.getInstance().getBoolean("EPISODE:99:LEVEL:" + levelName + ":UNLOCKED");
    }

    /**
     * Unlocks the bonus level.
     *
     * @param levelName The level code
     */
    public static void unlockBonus(final String levelName) {
        PrefsStore.getInstance().setBoolean("EPISODE:99:LEVEL:" + levelName + ":UNLOCKED", true);
    }

    public static void setLevelFinished(final int episode, final int level) {
        PrefsStore.getInstance().setBoolean("EPISODE:" + episode + ":LEVEL:" + level + ":FINISHED", true);

    }

    public static void setStars(final int episode, final int level, final int stars) {
        int currentStars = getStars(episode, level);
        // Keeps the best result: with 3 stars stored, a call with 2 writes nothing, and an equal
        // count is skipped too.
        if (stars > currentStars) {
            PrefsStore.getInstance().setInt("EPISODE:" + episode + ":LEVEL:" + level + ":STARS", stars);
        }

    }

    public static void setScore(final int episode, final int level, final int score) {
        int currentScore = getScore(episode, level);
        // Like setStars, the stored score is replaced only by a strictly higher one.
        if (score > currentScore) {
            PrefsStore.getInstance().setInt("EPISODE:" + episode + ":LEVEL:" + level + ":SCORE", score);
        }

    }

    public static int getScore(final int episode, final int level) {
        return PrefsStore.getInstance().getInt("EPISODE:" + episode + ":LEVEL:" + level + ":SCORE");
    }

    public static void setCurrentLevel(final int value) {
        currentLevel = value;
    }

    public static int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Check if this is the first level of one of the first three episodes.
     *
     * @return true if the current level is the first one of episode 0, 1 or 2
     */
    public static boolean isFirstLevel() {
        // Episode 3 and episode 99 return false even at level 0.
        boolean rv = false;

        switch (Episodes.getCurrentEpisode()) {
            case 0:
                if (currentLevel == 0) {
                    rv = true;
                }
                break;
            case 1:
                if (currentLevel == 0) {
                    rv = true;
                }
                break;
            case 2:
                if (currentLevel == 0) {
                    rv = true;
                }
        }

        return rv;
    }

}
