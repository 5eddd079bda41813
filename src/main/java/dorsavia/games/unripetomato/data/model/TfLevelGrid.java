package dorsavia.games.unripetomato.data.model;

/**
 * Episode 1 (fall): 33 levels on its three trunk warp grids and the sunny grids. Level 0 brings in
 * the trunk warp.
 */
public final class TfLevelGrid extends CycledLevelGrid {

    private static TfLevelGrid instance;

    // walks right into the trunk at col 10, warps down to the trunk below it and walks on to the ripe pod at col 17
    static final int[][][] TRUNK = level(new String[] {
            "", "", "", "",
            "  0  0  0  0 24  0  0 24  0  0 -1",
            " 11 13 13 13 13 13 13 13 13 13 13 12",
            "", "", "",
            "  0  0  0  0  0  0  0  0  0  0 -2  0  0 24",
            "  0  0  0  0  0  0  0 11 13 13 13 13 13 13 13 13 13 16 13 12",
            "", "",
        }, new String[] {
            "", "", "", "",
            "  0 17",
            "", "", "", "", "", "", "", "",
        });

    // walks right into the trunk at col 8 (trunk top above it), warps up to the trunk at row 4 and walks on to the ripe pod at col 17
    static final int[][][] TRUNKUP = level(new String[] {
            "", "", "", "",
            "  0  0  0  0  0  0  0  0 -2  0  0  0 24",
            "  0  0  0  0  0 11 13 13 13 13 13 13 13 13 13 13 13 16 13 12",
            "", "", "",
            "  0  0  0 24  0  0 24  0 -1",
            " 11 13 13 13 13 13 13 13 13 13 13 12",
            "", "",
        }, new String[] {
            "", "", "", "", "", "", "", "",
            "  0  0  0  0  0  0  0  0 46",
            "  0 17",
            "", "", "",
        });

    // tap the trunk at col 9 to turn it before the tomato gets there: it warps down and walks to the ripe pod at col 16 (unturned, it walks past into the poison)
    static final int[][][] TRUNKTAP = level(new String[] {
            "", "", "",
            "  0  0  0  0 24  0  0 24  0 -2",
            " 11 13 13 13 13 13 13 13 13 13 13 13 13 13 13 23 23 13 13 12",
            "", "", "",
            "  0  0  0  0  0  0  0  0  0 -2  0  0  0 24",
            "  0  0  0  0  0 11 13 13 13 13 13 13 13 13 13 13 16 13 13 12",
            "", "", "",
        }, new String[] {
            "", "", "",
            "  0 17",
            "", "", "", "", "", "", "", "", "",
        });

    private static final int[][][][] LEVELS = {
            TRUNK, TRUNKUP, SfLevelGrid.BOX, TRUNKTAP, SfLevelGrid.STEP, SfLevelGrid.DIRECTION,
            SfLevelGrid.JUMPPOD, SfLevelGrid.DROP,
    };

    private TfLevelGrid() {
        super(LEVELS, 33);
    }

    public static TfLevelGrid getInstance() {
        if (instance == null) {
            instance = new TfLevelGrid();
        }
        return instance;
    }
}
