/*
 * Item holder that keeps an ItemStoreSelectionBinding and its StoreSelectionAdapter, handing the
 * binding's root view to BaseSearchState before storing both.
 */
package app.checkout;

import databinding.ItemStoreSelectionBinding;

import recycler.BaseSearchState;

public final class OrderStateViewModel extends BaseSearchState {

    public final ItemStoreSelectionBinding data;
    public final StoreSelectionAdapter viewModel;

    public OrderStateViewModel(StoreSelectionAdapter viewModel, ItemStoreSelectionBinding data) {
        super(data.getRoot());
        this.viewModel = viewModel;
        this.data = data;
    }

}
