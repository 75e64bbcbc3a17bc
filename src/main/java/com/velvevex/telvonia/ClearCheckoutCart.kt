/*
 * Sends a clear-cart request for the selected store and cart ids on the view model's scope, then
 * reacts to each result the flow emits. Missing ids are sent as empty strings.
 */
package com.velvevex.telvonia

import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.cart.ClearCheckoutCartInteractor
import com.velvevex.repository.model.dto.ClearCheckoutCartDto
import kotlinx.coroutines.launch

/**
 * The caller's onComplete runs for SuccessResult and ErrorResult. It is not called for
 * ErrorResult2, so a caller waiting on it gets no signal in that case.
 */
internal fun MainViewModel.clearCheckoutCart(onComplete: () -> Unit) {
    viewModelScope.launch {
        clearCheckoutCartInteractor.execute(
            ClearCheckoutCartInteractor.ClearCheckoutCartRequest(
                ClearCheckoutCartDto(
                    storeInfoWrapper.selectedStoreId ?: "",
                    storeInfoWrapper.selectedCartId?: ""
                )
            )
        ).collect {
            when (it) {
                is SuccessResult -> {
                    onComplete()
                }
                is ErrorResult -> {
                    onComplete()
                }
                is ErrorResult2 -> {
                    // Only an InteractorFailure reaches the activity, as a no-connection error;
                    // other ErrorResult2 kinds end here silently.
                    handleErrorResult(it)
                }
            }
        }
    }
}
