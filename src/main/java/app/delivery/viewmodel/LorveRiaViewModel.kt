/*
 * Backs the market selection screen: as soon as it is created, it starts collecting the market
 * info fetch, and it exposes uiState.
 */
package app.delivery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.ui.navigation.PreferenceRepository
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.authentication.AuthenticationGate
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.v2.storeinitdomain.impl.FetchMarketInfoUseCase
import lorveria.LorveRiaSelectionViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LorveRiaViewModel(
    private val preferenceRepository: PreferenceRepository,
    private val storeDataSource: StoreUseCase,
    private val authenticationManager: AuthenticationGate,
    storeInitUseCase: FetchMarketInfoUseCase,
    private val sharedValues: SharedValues,
    private val mergeCartsUseCase: MergeCartsUseCase,
    private val marketPickupRepository: ItemAnalyticsMapper
) : ViewModel() {

    init {
        // launchIn collects the flow in viewModelScope, so the fetch stops when this view model is
        // cleared.
        storeInitUseCase.fetchInfo()
            .onEachSuccess {
            }
            .onEachFailure {
            }
            .onEach {
            }
            .launchIn(viewModelScope)
    }

    /**
     * Starts as true, no items, false, false; as a MutableStateFlow, it gives each new collector
     * the current value at once and every later one after.
     */
    val uiState = MutableStateFlow(LorveRiaSelectionViewState(true, emptyList(), false, false))
}
