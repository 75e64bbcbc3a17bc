/*
 * An empty marker interface with no methods; implementing it adds no behaviour.
 */
package app.layout2;

public interface ProductDetailEntryPoint {
}
