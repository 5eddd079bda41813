package dorsavia.games.unripetomato.level.model;

/**
 * Source of per-level data; every getter takes the level number as its key. getCount gives the
 * episode's number of levels.
 * <p>
 * A level is two grids of 13 rows by 20 columns, indexed [row][column]; cell (c, r) sits at
 * (c * GameConfig.cellSize, r * GameConfig.cellSize). The tomato stands in a row and walks on
 * the cell below it.
 * <p>
 * Tiles (getTiles, copied to GameState.levelTiles, primary items): what TomatoPlayer reads.
 * <ul>
 * <li>0 empty. Passable codes: 0, 15, 20, 22, 24, -1, -2, 50, 60, 70, 80; the tomato falls when
 * both feet are over passable cells (a gap one cell wide may not catch it). Every other code is
 * ground to stand and land on. Only the object codes 14, 16, 18, 19, 21, 5x/6x/7x/8x (x = 1 to 4)
 * are walls that turn it round in its own row (platforms are not); the grid's side edges turn it
 * too.</li>
 * <li>11, 12, 13 platform left end, right end, middle; 25 dirt, 30 rock, 31 underground, 44 brick:
 * ground fill.</li>
 * <li>14 box closed (ground, wall), 15 box open (passable); a tap switches them.</li>
 * <li>16 ripe pod: the goal, standing on it wins (the cell becomes 26).</li>
 * <li>18 direction pod sending the tomato left, 19 right (ground, wall), 20 open (passable); a tap
 * cycles 18, 19, 20.</li>
 * <li>21 jump pod on: ground that throws a high jump (about two cells up, 1.7 cells on);
 * 22 off: passable; a tap switches them.</li>
 * <li>23 poison: kills on touch.</li>
 * <li>24 star: passable; broken and counted when the tomato passes its cell (three a level).</li>
 * <li>-1, -2 trunk warp: passable. Walking right into a -1 or left into a -2 warps to the next
 * -1 or -2 down the same column (up when the states grid has 46 one or two rows above the
 * entrance); the tomato leaves a -1 walking left, a -2 walking right. A tap switches -1 and
 * -2.</li>
 * <li>50/51, 60/61, 70/71, 80/81 subway off / on, groups 1 to 4 of two cells, each the other's
 * partner: on, it is ground and standing on it rides to the cell above its partner; off, it is
 * passable. A tap switches it.</li>
 * <li>52, 62, 72, 82 faucet of group 1 to 4 (ground): standing on it, or a tap, starts it and
 * freezes its group's poisons for 15 s.</li>
 * <li>53, 63, 73, 83 freezing poison of group 1 to 4: kills; frozen (54, 64, 74, 84) it is
 * ground.</li>
 * </ul>
 * States (getStates, copied to GameState.levelStates, secondary items): not read by the tomato
 * except 46. 17 the tomato's start (it starts walking right); 27 to 43 decoration
 * (ObjectFactory.createPlatform); 46 trunk top, above a trunk warp entrance; 47 sparkle (bonus
 * episode).
 */
public abstract class LevelGrid {
	public abstract int[][] getTiles(int level);
	public abstract int getCount(int level);
	public abstract int[][] getStates(int level);
}
