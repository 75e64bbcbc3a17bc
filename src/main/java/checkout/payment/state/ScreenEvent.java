/*
 * Marker interface with no methods, usable as a common type for screen events.
 */
package checkout.payment.state;

public interface ScreenEvent {
}
