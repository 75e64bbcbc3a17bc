package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import apiresult.FailureReason
import result.SuccessResult
import com.velvevex.repository.interactors.base.Interactor
import com.velvevex.repository.model.entities.BaseResponseMessage
import productdetail.ProductDetailEvent

/**
 * On success, shows the response message, or an empty message when the body or its content is
 * null. An ErrorResult goes to onFailure, and other failures emit Unknown.
 */
internal suspend fun ProductDetailViewModel.handleNotifyProductInStockResult(
    result: ApiResult<BaseResponseMessage?>,
    onFailure: (FailureReason) -> Unit,
) {

        when (result) {
            is SuccessResult -> {
                notificationEvents.emit(ProductDetailEvent.Message(result.data?.content.orEmpty()))
            }
            is ErrorResult -> {
                onFailure(result.reason)
            }
            is Interactor.InteractorFailure -> {
                notificationEvents.emit(ProductDetailEvent.Unknown)
            }
        }
}
