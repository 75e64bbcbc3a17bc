/*
 * Abstract InputStream subclass adding no members; subclasses must still implement read().
 */
package app.io;

import java.io.InputStream;

public abstract class AbstractInputStream extends InputStream {
}
