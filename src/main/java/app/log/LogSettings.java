/*
 * Mutable holder for three log limits and a prefix.
 */
package app.log;

public final class LogSettings {
    public int ageLimit;

    public int sizeLimit;

    public int countLimit;

    public String prefix;
}
