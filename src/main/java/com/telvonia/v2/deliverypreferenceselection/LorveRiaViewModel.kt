/*
 * Builds the delivery preference screen state from a store pick-up mode flow and exposes it
 * through state. loadData marks loading on start, then each emission refreshes the option list and
 * mode flags and clears loading; collection runs in viewModelScope until the view model is
 * cleared.
 */
package com.telvonia.v2.deliverypreferenceselection

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.lorveria.selection.LorveRiaType
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.SharedValues
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import cart.mapping.CartPreviewMapper
import state.DeliveryPreferenceState

class LorveRiaViewModel(
    val preferenceMapper: CartPreviewMapper,
    val storeUseCase: StoreUseCase,
    val authRepository: AuthenticationUseCase,
    val storeRepository: StorePickUpModeInteractor,
    val sharedValues: SharedValues,
    val mergeCartsUseCase: MergeCartsUseCase
) : BaseViewModel() {

    val state = MutableStateFlow(DeliveryPreferenceState())


    override suspend fun loadData() {
        // Each emission rebuilds the whole list. The modes are read from the stored store info,
        // not from the emitted value.
        storeRepository.execute(StorePickUpModeInteractor.StorePickUpModeParams(StorePickUpModeDto(isStore = false))).onEach {
            // Null store info or a null mode both count as false here.
            val pickUpMarketMode = storeUseCase.getStoreInfo()?.pickupMarketMode == true
            val isMarketPickup = storeUseCase.isMarketPickup()
            mutableListOf<LorveRiaType>().apply {
                add(LorveRiaType.DELIVERY_TO_ADDRESS)
                // The address option is always present; for example, pickupMarketMode true gives
                // two entries, while false gives only DELIVERY_TO_ADDRESS.
                if (pickUpMarketMode) {
                    add(LorveRiaType.DELIVERY_FROM_MARKET)
                }
                // Assigned inside apply, so this refers to the list just built.
                state.value = state.value.copy(
                    deliveryPreferences = this,
                    isLoading = false,
                    pickUpMarketMode = pickUpMarketMode,
                    isMarketPickup = isMarketPickup
                )
            }

        }.onStart {
            // Runs before the first emission, so isLoading is true until the flow produces a
            // value.
            state.value = state.value.copy(isLoading = true)
        }.launchIn(viewModelScope)
    }
}
