/*
 * Collects touch and key events from the view's callbacks into two lists, which the game drains
 * with getTouchEvents and getKeyEvents. Every list access is synchronized on this object, so
 * callbacks and pollers can run on different threads. Touch positions are multiplied by the scale
 * factors to land in frame-buffer coordinates.
 */
package ralvira.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import ralvira.framework.Input;

import java.util.ArrayList;
import java.util.List;

public class AndroidInput implements Input, OnTouchListener, OnKeyListener
{
	private final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	private final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
	private float scaleX;
	private float scaleY;

	public AndroidInput(View view, float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view must hold focus to receive key callbacks.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Moves, cancels and other actions are consumed but not queued.
		default:
			return true;
		}
		// For pointer actions this index picks the finger that went down or up, which need not be
		// the first.
		int index = event.getActionIndex();
		synchronized (this)
		{
			// For example, a tap at x=540 with scaleX 0.667 is stored as 360.
			touchEvent.x = (int) (event.getX(index) * scaleX);
			touchEvent.y = (int) (event.getY(index) * scaleY);
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized boolean onKey(View v, int keyCode, KeyEvent event)
	{
		keyEvents.add(event);
		// Returning false leaves the key for the system to handle too.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents()
	{
		return takeAll(touchEvents);
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents()
	{
		return takeAll(keyEvents);
	}

	private static <T> List<T> takeAll(List<T> events)
	{
		// Copy, then clear under the caller's lock, so each event is returned exactly once and the
		// returned list stays unaffected by later input.
		List<T> taken = new ArrayList<T>(events);
		events.clear();
		return taken;
	}

	@Override
	public synchronized void setScale(float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public synchronized float getScaleX()
	{
		return scaleX;
	}
}
