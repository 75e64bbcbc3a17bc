/*
 * Both paths are computed once when the class loads, from the directory FileUtils.getDirPath
 * returns for the application context; libVdrPath appends libVdr.so to the same prefix.
 */
package app.device;

import files.FileUtils;

import java.io.File;

import app.keyinput.OrderSummaryKt;

public abstract class LibraryPaths {

    public static final String dataDirPath = FileUtils.getDirPath(OrderSummaryKt.getApplicationContext()) + File.separator;

    public static final String libVdrPath = FileUtils.getDirPath(OrderSummaryKt.getApplicationContext()) + File.separator + "libVdr.so";

}
