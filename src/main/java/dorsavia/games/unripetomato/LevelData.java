package dorsavia.games.unripetomato;

public final class LevelData {

    public final static String[] levelNames = {
        "1. SUNNY FIELDS",
        "2. FALL",
        "3. THE CITY",
        "4. FROZEN WORLD",
    };
    
    /**
     * Indexed in parallel with levelNames. Only the last level starts locked.
     */
    public static final boolean[] levelUnlocked = {true, true, true, false};
    
    
    
}
