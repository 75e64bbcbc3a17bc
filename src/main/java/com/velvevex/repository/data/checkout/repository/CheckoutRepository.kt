/*
 * Exposes checkout and payment endpoints as cold flows, one flow per request. Each method wraps a
 * single call on a service from sourceHolder in a flow builder, passes it through
 * remoteFlowWithRetry, and moves the upstream work onto ioDispatcher with flowOn. Nothing is sent
 * until a caller collects the returned flow, and each collection sends the request again. Order,
 * time-slot, finalize and place-order calls use CheckoutApiService; card, reward, installment,
 * gift, MasterPass and payment-method calls use CheckoutPaymentApiService.
 */
package com.velvevex.repository.data.checkout.repository

import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService
import com.velvevex.repository.data.checkout.source.remote.CheckoutPaymentApiService
import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.checkout.source.remote.model.OrderSummaryRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.CancelVelvevexGiftPaymentTypeRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.CardInfoRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutSetPaymentMethodRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.InitMasterPassPurchaseRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.PlaceOrderRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.RewardPointRequest
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsRequest
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutSetDeliveryTimeSlotRequest
import com.velvevex.repository.data.remoteFlowWithRetry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import apiservice.ApiServiceHolder

/**
 * The holder and the dispatcher are the only state. No method stores a result, so the caller
 * decides the order of calls.
 */
class CheckoutRepository(
    private val sourceHolder : ApiServiceHolder,
    private val ioDispatcher : CoroutineDispatcher
) {

    /**
     * flowOn comes last, so the service lookup, the network call and the upstream operators of
     * remoteFlowWithRetry all run on ioDispatcher. The collector still receives the value in its
     * own context.
     */
    fun fetchOrderSummary(orderSummaryRequest: OrderSummaryRequest) =
        flow {
            // The service is looked up inside the builder, so the lookup runs at collection time,
            // not when fetchOrderSummary is called.
            emit(sourceHolder.getApiService<CheckoutApiService>().fetchOrderSummary(orderSummaryRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)

    // Only this call passes its own handler to the retry wrapper
    fun setDeliveryTimeSlot(setDeliveryTimeSlotRequest: CheckoutSetDeliveryTimeSlotRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutApiService>().setDeliveryTimeSlot(setDeliveryTimeSlotRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)

    /**
     * Follows the same pattern as the methods above: one request, one emitted response.
     */
    fun fetchDeliveryTimeSlots(deliveryTimeSlotsRequest: CheckoutDeliveryTimeSlotsRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutApiService>().fetchDeliveryTimeSlots(deliveryTimeSlotsRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)
    fun finalizePayment(finalizeMobilePaymentRequest: FinalizeMobilePaymentRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutApiService>().finalizePayment(finalizeMobilePaymentRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)


    fun fetchCreditCardInfo(cardInfoRequest: CardInfoRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutPaymentApiService>().fetchCreditCardInfo(cardInfoRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)


    /**
     * The flow is cold, so collecting it twice calls placeOrder on the service twice.
     */
    fun placeOrder(placeOrderRequest: PlaceOrderRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutApiService>().placeOrder(placeOrderRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)


    fun fetchRewardInquiry(rewardPointRequest: RewardPointRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutPaymentApiService>().fetchRewardInquiry(rewardPointRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)

    /**
     * Takes the same CardInfoRequest type as fetchCreditCardInfo but calls a separate endpoint on
     * the payment service.
     */
    fun fetchRecalculateInstallments(
        cardInfoRequest: CardInfoRequest
    ) =
        flow {
            emit(sourceHolder.getApiService<CheckoutPaymentApiService>().fetchRecalculateInstallments(cardInfoRequest))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)


    /**
     * The request is passed through unchanged, and the payment service's response is emitted as
     * the flow's only value.
     */
    fun cancelVelvevexGiftPaymentType(
        cancelVelvevexGiftPaymentTypeRequest : CancelVelvevexGiftPaymentTypeRequest
    ) = flow {
        emit(
            sourceHolder.getApiService<CheckoutPaymentApiService>().cancelVelvevexGiftPaymentType(
                cancelVelvevexGiftPaymentTypeRequest
            )
        )
    }.remoteFlowWithRetry().flowOn(ioDispatcher)


    fun initMasterPassPurchase(request: InitMasterPassPurchaseRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutPaymentApiService>().initMasterPassPurchase(request))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)


    /**
     * The request is passed through unchanged in a single call, and whatever the payment service
     * returns is emitted.
     */
    fun setPaymentMethodAndFetchDetails(req: CheckoutSetPaymentMethodRequest) =
        flow {
            emit(sourceHolder.getApiService<CheckoutPaymentApiService>().setPaymentMethodAndFetchDetails(req))
        }.remoteFlowWithRetry().flowOn(ioDispatcher)
}
