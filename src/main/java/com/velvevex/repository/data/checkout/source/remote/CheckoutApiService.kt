/*
 * Declares the checkout HTTP calls for Retrofit, which builds the implementation: each suspend
 * method posts its request object as the JSON body and parses the reply into BaseApiResponse
 * around the payload type. Because every method returns Response instead of the bare body, an
 * error status arrives as a value the caller must check rather than as an exception.
 */
package com.velvevex.repository.data.checkout.source.remote

import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentResponse
import com.velvevex.repository.data.checkout.source.remote.model.OrderSummaryRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.PlaceOrderRequest
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsRequest
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsResponse
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutSetDeliveryTimeSlotRequest
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths have no leading slash, so each resolves relative to the path of the Retrofit base URL.
 */
interface CheckoutApiService {

    @POST("payment/v2/timeSlots")
    suspend fun fetchDeliveryTimeSlots(@Body checkoutDeliveryTimeSlotsRequest: CheckoutDeliveryTimeSlotsRequest): Response<BaseApiResponse<CheckoutDeliveryTimeSlotsResponse>>

    @POST("bottom/v1/setTimeSlot")
    suspend fun setDeliveryTimeSlot(@Body request: CheckoutSetDeliveryTimeSlotRequest): Response<BaseApiResponse<BaseResponseMessage>>

    /**
     * Shares PaymentOrderEntity with placeOrder below, so both replies can be handled by the same
     * code.
     */
    @POST("v2/threedOrderSummary")
    suspend fun fetchOrderSummary(@Body orderSummaryRequest: OrderSummaryRequest): Response<BaseApiResponse<PaymentOrderEntity>>

    @POST("v2/placeOrder")
    suspend fun placeOrder(@Body placeOrderRequest: PlaceOrderRequest): Response<BaseApiResponse<PaymentOrderEntity>>

    @POST("v1/finalize")
    suspend fun finalizePayment(@Body finalizeMobilePaymentRequest: FinalizeMobilePaymentRequest): Response<BaseApiResponse<FinalizeMobilePaymentResponse>>
}
