/*
 * Moves the player through a 20 x 13 tile grid held in GameState.levelTiles, one fixed 0.05 s step
 * at a time. update adds up frame time and calls updatePlayer once per elapsed step, but only
 * after start has been called. Each step reads the tile under the feet and reacts to it: it turns
 * the player, launches a jump, kills the player, boards a train, enters a trunk or finishes the
 * level. It then applies walking, friction, gravity and collision to posX/posY and writes them to
 * the sprite. While setState runs a warp or train sequence, animating suspends updatePlayer until
 * that sequence's callback clears it. isActive queues jumps.
 */
package dorsavia.games.unripetomato.objects;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.unripetomato.GameConfig;
import dorsavia.games.unripetomato.ResourceLoader;
import dorsavia.games.unripetomato.SceneManager;
import dorsavia.games.unripetomato.VibrationManager;
import dorsavia.games.unripetomato.data.Episodes;
import dorsavia.games.unripetomato.data.GameState;
import dorsavia.games.unripetomato.data.LevelSelector;
import dorsavia.games.unripetomato.data.Levels;
import dorsavia.games.unripetomato.gameplay.GamePlayScene;
import dorsavia.games.unripetomato.gameplay.HudScene;
import dorsavia.games.unripetomato.level.FailScene;
import dorsavia.games.unripetomato.level.ResultScene;

public final class TomatoPlayer extends TomatoObject implements Toggleable {
	// ===========================================================
	// Constants
	// ===========================================================

	/**
	 * All speeds are per 0.05 s step and scale with 1 / density; friction is a factor per step.
	 */
	private static final float gravity = 2.0f / GameConfig.density,
			walkSpeed = 1.5f / GameConfig.density,
			maxSpeed = 2.8f / GameConfig.density,
			jumpSpeed = 16.5f / GameConfig.density,
			bounceSpeed = 5.0f / GameConfig.density,
			highJumpSpeed = 22.0f / GameConfig.density,
			friction = 0.90f;

	/**
	 * Each frames array pairs by index with the durations array of the same prefix. Walking frames
	 * 0..26 are set directly in updatePlayer, so these sequences start at 27.
	 */
	private static final int[] deathFrames = { 27, 28, 29, 30, 31, 32, 33, 34 },

	jumpFrames = { 35, 36, 37, 38, 39, 40 },
			landFrames = { 39, 38, 37, 36, 35, 41, 42, 43 },
			fallFrames = { 35, 41, 42, 43 },
			waitFrames = { 44, 45, 46, 47, 48, 49, 50, 51, 52, 53 };

	/**
	 * Durations per frame. For example, the 8 death frames at 50 each take 400 before die's
	 * callback loads the FailScene.
	 */
	private static final long[] deathDurations = { 50, 50, 50, 50, 50, 50,
			50, 50 },
	jumpDurations = { 30, 30, 30, 30, 30, 30 },
			landDurations = { 30, 30, 30, 30, 30, 30, 30, 30 },
			fallDurations = { 50, 50, 50, 50 },
			waitDurations = { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 };

	/**
	 * Column of the tile that case 16 rewrote to 26. The finished player is placed above it.
	 */
	int changedColumn;

	// ===========================================================
	// Fields
	// ===========================================================

	private int bottomRightTile,
			bottomLeftTile,
			topRightTile,
			topLeftTile,
			leftColumn,
			rightColumn, topRow, bottomRow, currentRow,
			footLeftColumn, footRightColumn;

	/**
	 * blocked is recomputed every step. It keeps case 16 from finishing the level when the checked
	 * foot was off solid ground.
	 */
	private boolean blocked,
			run;


	/**
	 * Compared by reference throughout, so every caller passes the same string literals that
	 * setState tests.
	 */
	private String animationState = "";
	boolean reversed = false;
	/**
	 * Set by start and consumed on the next update call, which turns it into run plus an initial
	 * walking speed.
	 */
	private boolean startPending = false;

	/**
	 * Tile values under the foot when a train or trunk was last used. The used flags are cleared
	 * only after the foot's tile differs from these.
	 */
	private int lastTrainTile = 0, lastTrunkTile = 0;

	/**
	 * stepTime accumulates dt up to one 0.05 s step. totalTime grows only while run is set and
	 * feeds the HUD timer.
	 */
	private float verticalSpeed = 0, horizontalSpeed = 0, stepTime = 0,
			totalTime = 0;

	/**
	 * Physics position that updatePlayer owns. It is copied to the sprite at the end of each step,
	 * so any code that moves the sprite must also set these, or the next step moves it back.
	 */
	float posX, posY;

	/**
	 * walkFrame cycles 0..26 while walking. stepCount is how many steps the current update call
	 * still has to run.
	 */
	int stepCount,
	walkFrame;

	/**
	 * moveRequested is cleared each step and set again by requestWalk. While it is set, friction
	 * is skipped.
	 */
	private boolean moveRequested,
			jumping, falling;

	boolean movingLeft,
			movingRight;

	/**
	 * warpPending is set by horizontal collision with a -1 or -2 tile and acted on at the next
	 * step, after the tile switch.
	 */
	private boolean jumpRequested,
	warpPending;

	/**
	 * While animating is true, updatePlayer returns at once. warp, train and the warpPending
	 * branch set it, and their callbacks or failure paths clear it.
	 */
	boolean animating,
			trainUsed;

	private boolean trunkUsed;

	int world,
	level;

	org.anddev.andengine.a.b.a
	stepSound,
			failSound,
			jumpSound,
			fallSound,
			highJumpSound, reverseSound,
			victorySound,
			trunkInSound,
			trunkOutSound,
			trainSound;

	/**
	 * Optional. update only calls updateTimer when it has been set through setHud.
	 */
	HudScene hud;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * Handles input and collision for player.
	 */
	public TomatoPlayer(float pX, float pY, org.anddev.andengine.opengl.c.d.c pTextureRegion, GamePlayScene scene) {
		// The constructor passes itself to setListener, and resetInput later passes null.
		super(pX, pY, pTextureRegion, scene);

		setListener(this);

		verticalSpeed = 0;
		horizontalSpeed = 0;
		stepTime = 0;
		totalTime = 0;

		posX = pX;
		posY = pY;

		walkFrame = 0;

		moveRequested = false;
		jumping = false;
		falling = false;

		movingLeft = false;
		movingRight = false;

		jumpRequested = false;
		warpPending = false;

		run = false;
		animating = false;

		trainUsed = false;
		trunkUsed = false;

		world = Episodes.getCurrentEpisode();
		level = Levels.getCurrentLevel();

		stepSound = ResourceLoader.getInstance().getSound("SOUND_STEP");
		failSound = ResourceLoader.getInstance().getSound("SOUND_FAIL");
		jumpSound = ResourceLoader.getInstance().getSound("SOUND_JUMP");
		fallSound = ResourceLoader.getInstance().getSound("SOUND_FALL");
		highJumpSound = ResourceLoader.getInstance()
				.getSound("SOUND_HIGHJUMP");
		reverseSound = ResourceLoader.getInstance().getSound("SOUND_REVERSE");
		victorySound = ResourceLoader.getInstance().getSound("SOUND_VICTORY");

		trunkInSound = ResourceLoader.getInstance().getSound("SOUND_TRUNKIN");
		trunkOutSound = ResourceLoader.getInstance()
				.getSound("SOUND_TRUNKOUT");
		trainSound = ResourceLoader.getInstance().getSound("SOUND_TRAIN");

		entity.b(GL10.GL_SRC_ALPHA);

	}

	// switches the animation state: hodim, skacem, padam, dozorel, warp, vlak, mrtev, zmrznu
	private void setState(String newState) {
		// Ignores a request for the current state, and ignores every request once die has set
		// "mrtev", so the death sequence cannot be overridden. Only the branches shown start
		// anything; "zmrznu", "mrtev" and "hodim" just record the new state.
		if (newState != animationState && animationState != "mrtev") {
			if (newState == "hodim") {
				// walking frames are advanced in updatePlayer

			} else if (newState == "skacem") {
				animatedSprite.a(jumpDurations, jumpFrames, 0);
			} else if (newState == "padam") {
				// The previous state decides the sequence: landing frames after a jump, or the
				// fall frames plus fall sound otherwise.
				if (animationState == "skacem") {
					playFall(true);
				} else {
					playFall(false);
				}
			} else if (newState == "dozorel") {
				// The callback runs after updatePlayer has already selected the next level. It
				// shows scene 6 when the new level index is the episode's last, unless the episode
				// is 99; otherwise it loads a ResultScene.
				animatedSprite.a(waitDurations, waitFrames, 0,
						new org.anddev.andengine.d.e.a.a_2() {

							@Override
							public void a() {
								// This is evaluated when the wait animation ends, after 10 x 100 =
								// 1000 per cycle, so selectNextLevel in updatePlayer has already run.
								if (Levels.getCurrentLevel() + 1 >= Episodes
										.getLevelCount(Episodes
												.getCurrentEpisode())
										&& Episodes.getCurrentEpisode() != 99) {
									SceneManager.getInstance().switchScene(6);
								} else {

									ResultScene resultScene = new ResultScene();
									SceneManager.getInstance()
											.getCurrentScene()
											.loadLevel(resultScene, null);
								}
							}
						});
			} else if (newState == "warp") {

				// The entrance is the cell in front of the player. When facing left it is the left
				// column, and when facing right the right column. It takes the row containing posY
				// if that row holds the warp tile, otherwise the row below.
				animating = true;
				updateTiles();

				int entranceX, entranceY, currentX = 0, currentY = 0, exitX = -1, exitY = -1;
				float exitOffsetX = 0;
				boolean flipFacing = false, lookUp = false, foundExit = false;

				if (reversed) {
					if (bottomLeftTile == -2) {
						entranceX = leftColumn;
						entranceY = bottomRow;
					} else {
						entranceX = leftColumn;
						entranceY = topRow;
					}
				} else {
					if (bottomRightTile == -1) {
						entranceX = rightColumn;
						entranceY = bottomRow;
					} else {
						entranceX = rightColumn;
						entranceY = topRow;
					}
				}

				// determine search direction
				if (entranceY > 0
						&& GameState.levelStates[entranceY - 1][entranceX] == 46
						|| entranceY > 1
						&& GameState.levelStates[entranceY - 2][entranceX] == 46)
					lookUp = true;

				currentY = entranceY;

				// walk the entrance column until a matching exit tile is found
				while (currentY > 0 && !foundExit && currentY < 12) {
					if (lookUp)
						currentY--;
					else
						currentY++;

					// A -1 exit sends the player out 20 / density to the left, moving left; a -2
					// exit sends the player out to the right. flipFacing is set when the exit
					// direction differs from the current facing, so the player leaves walking away
					// from the exit.
					if (GameState.levelTiles[currentY][entranceX] == -1) {
						currentX = entranceX;
						foundExit = true;
						if (!reversed) // currently facing forward
							flipFacing = true;
						exitOffsetX = -20f / GameConfig.density;
						exitX = currentX;
						exitY = currentY;
						horizontalSpeed = -walkSpeed;
					} else if (GameState.levelTiles[currentY][entranceX] == -2) {
						currentX = entranceX;
						foundExit = true;
						if (reversed) // currently facing backward
							flipFacing = true;
						exitOffsetX = 20f / GameConfig.density;
						exitX = currentX;
						exitY = currentY;
						horizontalSpeed = walkSpeed;
					}
				}

				// The callbacks below need final copies.
				final float exitX2 = exitX, exitY2 = exitY,
				exitOffset = exitOffsetX;

				final boolean flipAtExit = flipFacing;

				// With no exit found, animating is cleared so stepping resumes. animationState
				// still becomes "warp".
				if (entranceX == -1 || exitX == -1 || entranceY == -1
						|| exitY == -1) {
					if (animating) {
						animating = false;
						updateTiles();
					}
				} else {
					VibrationManager.getInstance().vibrateNotice();

					// Two modifiers run in sequence. The first carries the sprite from its
					// position to the entrance cell. The second's completion callback places the
					// sprite at the exit and then starts a 0.3 s modifier whose callback clears
					// animating.
					animatedSprite.a(new org.anddev.andengine.d.a.m(new org.anddev.andengine.d.a.h[] {
							new org.anddev.andengine.d.a.j(animatedSprite.b(), entranceX * GameConfig.cellSize,
									animatedSprite.c(), entranceY * GameConfig.cellSize),
							new org.anddev.andengine.d.a.o(0.3f, 1, .5f, new org.anddev.andengine.d.a.h.a() {
								@Override
								public void a(org.anddev.andengine.g.a.f pModifier, Object pItem) {
									animatedSprite.a_(
											exitX2 * GameConfig.cellSize + exitOffset,
											exitY2 * GameConfig.cellSize);
									// posX/posY must follow the sprite here; otherwise the next
									// updatePlayer would write the entrance position back.
									posX = exitX2 * GameConfig.cellSize + exitOffset;
									posY = exitY2 * GameConfig.cellSize;

									if (flipAtExit) {
										// Flipping also sets the direction flags, so the first
										// step after the warp walks in the new facing instead of
										// turning back.
										setReversed(!reversed);

										if (reversed) {
											movingLeft = true;
											movingRight = false;
										} else {
											movingLeft = false;
											movingRight = true;
										}

									}

									SceneManager.getInstance().getActivity()
											.k()
											.b(posX, posY);

									animatedSprite.a(new org.anddev.andengine.d.a.o(0.3f, .5f, 1,
											new org.anddev.andengine.d.a.h.a() {
												@Override
												public void a(org.anddev.andengine.g.a.f pModifier,
														Object pItem) {
													animating = false;
													updateTiles();
												}

												@Override
												public void a(Object pItem) {
													ResourceLoader
															.getInstance();
													ResourceLoader
															.playMusic(trunkOutSound);
													VibrationManager
															.getInstance()
															.vibrateNotice();
												}
											}));
								}

								@Override
								public void a(Object pItem) {
									ResourceLoader.playMusic(trunkInSound);
								}
							}) }));

				}

			}
			else if (newState == "vlak") {
				animating = true;
				final float targetX, targetY;

				// The train tile is taken from the left foot when it holds 51, 61, 71 or 81, and
				// from the right foot otherwise.
				int tile = GameState.levelTiles[currentRow][footLeftColumn];

				int currentColumn = footLeftColumn;

				if (!(tile == 51 || tile == 61
						|| tile == 71 || tile == 81)) {
					currentColumn = footRightColumn;
				}

				lastTrainTile = GameState.levelTiles[currentRow][currentColumn];

				// The target is the linked item's position one cell higher, so the player lands
				// standing on it. Any exception from the lookup is caught, and animating is
				// cleared so the player keeps walking.
				try {
					targetX = GameState.getInstance()
							.getPrimaryItem(currentColumn, currentRow)
							.getLinkedItem().entity.b();
					targetY = GameState.getInstance()
							.getPrimaryItem(currentColumn, currentRow)
							.getLinkedItem().entity.c()
							- GameConfig.cellSize;

					ResourceLoader.playMusic(trainSound);
					VibrationManager.getInstance().vibrateNotice();

					animatedSprite.a(new org.anddev.andengine.d.a.g(new org.anddev.andengine.d.a.h.a() {
						@Override
						public void a(org.anddev.andengine.g.a.f pModifier,
								Object pItem) {
							// direct; no animation!
							animatedSprite.a_(targetX,
									targetY);
							posX = targetX;
							posY = targetY;
							
							SceneManager.getInstance().getActivity().k()
									.b(posX, posY);

							animatedSprite
									.a(new org.anddev.andengine.d.a.f(
											new org.anddev.andengine.d.a.h.a() {
												@Override
												public void a(
														org.anddev.andengine.g.a.f pModifier,
														Object pItem) {
													// trainUsed is set only when the ride finishes. It
													// blocks another ride until the foot leaves
													// lastTrainTile.
													animatedSprite.d(1.0f);
													animating = false;
													trainUsed = true;
												}

												@Override
												public void a(
														Object pItem) {
													VibrationManager
															.getInstance()
															.vibrateNotice();
												}
											}));

						}

						@Override
						public void a(Object pItem) {
						}
					}));

				} catch (Exception e) {
					e.printStackTrace();
					animating = false;
				}
			}
			animationState = newState;
		}
	}

	/**
	 * Keeps the reversed flag and the sprite's facing together. updatePlayer's turn branches set
	 * both the same way.
	 */
	public void setReversed(boolean value) {
		reversed = value;
		animatedSprite.b(value);
	}

	/**
	 * Picks the foot on a 52/62/72/82 tile the same way the train does, and calls playAnimation(1)
	 * on that cell's item. trunkUsed then blocks re-entry until the foot's tile changes. A failed
	 * lookup leaves trunkUsed false, so the next step tries again.
	 */
	private void enterTrunk() {
		int tile = GameState.levelTiles[currentRow][footLeftColumn];

		int currentColumn = footLeftColumn;

		if (!(tile == 52 || tile == 62
				|| tile == 72 || tile == 82)) {
			currentColumn = footRightColumn;
		}

		lastTrunkTile = GameState.levelTiles[currentRow][currentColumn];

		try {
			GameState.getInstance()
					.getPrimaryItem(currentColumn, currentRow).playAnimation(1); // initial
																			// animation
			trunkUsed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void playFall(boolean isJumping) {
		if (isJumping)
			animatedSprite.a(landDurations, landFrames, 0);
		else {
			ResourceLoader.playMusic(fallSound);
			animatedSprite.a(fallDurations, fallFrames, 0);
		}
	}

	/**
	 * Called every step while a direction flag is set. It switches to walking only on the ground,
	 * so a jump or fall animation is not interrupted.
	 */
	private void requestWalk() {

		moveRequested = true;

		if (!jumping && !falling)
			setState("hodim");

	}

	/**
	 * One 0.05 s step. Its order matters: tile reaction first, then a pending warp (which skips
	 * movement), input, friction, speed caps, gravity, and finally vertical before horizontal
	 * collision. Each collision pass calls updateTiles after moving, so it sees the new cells.
	 */
	private void updatePlayer() {
		if (animating)
			return;

		if (animationState == "hodim") {
			// 27 walk frames. The step sound plays on frames 0 and 13, twice per 1.35 s cycle.
			walkFrame++;
			if (walkFrame > 26) walkFrame = 0;
			animatedSprite.c(walkFrame);
			
			if (walkFrame == 0 || walkFrame == 13) {
				ResourceLoader.playMusic(stepSound);
			}
		}

		int tile;

		blocked = false;

		// Foot columns are sampled 10 / density inside each edge, so a sprite one tile wide
		// touches at most two columns. With cellSize 32 and density 1, posX 40 gives left
		// floor(50/32) = 1 and right floor(62/32) = 1.
		footLeftColumn = (int) Math.floor((posX + 10f / GameConfig.density)
				/ GameConfig.cellSize);
		footRightColumn = (int) Math.floor((posX + GameConfig.cellSize - 10f / GameConfig.density)
				/ GameConfig.cellSize);
		// This is the row below the sprite. The clamps keep every index inside the 13 x 20
		// levelTiles grid.
		currentRow = (int) (posY / GameConfig.cellSize) + 1;

		if (footLeftColumn >= 20)
			footLeftColumn = 19;

		if (footRightColumn >= 20)
			footRightColumn = 19;

		if (footLeftColumn < 0)
			footLeftColumn = 0;

		if (footRightColumn < 0)
			footRightColumn = 0;

		if (currentRow >= 13) {
			currentRow = 12;
		}

		if (currentRow < 0)
			currentRow = 0;


		tile = GameState.levelTiles[currentRow][footLeftColumn];

		int t2 = GameState.levelTiles[currentRow][footRightColumn];

		// the leading foot decides which tile is used; non-walkable tiles mark it as blocked
		if (reversed) {
			if (t2 == 22 || t2 == 0
					|| t2 == 15 || t2 == 20
					|| t2 == 24 || t2 == -1
					|| t2 == -2 || t2 == 50
					|| t2 == 60 || t2 == 70
					|| t2 == 80)
				blocked = true;
			else
				tile = t2;
		} else {
			if (tile == 22 || tile == 0
					|| tile == 15 || tile == 20
					|| tile == 24 || tile == -1
					|| tile == -2 || tile == 50
					|| tile == 60 || tile == 70
					|| tile == 80) {
				blocked = true;
				tile = t2;
			}
		}

		// Leaving the tile recorded at boarding or entry re-arms the train or trunk.
		if (tile != lastTrainTile)
			trainUsed = false;

		if (tile != lastTrunkTile)
			trunkUsed = false;

		switch (tile) {
		case 19:
			movingLeft = false;
			movingRight = true;
			break;
		case 22:
			falling = true;
			setState("padam");
			break;
		case 18:
			movingLeft = true;
			movingRight = false;

			break;
		case 15:
			falling = true;
			setState("padam");
			break;
		case -2:
		case -1:
		case 0:
		case 20:
		case 24:
		case 50:
		case 60:
		case 70:
		case 80:
			falling = true;
			setState("padam");
			break;
		case 21:
			// The high jump sets jumping, so gravity applies from this step. At 22 up and 2 down
			// per step, the rise lasts 11 steps.
			updateTiles();
			verticalSpeed = -highJumpSpeed;
			setState("skacem");
			ResourceLoader.playMusic(highJumpSound);
			VibrationManager.getInstance().vibrateHighJump();
			jumping = true;
			break;
		case 16:
			if (animationState != "dozorel" && !blocked) {
				
				if (reversed) {
					// The 16 under the checked foot becomes 26, which this switch ignores, so the
					// finish runs only once even if the player stays on it.
					if (GameState.levelTiles[currentRow][footLeftColumn] == 16) {
						GameState.levelTiles[currentRow][footLeftColumn] = 26;
						changedColumn = footLeftColumn;
					} else {
						GameState.levelTiles[currentRow][footRightColumn] = 26;
						changedColumn = footRightColumn;
					}
				} else if (GameState.levelTiles[currentRow][footRightColumn] == 16) {
					GameState.levelTiles[currentRow][footRightColumn] = 26;
					changedColumn = footRightColumn;
				} else {
					GameState.levelTiles[currentRow][footLeftColumn] = 26;
					changedColumn = footLeftColumn;
				}


				// Input is dropped and speeds are zeroed before the player is parked on top of the
				// finished tile at row currentRow - 1.
				resetInput();
				SceneManager.getInstance().getCurrentScene().onSceneHide();

				ResourceLoader.playMusic(victorySound);
				
				VibrationManager.getInstance().vibratePattern();
				
				posX = changedColumn * GameConfig.cellSize;
				posY = ((currentRow - 1) * GameConfig.cellSize);
				horizontalSpeed = 0;
				verticalSpeed = 0;
				
				animatedSprite.a_(posX, posY);

				int multiplier = 1;
				// Episode 99 doubles both parts of the score.
				if (Episodes.getCurrentEpisode() == 99) multiplier = 2;
				
				int counter = GameState.getInstance().getCounter(), starBonus=0;

				switch (counter) {
				case 1: starBonus = multiplier*400;
					break;
				case 2: starBonus = multiplier*800;
					break;
				case 3: starBonus = multiplier*1500;
				}

				// Score is a star bonus plus 10 per second of timeLeft, both doubled in episode 99. With
				// counter 2 and timeLeft 5 in episode 99, that is 1600 + 100 = 1700. A counter
				// outside 1..3 adds no bonus.
				final int result = starBonus
						+ GameState.getInstance().timeLeft * 10 * multiplier; 

				// set level completion variables
				Levels.setStars(Episodes.getCurrentEpisode(),
						Levels.getCurrentLevel(), GameState.getInstance()
								.getCounter());
				Levels.setScore(Episodes.getCurrentEpisode(),
						Levels.getCurrentLevel(), result);


				Levels.setLevelFinished(Episodes.getCurrentEpisode(),
						Levels.getCurrentLevel());

				// selectNextLevel runs before this check, so the check sees the level index after
				// selection. Only episodes 0 to 2 can be marked finished here.
				LevelSelector.selectNextLevel();
				if (Episodes.getCurrentEpisode() + 1 < 4)
					if (Levels.getCurrentLevel() + 1 == Episodes
							.getLevelCount(Episodes.getCurrentEpisode())) {
						Episodes.markEpisodeFinished(Episodes
								.getCurrentEpisode());
						GameState.getInstance().completed = true;
					}

				setState("dozorel");
			}
			break;

		case 23:
		case 53:
		case 63:
		case 73:
		case 83:
			die();
			break;
			
		case 51:
			if (!trainUsed) {
				rideTrain();
			}
			break;
		case 52:
		case 62:
		case 72:
		case 82:
			if (!trunkUsed) {
				enterTrunk();
			}
			break;
		case 61:
		case 71:
		case 81:
			if (!trainUsed) {
				rideTrain();
			}
			break;
		}

		// A warp found by the previous step's collision starts before any input or movement.
		// Speeds and jump/fall flags are reset so the player arrives standing.
		if (warpPending) {
			warpPending = false;
			horizontalSpeed = 0;
			verticalSpeed = 0;
			animating = true;

			jumping = false;
			falling = false;

			setState("warp");
			return;
		}

		moveRequested = false;

		// Turning plays the reverse sound once. Each step adds walkSpeed; with density 1, two
		// steps give 3.0, which is capped to 2.8 below.
		if (movingRight) {
			if (reversed) {
				reversed = false;
				ResourceLoader.playMusic(reverseSound);
				VibrationManager.getInstance().vibrateTap();
				animatedSprite.b(reversed);
			}
			horizontalSpeed += walkSpeed;
			requestWalk();
		}

		if (movingLeft) {
			if (!reversed) {
				reversed = true;
				ResourceLoader.playMusic(reverseSound);
				VibrationManager.getInstance().vibrateTap();
			
				animatedSprite.b(reversed);
			}

			horizontalSpeed -= walkSpeed;
			requestWalk();
		}

		if (jumpRequested) {
			jumpRequested = false;
			updateTiles();

			if (!falling && !jumping && !animating) {
				jumping = true;

				verticalSpeed = -jumpSpeed;
				
				setState("skacem");
			}
		}

		// The && means friction applies only when no direction flag asked to walk. From 2.8 at 0.9
		// per step, it takes 17 steps to drop under 0.5 and stop.
		if (!moveRequested && Math.abs(horizontalSpeed *= friction) < 0.5f
				/ GameConfig.density) {
			horizontalSpeed = 0;
			if (!jumping && !falling) {
				setState("zmrznu");
			}
		}

		
		// max speed
		
		if (horizontalSpeed > maxSpeed)
			horizontalSpeed = maxSpeed;
		if (horizontalSpeed < -maxSpeed)
			horizontalSpeed = -maxSpeed;

		
		// jump right/left

		if (jumping) {
			// In the air, horizontal speed is fixed at bounceSpeed toward the facing, or away from
			// it after death. posX does not advance while dead, though.
			if (animationState != "mrtev") {
				if (!reversed)
					horizontalSpeed = bounceSpeed;
				else
					horizontalSpeed = -bounceSpeed;

			} else {
				if (reversed)
					horizontalSpeed = bounceSpeed;
				else
					horizontalSpeed = -bounceSpeed;
			}
		}

		// Y grows downward. A jump starting at -16.5 gains 2 per step and turns downward after 9
		// steps.
		if (falling || jumping) {
			verticalSpeed += gravity;
			
		}
		
		if (!falling && !jumping) {
			verticalSpeed = 0;
		}

		// vertical collision

		posY += verticalSpeed;
		updateTiles();
		
		// Falling checks topRow, the row containing posY + cellSize. Any tile outside the
		// non-solid set stops the fall at bottomRow * cellSize. With cellSize 32, posY 70 snaps to
		// 64.
		if (verticalSpeed > 0) {
			if (topLeftTile == 23 || topRightTile == 23
					|| topLeftTile == 53 || topRightTile == 53
					|| topLeftTile == 63 || topRightTile == 63
					|| topLeftTile == 73 || topRightTile == 73
					|| topLeftTile == 83 || topRightTile == 83) {
				die();
			} else if ((topRightTile != 0 && topRightTile != 15
					&& topRightTile != 22 && topRightTile != 50
					&& topRightTile != 60 && topRightTile != 70
					&& topRightTile != 80 && topRightTile != 20
					&& topRightTile != 24 && topRightTile != -1
					&& topRightTile != -2)
					|| (topLeftTile != 0 && topLeftTile != 15
					&& topLeftTile != 22 && topLeftTile != 50
					&& topLeftTile != 60 && topLeftTile != 70
					&& topLeftTile != 80 && topLeftTile != 20
					&& topLeftTile != 24 && topLeftTile != -1
					&& topLeftTile != -2)) {

				verticalSpeed = 0;

				posY = (bottomRow) * GameConfig.cellSize;
				falling = false;
				jumping = false;
			}

		} else if (verticalSpeed < 0) {
			// Rising checks the row containing posY. A solid tile there puts the sprite one row
			// lower. posY 50 becomes (1 + 1) * 32 = 64.
			if (bottomLeftTile == 23 || bottomRightTile == 23
					|| bottomLeftTile == 53 || bottomRightTile == 53
					|| bottomLeftTile == 63 || bottomRightTile == 63
					|| bottomLeftTile == 73 || bottomRightTile == 73
					|| bottomLeftTile == 83 || bottomRightTile == 83) {
				die();
			} else if (bottomRightTile == 14 || bottomRightTile == 21
					|| bottomRightTile == 18 || bottomRightTile == 51
					|| bottomRightTile == 61 || bottomRightTile == 71
					|| bottomRightTile == 81 || bottomRightTile == 52
					|| bottomRightTile == 62 || bottomRightTile == 72
					|| bottomRightTile == 82 || bottomRightTile == 19
					|| bottomRightTile == 23 || bottomRightTile == 16
					|| bottomRightTile == 26 || bottomRightTile == 53
					|| bottomRightTile == 63 || bottomRightTile == 73
					|| bottomRightTile == 83 || bottomRightTile == 54
					|| bottomRightTile == 64 || bottomRightTile == 74
					|| bottomRightTile == 84
					|| bottomLeftTile == 14 || bottomLeftTile == 21
					|| bottomLeftTile == 18 || bottomLeftTile == 51
					|| bottomLeftTile == 61 || bottomLeftTile == 71
					|| bottomLeftTile == 81 || bottomLeftTile == 52
					|| bottomLeftTile == 62 || bottomLeftTile == 72
					|| bottomLeftTile == 82 || bottomLeftTile == 19
					|| bottomLeftTile == 23 || bottomLeftTile == 16
					|| bottomLeftTile == 26 || bottomLeftTile == 53
					|| bottomLeftTile == 63 || bottomLeftTile == 73
					|| bottomLeftTile == 83 || bottomLeftTile == 54
					|| bottomLeftTile == 64 || bottomLeftTile == 74
					|| bottomLeftTile == 84) {

				verticalSpeed = 0;

				posY = (bottomRow + 1) * GameConfig.cellSize;
				falling = false;
				jumping = false;
			}

		}

		if (animationState != "mrtev")
			posX += horizontalSpeed;

		// The grid edges act like walls: the position is clamped to columns 0..19 and the
		// direction flags are reversed.
		if (posX > GameConfig.cellSize * 19) {
			posX = GameConfig.cellSize * 19;
			movingLeft = true;
			movingRight = false;
		}

		if (posX < 0) {
			posX = 0;
			movingLeft = false;
			movingRight = true;
		}

		updateTiles();

		// horizontal collision

		if (horizontalSpeed < 0) {

			if (bottomLeftTile == 23 || bottomRightTile == 23
					|| bottomLeftTile == 53 || bottomRightTile == 53
					|| bottomLeftTile == 63 || bottomRightTile == 63
					|| bottomLeftTile == 73 || bottomRightTile == 73
					|| bottomLeftTile == 83 || bottomRightTile == 83) {
				die();
			} else if (bottomRightTile == 14 || bottomRightTile == 21
					|| bottomRightTile == 18 || bottomRightTile == 51
					|| bottomRightTile == 61 || bottomRightTile == 71
					|| bottomRightTile == 81 || bottomRightTile == 52
					|| bottomRightTile == 62 || bottomRightTile == 72
					|| bottomRightTile == 82 || bottomRightTile == 19
					|| bottomRightTile == 23 || bottomRightTile == 16
					|| bottomRightTile == 53 || bottomRightTile == 63
					|| bottomRightTile == 73 || bottomRightTile == 83
					|| bottomRightTile == 54 || bottomRightTile == 64
					|| bottomRightTile == 74 || bottomRightTile == 84
					|| bottomLeftTile == 14 || bottomLeftTile == 21
					|| bottomLeftTile == 18 || bottomLeftTile == 51
					|| bottomLeftTile == 61 || bottomLeftTile == 71
					|| bottomLeftTile == 81 || bottomLeftTile == 52
					|| bottomLeftTile == 62 || bottomLeftTile == 72
					|| bottomLeftTile == 82 || bottomLeftTile == 19
					|| bottomLeftTile == 23 || bottomLeftTile == 16
					|| bottomLeftTile == 53 || bottomLeftTile == 63
					|| bottomLeftTile == 73 || bottomLeftTile == 83
					|| bottomLeftTile == 54 || bottomLeftTile == 64
					|| bottomLeftTile == 74 || bottomLeftTile == 84) {

				// A wall while moving left pushes the player back to rightColumn, or one column
				// further right when both samples hit the same tile. The player then turns right.
				// The branch for moving right mirrors this.
				posX = rightColumn * GameConfig.cellSize;

				if (bottomRightTile == bottomLeftTile)
					posX = (rightColumn + 1) * GameConfig.cellSize;

				horizontalSpeed = 0;
				movingLeft = false;
				movingRight = true;
			}

			// Tile 24 is consumed only while moving horizontally. Vertical motion alone never
			// calls breakTile.
			if (bottomRightTile == 24 || bottomLeftTile == 24)
				breakTile();
			
			if (bottomLeftTile == -2 || topLeftTile == -2) {
				warpPending = true;
			}

		} else if (horizontalSpeed > 0) {
			if (bottomLeftTile == 23 || bottomRightTile == 23
					|| bottomLeftTile == 53 || bottomRightTile == 53
					|| bottomLeftTile == 63 || bottomRightTile == 63
					|| bottomLeftTile == 73 || bottomRightTile == 73
					|| bottomLeftTile == 83 || bottomRightTile == 83) {
				die();
			} else if (bottomRightTile == 14 || bottomRightTile == 21
					|| bottomRightTile == 18 || bottomRightTile == 51
					|| bottomRightTile == 61 || bottomRightTile == 71
					|| bottomRightTile == 81 || bottomRightTile == 52
					|| bottomRightTile == 62 || bottomRightTile == 72
					|| bottomRightTile == 82 || bottomRightTile == 19
					|| bottomRightTile == 23 || bottomRightTile == 16
					|| bottomRightTile == 53 || bottomRightTile == 63
					|| bottomRightTile == 73 || bottomRightTile == 83
					|| bottomRightTile == 54 || bottomRightTile == 64
					|| bottomRightTile == 74 || bottomRightTile == 84
					|| bottomLeftTile == 14 || bottomLeftTile == 21
					|| bottomLeftTile == 18 || bottomLeftTile == 51
					|| bottomLeftTile == 61 || bottomLeftTile == 71
					|| bottomLeftTile == 81 || bottomLeftTile == 52
					|| bottomLeftTile == 62 || bottomLeftTile == 72
					|| bottomLeftTile == 82 || bottomLeftTile == 19
					|| bottomLeftTile == 23 || bottomLeftTile == 16
					|| bottomLeftTile == 53 || bottomLeftTile == 63
					|| bottomLeftTile == 73 || bottomLeftTile == 83
					|| bottomLeftTile == 54 || bottomLeftTile == 64
					|| bottomLeftTile == 74 || bottomLeftTile == 84) {

				posX = leftColumn * GameConfig.cellSize;
				if (bottomRightTile == bottomLeftTile) {
					posX = (leftColumn - 1) * GameConfig.cellSize;
				}

				horizontalSpeed = 0;
				movingLeft = true;
				movingRight = false;
			}

			if (bottomRightTile == 24 || bottomLeftTile == 24)
				breakTile();
			
			if (bottomRightTile == -1 || topRightTile == -1) {
					warpPending = true;
			}
		}

		animatedSprite.a_(posX, posY);
	}

	/**
	 * Uses the same column sampling as the foot columns, with rows from posY itself: bottomRow
	 * holds posY and topRow holds posY + cellSize. All four indices are clamped to the 20 x 13
	 * grid before the reads.
	 */
	final void updateTiles() {
		leftColumn = (int) Math.floor((posX + 10f / GameConfig.density)
				/ GameConfig.cellSize);
		rightColumn = (int) Math.floor((posX + GameConfig.cellSize - 10f / GameConfig.density)
				/ GameConfig.cellSize);
		topRow = (int) Math.floor((posY + GameConfig.cellSize) / GameConfig.cellSize);
		bottomRow = (int) Math.floor(posY / GameConfig.cellSize);

		if (leftColumn < 0)
			leftColumn = 0;
		if (rightColumn < 0)
			rightColumn = 0;
		if (bottomRow < 0)
			bottomRow = 0;
		if (topRow < 0)
			topRow = 0;

		if (leftColumn >= 20)
			leftColumn = 19;

		if (rightColumn >= 20)
			rightColumn = 19;

		if (topRow >= 13)
			topRow = 12;

		if (bottomRow >= 13)
			bottomRow = 12;

		bottomLeftTile = GameState.levelTiles[bottomRow][leftColumn];
		bottomRightTile = GameState.levelTiles[bottomRow][rightColumn];

		topLeftTile = GameState.levelTiles[topRow][leftColumn];
		topRightTile = GameState.levelTiles[topRow][rightColumn];
	}

	/**
	 * Stops stepping. Only start, through startPending, turns run back on.
	 */
	@Override
	public void onReset() {
		run = false;
	}

	public void start() {
		setState("hodim");
		startPending = true;
	}

	/**
	 * Clears the listener and the input flags. With no direction flag set, friction slows the
	 * player to a stop.
	 */
	private void resetInput() {
		setListener(null);
		
		movingLeft = false;
		movingRight = false;

		jumpRequested = false;
	}

	/**
	 * Speeds and air flags are cleared first so the step that triggers the ride cannot move the
	 * player before the "vlak" sequence places it.
	 */
	private void rideTrain() {
		horizontalSpeed = 0;
		verticalSpeed = 0;
		animating = true;

		jumping = false;
		falling = false;

		setState("vlak");
	}

	/**
	 * Prefers the left sample. The cell becomes 0 and its item is destroyed, so the tile cannot be
	 * collected twice, and the counter used for the star bonus goes up by one.
	 */
	private void breakTile() {
		int starColumn = 0;
		if (bottomLeftTile == 24)
			starColumn = leftColumn;
		else if (bottomRightTile == 24)
			starColumn = rightColumn;
		
		GameState.levelTiles[bottomRow][starColumn] = 0;
		GameState.getInstance().getPrimaryItem(starColumn, bottomRow).destroy();
		GameState.getInstance().incrementCounter();
	}
	
	/**
	 * Death is a short hop (-5 / density up, then gravity) during the death frames. The FailScene
	 * is loaded from the animation's callback. The "mrtev" guard makes repeated hazard hits in the
	 * same step harmless.
	 */
	private void die() {
		if (animationState != "mrtev") {
			ResourceLoader.playMusic(failSound);
			
			VibrationManager.getInstance().vibrateImpact();
			
			SceneManager.getInstance().getCurrentScene().onSceneHide();

			jumping = true;
			verticalSpeed = -5f / GameConfig.density;

			setState("mrtev");
			resetInput();
			
			animatedSprite.a(deathDurations, deathFrames, 0,
					new org.anddev.andengine.d.e.a.a_2() {

						@Override
						public void a() {
							FailScene failScene = new FailScene();
							SceneManager.getInstance().getCurrentScene().loadLevel(failScene, null);
						}
					});
		}

	}

	@Override
	public void update(float dt) {

		// A pending start faces the direction flags according to reversed and gives an initial
		// walkSpeed before the first step runs.
		if (startPending) {
			stepTime = 0;

			if (reversed) {
				movingLeft = true;
				movingRight = false;
			} else {
				movingLeft = false;
				movingRight = true;
			}

			startPending = false;
			run = true;
			horizontalSpeed = walkSpeed;
		}

		if (!run)
			return;

		// Steps run in whole 0.05 s units. Any remainder is dropped when stepTime resets: 0.02
		// carried plus dt 0.12 gives 2 steps, and 0.04 is discarded.
		float pSecondsElapsed = stepTime + dt, totalSeconds = totalTime + dt;
		
		stepTime = pSecondsElapsed;
		totalTime = totalSeconds;

		// run one player step for every elapsed 0.05 s
		if (stepTime >= 0.05f)
			stepCount = (int) (pSecondsElapsed / 0.05f);
		else
			return;

		stepTime = 0;

		if (hud != null) hud.updateTimer(totalSeconds);
		
		while (stepCount > 0) {
			updatePlayer();
			stepCount--;
		}
	}

	/**
	 * Returns false without acting while the scene reports touchMoved. Otherwise it queues a jump,
	 * unless a 16 or 26 tile lies in topRow, and returns true. updatePlayer performs the queued
	 * jump only when the player is on the ground and not animating.
	 */
	@Override
	public boolean isActive() {
		if (gameScene.touchMoved)
			return false;

		updateTiles();

		if (topLeftTile != 16
				&& topRightTile != 16
				&& topLeftTile != 26
				&& topRightTile != 26) {
			jumpRequested = true;
			
			ResourceLoader.playMusic(jumpSound);
			
			VibrationManager.getInstance().vibrateClick();
		}
		
		return true;
	}

	@Override
	public boolean toggle() {
		return true;
	}

	/**
	 * These read the sprite, not posX/posY. They differ only mid-step or while a warp or train
	 * sequence is moving the sprite.
	 */
	public float getX() {
		return animatedSprite.b();
	}

	public float getY() {
		return animatedSprite.c();
	}

	public void setHud(HudScene hud) {
		this.hud = hud;

	}
}
