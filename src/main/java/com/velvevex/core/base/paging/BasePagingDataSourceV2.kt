/*
 * Runs the same forward-only paging as the first version, but subclasses supply each page through
 * loadPage and turn the raw R into list items through convertResult. Each successful page posts
 * its raw R to resultData before the converted list goes to the callback. States from the initial
 * load go to stateData, while states from later pages go to pagingStateData, which keeps the two
 * kinds of progress apart. Invalidating cancels the shared scope and stops any collection still in
 * flight.
 */
package com.velvevex.core.base.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.common.data.model.result.CartActionResult
import app.checkout.state.ErrorResult
import app.common.data.model.result.LoadResult
import result.SuccessResult
import app.checkout.state.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BasePagingDataSourceV2<R : Any, T : Any> : PageKeyedDataSource<Int, T>() {

    /**
     * Holds the raw R of the latest successful page, whether initial or later.
     */
    val resultData = MutableLiveData<R>()

    val stateData = MutableLiveData<ViewState>()

    /**
     * Receives only loadAfter states, whereas stateData receives only initial-load states.
     */
    val pagingStateData = MutableLiveData<ViewState>()

    val errorData = MutableLiveData<CartActionResult>()

    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun postInitialState(state: ViewState) {
        stateData.postValue(state)
    }

    fun postAfterState(state: ViewState) {
        pagingStateData.postValue(state)
    }

    fun postError(reason: CartActionResult) {
        errorData.postValue(reason)
    }

    override fun invalidate() {
        scope.cancel()
        super.invalidate()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        scope.launch {
            // Pages are 1-based, and the first load always requests index 1.
            loadPage(1).collect {
                if (it is ViewState) {
                    postInitialState(it)
                }

                if (it is ErrorResult) {
                    postError(it.result)
                }

                if (it is SuccessResult<*>) {
                    // The cast is to a nullable type, so a null payload reaches convertResult
                    // unchanged.
                    val result = it.result as R?
                    resultData.postValue(result)
                    // Previous key 1 and next key 2, so the first loadAfter calls loadPage(2).
                    callback.onResult(convertResult(result), 1, 2)
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

        scope.launch {
            loadPage(params.key).collect {
                if (it is ViewState) {
                    postAfterState(it)
                }

                if (it is ErrorResult) {
                    postError(it.result)
                }

                if (it is SuccessResult<*>) {
                    val result = it.result as R?
                    resultData.postValue(result)

                    val list = convertResult(result)
                    // For example, after page 2 the next key is 3.
                    callback.onResult(list, params.key + 1)
                }
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    /**
     * Called with 1 and then with each successive key; emitted items are routed by their runtime
     * type.
     */
    abstract fun loadPage(pageIndex: Int): Flow<LoadResult<R>>

    /**
     * Must accept null and return the items to show for one page.
     */
    abstract fun convertResult(data: R?): List<T>
}
