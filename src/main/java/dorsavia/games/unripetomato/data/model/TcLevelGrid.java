package dorsavia.games.unripetomato.data.model;

/**
 * Episode 2 (the city): 33 levels on its two subway grids and the grids before. Level 0 brings in
 * the subway.
 */
public final class TcLevelGrid extends CycledLevelGrid {

    private static TcLevelGrid instance;

    // walks right onto the subway at col 6 and rides to the subway at row 5 col 12, then on to the ripe pod at col 17
    static final int[][][] SUBWAY = level(new String[] {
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
    static final int[][][] SUBWAYTAP = level(new String[] {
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

    private static final int[][][][] LEVELS = {
            SUBWAY, SUBWAYTAP, TfLevelGrid.TRUNK, SfLevelGrid.BOX, TfLevelGrid.TRUNKUP,
            SfLevelGrid.STEP, SfLevelGrid.DIRECTION, TfLevelGrid.TRUNKTAP, SfLevelGrid.JUMPPOD,
            SfLevelGrid.DROP,
    };

    private TcLevelGrid() {
        super(LEVELS, 33);
    }

    public static TcLevelGrid getInstance() {
        if (instance == null) {
            instance = new TcLevelGrid();
        }
        return instance;
    }
}
