package dorsavia.games.unripetomato.data.model;

/**
 * Bonus episode (99): twelve levels, SF1 to FW3 in LevelSelector.LEVEL_CODES order, each on a grid
 * whose objects the code's art set has (SF sunny, TF fall, TC city, FW winter).
 */
public final class BonusLevelGrid extends CycledLevelGrid {

    private static BonusLevelGrid instance;

    private static final int[][][][] LEVELS = {
            SfLevelGrid.STEP, // SF1
            SfLevelGrid.JUMPPOD, // SF2
            SfLevelGrid.DROP, // SF3
            TfLevelGrid.TRUNK, // TF1
            TfLevelGrid.TRUNKUP, // TF2
            TfLevelGrid.TRUNKTAP, // TF3
            TcLevelGrid.SUBWAY, // TC1
            TcLevelGrid.SUBWAYTAP, // TC2
            SfLevelGrid.DIRECTION, // TC3
            FwLevelGrid.FAUCET, // FW1
            FwLevelGrid.FAUCETTAP, // FW2
            FwLevelGrid.FAUCET, // FW3
    };

    /** The states of each level with sparkles (47) in the night sky, row 1. */
    private static final int[][][] STATES = new int[LEVELS.length][][];

    static {
        final int[] sparkles = { 0, 0, 0, 47, 0, 0, 0, 0, 47, 0, 0, 0, 0, 47, 0, 0, 0, 0, 47, 0 };
        for (int i = 0; i < LEVELS.length; i++) {
            STATES[i] = LEVELS[i][1].clone();
            STATES[i][1] = sparkles;
        }
    }

    private BonusLevelGrid() {
        super(LEVELS, 12);
    }

    public static BonusLevelGrid getInstance() {
        if (instance == null) {
            instance = new BonusLevelGrid();
        }
        return instance;
    }

    @Override
    public int[][] getStates(final int level) {
        return STATES[level % STATES.length];
    }
}
