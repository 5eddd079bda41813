package dorsavia.games.unripetomato.data.model;

/**
 * Episode 0 (sunny fields): 33 levels on five grids. Codes are listed in LevelGrid; levels 0 to 3
 * bring in the ripe pod, box and stars, the tomato's jump and poison, the direction pod, the jump
 * pod.
 */
public final class SfLevelGrid extends CycledLevelGrid {

    private static SfLevelGrid instance;

    // walks right and turns at the closed box at col 10 until it is tapped open, then on to the ripe pod at col 17
    static final int[][][] BOX = level(new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0  0  0  0 24  0  0 24  0  0 14  0  0 24",
            " 11 13 13 13 13 13 13 13 13 13 13 13 13 13 13 13 13 16 13 12",
            " 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25 25",
            " 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31 31",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0 17  0 27  0  0 28  0 29  0  0  0 30  0  0 32  0  0 33",
            "", "", "",
        });

    // walks right and turns at the box at col 10 in front of the ledge; tap the tomato in the last cell before the box to jump onto the ledge and walk to the ripe pod at col 17
    static final int[][][] STEP = level(new String[] {
            "", "", "", "", "", "", "", "",
            "  0  0  0  0  0  0  0  0  0  0  0  0  0  0 24",
            "  0  0  0 24  0  0 24  0  0  0 14 11 13 13 13 13 13 16 12 23",
            " 11 13 13 13 13 13 13 13 13 12 44 44 44 44 44 44 44 44 44 44",
            "", "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0 17",
            "", "", "",
        });

    // walks right, the direction pod at col 12 turns it left, back past the start to the ripe pod at col 2
    static final int[][][] DIRECTION = level(new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0  0  0  0 24  0  0  0 24  0 24",
            " 11 13 16 13 13 13 13 13 13 13 13 13 18 13 13 13 13 13 13 12",
            "", "",
        }, new String[] {
            "", "", "", "", "", "", "", "", "",
            "  0 34  0  0  0 17 35  0  0 36  0  0  0  0 37  0  0 38",
            "", "", "",
        });

    // walks right onto the jump pod at col 8, which throws it over the pit onto the ledge and on to the ripe pod at col 17 (switched off, the pod drops it into the poison)
    static final int[][][] JUMPPOD = level(new String[] {
            "", "", "", "", "", "", "", "",
            "  0  0  0  0  0  0  0  0  0  0  0  0  0 24",
            "  0  0  0 24  0  0 24  0  0  0 11 13 13 13 13 13 13 16 13 12",
            " 11 13 13 13 13 13 13 12 21",
            "  0  0  0  0  0  0  0  0 23 23 23",
            "",
        }, new String[] {
            "", "", "", "", "", "", "", "",
            "  0  0  0  0  0  0  0  0  0  0  0  0 41  0  0 42  0  0  0 43",
            "  0 17 39  0  0 40",
            "", "", "",
        });

    // walks right, falls through the gap at cols 9-10 to the lower floor, the direction pod at col 15 turns it left to the ripe pod at col 6 (poison beyond the pod)
    static final int[][][] DROP = level(new String[] {
            "", "", "",
            "  0  0  0  0 24",
            " 11 13 13 13 13 13 13 13 12",
            "", "",
            "  0  0  0  0  0  0  0  0  0 24  0  0  0 24",
            "  0  0  0  0  0 11 16 13 13 13 13 13 13 13 13 18 13 23 23 12",
            "", "", "", "",
        }, new String[] {
            "", "", "",
            "  0 17",
            "", "", "", "", "", "", "", "", "",
        });

    private static final int[][][][] LEVELS = {
            BOX, STEP, DIRECTION, JUMPPOD, DROP,
    };

    private SfLevelGrid() {
        super(LEVELS, 33);
    }

    public static SfLevelGrid getInstance() {
        if (instance == null) {
            instance = new SfLevelGrid();
        }
        return instance;
    }
}
