/*
 * Polls the touch and key input gathered since the last poll; touches are reduced to down or up
 * events with scaled coordinates.
 */
package ralvira.framework;

import android.view.KeyEvent;

import java.util.List;

public interface Input
{
	class TouchEvent
	{
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;

		public int type;
		public int x, y;
	}

	// 前回の呼び出しからのタッチ(フレームバッファの座標)
	List<TouchEvent> getTouchEvents();

	// 前回の呼び出しからのキー
	List<KeyEvent> getKeyEvents();

	void setScale(float scaleX, float scaleY);

	float getScaleX();
}
