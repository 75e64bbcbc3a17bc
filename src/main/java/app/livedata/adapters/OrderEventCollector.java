/*
 * A flow collector that routes Result2 values into a ShopOrdersDetailViewModel, using a switchId
 * that selects one of four handlers. In every handler, failures go to postError. Success differs
 * by mode: mode 0 sets the banner live data to true, mode 1 sets the order detail live data to
 * true, mode 2 publishes the order banner's page component content, and any other id posts the
 * order detail entity with its message as a result. A ViewState is passed to postState in every
 * mode except 2. Every path returns without suspending or throws.
 */
package app.livedata.adapters;

import app.checkout.state.Failure;
import app.checkout.state.Result2;
import app.checkout.state.Success;
import app.checkout.state.ViewState;

import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel;
import com.velvevex.core.base.viewmodel.BaseViewModel;
import com.velvevex.repository.model.entities.account.order.orderbanner.OrderBannerEntity;
import com.velvevex.repository.model.entities.account.order.orderbanner.PageComponent;
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity;

import kotlin.NoWhenBranchMatchedException;

public final class OrderEventCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Fixed for each instance: 0, 1 and 2 select the banner, order detail and order banner
     * handlers, and every other value falls to the result handler in the default branch.
     */
    public final int switchId;
    public final ShopOrdersDetailViewModel viewModel;

    public OrderEventCollector(ShopOrdersDetailViewModel shopOrdersDetailViewModel, int switchId) {
        this.switchId = switchId;
        this.viewModel = shopOrdersDetailViewModel;
    }

    /**
     * `value` must be a `Result2`. Any other kind of `Result2` throws
     * `NoWhenBranchMatchedException`. Every handled path returns the same constant.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        switch (this.switchId) {
            case 0:
                Result2 result2 = (Result2) value;
                // The checks run Success, then Failure, then ViewState, so a value that matches an
                // earlier type never reaches a later branch. The same order holds in every mode.
                boolean isBannerSuccess = result2 instanceof Success;
                ShopOrdersDetailViewModel shopOrdersDetailViewModel = this.viewModel;
                if (isBannerSuccess) {
                    shopOrdersDetailViewModel.getBannerLiveData().setValue(Boolean.TRUE);
                } else if (result2 instanceof Failure) {
                    shopOrdersDetailViewModel.postError(((Failure) result2).getError());
                } else {
                    if (!(result2 instanceof ViewState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    shopOrdersDetailViewModel.postState((ViewState) result2);
                }
                // Returning Unit.INSTANCE rather than the suspension marker tells the caller that
                // emit finished without suspending.
                return kotlin.Unit.INSTANCE;
            case 1:
                Result2 result22 = (Result2) value;
                boolean isOrderDetailSuccess = result22 instanceof Success;
                ShopOrdersDetailViewModel shopOrdersDetailViewModel2 = this.viewModel;
                if (isOrderDetailSuccess) {
                    shopOrdersDetailViewModel2.getOrderDetailLiveData().setValue(Boolean.TRUE);
                } else if (result22 instanceof Failure) {
                    shopOrdersDetailViewModel2.postError(((Failure) result22).getError());
                } else {
                    if (!(result22 instanceof ViewState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    shopOrdersDetailViewModel2.postState((ViewState) result22);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Result2 result23 = (Result2) value;
                boolean isOrderBannerSuccess = result23 instanceof Success;
                ShopOrdersDetailViewModel shopOrdersDetailViewModel3 = this.viewModel;
                if (isOrderBannerSuccess) {
                    // Casts the success data to OrderBannerEntity and throws ClassCastException if
                    // it is anything else. A missing page component still triggers an update: for
                    // example, a banner with no page component sets errorLiveData2 to null.
                    PageComponent pageComponent = ((OrderBannerEntity) ((Success) result23).getData()).getPageComponent();
                    shopOrdersDetailViewModel3.getErrorLiveData2().setValue(pageComponent != null ? pageComponent.getContent() : null);
                } else if (result23 instanceof Failure) {
                    shopOrdersDetailViewModel3.postError(((Failure) result23).getError());
                } else if (!(result23 instanceof ViewState)) {
                    throw new NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Result2 result24 = (Result2) value;
                boolean isSuccess = result24 instanceof Success;
                // Reached for any switchId other than 0, 1 or 2. The view model is used through
                // its BaseViewModel type, whose postResult takes the entity together with its
                // message.
                BaseViewModel baseViewModel = this.viewModel;
                if (isSuccess) {
                    Success success = (Success) result24;
                    // Each cast throws ClassCastException on a wrong type, while null data or a
                    // null message passes through the casts unchanged.
                    baseViewModel.postResult((OrderDetailEntity) success.getData(), (com.velvevex.repository.model.entities.BaseResponseMessage) success.getMessage());
                } else if (result24 instanceof Failure) {
                    baseViewModel.postError(((Failure) result24).getError());
                } else {
                    if (!(result24 instanceof ViewState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    baseViewModel.postState((ViewState) result24);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
