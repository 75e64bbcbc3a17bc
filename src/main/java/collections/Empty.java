/*
 * Type with a shared INSTANCE, though its public constructor still allows other instances.
 */
package collections;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    public Empty() {
    }
}
