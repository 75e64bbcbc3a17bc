/*
 * Declares no members; implementers share only this type.
 */
package app.checkout.ui;

public interface StoreEvent {
}
