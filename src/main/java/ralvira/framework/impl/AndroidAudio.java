/*
 * Loads asset sound files into one shared SoundPool and wraps each returned sound id in an
 * AndroidSound.
 */
package ralvira.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import ralvira.framework.Audio;
import ralvira.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio
{
	private final AssetManager assets;
	/**
	 * Every sound shares this pool, so at most 20 streams play at once.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(AssetManager assets)
	{
		this.assets = assets;
	}

	@Override
	public Sound newSound(String fileName)
	{
		try (AssetFileDescriptor descriptor = assets.openFd(fileName))
		{
			return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
		}
		catch (IOException e)
		{
			// IOException from openFd is rethrown unchecked, with the file name.
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
