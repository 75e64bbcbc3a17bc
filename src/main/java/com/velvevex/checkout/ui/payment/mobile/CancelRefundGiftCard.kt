/*
 * Sends a cancel-refund request for the selected cart and applies the reply to the view model. The
 * request combines the store, cart and market code from storeInfo with the caller's refund type,
 * and the interactor's flow is collected in viewModelScope. On success the response message is
 * handled, the summary list is published and totalPrice is recomputed from the list's last entry.
 */
package com.velvevex.checkout.ui.payment.mobile

import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import kotlinx.coroutines.launch

fun MobilePaymentViewModel.cancelRefundGiftCard(refundType: String) {
    viewModelScope.launch {

        val cancelRefundDto = CancelRefundGiftCardDto(
            storeId = storeInfo.selectedStoreId,
            cartId = storeInfo.selectedCartId,
            refundType = refundType,
            marketPosCode = storeInfo.marketPosCodeWhenMarketSelected
        )

        cancelRefundInteractor.execute(CancelRefundInteractor.CancelRefundParams(cancelRefundDto))
            .collect {
                // Unlike the event-based result handlers, every ErrorResult2 goes to
                // handleInteractorFailure, and any other result type is ignored because this when
                // has no else branch.
                when (it) {
                    is SuccessResult -> {
                        val model = it.data
                        val message = it.message
                        handleResponseMessage(message)
                        // isProcessing is set to false only when refundType equals the
                        // SHOPPINGCARD or GIFTCARD type string; any other value leaves it
                        // unchanged.
                        if (refundType == RefundOrGiftCardType.SHOPPINGCARD.type) isProcessing.value = false else if(refundType == RefundOrGiftCardType.GIFTCARD.type) isProcessing.value = false
                        giftCardSummaries.value = model?.summaryList
                        updatePriceFromSummary(model?.summaryList)
                    }

                    is ErrorResult -> {
                        handleError(it.reason)
                    }

                    is ErrorResult2 -> {
                        handleInteractorFailure(it)
                    }
                }
            }
    }

}
