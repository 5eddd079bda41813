package dorsavia.games.unripetomato.data.model;

import dorsavia.games.unripetomato.level.model.LevelGrid;

/**
 * Episode 2 (the city): 33 levels on its two subway grids and the grids before. Level 0 brings in
 * the subway.
 */
public final class TcLevelGrid extends LevelGrid {

    private static TcLevelGrid instance;

    // walks right onto the subway at col 6 and rides to the subway at row 5 col 12, then on to the ripe pod at col 17
    static final int[][][] SUBWAY = SfLevelGrid.level(new String[] {
            "", "", "", "",
            "  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0 24",
            "  0  0  0  0  0  0  0  0  0 11 13 13 51 13 13 13 13 16 13 12",
            "", "", "",
            "  0  0 24  0 24",
            " 11 13 13 13 13 13 51",
            "  0  0  0  0  0  0 23 23 23",
            "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            " 17",
            "", "", "",
        });

    // tap the subway at col 6 to switch it on before the tomato gets there: it rides to row 6 col 13 and on to the ripe pod at col 17 (off, it drops into the poison)
    static final int[][][] SUBWAYTAP = SfLevelGrid.level(new String[] {
            "", "", "", "", "",
            "  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0 24",
            "  0  0  0  0  0  0  0  0  0  0 11 13 13 61 13 13 13 16 13 12",
            "", "",
            "  0  0 24  0 24",
            " 11 13 13 13 13 13 60",
            "  0  0  0  0  0  0 23 23 23",
            "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            " 17",
            "", "", "",
        });

    /** Level n plays LEVELS[n % LEVELS.length]. */
    private static final int[][][][] LEVELS = {
            SUBWAY, SUBWAYTAP, TfLevelGrid.TRUNK, SfLevelGrid.BOX, TfLevelGrid.TRUNKUP,
            SfLevelGrid.STEP, SfLevelGrid.DIRECTION, TfLevelGrid.TRUNKTAP, SfLevelGrid.JUMPPOD,
            SfLevelGrid.DROP,
    };

    public static TcLevelGrid getInstance() {
        if (instance == null) {
            instance = new TcLevelGrid();
        }
        return instance;
    }

    @Override
    public int[][] getTiles(final int level) {
        return LEVELS[level % LEVELS.length][0];
    }

    @Override
    public int[][] getStates(final int level) {
        return LEVELS[level % LEVELS.length][1];
    }

    @Override
    public int getCount(final int level) {
        return 33;
    }
}
