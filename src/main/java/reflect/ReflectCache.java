/*
 * Holds a singleton instance and a static Ya.a_2 field that starts as null.
 */
package reflect;

public final class ReflectCache {
    public static Ya.a_2 checkoutHolder;
    public static final ReflectCache INSTANCE = new ReflectCache();
}
