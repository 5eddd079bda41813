/*
 * Appends each child to f_3, which is built on the first add with the capacity value 80, then
 * passes this layer to the child's a.
 */
package dorsavia.games.layers;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.b_2;
import org.anddev.andengine.g.g;

public final class ChildLayer extends a_2 {
	
	private final int capacity = 80;

	@Override
	public final void b(b_2 pChild) throws IllegalStateException {
		if(f_3 == null) {
			f_3 = new g<b_2>(this.capacity);
		} 
		f_3.add(pChild);
		pChild.a(this);
	}
}
