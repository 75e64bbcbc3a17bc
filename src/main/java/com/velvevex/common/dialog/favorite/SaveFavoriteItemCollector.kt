/*
 * Routes each result of an add-to-wishlist flow back into FavoriteListDialogViewModel. Success
 * data goes to saveResult.l, and errors go to the model's handleError or handleFailure.
 */
package com.velvevex.common.dialog.favorite

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage

import kotlinx.coroutines.flow.FlowCollector

class SaveFavoriteItemCollector(private val model: FavoriteListDialogViewModel) : FlowCollector<ApiResult<BaseResponseMessage>?>  {
    override suspend fun emit(value: ApiResult<BaseResponseMessage>?) {
        // The three checks are independent; a null value matches none of them and is dropped.
        if (value is SuccessResult) {
            model.saveResult.l(value.data)
        }
        if (value is ErrorResult) {
            model.handleError(value.error)
        }
        if (value is ErrorResult2) {
            model.handleFailure(value)
        }
    }
}
