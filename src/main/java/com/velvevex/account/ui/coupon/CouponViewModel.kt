/*
 * Loads the coupon list by running CouponInteractor with a Loading argument and collecting the
 * resulting flow inside loadData. Each emission is forwarded to BaseViewModel's callbacks.
 */
package com.velvevex.account.ui.coupon

import app.checkout.state.ErrorResult
import app.home.widget.Loading
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.account.CouponInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.coupon.CouponItem

class CouponViewModel(
    private val couponInteractor: CouponInteractor
) : BaseViewModel<List<CouponItem>>() {

    override suspend fun loadData() {
        // collect suspends until the flow completes, and each emission is handled in order. A
        // success goes to onSuccess with its data and message, ErrorResult to onError,
        // ErrorResult2 whole to onFailure, and other types are dropped.
        couponInteractor.execute(Loading()).collect { result ->
            when (result) {
                is SuccessResult -> onSuccess(result.data, result.message)
                is ErrorResult -> onError(result.error)
                is ErrorResult2 -> onFailure(result)
                else -> Unit
            }
        }
    }

}
