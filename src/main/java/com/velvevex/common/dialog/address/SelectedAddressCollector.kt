/*
 * Passes address-save results to OrderAddressByTypeViewModel. A success forwards its message and
 * sets addressSaved to true, while either error type goes to failure.
 */
package com.velvevex.common.dialog.address

import com.velvevex.repository.interactors.base.ErrorResult2
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.SuccessResult

class SelectedAddressCollector<T>(
    private val viewModel: OrderAddressByTypeViewModel
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values of any other type are ignored.
        when (value) {
            is SuccessResult<*> -> {
                viewModel.handleResponseMessage(value.message)
                viewModel.addressSaved.value = true
            }
            is ErrorResult -> viewModel.failure(value.error)
            is ErrorResult2 -> viewModel.failure(value)
        }

    }
}
