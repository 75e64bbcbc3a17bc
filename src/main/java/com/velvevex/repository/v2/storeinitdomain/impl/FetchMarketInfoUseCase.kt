package com.velvevex.repository.v2.storeinitdomain.impl

import com.velvevex.repository.data.store.repository.StoreRepository
import delivery.DeliveryApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import quatavik.PreferenceHolder
import app.store2.StoreSession
import app.checkout.state.Success

class FetchMarketInfoUseCase(
    private val storeRepository: StoreRepository,
    private val deliveryApi: DeliveryApi,
    private val preferencesHolder: PreferenceHolder,
    private val gustoMarketInfoUseCase: StoreSession
) {

    /**
     * The district code is read once, when fetchInfo is called, not each time the flow is
     * collected.
     */
    fun fetchInfo() =
        storeRepository.fetchMarketInfo(deliveryApi.currentCodes().selectedDistrictCode).flatMapLatest { result ->
            flow {
                when (result) {
                    is Success -> {
                        // Any value other than true clears the saved market address display name.
                        when (result.response.isPickupActive) {
                            true -> {}
                            else -> {
                                preferencesHolder.clearMarketAddressDisplayName()
                            }
                        }
                        storeRepository.updateMarketInfoAndLoadStoreInfo(result.response)
                        gustoMarketInfoUseCase.setMarketInfo(
                            result.response.location
                        )
                    }
                    else -> {}
                }
                // Every result is passed on; a Success is passed on only after market info is
                // stored, so collectors see the updated state.
                emit(result)
            }
        }
}
