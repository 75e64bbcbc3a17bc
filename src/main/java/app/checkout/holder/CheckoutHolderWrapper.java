package app.checkout.holder;

import app.ui.binding.AddressEditBindingBase;

import holders.BaseSearchState;

/**
 * Hands the binding's root view to BaseSearchState and keeps the binding itself as parent.
 */
public final class CheckoutHolderWrapper extends BaseSearchState {

    public final AddressEditBindingBase parent;

    public CheckoutHolderWrapper(AddressEditBindingBase addressEditBindingBase) {
        super(addressEditBindingBase.root);
        this.parent = addressEditBindingBase;
    }
}
