/*
 * Handles each Result emitted while the store type is being changed, working on the state of the
 * ChangeStoreUseCase passed in. A Failure republishes the requested type on marketStoreEvents. Any
 * other result for a market type with neither a delivery nor a pickup market id fires marketEvents
 * and stops. Otherwise it refreshes favorites, records the new selected type and, when
 * notifyChange is set, posts storeChangeEvents.
 */
package com.velvevex.repository.domain.store

import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Result

class ChangeStoreCollector(
    val changeStoreUseCase: ChangeStoreUseCase,
    val storeType: StoreType,
    val notifyChange: Boolean,
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        when (value) {
            is Failure -> {
                changeStoreUseCase.marketStoreEvents.setValue(storeType)
            }

            else -> {
                // The market-id check that changeStore makes is read again here, when each result
                // arrives, so an emission after both ids are empty fires marketEvents instead of
                // switching.
                if (storeType.isMarket()) {
                    val storeInfoProvider =
                        changeStoreUseCase.storeUseCase.storeRepository.remoteSource.storeInfo
                    if (storeInfoProvider.deliveryMarketId.isNullOrEmpty() &&
                        storeInfoProvider.pickupMarketId.isNullOrEmpty()
                    ) {
                        changeStoreUseCase.marketEvents.call()
                        return
                    }
                }

                changeStoreUseCase.favoriteUseCases.fetchFavorites()
                // Only this path changes the selected store type; a Failure leaves it as it was.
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
