// Stand-in for the game engine (no renderer): a TTF font measured per glyph at its size.
package org.anddev.andengine.opengl.b;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Measures each glyph with the host's Paint, or with java.awt when Paint gives no real widths, and
 * caches the result per character. Unlike AndEngine's Font, it draws no glyph into its texture,
 * which is only kept and returned.
 */
public class a {
	private final org.anddev.andengine.opengl.c.a_2 a;
	private final float b;
	private final HashMap<Character, d> c = new HashMap<Character, d>();
	private final Paint d;
	private final java.awt.Font e;
	private final int f;
	private final int g;

	public a(org.anddev.andengine.opengl.c.a_2 pTexture, Context pContext, String pAssetPath, float pSize) {
		this.a = pTexture;
		this.b = pSize;
		byte[] bytes;
		try(InputStream in = pContext.getAssets().open(pAssetPath)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			bytes = out.toByteArray();
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot read font asset: " + pAssetPath, e);
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.createFromAsset(pContext.getAssets(), pAssetPath));
		paint.setTextSize(pSize);
		// A host whose Paint does not really measure (e.g. a JVM test host) gives equal widths for
		// "WWWW" and "iiii"; then the font file is measured with java.awt instead.
		if(paint.measureText("WWWW") > paint.measureText("iiii")) {
			this.d = paint;
			this.e = null;
			Paint.FontMetrics metrics = paint.getFontMetrics();
			this.f = (int) Math.ceil(metrics.descent - metrics.ascent);
			this.g = (int) Math.ceil(metrics.leading);
		} else {
			this.d = null;
			try {
				this.e = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(bytes)).deriveFont(pSize);
			} catch(java.awt.FontFormatException | IOException e) {
				throw new IllegalArgumentException("Cannot read font: " + pAssetPath, e);
			}
			java.awt.font.LineMetrics metrics = this.e.getLineMetrics("Ag", renderContext());
			this.f = (int) Math.ceil(metrics.getAscent() + metrics.getDescent());
			this.g = (int) Math.ceil(metrics.getLeading());
		}
	}

	private static java.awt.font.FontRenderContext renderContext() {
		return new java.awt.font.FontRenderContext(null, true, true);
	}

	/** Line height. */
	public int b() {
		return this.f;
	}

	/** Extra gap between lines. */
	public int a() {
		return this.g;
	}

	public synchronized d a(char pChar) {
		d glyph = this.c.get(pChar);
		if(glyph == null) {
			String text = String.valueOf(pChar);
			if(this.d != null) {
				Rect bounds = new Rect();
				this.d.getTextBounds(text, 0, 1, bounds);
				glyph = new d(Math.round(this.d.measureText(text)), Math.max(0, bounds.right));
			} else {
				java.awt.font.GlyphVector vector = this.e.createGlyphVector(renderContext(), text);
				glyph = new d(Math.round(vector.getGlyphMetrics(0).getAdvance()), (int) Math.max(0, Math.ceil(vector.getVisualBounds().getMaxX())));
			}
			this.c.put(pChar, glyph);
		}
		return glyph;
	}

	public float getSize() {
		return this.b;
	}

	public org.anddev.andengine.opengl.c.a_2 getTexture() {
		return this.a;
	}
}
