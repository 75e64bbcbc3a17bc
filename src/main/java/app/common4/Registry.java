/*
 * Holds one static HashMap keyed by String and shared by every caller.
 */
package app.common4;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap<String, Object> CACHE = new HashMap<>();
}
