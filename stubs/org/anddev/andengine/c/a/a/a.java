// Stand-in for the game engine (no renderer): HUD: a scene drawn over the game in camera coordinates and touched first.
package org.anddev.andengine.c.a.a;

public class a extends org.anddev.andengine.d.c.b {
}
