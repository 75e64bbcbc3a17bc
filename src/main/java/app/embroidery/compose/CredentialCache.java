/*
 * Holds one static, thread-safe map that other code shares directly, with no instance needed.
 */
package app.embroidery.compose;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CredentialCache {
    public static final ConcurrentHashMap credentialCache = new ConcurrentHashMap();
}
