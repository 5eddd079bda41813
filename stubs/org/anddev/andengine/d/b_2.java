// Stand-in for the game engine (no renderer): the entity interface.
package org.anddev.andengine.d;

public interface b_2 {
	void a(b_2 pParent);

	void a(float pRed, float pGreen, float pBlue);
}
