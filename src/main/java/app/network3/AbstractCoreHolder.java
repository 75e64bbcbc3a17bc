/*
 * Shares a processor count read once at class load; items starts null.
 */
package app.network3;

import java.util.ArrayList;

public abstract class AbstractCoreHolder {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public ArrayList items;
}
