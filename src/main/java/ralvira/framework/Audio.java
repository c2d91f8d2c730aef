/*
 * Factory that loads a named sound file into a playable Sound.
 */
package ralvira.framework;

public interface Audio
{
	Sound newSound(String fileName);
}
