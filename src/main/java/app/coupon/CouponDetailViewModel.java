/*
 * Holds a coupon item in a public field, which stays null until assigned, and offers a loading
 * step that finishes at once without suspending.
 */
package app.coupon;

import com.velvevex.core.base.viewmodel.BaseViewModel;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CouponDetailViewModel extends BaseViewModel {

    public CouponItem couponItem;

    @Override
    public Object loadData(Continuation<? super Unit> continuation) {

        return Unit.INSTANCE;
    }
}
