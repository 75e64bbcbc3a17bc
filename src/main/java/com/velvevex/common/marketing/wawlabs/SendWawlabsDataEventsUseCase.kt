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
import kotlinx.coroutines.flow.collect

/**
 * Analytics calls are fire-and-forget: each send method returns at once and runs the request in
 * this scope.
 */
class SendWawlabsDataEventsUseCase(
    private val repository: WawlabsRepository,
    private val storeUseCase: StoreUseCase,
    private val deviceId: String,
    dispatcher: CoroutineContext,
) {
    /**
     * The given dispatcher is added after Main, so any dispatcher it holds replaces Main.
     */
    private val scope = CoroutineScope(Dispatchers.Main + dispatcher)

    /**
     * The when is exhaustive over StoreType, so a new store type will not compile until it gets
     * its own site key.
     */
    private fun getSiteKey() = when (storeUseCase.getSelectedStoreType()) {
        StoreType.STORE -> "KNZWB-504467054"
        StoreType.MARKET -> "KNZWB-2640714546"
    }

    fun sendAddToCartData(productId: String, searchQuery: String) {
        // The key is read before launching, so it matches the store selected at call time even if
        // the store changes before the coroutine runs.
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                addToCartData(
                    WawlabsAddToCartDataRequest(
                        dataEvent = WawlabsEvent(
                            clientId = deviceId,
                            productId = productId,
                            searchQuery = searchQuery
                        ),
                        siteKey = siteKey
                    )
                ).collect()
            }
        }
    }

    fun sendProductDetailData(productId: String, searchQuery: String) {
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                productDetailData(
                    WawlabsProductDetailDataRequest(
                        clientId = deviceId,
                        itemId = productId,
                        siteKey = siteKey,
                        searchQuery = searchQuery
                    )
                ).collect()
            }
        }
    }

    fun sendSearchData(searchQuery: String) {
        val siteKey = getSiteKey()
        with(repository) {
            scope.launchJob {
                searchData(
                    WawlabsSearchDataRequest(
                        searchQuery = searchQuery,
                        clientId = deviceId,
                        siteKey = siteKey
                    )
                ).collect()
            }
        }
    }
}
