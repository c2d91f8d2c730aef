/*
 * Base activity that wires up the framework. onCreate makes a 720x1280 frame buffer and shares it
 * between the render view and graphics. It then builds the file, audio and input services, asks
 * the subclass for its start screen and shows the render view. The render thread reads the
 * package-private screen field each frame. Resume and pause forward to the screen and to the
 * render thread, and a finishing activity also disposes the screen.
 */
package ralvira.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.util.DisplayMetrics;

import ralvira.framework.Audio;
import ralvira.framework.FileIO;
import ralvira.framework.Game;
import ralvira.framework.Graphics;
import ralvira.framework.Input;
import ralvira.framework.Screen;

public abstract class AndroidGame extends Activity implements Game
{
	private static final int FRAME_BUFFER_WIDTH = 720;
	private static final int FRAME_BUFFER_HEIGHT = 1280;

	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Audio audio;
	private Input input;
	private FileIO fileIO;
	Screen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Config.ARGB_8888);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Touch scale maps display pixels to frame-buffer pixels: for example, 720 / 1080 = 0.667
		// on a 1080-pixel-wide display.
		float scaleX = (float) FRAME_BUFFER_WIDTH / metrics.widthPixels;
		float scaleY = (float) FRAME_BUFFER_HEIGHT / metrics.heightPixels;

		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		audio = new AndroidAudio(getAssets());
		input = new AndroidInput(renderView, scaleX, scaleY);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The render thread is joined first so it cannot call into the screen while it is paused
		// or disposed.
		renderView.pause();
		screen.pause();
		if (isFinishing())
		{
			screen.dispose();
		}
	}

	public abstract Screen getStartScreen();

	@Override
	public Input getInput()
	{
		return input;
	}

	@Override
	public FileIO getFileIO()
	{
		return fileIO;
	}

	@Override
	public Graphics getGraphics()
	{
		return graphics;
	}

	@Override
	public Audio getAudio()
	{
		return audio;
	}

	@Override
	public AndroidFastRenderView getRenderView()
	{
		return renderView;
	}
}
