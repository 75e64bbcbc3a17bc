/*
 * Declares the payment-step calls as a second Retrofit interface with the same pattern: each
 * suspend method posts its request object as JSON and returns the raw Response holding
 * BaseApiResponse of a payload type, leaving status and body checks to the caller.
 */
package com.velvevex.repository.data.checkout.source.remote

import com.velvevex.repository.data.checkout.source.remote.model.CheckoutRewardablePointResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.CancelVelvevexGiftPaymentTypeRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.CardInfoRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutCardInfoResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutPaymentOptionDetailResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutSetPaymentMethodRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.InitMasterPassPurchaseRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.InitMasterPassPurchaseResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.PaymentSummaryResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.RewardPointRequest
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckoutPaymentApiService {
    @POST("payment/v1/option")
    suspend fun setPaymentMethodAndFetchDetails(@Body request: CheckoutSetPaymentMethodRequest): Response<BaseApiResponse<CheckoutPaymentOptionDetailResponse>>

    /**
     * Replies with a PaymentSummaryResponse rather than a plain message, so summary data comes
     * back from the cancel call itself.
     */
    @POST("v1/cancelRefundGiftCard")
    suspend fun cancelVelvevexGiftPaymentType(@Body request: CancelVelvevexGiftPaymentTypeRequest): Response<BaseApiResponse<PaymentSummaryResponse>>

    /**
     * Takes the same CardInfoRequest and returns the same CheckoutCardInfoResponse as
     * fetchCreditCardInfo below; only the path differs, so one request object fits either call.
     */
    @POST("v1/reCalculateInstallments")
    suspend fun fetchRecalculateInstallments(@Body request: CardInfoRequest): Response<BaseApiResponse<CheckoutCardInfoResponse>>

    @POST("v1/cardInfo")
    suspend fun fetchCreditCardInfo(@Body request: CardInfoRequest): Response<BaseApiResponse<CheckoutCardInfoResponse>>

    @POST("v2/rewardPoints")
    suspend fun fetchRewardInquiry(@Body rewardPointRequest: RewardPointRequest): Response<BaseApiResponse<CheckoutRewardablePointResponse>>

    /**
     * Like setPaymentMethodAndFetchDetails, this path starts with payment/, while the other four
     * start with a version segment.
     */
    @POST("payment/v1/initPurchase")
    suspend fun initMasterPassPurchase(@Body request: InitMasterPassPurchaseRequest): Response<BaseApiResponse<InitMasterPassPurchaseResponse>>
}
