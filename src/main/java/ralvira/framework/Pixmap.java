/*
 * Opaque handle to a loaded image, passed back to drawPixmap.
 */
package ralvira.framework;

public interface Pixmap
{
}
