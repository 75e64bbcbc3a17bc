package app.checkout.holder;

import app.ui.binding.AddressEditBindingBase;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the binding's root view to RecyclerView.ViewHolder and keeps the binding itself as parent.
 */
public final class CheckoutHolderWrapper extends RecyclerView.ViewHolder {

    public final AddressEditBindingBase parent;

    public CheckoutHolderWrapper(AddressEditBindingBase addressEditBindingBase) {
        super(addressEditBindingBase.getRoot());
        this.parent = addressEditBindingBase;
    }
}
