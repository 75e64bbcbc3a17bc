package com.velvevex.repository.domain.cartoperations

import app.cart2.CartPreview
import app.cart2.TempCartItemRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.IdleState
import result.ItemUpdate
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

class CartPreviewUseCase {
    val state = MutableStateFlow<Result2?>(IdleState())
    private var cartId: TempCartItemRequest? = null
    /**
     * On Success, the shared state flow is returned so later updates reach the caller. Failure and
     * loading become a one-shot flow.
     */
    private suspend fun fetchCartPreviewIfNeeded(response: Result2) = when (response) {
        is Success -> state
        is Failure,
        is LoadingState -> flowOf(response)
    }

    /**
     * Only Success is published. Reassigning the current value emits nothing, because StateFlow
     * skips equal values.
     */
    private suspend fun fetchPreviewCart(response: Result2) {
        when (response) {
            is Success -> state.emit(response)
            else -> state.value = state.value
        }
    }

    private fun clearCartId(it: CartPreview) {
        cartId = null
    }

    /**
     * Does nothing while state holds null.
     */
    private fun collectResult(actionResult: Result2) {
        state.value?.setResult(actionResult)
    }

    private fun updateOrAddItemToCart(
        isEnable: ErrorData,
        itemId: String,
        quantity: Int,
        stringName: String,
        canCheckPrice: Boolean,
    ) {
        // Only an ItemUpdate records a pending item request. Other results keep the previous
        // cartId.
        if (isEnable is ItemUpdate) {
            cartId =
                TempCartItemRequest(quantity, itemId, stringName, canCheckPrice)
        }
        val value = state.value
        // State is re-published only when it currently holds Success; otherwise it stays
        // unchanged.
        if (value is Success) {
            val cartPreview = value.data as CartPreview
            // Re-publish the current state, with a fresh copy of the cart preview on success
            state.value = when (val current = state.value) {
                is Success -> Success((current.data as CartPreview).copy(), current.message)
                is Failure -> Failure(current.error)
                is LoadingState -> LoadingState()
                is IdleState -> IdleState()
                null -> null
                else -> throw IllegalStateException("Result source is unknown.")
            }
        }
    }

}
