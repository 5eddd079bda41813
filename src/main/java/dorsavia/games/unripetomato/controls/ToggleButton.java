/*
 * Button whose toggled flag flips on each enabled event where g() holds. It calls c with 1 or 0 to
 * match the new state, then notifies the listener's onClick.
 */
package dorsavia.games.unripetomato.controls;

public final class ToggleButton extends TouchButton {

    public ToggleButton(final float x, final float y, final org.anddev.andengine.opengl.c.d.c pTextureRegion, final ButtonListener listenerP, org.anddev.andengine.d.c.b pTouchArea) {
        super(x, y, pTextureRegion, listenerP, pTouchArea);
        toggled = false;
    }

    @Override
    public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
        // Only enabled is checked here; unlike the base handler, locked is not consulted.
        if (!enabled) {
            return false;
        }
        if (pSceneTouchEvent.g()) {
            toggled = !toggled;
            if (toggled) {
                // The argument mirrors the flag: true gives 1 and false gives 0.
                this.c(1);
            } else {
                this.c(0);
            }

            if (listener != null) {
                listener.onClick(this);
            }
            return true;
        }
        return false;
    }

}
