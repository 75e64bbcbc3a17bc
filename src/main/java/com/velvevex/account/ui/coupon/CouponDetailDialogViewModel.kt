/*
 * Holds one coupon for a detail dialog, and loadData fetches nothing.
 */
package com.velvevex.account.ui.coupon

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.account.coupon.CouponItem

class CouponDetailDialogViewModel : BaseViewModel<CouponItem>() {

    override suspend fun loadData() {
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var couponItem: CouponItem

}
