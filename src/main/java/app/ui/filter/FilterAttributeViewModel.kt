package app.ui.filter

import androidx.lifecycle.ViewModel
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Filtre detay ekranının durumunu (filtre ve seçili item'lar) tutan ViewModel.
 */
class FilterAttributeViewModel : ViewModel() {

    private val _filterState = MutableStateFlow(FilterAttributeViewState())
    val filterStateFlow: StateFlow<FilterAttributeViewState> = _filterState.asStateFlow()
    /** The state itself, as FilterDetailFragment seeds it from its arguments. */
    val filterState get() = _filterState

    // Kategori filtresinde seçim onaylandığında tetiklenir
    private val _toggleEventDistribution = Channel<Boolean>()
    /**
     * receiveAsFlow gives each event to only one collector.
     */
    val toggleEventDistributionFlow = _toggleEventDistribution.receiveAsFlow()

    // Kategori dışındaki filtrelerde seçim onaylandığında tetiklenir
    private val _selectEventDistribution = Channel<Boolean>()
    val selectEventDistributionFlow = _selectEventDistribution.receiveAsFlow()

    /**
     * Tüm item'ların seçimini kaldırır.
     */
    fun clearSelection() {
        val current = _filterState.value
        // A null list becomes empty, so after clearing, detailItems is never null.
        val clearedItems = (current.filters.detailItems ?: emptyList()).map { it.copy(selected = false) }
        val newFilters = current.filters.copy(detailItems = clearedItems.toMutableList())
        _filterState.value = _filterState.value.copy(filters = newFilters)
    }

    /**
     * Aynı değere sahip item'ın seçim durumunu günceller, diğerlerine dokunmaz.
     */
    fun updateItemSelection(item: FilterAttributeItem) {
        // update may rerun this lambda if the state changed in the meantime. Every item with an
        // equal value is changed, and a null list stays null.
        _filterState.update { state ->
            val updatedDetailItems = state.filters.detailItems?.map {
                if (it.value == item.value) it.copy(selected = item.selected)
                else it
            }
            state.copy(filters = state.filters.copy(detailItems = updatedDetailItems?.toMutableList()))
        }
    }

    /**
     * Aynı değere sahip item'ın seçim durumunu günceller, diğer tüm item'ların seçimini kaldırır.
     */
    fun setItemSelectedExclusive(item: FilterAttributeItem) {
        _filterState.update { state ->
            val updatedDetailItems = state.filters.detailItems?.map {
                // Example: a is selected and b is not. Passing b with selected true leaves b
                // selected and clears a. Passing selected false clears all.
                if (it.value == item.value) it.copy(selected = item.selected)
                else it.copy(selected = false)
            }
            state.copy(filters = state.filters.copy(detailItems = updatedDetailItems?.toMutableList()))
        }
    }

    /**
     * Filtre anahtarına göre ilgili seçim olayını yayımlar.
     */
    fun emitSelectionEvent() {
        if (_filterState.value.filters.filterKey == KEY_CATEGORY) {
            // trySend does not suspend. On the default rendezvous channel the event is lost unless
            // a collector is waiting.
            _toggleEventDistribution.trySend(true)
        } else {
            _selectEventDistribution.trySend(true)
        }
    }

    /** The search box's term, which narrows the shown items. */
    fun setSearchEventValue(term: String) = _filterState.update { it.copy(searchTerm = term) }

    /** Empties the search box's term, so every item shows again. */
    fun clearSearch() = setSearchEventValue("")

    companion object {
        const val KEY_CATEGORY: String = "category"
    }
}
