/*
 * Holds the market order detail screen's view model for its fragment; no view is looked up, and
 * every data binding callback does nothing.
 */
package app.modules.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.modules.account.ui.myorders.market.MarketOrdersDetailViewModel;

/**
 * Binding of the market order detail (fragment_market_orders_detail): the screen's view model,
 * which the layout binds to no view.
 */
public class MarketOrdersDetailBinding extends ViewDataBinding {

    private MarketOrdersDetailViewModel viewModel;

    public MarketOrdersDetailBinding(View root) {
        super(null, root, 0);
    }

    public MarketOrdersDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MarketOrdersDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected, so the view model is set only through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
