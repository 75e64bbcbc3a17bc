/*
 * Holder that gives the binding's root to the g0_2 superclass and keeps the binding in a field for
 * later access.
 */
package app.viewstate;

import app.checkout.binding.CargoItemBinding;

import Y1.g0_2;

public final class ScreenHolder extends g0_2 {
    public final CargoItemBinding state;

    public ScreenHolder(CargoItemBinding state) {
        super(state.root);
        this.state = state;
    }

}
