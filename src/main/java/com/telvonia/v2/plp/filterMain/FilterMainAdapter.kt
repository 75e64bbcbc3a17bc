/*
 * Shows Filters rows in one of two layouts, chosen from each item's selectionType: a two-text row
 * for multiple- and single-choice filters and a switch row for toggles. The view type is the
 * FilterItemType ordinal, which onCreateViewHolder turns back into an entry to pick the layout.
 * onBindViewHolder then fills the row according to the binding's class. Row taps are not handled
 * here; they go out through the two callback fields, reached via the holder's adapter, which the
 * owner sets.
 */
package com.telvonia.v2.plp.filterMain

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.filter.FilterMainItemViewState
import app.filter.FilterViewHolder
import views.inflateLayout
import app.ui.base.DiffListAdapter
import utils.setOnClickAction
import com.velvevex.repository.domain.plp.model.FilterItemType
import com.velvevex.repository.domain.plp.model.Filters
import binding.ConstraintTwoTextViewBinding
import binding.SwitchLabelBinding
import androidx.recyclerview.widget.DiffUtil

class FilterMainAdapter(diffCallback: DiffUtil.ItemCallback<Filters>) :
    DiffListAdapter<Filters, FilterViewHolder>(diffCallback) {

    /**
     * Called with the item of a tapped two-text row. While it is null, a tap does nothing.
     */
    var onItemClick: ((item: Filters) -> Unit)? = null

    /**
     * Called with the item of a tapped switch row. While it is null, a tap does nothing.
     */
    var onItemSelect: ((item: Filters) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A selectionType that fromType cannot match falls back to MULTIPLE, so that item gets the
        // two-text row.
        return FilterItemType.fromType(getItem(position).selectionType)?.ordinal
            ?: FilterItemType.MULTIPLE.ordinal
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterViewHolder {
        // viewType only ever comes from getItemViewType's ordinals, so this index stays within
        // entries.
        return when (FilterItemType.entries[viewType]) {
            // MULTIPLE and SINGLE share the two-text row, and TOGGLE gets the switch row.
            FilterItemType.MULTIPLE, FilterItemType.SINGLE -> {
                val binding = viewGroup.inflateLayout(ConstraintTwoTextViewBinding::inflate)
                FilterViewHolder(this, binding)
            }

            FilterItemType.TOGGLE -> {
                val binding = viewGroup.inflateLayout(SwitchLabelBinding::inflate)
                FilterViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's binding tells which row layout is bound
        when (val binding = holder.binding) {
            is ConstraintTwoTextViewBinding -> {
                val viewState = FilterMainItemViewState(item)
                with(binding) {
                    secondText.text = item.run {
                        // A null detail list counts as zero. For example, title Color with 2 of 5
                        // items selected shows Color (2).
                        val selectedItemCount = detailItems.orEmpty().count { it.selected }
                        if (selectedItemCount > 0) "$title ($selectedItemCount)" else title
                    }
                    firstText.text = viewState.selectedItemValues.joinToString(", ")
                    // Hides the summary line when nothing is selected, so no blank text line is
                    // left in the row.
                    firstText.isVisible = viewState.selectedItemValues.isNotEmpty()
                    root.setOnClickAction { holder.adapter.onItemClick?.invoke(item) }
                }
            }

            else -> {
                (binding as SwitchLabelBinding).run {
                    label.text = item.title
                    // The checked state comes only from item.selected, so it changes on screen
                    // only when a new item is bound.
                    switchView.isChecked = item.selected
                    root.setOnClickListener { holder.adapter.onItemSelect?.invoke(item) }
                }
            }
        }
    }
}
