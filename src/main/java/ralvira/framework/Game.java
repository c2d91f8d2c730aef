/*
 * Bundles access to the game's input, file, graphics, audio and render view.
 */
package ralvira.framework;

import ralvira.framework.impl.AndroidFastRenderView;

public interface Game
{
	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	Audio getAudio();

	AndroidFastRenderView getRenderView();
}
