/*
 * Holds the one shared logger, named "okio.Okio", used for warnings.
 */
package app.io.buffer;

import java.util.logging.Logger;

public abstract class OkioLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
