/*
 * Exposes a value together with a flag reporting whether it has been initialized.
 */
package collections;

public interface Lazy {

    boolean isInitialized();

    Object getValue();
}
