package com.velvevex.repository.domain.store

import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import resource.Resource

class ChangeStoreCollector(
    val changeStoreUseCase: ChangeStoreUseCase,
    val storeType: StoreType,
    val notifyChange: Boolean,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Failure -> {
                // On failure only marketStoreEvents receives the type. Favorites are not refetched
                // and the selected store type stays as it was.
                changeStoreUseCase.marketStoreEvents.value = storeType
            }

            else -> {
                if (storeType.isMarket()) {
                    val storeInfoProvider =
                        changeStoreUseCase.storeUseCase.storeRepository.remoteSource.storeInfoProvider
                    // A market with neither a delivery nor a pickup market id cannot be switched
                    // to. marketEvents fires instead, and nothing below runs.
                    if (storeInfoProvider.getDeliveryMarketId().isNullOrEmpty() &&
                        storeInfoProvider.getPickupMarketId().isNullOrEmpty()
                    ) {
                        changeStoreUseCase.marketEvents.trigger()
                        return
                    }
                }

                changeStoreUseCase.favoriteUseCases.fetchFavorites()
                changeStoreUseCase.storeInfoWrapper.updateSelectedStoreType(storeType)

                // changeStore passes false unless invoke asks to notify, so a plain changeStore never
                // posts storeChangeEvents.
                if (notifyChange) {
                    changeStoreUseCase.storeChangeEvents.postValue(storeType)
                }
            }
        }
    }

}
