/*
 * Runs one of two checkout network calls, fixed at construction by caseIndex: an address lookup by
 * type, or OTP validation. Both request and infoWrapper are cast at use to the type that caseIndex
 * implies, so passing a mismatched request or wrapper throws a ClassCastException. Network results
 * are emitted to the collector. A successful OTP check first updates the phone-verified status.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import app.checkout.state.Request
import app.checkout.state.Result2
import app.checkout.state.Success
import checkout.request.AddressByTypeRequest
import checkout.request.ValidateOtpRequest
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.checkout.ValidateOtpEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

// caseIndex 0 handles address-by-type requests, any other value handles OTP validation
class CheckoutInteractor2(private val caseIndex: Int): BaseInteractor() {

    lateinit var networkSource: NetworkSource
    // StoreInfoWrapper for the address case, TokenInfoWrapper for the OTP case
    lateinit var infoWrapper: Any

    /**
     * Value 0 takes the address path. Every other value, including negative ones, takes the OTP
     * path.
     */
    override suspend fun run(flow: FlowCollector<Result2>, request: Request) =
        when (caseIndex) {
            0 -> runAddressByType(flow, request as AddressByTypeRequest)
            else -> runValidateOtp(flow, request as ValidateOtpRequest)
        }

    private suspend fun runAddressByType(flow: FlowCollector<Result2>, request: AddressByTypeRequest) {
        // filterType is chosen as follows: market selected with request.isMarket true gives
        // "storebase", market selected alone gives "allmarket", and no market selected gives "all"
        // whatever isMarket is.
        request.addressByTypeDto.filterType = if ((infoWrapper as StoreInfoWrapper).getIsMarketSelected() && request.isMarket) "storebase"
        else if ((infoWrapper as StoreInfoWrapper).getIsMarketSelected()) "allmarket"
        else "all"

        val result = networkSource.fetchAddressByType(request.addressByTypeDto)
        flow.emit(result)
    }

    private suspend fun runValidateOtp(flow: FlowCollector<Result2>, request: ValidateOtpRequest) {
        val response = networkSource.validateOtp(request.validateOtpDto)
        // Non-success results are emitted unchanged and leave the verified status untouched.
        if (response !is Success) return flow.emit(response)

        (infoWrapper as TokenInfoWrapper).updatePhoneVerifiedStatus((response.data as ValidateOtpEntity?)?.verifyStatus == true)

        // This emit follows the status update, so collectors act on the new status. Null data or a
        // verifyStatus that is not true stores false.
        flow.emit(response)
    }

}
