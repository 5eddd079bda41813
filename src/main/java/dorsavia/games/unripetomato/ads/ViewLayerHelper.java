/*
 * Sets views to a software layer through View.setLayerType, found once by reflection. Platforms
 * without that method skip the call.
 */
package dorsavia.games.unripetomato.ads;

import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewLayerHelper
{
	private static Method setLayerTypeMethod;
	
	static
	{
		try
		{
			setLayerTypeMethod = View.class.getMethod("setLayerType", new Class[] { Integer.TYPE, Paint.class });
		}
		catch (NoSuchMethodException e)
		{
			// NOP...
		}
	}
	
	public static void disableHardwareLayer(View paramLayout)
	{
		// Null when the lookup failed, so the call becomes a no-op.
		if (setLayerTypeMethod == null)
			return;
		
		try
		{
			// Any exception from the reflective call is ignored.
			setLayerTypeMethod.invoke(paramLayout, new Object[] {Integer.valueOf(View.LAYER_TYPE_SOFTWARE), null});
		}
		catch (Exception localException)
		{
			// NOP...
		}
	}
}
