// Stand-in for the game engine (no renderer): engine option values.
package org.anddev.andengine.c.c;

public enum d {
	SCREEN_ON
}
