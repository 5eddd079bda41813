package dorsavia.games.unripetomato;

public final class LevelData {

    public final static String[] episodeNames = {
        "1. SUNNY FIELDS",
        "2. FALL",
        "3. THE CITY",
        "4. FROZEN WORLD",
    };
    
    /**
     * Indexed in parallel with episodeNames. Only the last episode starts locked.
     */
    public static final boolean[] episodeUnlocked = {true, true, true, false};
    
    
    
}
