/*
 * Submits an order payment by one of four methods chosen by caseIndex, each calling its own
 * network endpoint with the DTO carried by the matching request type. On success every path passes
 * the cart preview flow to safeLaunchIn, then emits the response. All paths except the 3D card one
 * first tag the payment order with its PaymentTypes value. A Failure is emitted as is, while any
 * result that is neither Success nor Failure ends the call without an emission.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import app.checkout.state.Failure
import app.checkout.state.Request
import app.checkout.state.Result2
import app.checkout.state.Success
import checkout.request.BankTransferRequest
import checkout.request.CashOnDeliveryRequest
import checkout.request.CreditCardOnDeliveryRequest
import checkout.request.ThreeDCreditCardRequest
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import fm.N_2
import kotlinx.coroutines.flow.FlowCollector

// caseIndex selects the payment method: 0 bank transfer, 1 cash on delivery, 2 card on delivery, else 3D card
class PaymentInteractor(private val caseIndex: Int): BaseInteractor() {

    lateinit var networkSource: NetworkSource
    /**
     * Supplies the cart preview flow started after each successful payment. Like networkSource, it
     * must be assigned before run.
     */
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase

    /**
     * The request must be the subclass matching caseIndex, or the cast throws. Any index other
     * than 0, 1 or 2 takes the 3D card path.
     */
    override suspend fun run(flow: FlowCollector<Result2>, request: Request) = when (caseIndex) {
        0 -> runBankTransfer(flow, request as BankTransferRequest)
        1 -> runCashOnDelivery(flow, request as CashOnDeliveryRequest)
        2 -> runCreditCardOnDelivery(flow, request as CreditCardOnDeliveryRequest)
        else -> runThreeDCreditCard(flow, request as ThreeDCreditCardRequest)
    }

    private suspend fun runBankTransfer(flow: FlowCollector<Result2>, request: BankTransferRequest) {
        val response = networkSource.paymentBankTransfer(request.paymentTransferDto)
        // Only Failure is forwarded here. Other non-success results return silently, leaving the
        // collector without a result.
        if (response !is Success) {
            if (response is Failure) flow.emit(response)
            return
        }
        // The also block runs after safeLaunchIn returns and sets paymentType on the response
        // data. Data that is null or not a PaymentOrderEntity makes the cast throw before anything
        // is emitted.
        LocalFirstOfflineRepositoryResource.safeLaunchIn(fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow(), N_2).also {
            (response.data as PaymentOrderEntity).paymentType = PaymentTypes.TRANSFER
        }
        // This emit happens after tagging, so collectors see paymentType set to TRANSFER.
        flow.emit(response)
    }

    private suspend fun runCashOnDelivery(flow: FlowCollector<Result2>, request: CashOnDeliveryRequest) {
        val response = networkSource.paymentCashOnDelivery(request.cashOnDeliveryDto)
        if (response !is Success) {
            if (response is Failure) flow.emit(response)
            return
        }
        // This follows the same order as the bank transfer path, tagging the order as
        // CASH_AT_THE_DOOR before emitting it.
        LocalFirstOfflineRepositoryResource.safeLaunchIn(fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow(), N_2).also {
            (response.data as PaymentOrderEntity).paymentType = PaymentTypes.CASH_AT_THE_DOOR
        }
        flow.emit(response)
    }

    private suspend fun runCreditCardOnDelivery(
        flow: FlowCollector<Result2>,
        request: CreditCardOnDeliveryRequest
    ) {
        val response = networkSource.creditCardOnDelivery(request.creditCardOnDeliveryDto)
        if (response !is Success) {
            if (response is Failure) flow.emit(response)
            return
        }
        // This follows the same order as the other paths, tagging the order as
        // CREDIT_CART_AT_THE_DOOR before emitting it.
        LocalFirstOfflineRepositoryResource.safeLaunchIn(fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow(), N_2).also {
            (response.data as PaymentOrderEntity).paymentType = PaymentTypes.CREDIT_CART_AT_THE_DOOR
        }
        flow.emit(response)
    }

    private suspend fun runThreeDCreditCard(flow: FlowCollector<Result2>, request: ThreeDCreditCardRequest) {
        val response = networkSource.paymentThreeDCreditCard(request.threedOrderSummaryDto)
        if (response !is Success) {
            if (response is Failure) flow.emit(response)
            return
        }
        // No paymentType is set on this path, so the response data leaves this class without a
        // payment tag and no cast on its data is made.
        LocalFirstOfflineRepositoryResource.safeLaunchIn(fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow(), N_2)
        flow.emit(response)
    }

}
