/*
 * Shared PaymentEvent singleton that adds no fields or behaviour.
 */
package app.base;

public final class NoOpBase extends PaymentEvent {
    public static final NoOpBase INSTANCE = new NoOpBase();
}
