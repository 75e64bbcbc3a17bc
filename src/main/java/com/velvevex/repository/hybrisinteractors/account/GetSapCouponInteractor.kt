/*
 * Requests the selected store's SAP coupons from the network source and passes the result on. Both
 * lateinit fields must be set before run is called, or reading them throws.
 */
package com.velvevex.repository.hybrisinteractors.account

import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CouponDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class GetSapCouponInteractor : BaseInteractor<Any?, Request>() {

    lateinit var networkSource: NetworkSource
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) {
        // With no selected store, run returns and the collector receives nothing.
        val storeId = storeInfoWrapper.selectedStoreId ?: return
        val couponResultSap =
            networkSource.couponsSap(
                couponDto = CouponDto(
                    storeId = storeId
                )
            )
        // Only a Success or a Failure is emitted; any other result is dropped.
        if (couponResultSap is Success || couponResultSap is Failure) collector.emit(
            couponResultSap
        )

    }
}
