/*
 * Common base type of the dialog event classes here; it declares no members.
 */
package checkout.payment.state;

public abstract class DialogEvent {
}
