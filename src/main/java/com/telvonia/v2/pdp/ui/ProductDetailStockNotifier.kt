/*
 * Turns a stock notification result into one outcome: success sends a close event with the
 * response message, an interactor failure sends a generic error event, and an ErrorResult passes
 * its reason to the caller's onFailure.
 */
package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import app.checkout.state.GenericError
import com.velvevex.repository.interactors.base.Reason
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import product.state.Failure
import productstate.SuccessWithMessage

internal suspend fun ProductDetailViewModel.handleNotifyProductInStockResult(
    result: ApiResult<BaseResponseMessage?>,
    onFailure: (Reason) -> Unit,
) {

        when (result) {
            is SuccessResult -> {
                // A null response or content becomes an empty message; send suspends until the
                // channel takes it.
                closeEventChannel.send(SuccessWithMessage(result.data?.content.orEmpty()))
            }
            is ErrorResult -> {
                onFailure(result.reason)
            }
            is ErrorResult2.InteractorFailure -> {
                errorEventChannel.send(Failure(GenericError()))
            }
        }
}
