package dorsavia.games.unripetomato.data.model;

import dorsavia.games.unripetomato.level.model.LevelGrid;

/**
 * An episode's levels on a few grids: level n plays levels[n % levels.length].
 */
abstract class CycledLevelGrid extends LevelGrid {

    private final int[][][][] levels;
    private final int count;

    CycledLevelGrid(final int[][][][] levels, final int count) {
        this.levels = levels;
        this.count = count;
    }

    @Override
    public int[][] getTiles(final int level) {
        return levels[level % levels.length][0];
    }

    @Override
    public int[][] getStates(final int level) {
        return levels[level % levels.length][1];
    }

    @Override
    public int getCount(final int level) {
        return count;
    }

    /**
     * Parses a level once: [0] its tiles, [1] its states, each 13 rows by 20 columns. A row lists
     * its cells' codes by column, separated by spaces; the cells after the last one written are 0.
     */
    static int[][][] level(final String[] tiles, final String[] states) {
        return new int[][][] { grid(tiles), grid(states) };
    }

    private static int[][] grid(final String[] rows) {
        final int[][] grid = new int[13][20];
        for (int row = 0; row < 13; row++) {
            final String line = rows[row].trim();
            if (line.isEmpty()) {
                continue;
            }
            final String[] cells = line.split(" +");
            for (int col = 0; col < cells.length; col++) {
                grid[row][col] = Integer.parseInt(cells[col]);
            }
        }
        return grid;
    }
}
