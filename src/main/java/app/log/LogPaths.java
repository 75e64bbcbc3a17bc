/*
 * Builds two path fragments once, at class load, from the platform separator.
 */
package app.log;

import util.ToStringHelper;

import java.io.File;

public abstract class LogPaths {
    public static final String debugDirectory;
    public static final String locationFile;

    static {
        String sep = File.separator;
        // With "/" as the separator this gives "/debug/", and locationFile gives "location/".
        debugDirectory = ToStringHelper.concat3(sep, "debug", sep);
        locationFile = ToStringHelper.concat2("location", sep);
    }
}
