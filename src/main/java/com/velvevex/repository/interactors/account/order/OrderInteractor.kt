/*
 * Runs one of five order operations against the network source, chosen by the constructor branch.
 * run casts the incoming Params to the input class nested in the matching single-purpose
 * interactor. Each private method then passes that input's dto to the matching network call and
 * emits the result once. Because branch never changes, an instance stays bound to one operation
 * for its whole lifetime.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.account.order.CancelAndReOrderInteractor.CancelAndReOrderRunInput as CancelAndReOrderRequest
import com.velvevex.repository.interactors.account.order.CancelOrderInteractor.CancelOrderRunInput as CancelOrderRequest
import com.velvevex.repository.interactors.account.order.ChangeOrderInteractor.ChangeOrderRunInput as ChangeOrderRequest
import com.velvevex.repository.interactors.account.order.ReOrderInteractor.ReOrderRunInput as ReOrderRequest
import com.velvevex.repository.interactors.account.order.ReturnOrderInteractor.ReturnOrderRunInput as ReturnOrderRequest
import common.Params as Request
import result.ApiResult

// branch selects the order operation: 0 cancel and reorder, 1 cancel, 2 change, 3 reorder, otherwise return
class OrderInteractor(val branch: Int) : BaseInteractor<Any, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, request: Request) {
        // Values above 3 and negative values such as -1 both fall through to returnOrder, so the
        // request must then be a ReturnOrderRunInput.
        when (branch) {
            0 -> cancelAndReOrder(flow, request as CancelAndReOrderRequest)
            1 -> cancelOrder(flow, request as CancelOrderRequest)
            2 -> changeOrder(flow, request as ChangeOrderRequest)
            3 -> reOrder(flow, request as ReOrderRequest)
            else -> returnOrder(flow, request as ReturnOrderRequest)
        }
    }

    private suspend fun cancelAndReOrder(flow: FlowCollector<ApiResult<Any>>, request: CancelAndReOrderRequest) {
        flow.emit(networkSource.cancelAndReOrder(request.dto))
    }

    private suspend fun cancelOrder(flow: FlowCollector<ApiResult<Any>>, request: CancelOrderRequest) {
        flow.emit(networkSource.cancelOrder(request.dto))
    }

    private suspend fun changeOrder(flow: FlowCollector<ApiResult<Any>>, request: ChangeOrderRequest) {
        flow.emit(networkSource.changeOrder(request.dto))
    }

    private suspend fun reOrder(flow: FlowCollector<ApiResult<Any>>, request: ReOrderRequest) {
        flow.emit(networkSource.reOrder(request.dto))
    }

    private suspend fun returnOrder(flow: FlowCollector<ApiResult<Any>>, request: ReturnOrderRequest) {
        flow.emit(networkSource.returnOrder(request.dto))
    }
}
