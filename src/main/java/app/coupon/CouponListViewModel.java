/*
 * Loads coupons by running the injected interactor with a new Loading value and collecting its
 * output into a StateCollector bound to this view model.
 */
package app.coupon;

import results.Loading;

import app.dispatch.StateCollector;

import com.velvevex.core.base.viewmodel.BaseViewModel;
import com.velvevex.repository.hybrisinteractors.account.GetSapCouponInteractor;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CouponListViewModel extends BaseViewModel {
    public final GetSapCouponInteractor couponRepository;

    public CouponListViewModel(GetSapCouponInteractor couponRepository) {
        this.couponRepository = couponRepository;
    }

    @Override
    public Object loadData(Continuation<? super Unit> continuation) {
        Object collect = couponRepository.invoke(new Loading()).collect(new StateCollector(this, 12), continuation);
        // Follows the Kotlin suspend convention. If collect suspended, the COROUTINE_SUSPENDED
        // marker is passed up and the caller resumes later through the continuation. Otherwise
        // collection has finished and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
