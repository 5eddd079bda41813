/*
 * Touch button that flips its toggled flag on each event whose g() holds, then passes the
 * inherited a six delays of 100 with an index order. The order runs ascending when the flag turns
 * on and descending when it turns off. After that it notifies the listener's onClick.
 */
package dorsavia.games.unripetomato.controls;

public final class OrderedToggleButton extends TouchButton {

    long[] delays;
    int[] forwardOrder;
    int[] backwardOrder;
    /**
     * Field initializers run before the constructor body, so size is already 6 when the three
     * arrays are allocated from it.
     */
    int size = 6;

    public OrderedToggleButton(final float x, final float y, final org.anddev.andengine.opengl.c.d.c pTextureRegion, final ButtonListener listenerP, org.anddev.andengine.d.c.b pTouchArea) {
        super(x, y, pTextureRegion, listenerP, pTouchArea);
        toggled = false;

        delays = new long[size];
        forwardOrder = new int[size];
        backwardOrder = new int[size];

        for (int i = 0; i < size; i++) {
            delays[i] = 100;
            forwardOrder[i] = i;
            // With size 6, backwardOrder runs 5, 4, 3, 2, 1, 0.
            backwardOrder[i] = size - 1 - i;
        }

    }

    @Override
    public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
        if (pSceneTouchEvent.g()) {
            toggled = !toggled;
            if (toggled) {
                // Turning on passes the order 0 to 5, and turning off passes 5 to 0, each step
                // with the same delay of 100.
                a(delays, forwardOrder, 0);
            } else {
                a(delays, backwardOrder, 0);
            }

            if (listener != null) {
                listener.onClick(this);
            }
            // Only events where g() holds return true and change state; every other event returns
            // false and leaves toggled as it was.
            return true;
        }
        return false;
    }

}
