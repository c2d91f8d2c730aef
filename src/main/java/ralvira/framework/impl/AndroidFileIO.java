/*
 * Reads bundled app assets through Android's AssetManager and returns an open stream that the
 * caller must close.
 */
package ralvira.framework.impl;

import android.content.res.AssetManager;

import ralvira.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO
{
	private final AssetManager assets;

	public AndroidFileIO(AssetManager assets)
	{
		this.assets = assets;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException
	{
		return assets.open(fileName);
	}
}
