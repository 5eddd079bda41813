package dorsavia.games.unripetomato.controls;

/**
 * Listener of TouchButton, ToggleButton and OrderedToggleButton. Implementers override only the
 * handler they name (onButtonClick, onButtonClicked or onBackButtonClick); a click is handed on to
 * each in turn until one returns true. A press ends a swipe (onSwipeEnd), so that the select
 * screens' back buttons are not taken for the end of a drag.
 */
public interface ButtonListener {

	default void onPress() {
		onSwipeEnd();
	}

	default boolean onClick(TouchButton button) {
		return onButtonClick(button) || onButtonClicked(button) || onBackButtonClick(button);
	}

	default boolean onButtonClick(TouchButton button) {
		return false;
	}

	default boolean onButtonClicked(TouchButton button) {
		return false;
	}

	default boolean onBackButtonClick(TouchButton button) {
		return false;
	}

	default boolean onSwipeEnd() {
		return false;
	}
}
