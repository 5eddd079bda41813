// Stand-in for the game engine (no renderer): modifier base type (listener parameter).
package org.anddev.andengine.g.a;

public interface f {
}
