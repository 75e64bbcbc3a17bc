package app.account.list;

import app.ui.binding.AddressDetailCardBinding;

import Y1.g0_2;

/**
 * Wraps a card binding. Only its root view goes to the superclass, and the whole binding stays
 * reachable here.
 */
public final class SourceWrapper extends g0_2 {
    public final AddressDetailCardBinding source;

    public SourceWrapper(AddressDetailCardBinding source) {
        super(source.rootView);
        this.source = source;
    }
}
