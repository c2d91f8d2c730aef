/*
 * Draws into the shared frame-buffer bitmap through one Canvas and reuses a single Paint and Path
 * across calls. Paint settings left by one call therefore carry into the next unless that call
 * resets them. Images are decoded from assets into AndroidPixmap wrappers.
 */
package ralvira.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;

import ralvira.framework.Graphics;
import ralvira.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics
{
	private final AssetManager assets;
	final Bitmap frameBuffer;
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Path path = new Path();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer)
	{
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only ARGB4444 changes the decoder's preferred config; otherwise the decoder default is
		// used.
		if (format == PixmapFormat.ARGB4444)
		{
			options.inPreferredConfig = Config.ARGB_4444;
		}
		try (InputStream in = assets.open(fileName))
		{
			return new AndroidPixmap(BitmapFactory.decodeStream(in, null, options));
		}
		catch (IOException e)
		{
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y)
	{
		// Precondition: the pixmap must come from newPixmap, or the cast throws
		// ClassCastException.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color, Style style)
	{
		paint.setColor(color);
		paint.setStyle(style);
		// Width 0 draws hairline outlines for STROKE and undoes any width left by drawLine.
		paint.setStrokeWidth(0);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, int color, int strokeWidth)
	{
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	@Override
	public void drawTextCenter(String text, int x, int y, int size, int color, boolean bold)
	{
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setTextSize(size);
		paint.setTextAlign(Align.CENTER);
		paint.setFakeBoldText(bold);
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void drawLeftTriangle(int x, int y)
	{
		// Tip at x, base 80 px to the right: for example, x=20 gives a tip at 20 and a base at
		// 100.
		drawTriangle(x, x + 80, y);
	}

	@Override
	public void drawRightTriangle(int x, int y)
	{
		// Mirrored: the tip is at x+80 and the base at x, so it points right.
		drawTriangle(x + 80, x, y);
	}

	// 先端がtipX、底辺がbaseXにある白い三角形
	private void drawTriangle(int tipX, int baseX, int y)
	{
		// The shared path is cleared first, and the triangle spans y+10 to y+90 with its tip at
		// y+50, centred in the 100-px button.
		path.reset();
		path.moveTo(tipX, y + 50);
		path.lineTo(baseX, y + 10);
		path.lineTo(baseX, y + 90);
		path.close();
		// Opaque white in ARGB.
		paint.setColor(0xffffffff);
		paint.setStyle(Style.FILL);
		canvas.drawPath(path, paint);
	}
}
