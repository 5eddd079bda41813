/*
 * Holds play-area state in static 13 x 20 grids indexed [row][column]. loadLevel fills the tile
 * and state grids from one of several level-grid singletons. The two item grids hold TomatoObject
 * references that are set and read by column and row. All four grids are allocated only by the
 * first getInstance call, so that call must come before loadLevel or any item accessor; only
 * clearItems tolerates running earlier. The instance itself carries a counter, the selected level
 * and the time and completion fields.
 */
package dorsavia.games.unripetomato.data;

import dorsavia.games.unripetomato.data.model.BonusLevelGrid;
import dorsavia.games.unripetomato.data.model.FwLevelGrid;
import dorsavia.games.unripetomato.level.model.LevelGrid;
import dorsavia.games.unripetomato.data.model.SfLevelGrid;
import dorsavia.games.unripetomato.data.model.TcLevelGrid;
import dorsavia.games.unripetomato.data.model.TfLevelGrid;
import dorsavia.games.unripetomato.objects.TomatoObject;

public final class GameState {

    static GameState instance = null;

    /**
     * Rows run 0 to 12 and columns 0 to 19, matching the loops in loadLevel and clearItems.
     */
    public static int[][] levelTiles;
    public static int[][] levelStates;

    // object structures for the items in the play area
    private static TomatoObject[][] primaryItems;
    private static TomatoObject[][] secondaryItems;

    private static int levelTotal;

    private int counter;

    public boolean levelSelected = false;
    public String selectedLevel;

    public int timeLeft;

    public boolean completed = false;

    private static boolean debugMode = true;
    private static String levelDataName = "LevelData";

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
            // Allocation happens once, and later calls return the same instance and grids.
            levelTiles = new int[13][20];
            levelStates = new int[13][20];
            primaryItems = new TomatoObject[13][20];
            secondaryItems = new TomatoObject[13][20];

        }
        return instance;
    }

    public static void loadLevel(final int episode, final int levelNumber) {
        LevelGrid levelGrid;

        // The episode picks the source grid, and any unlisted episode falls back to episode 0's
        // grid.
        switch (episode) {
            case 0:
                levelGrid = SfLevelGrid.getInstance();
                break;
            case 1:
                levelGrid = TfLevelGrid.getInstance();
                break;
            case 2:
                levelGrid = TcLevelGrid.getInstance();
                break;
            case 3:
                levelGrid = FwLevelGrid.getInstance();
                break;
            case 99:
                levelGrid = BonusLevelGrid.getInstance();
                break;
            default:
                levelGrid = SfLevelGrid.getInstance();
                break;
        }

        // Copies tiles into levelTiles and states into levelStates for the chosen level. Both
        // source grids must be at least 13 x 20.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 13; y++) {
                // getTiles and getStates are called again for each cell, once per read.
                levelTiles[y][x] = levelGrid.getTiles(levelNumber)[y][x];
                levelStates[y][x] = levelGrid.getStates(levelNumber)[y][x];
            }
        }
        // levelTotal keeps the chosen level's count until the next loadLevel.
        levelTotal = levelGrid.getCount(levelNumber);
    }

    public static int getLevelTotal() {
        return levelTotal;
    }

    /**
     * Clears all item references in the play area.
     */
    public static void clearItems() {
        if (primaryItems != null) {
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < 13; j++) {
                    primaryItems[j][i] = null;
                    secondaryItems[j][i] = null;
                }
            }
        }
    }

    /**
     * Arguments come as (col, row) but are stored [row][col], so (item, 19, 12) fills the last
     * cell; a column of 20 or more throws ArrayIndexOutOfBoundsException.
     */
    public static void setPrimaryItem(final TomatoObject item, final int col, final int row) {
        primaryItems[row][col] = item;
    }

    public static void setSecondaryItem(final TomatoObject item, final int col, final int row) {
        secondaryItems[row][col] = item;
    }

    public static TomatoObject getSecondaryItem(final int col, final int row) {
        return secondaryItems[row][col];
    }

    public static TomatoObject getPrimaryItem(final int col, final int row) {
        return primaryItems[row][col];
    }

    /**
     * counter is an instance field, unlike the static grids, so it belongs to the single instance
     * returned by getInstance.
     */
    public final void resetCounter() {
        counter = 0;
    }

    public final void incrementCounter() {
        counter++;
    }

    public final int getCounter() {
        return counter;
    }

}
