package dorsavia.games.unripetomato.data.model;

/**
 * Episode 3 (frozen world): 21 levels on its two faucet grids and the grids before. Level 0 brings
 * in the faucet and the freezing poison.
 */
public final class FwLevelGrid extends CycledLevelGrid {

    private static FwLevelGrid instance;

    // walks over the faucet at col 5, which freezes the poison at cols 9-10; walks over the ice to the ripe pod at col 16
    static final int[][][] FAUCET = level(new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0  0  0 24  0  0  0 24  0  0  0  0 24",
            " 11 13 13 13 13 52 13 13 13 53 53 13 13 13 13 13 16 13 13 12",
            "", "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0 17",
            "", "", "",
        });

    // tap the faucet at row 7 col 5 before the tomato reaches the poison at cols 8-9; it walks over the ice to the ripe pod at col 16
    static final int[][][] FAUCETTAP = level(new String[] {
            "", "", "", "", "", "", "",
            "  0  0  0  0  0 62",
            "",
            "  0  0  0  0 24  0 24  0  0  0  0  0 24",
            " 11 13 13 13 13 13 13 13 63 63 13 13 13 13 13 13 16 13 13 12",
            "", "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0 17",
            "", "", "",
        });

    private static final int[][][][] LEVELS = {
            FAUCET, FAUCETTAP, TcLevelGrid.SUBWAY, TfLevelGrid.TRUNK, SfLevelGrid.BOX,
            SfLevelGrid.JUMPPOD, TcLevelGrid.SUBWAYTAP, SfLevelGrid.DIRECTION,
            TfLevelGrid.TRUNKUP, SfLevelGrid.STEP, SfLevelGrid.DROP, TfLevelGrid.TRUNKTAP,
    };

    private FwLevelGrid() {
        super(LEVELS, 21);
    }

    public static FwLevelGrid getInstance() {
        if (instance == null) {
            instance = new FwLevelGrid();
        }
        return instance;
    }
}
