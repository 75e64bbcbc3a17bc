/*
 * Asks the server to cancel a refund, gift card or shopping card applied to the selected store's
 * cart, in a coroutine on the view model's scope. On success it posts the server's message and,
 * for the gift card and shopping card types, marks the gift card as not applied. It then posts the
 * new summary and rewrites the price and installments from it. Failures go to postError or
 * handleErrorResult.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto
import com.velvevex.repository.model.enums.RefundOrGiftCardType

fun CreditCardViewModel.cancelRefundGiftCard(refundType: String?) = viewModelScope.launch {
    cancelRefundInteractor.execute(
        CancelRefundInteractor.CancelRefundParams(
            CancelRefundGiftCardDto(
                storeId = storeInfo.selectedStoreId,
                cartId = storeInfo.selectedCartId,
                eventType = refundType,
                pickUpStore = storeInfo.marketPosCodeWhenMarketSelected
            )
        )
    ).collect { result ->
        when (result) {
            is SuccessResult -> {
                val data = result.data
                postMessage(result.responseMessage)
                // True only for the shopping card type; with the gift card check below, both types
                // clear giftCardAppliedLiveData, and any other type leaves it as it was.
                val isBoolean = refundType == RefundOrGiftCardType.SHOPPINGCARD.type
                if (isBoolean) {
                    giftCardAppliedLiveData.value = false
                } else {
                    if (refundType == RefundOrGiftCardType.GIFTCARD.type) {
                        giftCardAppliedLiveData.value = false
                    }
                }
                // The summary is posted first, then updatePriceFromSummary rewrites the total from
                // its last item, then installments are recalculated for the saved card or for a
                // typed number of at least eight characters.
                giftCardSummariesLiveData.value = data?.summaryList
                updatePriceFromSummary(data?.summaryList)
                recalculateInstallmentsForSavedCard()
            }
            is ErrorResult -> postError(result.reason)
            is ErrorResult2 -> handleErrorResult(result)
        }
    }
}
