package com.telvonia.v2.deliverypreferenceselection

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.authentication.AuthRepository
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.lorveria.selection.LorveRiaType
import com.velvevex.repository.domain.store.StorePickupRepository
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.SharedValues
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import mapper.CartPreviewMapper
import state.DeliveryPreferenceState

class LorveRiaViewModel(
    val preferenceMapper: CartPreviewMapper,
    val storeUseCase: StoreUseCase,
    val authRepository: AuthRepository,
    val storeRepository: StorePickupRepository,
    val sharedValues: SharedValues,
    val mergeCartsUseCase: MergeCartsUseCase
) : BaseViewModel<Any?>() {

    val state = MutableStateFlow(DeliveryPreferenceState())


    override suspend fun load() {
        // Each emission rebuilds the whole list. The modes are read from storeUseCase.storeMode,
        // not from the emitted value.
        storeRepository.observePickupMode(false).onEach {
            val pickUpMarketMode = storeUseCase.storeMode.pickUpMarketMode
            val isMarketPickup = storeUseCase.storeMode.isMarketPickup
            mutableListOf<LorveRiaType>().apply {
                // Address delivery is always offered, and always first. With pickUpMarketMode
                // false, the list is just [DELIVERY_TO_ADDRESS].
                add(LorveRiaType.DELIVERY_TO_ADDRESS)
                if (pickUpMarketMode) {
                    add(LorveRiaType.DELIVERY_FROM_MARKET)
                }
                state.value = state.value.copy(
                    deliveryPreferences = this,
                    isLoading = false,
                    pickUpMarketMode = pickUpMarketMode,
                    isMarketPickup = isMarketPickup
                )
            }

        }.onStart {
            // Runs before the first emission, and each later emission sets isLoading back to
            // false.
            state.value = state.value.copy(isLoading = true)
        }.launchIn(viewModelScope)
    }
}
