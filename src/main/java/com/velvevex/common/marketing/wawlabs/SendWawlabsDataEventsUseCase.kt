/*
 * Sends three kinds of marketing events (search, product detail view and add to cart) to the
 * repository, each tagged with the device id and a site key chosen by the selected store type.
 * Each public method reads the site key on the caller's thread, then builds the request and
 * launches it in this class's own coroutine scope. Calls return at once, and nothing here waits
 * for or inspects the result.
 */
package com.velvevex.common.marketing.wawlabs

import com.velvevex.repository.data.marketing.wawlabs.repository.WawlabsRepository
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsAddToCartDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsEvent
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsProductDetailDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsSearchDataRequest
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.androidcore.coroutines.launchJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SendWawlabsDataEventsUseCase(
    private val repository: WawlabsRepository,
    private val storeUseCase: StoreUseCase,
    private val deviceId: String,
    dispatcher: CoroutineContext,
) {
    /**
     * The context on the right of plus wins for shared keys, so a dispatcher passed in replaces
     * Dispatchers.Main, and Main stays only when the injected context has no dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main + dispatcher)

    /**
     * This when is an expression over the enum, so it must be exhaustive, and a new StoreType
     * value will not compile until it gets its own key here.
     */
    private fun getSiteKey() = when (storeUseCase.getSelectedStoreType()) {
        StoreType.STORE -> "KNZWB-504467054"
        StoreType.MARKET -> "KNZWB-2640714546"
    }

    fun sendAddToCartData(productId: String, searchQuery: String) {
        // The key is read before launching, so the event carries the store selected at call time
        // even if the selection changes before the coroutine runs.
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                // Unlike the other two requests, add-to-cart nests device id, product and keyword
                // in a WawlabsEvent and keeps uid at the outer level.
                sendWawlabsAddToCartData(
                    WawlabsAddToCartDataRequest(
                        event = WawlabsEvent(
                            ga = deviceId,
                            productId = productId,
                            wawKeyword = searchQuery
                        ),
                        uid = siteKey
                    )
                )
            }
        }
    }

    fun sendProductDetailData(productId: String, searchQuery: String) {
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                sendWawlabsProductDetailData(
                    WawlabsProductDetailDataRequest(
                        ga = deviceId,
                        productId = productId,
                        uid = siteKey,
                        wawKeyword = searchQuery
                    )
                )
            }
        }
    }

    fun sendSearchData(searchQuery: String) {
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                // The search event carries the query as enterSearch and has no product id.
                sendWawlabsSearchData(
                    WawlabsSearchDataRequest(
                        enterSearch = searchQuery,
                        ga = deviceId,
                        uid = siteKey
                    )
                )
            }
        }
    }
}
