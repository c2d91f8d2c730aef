/*
 * Runs the game loop on its own thread. Each pass waits for a valid surface, then updates and
 * draws the current screen with the elapsed time in seconds. It then stretches the fixed-size
 * frame buffer over the whole surface. resume starts the thread and pause stops it and waits for
 * it to end, so the activity calls them in pairs.
 */
package ralvira.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidFastRenderView extends SurfaceView implements Runnable
{
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final SurfaceHolder holder;
	private final Rect dstRect = new Rect();
	Thread renderThread;
	/**
	 * Volatile so the render thread sees the write from pause and leaves its loop.
	 */
	private volatile boolean running;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer)
	{
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		holder = getHolder();
	}

	public void resume()
	{
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	// 毎フレーム、画面を更新・描画し、フレームバッファを拡大してサーフェスに描く
	@Override
	public void run()
	{
		long startTime = System.nanoTime();
		while (running)
		{
			Surface surface = holder.getSurface();
			if (surface == null || !surface.isValid())
			{
				// サーフェスができるまで待つ
				try
				{
					Thread.sleep(10);
				}
				catch (InterruptedException e)
				{
				}
				continue;
			}

			// Nanoseconds to seconds: a gap of 16,666,667 ns gives about 0.0167 s.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.screen.update(deltaTime);
			game.screen.present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			// The clip bounds cover the whole surface, so the 720x1280 buffer is scaled to fill,
			// e.g., a 1080x1920 surface.
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause()
	{
		running = false;
		while (true)
		{
			try
			{
				renderThread.join();
				return;
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public int getViewHeight()
	{
		return getHeight();
	}
}
