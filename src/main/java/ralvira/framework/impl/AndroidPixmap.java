/*
 * Wraps a decoded Bitmap so AndroidGraphics can draw it.
 */
package ralvira.framework.impl;

import android.graphics.Bitmap;

import ralvira.framework.Pixmap;

public class AndroidPixmap implements Pixmap
{
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
}
