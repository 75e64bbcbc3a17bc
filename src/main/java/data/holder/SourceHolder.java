/*
 * Immutable wrapper around a single PaymentOrderListener, set at construction.
 */
package data.holder;

import payment.PaymentOrderListener;

public final class SourceHolder {
    public final PaymentOrderListener source;

    public SourceHolder(PaymentOrderListener source) {
        this.source = source;
    }
}
