package dorsavia.games.unripetomato.level;

public final class LevelFactory {
	/**
	 * Created lazily on the first getInstance call.
	 */
	static LevelFactory instance;

	public static LevelFactory getInstance() {
		if (instance == null) {
			instance = new LevelFactory();
		}
		return instance;
	}

	/**
	 * Construct one of hint/tutorial levels and return it to client for loading
	 * 
	 * @param levelNumber hint level index
	 * @return the level, or null for an unknown index
	 */
	public static HintLevel createLevel(int levelNumber) {

		// Index 1 is the follow-up that PlatformLevel loads. createLevel is static, so calling it
		// through getInstance behaves the same.
		switch (levelNumber) {
		case 0:
			return new PlatformLevel();
		case 1:
			return new BoxTutorialScene();
		case 2:
			return new EqualsHintLevel();
		case 3:
			return new HintLevelOneScene();
		case 4:
			return new JumpHintLevel();
		case 5:
			return new StarLevel();
		case 6:
			return new TutorialScene();
		case 7:
			return new SubwayLevel();
		case 8:
			return new HintLevelTwoScene();
		default:
			return null;
		}
	}

}
