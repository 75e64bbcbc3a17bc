/*
 * Builds the orders screen in pieces through one callback class, whose index chooses which piece
 * it draws for the given composer and change flags. Indexes 0, 2 and 4 read the fragment's view
 * model state (orders, search summary and quick filters) and render it. Index 1, index 3 and any
 * value outside 0 to 4 instead wrap a new instance for 0, 2 or 4 in a remembered composable lambda
 * and pass it to LocationUtilsKt.show. Every branch returns vk.k_2.a.
 */
package orders;

import androidx.compose.runtime.d_2;

import androidx.compose.runtime.e_2;

import functions.TwoArgCallback;

import app.ui.helpers.UiUtils;

import app.ui.helpers3.UiHelpers;

import app.util2.ComposableLambdaHelper;

import app.util3.LocationUtilsKt;

import orderlist.MyOrdersState;

import quickfilter.OrderQuickFilterState;

import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment;

import orders.search.OrderSearchSummaryViewState;

import orderviews.Preconditions2;

public final class OrdersMainContent implements TwoArgCallback {
    public final int index;
    public final MyOrdersMainFragment fragment;

    public OrdersMainContent(MyOrdersMainFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // functions.TwoArgCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        MyOrdersMainFragment myOrdersMainFragment = this.fragment;
        switch (index) {
            case 0:
                d_2 composer = (d_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The flags are masked with 11 and compared with 2. For changedArg 2 the result is
                // 2, so if composer.C() is true only composer.O() runs. For changedArg 3, 3 & 11
                // is 3, so the state is rendered. Every branch uses the same test.
                if ((intValue & 11) != 2 || !composer.C()) {
                    // Reads the current value of the view model's orders state through e_2.c with
                    // this composer, then renders it with a result handler built for this fragment
                    // with 3.
                    Object state = e_2.c(myOrdersMainFragment.getViewModel().ordersState, composer).getValue();
                    Preconditions2.render((MyOrdersState) state, new MyOrdersResultHandler(myOrdersMainFragment, 3), composer, 0);
                } else {
                    composer.O();
                }
                return vk.k_2.a;
            case 1:
                d_2 composer2 = (d_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 11) != 2 || !composer2.C()) {
                    // The numeric key and the flag 6 are passed as they stand. The inner instance
                    // uses index 0, so showing this one draws the orders state content inside it.
                    LocationUtilsKt.show(ComposableLambdaHelper.rememberComposableLambda(composer2, -193965196, new OrdersMainContent(myOrdersMainFragment, 0)), composer2, 6);
                } else {
                    composer2.O();
                }
                return vk.k_2.a;
            case 2:
                d_2 composer3 = (d_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 11) != 2 || !composer3.C()) {
                    UiUtils.showSearchSummary((OrderSearchSummaryViewState) e_2.c(myOrdersMainFragment.getViewModel().searchSummaryState, composer3).getValue(), null, composer3, 0);
                } else {
                    composer3.O();
                }
                return vk.k_2.a;
            case 3:
                d_2 composer4 = (d_2) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 11) != 2 || !composer4.C()) {
                    // This is the same wrapping as index 1, but with index 2, the search summary.
                    LocationUtilsKt.show(ComposableLambdaHelper.rememberComposableLambda(composer4, -12231947, new OrdersMainContent(myOrdersMainFragment, 2)), composer4, 6);
                } else {
                    composer4.O();
                }
                return vk.k_2.a;
            case 4:
                d_2 composer5 = (d_2) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                if ((intValue5 & 11) != 2 || !composer5.C()) {
                    Object state2 = e_2.c(myOrdersMainFragment.getViewModel().quickFilterState, composer5).getValue();
                    // Quick filter changes go to a result handler built with 4, unlike index 0,
                    // which uses 3.
                    UiHelpers.renderOrderQuickFilters((OrderQuickFilterState) state2, new MyOrdersResultHandler(myOrdersMainFragment, 4), composer5, 0);
                } else {
                    composer5.O();
                }
                return vk.k_2.a;
            default:
                d_2 composer6 = (d_2) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                if ((intValue6 & 11) != 2 || !composer6.C()) {
                    LocationUtilsKt.show(ComposableLambdaHelper.rememberComposableLambda(composer6, 169501302, new OrdersMainContent(myOrdersMainFragment, 4)), composer6, 6);
                } else {
                    composer6.O();
                }
                return vk.k_2.a;
        }
    }
}
