/*
 * Fetches the order summary for a 3-D Secure payment by the given id, sending it with the selected
 * store and the market POS code, and posts each result through postResult, postError or
 * handleErrorResult. It suspends until the flow ends.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto

suspend fun CreditCardViewModel.getOrderDetailForThreeDPayment(id: String) {
    // Without a selected store no request is made and nothing is posted, so the caller gets no
    // result.
    storeInfo.selectedStoreId?.let { selectedStoreId ->
        threeDPaymentInteractor
            .execute(
                PaymentThreeDCreditCardInteractor.ThreedOrderSummaryRequest(
                    ThreedOrderSummaryDto(
                        selectedStoreId, id, storeInfo.marketPosCodeWhenMarketSelected
                    )
                )
            )
            .collect { result ->
                when (result) {
                    is SuccessResult -> postResult(result.data, result.responseMessage)
                    is ErrorResult   -> postError(result.reason)
                    is ErrorResult2  -> handleErrorResult(result)
                }
            }
    }
}
