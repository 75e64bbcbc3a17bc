package app.facets;

import views.BaseSearchState;

import binding.CardTwoTextBinding;

/**
 * Passes the binding's root view to the base class and keeps the binding for direct access.
 */
public final class StateHolder extends BaseSearchState {
    public final CardTwoTextBinding state;

    public StateHolder(CardTwoTextBinding state) {
        super(state.rootView);
        this.state = state;
    }
}
