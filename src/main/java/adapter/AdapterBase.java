/*
 * Wraps a PaymentOptionBinding: hands its root to the BaseSearchState constructor and keeps the
 * binding for callers.
 */
package adapter;

import app.checkout.binding.PaymentOptionBinding;

import recycler.BaseSearchState;

public final class AdapterBase extends BaseSearchState {
    public final PaymentOptionBinding binding;

    public AdapterBase(PaymentOptionBinding paymentOptionBinding) {
        super(paymentOptionBinding.root);
        this.binding = paymentOptionBinding;
    }
}
