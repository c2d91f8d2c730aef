/*
 * Opens a named asset file as a byte stream, or throws IOException.
 */
package ralvira.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO
{
	InputStream readAsset(String fileName) throws IOException;
}
