/*
 * Listener interface with a single no-argument, void onTrigger method.
 */
package dorsavia.games.unripetomato.events;

public interface Callback {

    public abstract void onTrigger();
}
