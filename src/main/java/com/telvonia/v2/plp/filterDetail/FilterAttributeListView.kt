/*
 * Shows a searchable, selectable list of filter attributes with header controls for close, apply,
 * clear and a search field. Taps and text edits are only forwarded to the nullable callback
 * properties, so the host owns all state and pushes it back through render, which filters the
 * items by the search term and submits them to the adapter. The selection type and selected keys
 * go straight to the adapter and are separate from render.
 */
package com.telvonia.v2.plp.filterDetail

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.telvonia.v2.R
import binding.ViewFilterAttributeListBinding
import views.inflateCustomView
import app.ui.filter.FilterAttributeViewState
import app.ui.filter.FilterDetailItemClickListener
import app.ui.filter.FilterAttributeSelectionCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import java.util.Locale

class FilterAttributeListView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewFilterAttributeListBinding::inflate)

    /** The list's own views, for a host that restyles its header (the quick filter sheet). */
    val listBinding: ViewFilterAttributeListBinding
        get() = binding

    /**
     * Lateinit, so any read before the host assigns it throws.
     */
    lateinit var filterDetailItemClickListener: FilterDetailItemClickListener
    /**
     * A null callback makes its control a no-op.
     */
    var onCloseClicked: (() -> Unit)? = null
    var onApplyFilter: (() -> Unit)? = null
    var onSearchTermChanged: ((String) -> Unit)? = null
    var onClearFilterClicked: (() -> Unit)? = null

    /**
     * Identity is keyed on value and change on full equality, so toggling selected on an item with
     * the same value rebinds that one row rather than replacing it.
     */
    private val filterDetailAdapter: FilterAttributeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FilterAttributeAdapter(object : DiffUtil.ItemCallback<FilterAttributeItem>() {
            override fun areItemsTheSame(oldItem: FilterAttributeItem, newItem: FilterAttributeItem) = oldItem.value == newItem.value
            override fun areContentsTheSame(oldItem: FilterAttributeItem, newItem: FilterAttributeItem) = oldItem == newItem
        })
    }

    init {
        // Layout previews get only the inflated layout, with no adapter or listeners.
        if (isInEditMode) {
            inflate(context, R.layout.view_filter_attribute_list, this)
        } else {
            with(binding.rvFilterAttributes) {
                itemAnimator = null
                adapter = filterDetailAdapter.apply {
                    itemClickListener = FilterAttributeSelectionCallback(this@FilterAttributeListView, 0)
                    filterChangeListener = FilterAttributeSelectionCallback(this@FilterAttributeListView, 1)
                }
            }
            binding.ivClose.setOnClickListener { onCloseClicked?.invoke() }
            binding.btnApply.setOnClickListener { onApplyFilter?.invoke() }
            // A null editable is reported as an empty term, and an empty term matches every item
            // in render.
            binding.etSearch.doAfterTextChanged { text ->
                onSearchTermChanged?.invoke(text?.toString().orEmpty())
            }
            binding.tvClear.setOnClickListener { onClearFilterClicked?.invoke() }
        }
    }

    fun render(filterAttributeViewState: FilterAttributeViewState) {
        val filters = filterAttributeViewState.filters
        // Only items whose name contains the search term, case-insensitively
        filterDetailAdapter.submitList(
            filters.detailItems?.filter { item ->
                item.title.lowercase(Locale.ROOT)
                    .contains(filterAttributeViewState.searchTerm.lowercase(Locale.ROOT))
            } ?: emptyList()
        )
        // Checks the unfiltered items, so with "Red" selected and the search "blu" hiding it,
        // Clear stays visible.
        binding.tvClear.isVisible = !filters.detailItems?.filter { it.selected }.isNullOrEmpty()
        binding.tvTitle.text = filters.title
    }

    fun setSelectionFilterType(selectionType: String) {
        filterDetailAdapter.itemType = selectionType
    }

    fun setSelectedFilterKeys(selectedFilterKeys: Set<String>) {
        // Passes a copy of the set to the adapter, so later changes to the caller's mutable set do
        // not reach it.
        filterDetailAdapter.selectedFilterKeys = selectedFilterKeys.toSet()
    }
}
