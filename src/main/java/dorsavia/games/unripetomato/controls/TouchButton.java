/*
 * Base class for both toggle buttons. It keeps the listener and the enabled, locked and toggled
 * flags, and registers itself with the given touch area during construction. Its handler calls
 * c(1) and onPress when f() holds; otherwise it calls c(0), and also onClick when g() holds.
 */
package dorsavia.games.unripetomato.controls;

public class TouchButton extends org.anddev.andengine.d.e.a {

    ButtonListener listener;
    public boolean enabled;
    public boolean locked;
    public boolean toggled;

    public TouchButton(final float x, final float y, final org.anddev.andengine.opengl.c.d.c pTextureRegion, final ButtonListener listenerP, org.anddev.andengine.d.c.b pTouchArea) {
        super(x, y, pTextureRegion);
        listener = listenerP;
        enabled = true;
        locked = false;
        // Registration happens inside super, so it runs before a subclass constructor sets its own
        // fields.
        pTouchArea.a((org.anddev.andengine.d.c.b.c) this);
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 touchEvent) {
        // Disabled or locked buttons return false before any c call or listener notification.
        if (!enabled || locked) {
            return false;
        }
        if (touchEvent.f()) {
            c(1);

            if (listener != null) {
                listener.onPress();
            }
            return true;
        } else {
            c(0);

            if (touchEvent.g()) {
                if (listener != null) {
                    listener.onClick(this);
                }
            }
        }
        // Events where neither f() nor g() holds still reach here after c(0) and return true.
        return true;
    }

    /**
     * Has the same effect as setToggled(true).
     */
    public final void setLit() {
        c(1);
        toggled = true;
    }

    public final void setToggled(final boolean pToggled) {
        toggled = pToggled;
        c(pToggled ? 1 : 0);
    }

}
