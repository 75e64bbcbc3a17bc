/*
 * Keeps one filter's detail-screen state in a StateFlow whose attribute check flags the selection
 * methods rewrite by copying, and signals the end of filtering on one of two channels chosen by
 * the filter's type.
 */
package com.telvonia.v2.plp.filterDetail

import androidx.lifecycle.ViewModel
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import cp.FilterAttributeState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class FilterAttributeViewModel : ViewModel() {
    private val _filterState = MutableStateFlow(FilterAttributeState())
    val filterStateFlow: StateFlow<FilterAttributeState> = _filterState.asStateFlow()

    /**
     * With a rendezvous channel, trySend delivers only while a collector is already waiting;
     * otherwise it fails and the event is not kept.
     */
    private val _categoryChannel = Channel<Boolean>(Channel.RENDEZVOUS)
    val categoryFlow = _categoryChannel.receiveAsFlow()
    private val _attributeChannel = Channel<Boolean>(Channel.RENDEZVOUS)
    val attributeFlow = _attributeChannel.receiveAsFlow()

    fun updateSelection(item: FilterAttributeItem) {
        // Only the attribute whose id matches takes the item's flag; a null attribute list stays
        // null.
        _filterState.update { state ->
            val updatedAttributes = state.filters.attributes?.map { filter ->
                filter.copy(isChecked = if(filter.id == item.id) item.isChecked else filter.isChecked)
            }
            state.copy(filters = state.filters.copy(attributes = updatedAttributes))
        }
    }

    /**
     * Single-choice update: every other attribute is unchecked, so passing B with isChecked true
     * leaves only B checked.
     */
    fun deselectItem(item: FilterAttributeItem) {
        _filterState.update { prev ->
            val updatedAttributes = prev.filters.attributes?.map { filter ->
                filter.copy(isChecked = if(filter.id == item.id) item.isChecked else false)
            }
            prev.copy(filters = prev.filters.copy(attributes = updatedAttributes))
        }
    }

    fun clearAllSelections() {
        val prev = _filterState.value
        // A null attribute list becomes an empty one here, whereas the other updates keep null.
        val updatedAttributes = (prev.filters.attributes ?: emptyList()).toMutableList().map { attribute ->
            attribute.copy(isChecked = false)
        }
        val filters = prev.filters.copy(attributes = updatedAttributes)
        _filterState.value = _filterState.value.copy(filters = filters)
    }

    fun emitFilterEvent() {
        // Only the exact type "category" goes to the category channel; any other type uses the
        // attribute channel.
        val isCategory = filterStateFlow.value.filters.type == "category"
        if (isCategory) {
            _categoryChannel.trySend(true) // Non-suspending send
        } else {
            _attributeChannel.trySend(true)
        }
    }

    fun updateSearchTerm(searchTerm: String) {
        _filterState.update { prev ->
            prev.copy(searchTerm = searchTerm)
        }
    }
}
