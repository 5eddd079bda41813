package dorsavia.games.unripetomato.level.model;

/**
 * Source of per-level data; every getter takes the level number as its key.
 */
public abstract class LevelGrid {
	public abstract int[][] getTiles(int level);
	public abstract int getCount(int level);
	public abstract int[][] getStates(int level);
}
