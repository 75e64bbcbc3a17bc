/*
 * A list-row holder that hands the binding's root view to its base class and keeps the binding in
 * a final field.
 */
package app.facets;

import recycler.BaseSearchState;

import com.telvonia.v2.databinding.LayoutCardTwoTextBinding;

public final class StateHolder extends BaseSearchState {
    public final LayoutCardTwoTextBinding state;

    public StateHolder(LayoutCardTwoTextBinding state) {
        super(state.getRoot());
        this.state = state;
    }
}
