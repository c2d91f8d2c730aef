/*
 * Drawing API for loading images and drawing them, plus rectangles, lines, centred text and left-
 * or right-pointing arrow triangles.
 */
package ralvira.framework;

import android.graphics.Paint.Style;

public interface Graphics
{
	enum PixmapFormat
	{
		ARGB4444
	}

	Pixmap newPixmap(String fileName, PixmapFormat format);

	void drawPixmap(Pixmap pixmap, int x, int y);

	/**
	 * Style picks fill or outline, as in Android's Paint.Style.
	 */
	void drawRect(int x, int y, int width, int height, int color, Style style);

	void drawLine(int x1, int y1, int x2, int y2, int color, int strokeWidth);

	// テキストをxの中央に揃え、yをベースラインとして描く
	void drawTextCenter(String text, int x, int y, int size, int color, boolean bold);

	// (x-10, y)を角とする100x100の矢印ボタンの中に三角形を描く
	void drawLeftTriangle(int x, int y);

	void drawRightTriangle(int x, int y);
}
