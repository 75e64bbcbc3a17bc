/*
 * Loads pages of T for a PageKeyedDataSource by running the subclass's interactor flow on a
 * background scope and sorting each emitted item by type: view states go to stateData, errors go
 * to errorData, and success lists go to the paging callback. Page keys start at 1, and each
 * successful page sets the next key to its own key plus one. All loads share one scope, which is
 * cancelled on invalidate. Concrete classes must also implement InteractorPagingDataSource,
 * because both loads cast this to it.
 */
package com.velvevex.core.base.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.common.data.model.result.CartActionResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import app.common.feature.listing.paging.InteractorPagingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BasePagingDataSource<T : Any> : PageKeyedDataSource<Int, T>() {

    /**
     * Values arrive from background coroutines through postValue, so observers get them on the
     * main thread, and several quick posts may collapse into the last one.
     */
    val stateData = MutableLiveData<ViewState>()
    val errorData = MutableLiveData<CartActionResult>()

    /**
     * SupervisorJob lets one load fail without cancelling the other loads launched in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun postState(state: ViewState) {
        stateData.postValue(state)
    }

    fun postError(reason: CartActionResult) {
        errorData.postValue(reason)
    }

    /**
     * The scope is cancelled before the source is marked invalid, so its collections stop and no
     * longer post states or call stale callbacks.
     */
    override fun invalidate() {
        scope.cancel()
        super.invalidate()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        // Pages are requested through the concrete source's interactor and request template.
        val source = this as InteractorPagingDataSource

        scope.launch {
            // The initial load always asks for page 1 with the template's query and ignores
            // params.
            source.interactor.execute(source.request.copy(source.request.query, 1)).collect {
                // The three checks are independent, so an item matching more than one type is
                // routed to each match.
                if (it is ViewState) {
                    postState(it)
                }

                if (it is ErrorResult) {
                    postError(it.result)
                }

                if (it is SuccessResult<*>) {
                    val result = it.result as List<T>
                    // Next key 2 makes the first loadAfter request page 2.
                    callback.onResult(result, 1, 2)
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val source = this as InteractorPagingDataSource

        scope.launch {
            source.interactor.execute(source.request.copy(source.request.query, params.key)).collect {
                if (it is ViewState) {
                    postState(it)
                }

                if (it is ErrorResult) {
                    postError(it.result)
                }

                if (it is SuccessResult<*>) {
                    val result = it.result as List<T>
                    // The next key grows by one per page: for example, page 3 hands 4 to the next
                    // loadAfter.
                    callback.onResult(result, params.key + 1)
                }
            }
        }
    }

    /**
     * Paging only moves forward, and this callback is never called.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }
}
