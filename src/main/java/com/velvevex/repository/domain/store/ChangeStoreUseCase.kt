/*
 * Switches the app between store types and reports the progress through LiveData events.
 * changeStore fires marketEvents and returns when a market type is asked for but no market id is
 * known. Otherwise it resolves the store id, fetches a cart preview for the target type and hands
 * every result to a ChangeStoreCollector, which applies the change. storeTypeEvents is set to the
 * requested type as collection starts and reset to the type storeUseCase reports when the flow
 * ends, however it ends.
 */
package com.velvevex.repository.domain.store

import com.velvevex.repository.data.remote2
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.v2.storeinitdomain.impl.FetchMarketInfoUseCase
import app.common.util.EventTrigger
import app.common.util.TrackedLiveData
import app.checkout.state.Result
import app.checkout.state.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ChangeStoreUseCase(
    val storeInfoWrapper: StoreInfoWrapper,
    val storeUseCase: StoreUseCase,
    val authUseCase: AuthenticationUseCase,
    val cartOperationsUseCase: FetchCartPreviewAndSaveCartIdUseCase,
    val favoriteUseCases: FavoriteUseCase,
    val storeInitUseCase: FetchMarketInfoUseCase
) {
    val storeTypeEvents = TrackedLiveData<StoreType>()
    /**
     * Set by ChangeStoreCollector to the requested type when the change yields a Failure.
     */
    val marketStoreEvents = TrackedLiveData<StoreType>()
    /**
     * Posted by ChangeStoreCollector after a non-failure result, only when notifyChange is true.
     */
    val storeChangeEvents = TrackedLiveData<StoreType>()

    /**
     * Fired when a market type is requested but neither a delivery nor a pickup market id is
     * known, and the change is dropped.
     */
    val marketEvents = EventTrigger()

    /** Switches the selected store type; [notifyChange] is handed to the collector (see ChangeStoreCollector). */
    suspend operator fun invoke(storeType: StoreType, notifyChange: Boolean) = changeStore(storeType, notifyChange)

    /** Stores [storeInfoEntity] (a deep link's store) and emits it once stored; the caller publishes it. */
    operator fun invoke(storeInfoEntity: StoreInfoEntity): Flow<Result> = flow {
        // Writes directly through the DAO before emitting, so nothing is emitted if the update
        // throws.
        storeInfoWrapper.persistenceSource.storeInfoDao.updateStoreInfo(storeInfoEntity)
        emit(Success(storeInfoEntity))
    }

    suspend fun changeStore(
        storeType: StoreType,
        notifyChange: Boolean = false,
    ) {
        val storeRepository = storeUseCase.storeRepository
        if (storeType.isMarket()) {
            val storeInfoProvider = storeRepository.remoteSource.storeInfo
            if (storeInfoProvider.deliveryMarketId.isNullOrEmpty() &&
                storeInfoProvider.pickupMarketId.isNullOrEmpty()
            ) {
                marketEvents.call()
                return
            }
        }

        // Falls back to an empty id when the repository has none for this type, so the cart
        // preview is still requested.
        val storeId =
            storeRepository.remoteSource.storeInfo
                .getSelectedStoreIdOrDefaultByStoreType(
                    storeType
                ) ?: ""
        val flow1 = flow {
            emit(storeUseCase.getSelectedStoreType() != storeType)
        }
        val cartPreviewFlow = cartOperationsUseCase.fetchCartPreview(
            storeType.type,
            storeId
        ).map {
            it
        }
        // flow1 emits exactly once, so transformLatest runs the cart-preview fetch once; onStart
        // fires before that fetch starts.
        flow1
            .transformLatest {
                emitAll(cartPreviewFlow)
            }.onStart {
                storeTypeEvents.setValue(storeType)
            }.onCompletion {
                storeTypeEvents.setValue(storeUseCase.getSelectedStoreType())
            }.remote2(false)
            .collect(
                ChangeStoreCollector(
                    this,
                    storeType,
                    notifyChange
                )
            )
    }

}
