/*
 * Entry activity: it loads the shared touch sound once audio exists, then opens MainScreen.
 */
package ralvira.mk8_customizechecker;

import ralvira.framework.Screen;
import ralvira.framework.impl.AndroidGame;

public class MainActivity extends AndroidGame
{
	@Override
	public Screen getStartScreen()
	{
		Assets.touch = getAudio().newSound("touch.wav");
		return new MainScreen(this);
	}
}
