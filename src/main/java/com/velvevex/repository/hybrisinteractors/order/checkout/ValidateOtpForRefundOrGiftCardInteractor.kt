/*
 * Checks a refund or gift card OTP through the network source and emits its result in both
 * branches. On success it first writes the returned verification flag into the stored token info,
 * so collectors get the result only after that state is updated.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import result.SuccessResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ValidateOtpDto
import com.velvevex.repository.model.entities.checkout.ValidateOtpEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class ValidateOtpForRefundOrGiftCardInteractor :
    BaseInteractor<ValidateOtpEntity?, ValidateOtpForRefundOrGiftCardInteractor.ValidateOtpRequest2>() {

    lateinit var networkSource: NetworkSource
    /**
     * Must be assigned before run, like networkSource.
     */
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    override suspend fun run(
        collector: FlowCollector<ApiResult<ValidateOtpEntity?>>,
        params: ValidateOtpRequest2
    ) {
        val result = networkSource.validateOtp(params.dto)
        if (result is SuccessResult<*>) {
            // Keep the stored phone verification state in sync with the OTP check
            val data: ValidateOtpEntity? = result.data as ValidateOtpEntity?
            val isValid: Boolean = data?.verifyStatus ?: false
            tokenInfoWrapper.updatePhoneVerifiedStatus(isValid)
            collector.emit(result)
        } else {
            // A failed call leaves the stored verification state unchanged.
            collector.emit(result)
        }
    }

    class ValidateOtpRequest2(val dto: ValidateOtpDto) : Params
}
