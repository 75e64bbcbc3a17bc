package app.livedata.adapters;

import app.ui.binding.PickUpBaseBinding;

import Y1.g0_2;

public final class TertiaryStateWrapper extends g0_2 {
    public final PickUpBaseBinding state;

    /**
     * The binding root goes to the superclass; `state` keeps the whole binding.
     */
    public TertiaryStateWrapper(PickUpBaseBinding pickUpBaseBinding) {
        super(pickUpBaseBinding.root);
        this.state = pickUpBaseBinding;
    }
}
