/*
 * A loaded sound effect that can be played at a given volume.
 */
package ralvira.framework;

public interface Sound
{
	void play(float volume);
}
