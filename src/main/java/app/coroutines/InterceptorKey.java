/*
 * Supplies one shared Key object, built in the static initializer and exposed as INSTANCE.
 */
package app.coroutines;

public final class InterceptorKey implements Key {

    public static final InterceptorKey INSTANCE;

    static {
        InterceptorKey interceptorKey = new InterceptorKey();
        INSTANCE = interceptorKey;
    }
}
