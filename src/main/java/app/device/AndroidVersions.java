/*
 * Builds a map from integer keys to names once at class load and wraps it as unmodifiable, so any
 * write through VERSION_NAMES throws UnsupportedOperationException.
 */
package app.device;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import helpers.RestCallHelper;

public abstract class AndroidVersions {

    public static final Map VERSION_NAMES;

    static {
        HashMap versions = new HashMap();
        // Arguments alternate key and name, for example 29 with "Android10" and 30 with
        // "Android11".
        RestCallHelper.putPair(29, versions, "Android10", 30, "Android11");
        RestCallHelper.putPair(28, versions, "Android9", 26, "Android8");
        RestCallHelper.putPair(27, versions, "Android8", 24, "Android7");
        versions.put(25, "Android7");
        VERSION_NAMES = Collections.unmodifiableMap(versions);
    }

}
