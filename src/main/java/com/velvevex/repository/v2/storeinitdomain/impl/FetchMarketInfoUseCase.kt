/*
 * Fetches market info for the current district and passes each result on. On a Success, it first
 * applies the MarketInfoResponse to the store repository's store info and to the StoreSession.
 * Results of any other kind are emitted unchanged, with no side effects.
 */
package com.velvevex.repository.v2.storeinitdomain.impl

import com.velvevex.repository.data.store.repository.StoreRepository
import delivery.DeliveryApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import preferences.PrefManager
import com.velvevex.repository.data.store.source.remote.model.response.MarketInfoResponse
import app.store2.StoreSession
import app.checkout.state.Success

class FetchMarketInfoUseCase(
    private val storeRepository: StoreRepository,
    private val deliveryApi: DeliveryApi,
    val preferencesHolder: PrefManager,
    private val gustoMarketInfoUseCase: StoreSession
) {

    /**
     * A missing district code becomes an empty string through orEmpty. If upstream emits again
     * while an earlier inner flow is still running, flatMapLatest cancels that earlier flow.
     */
    fun fetchInfo() =
        storeRepository.fetchMarketInfo(deliveryApi.currentCodes().selectedDistrictCode.orEmpty()).flatMapLatest { result ->
            flow {
                when (result) {
                    is Success -> {
                        // When pickup is inactive (false or null), the saved display name for the
                        // market is cleared before the info is applied.
                        when ((result.data as MarketInfoResponse).isPickupActive) {
                            true -> {}
                            else -> {
                                preferencesHolder.sharedPreferences.edit().putString("display_name_for_market", null).apply()
                            }
                        }
                        storeRepository.remoteSource.storeInfo.updateMarketInfoAndLoadStoreInfo((result.data as MarketInfoResponse))
                        gustoMarketInfoUseCase.setMarketInfo(
                            (result.data as MarketInfoResponse).location
                        )
                    }
                    else -> {}
                }
                // The result is emitted after the side effects, so collectors see it only once
                // store info and session hold the new market data.
                emit(result)
            }
        }
}
