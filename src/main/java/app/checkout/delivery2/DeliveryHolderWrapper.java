/*
 * Hands the pick-up point binding's root view to BaseSearchState and keeps the binding itself as
 * parent.
 */
package app.checkout.delivery2;

import app.checkout.binding.PickUpPointBinding;

import holders.BaseSearchState;

public final class DeliveryHolderWrapper extends BaseSearchState {

    public final PickUpPointBinding parent;

    public DeliveryHolderWrapper(PickUpPointBinding pickUpPointBinding) {
        super(pickUpPointBinding.root);
        this.parent = pickUpPointBinding;
    }
}
