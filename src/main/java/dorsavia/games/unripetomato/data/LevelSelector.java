package dorsavia.games.unripetomato.data;

public final class LevelSelector {

    /**
     * Bonus level codes, three per episode for episodes 0 to 3. Levels.isLevelUnlocked uses an
     * index into this array as the level number of episode 99.
     */
    public static final String[] LEVEL_CODES = {"SF1", "SF2", "SF3", "TF1", "TF2", "TF3", "TC1", "TC2", "TC3", "FW1", "FW2", "FW3"};

    /**
     * Unlocks the bonus level that belongs to the current third of the current
     * episode once all stars of that third have been collected, and marks that
     * bonus level as the selected level.
     */
    public static void selectNextLevel() {
        int start = 0;
        int end = 0;
        String code = "";

        // pick the level range and the bonus level code for the current level
        if (Levels.getCurrentLevel() < 11) {
            start = 0;
            end = 11;
            switch (Episodes.getCurrentEpisode()) {
                case 0:
                    code = "SF1";
                    break;
                case 1:
                    code = "TF1";
                    break;
                case 2:
                    code = "TC1";
                    break;
                case 3:
                    code = "FW1";
                    break;
            }
        } else if (Levels.getCurrentLevel() < 22) {
            start = 11;
            end = 22;
            switch (Episodes.getCurrentEpisode()) {
                case 0:
                    code = "SF2";
                    break;
                case 1:
                    code = "TF2";
                    break;
                case 2:
                    code = "TC2";
                    break;
                case 3:
                    code = "FW2";
                    break;
            }
        } else if (Levels.getCurrentLevel() < 33) {
            start = 22;
            end = 33;
            switch (Episodes.getCurrentEpisode()) {
                case 0:
                    code = "SF3";
                    break;
                case 1:
                    code = "TF3";
                    break;
                case 2:
                    code = "TC3";
                    break;
                case 3:
                    code = "FW3";
                    break;
            }
        }
        
        // if the bonus level is already unlocked, don't re-unlock it
        if (Levels.isBonusUnlocked(code)) {
            return;
        }

        // Each level gives at most 3 stars, so a full third needs 11 * 3 = 33 stars; the range
        // ends at the episode's last level (episode 3's second third holds 10).
        end = Math.min(end, Episodes.getLevelCount(Episodes.getCurrentEpisode()));
        int maxStars = (end - start) * 3;
        int stars = 0;
        for (int level = start; level < end; level++) {
            stars += Levels.getStars(Episodes.getCurrentEpisode(), level);
        }

        // Only a full-star third unlocks and selects the bonus; a partial count changes nothing.
        if (stars == maxStars) {
            Levels.unlockBonus(code);
            GameState.getInstance().selectedLevel = code;
            GameState.getInstance().levelSelected = true;
        }
    }

}
