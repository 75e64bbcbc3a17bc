/*
 * Routes each result of the merge-order flow back to AvailableOrderDialogViewModel. Success posts
 * the message and the MergeOrderEntity, ErrorResult posts its reason, and ErrorResult2 goes to
 * errorHybrisForCart.
 */
package com.velvevex.cart.ui.availableorder

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class MergeOrderCollector(
    private val model: AvailableOrderDialogViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is SuccessResult<*> -> {
                model.postMessage(value.message as? BaseResponseMessage)
                // Unlike the message's safe cast, this is a hard cast, so non-null data of another
                // type throws ClassCastException.
                model.dataLiveData.postValue(value.data as MergeOrderEntity?)
            }
            is ErrorResult -> model.postError(value.reason)
            is ErrorResult2 -> model.errorHybrisForCart<Any>(value)
        }
    }
}
