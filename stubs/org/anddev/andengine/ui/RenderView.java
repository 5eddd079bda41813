// Stand-in for the game engine (no renderer): the view the engine "renders" into; LayoutGameActivity routes its touches to the engine.
package org.anddev.andengine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderView extends View {
	public RenderView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
