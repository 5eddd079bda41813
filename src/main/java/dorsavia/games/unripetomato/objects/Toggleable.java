/*
 * Box, DirectionPod and JumpPod implement it; each toggle returns true.
 */
package dorsavia.games.unripetomato.objects;

public interface Toggleable {
	public void update(float pSecondsElapsed);
	public boolean toggle();
	public boolean isActive();
}
