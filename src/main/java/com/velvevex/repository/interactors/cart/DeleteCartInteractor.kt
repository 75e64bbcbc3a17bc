/*
 * Deletes a cart and, after a successful delete, starts the cart preview flow in GlobalScope
 * without waiting for it. The collector then receives a success wrapping the delete call's value.
 * A failed delete emits its failure and starts nothing.
 */
package com.velvevex.repository.interactors.cart

import action.DeleteCartAction
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import result.SuccessResult
import app.checkout.state.Success
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The opt-in is needed because run launches work into GlobalScope.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class DeleteCartInteractor @Inject constructor() : BaseInteractor<Any?, Request>() {
    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase

    override suspend fun run(flowCollector: FlowCollector<ApiResult<Any?>>, params: Request) {
        params as DeleteCartAction

        when (val result = networkSource.deleteCart(action = params.dto)) {
            is Success -> {
                // Because the work runs in GlobalScope, it is bound to no caller. It keeps running
                // after this flow's collector finishes or is cancelled, and its outcome never
                // reaches this flow.
                fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow().safeLaunchIn(GlobalScope)

                // The success is emitted right after the launch, without waiting for the preview
                // work to finish.
                flowCollector.emit(SuccessResult(null, result.value))
            }

            is Failure -> {
                flowCollector.emit(result)
            }

        }
    }
}
