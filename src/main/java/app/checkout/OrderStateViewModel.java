package app.checkout;

import filters.FilterBinding;

import recycler.BaseSearchState;

public final class OrderStateViewModel extends BaseSearchState {

    public final FilterBinding data;
    public final StoreSelectionAdapter viewModel;

    public OrderStateViewModel(StoreSelectionAdapter viewModel, FilterBinding data) {
        // data.root goes to the superclass first, so data must not be null.
        super(data.root);
        this.viewModel = viewModel;
        this.data = data;
    }

}
