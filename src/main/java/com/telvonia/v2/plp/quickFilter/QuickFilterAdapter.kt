/*
 * Renders a list of Filters as selectable chips in a RecyclerView, choosing a layout from each
 * filter's type: Toggle filters get a toggle holder, while single- and multi-selection filters
 * share another. Both holders color the border and background from isSelected. Neither holder
 * changes the adapter's list; taps are passed to the listeners the owner sets, and the owner must
 * submit an updated list for the chips to redraw.
 */
package com.telvonia.v2.plp.quickFilter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velvevex.common.utils.setSafeOnClickListener
import com.velvevex.telvonia.R
import com.velvevex.repository.domain.plp.model.FilterItemType
import com.velvevex.repository.domain.plp.model.Filters
import adapter.BaseListAdapter
import adapter.ListDelegate
import filter.ToggleFilterItem
import extensions.getThemeColor
import views.inflateLayout
import databinding.ItemQuickFilterBinding
import databinding.ItemQuickFilterToggleBinding

class QuickFilterAdapter : BaseListAdapter<Filters>(ListDelegate { it }) {

    // Receives a new copy of the filter with the selection flipped. Because the adapter's list
    // stays unchanged, the chip keeps its old look until a new list is submitted.
    var toggleListener: ((Filters) -> Unit)? = null
    // Receives the bound filter unchanged; while this is null, taps on selection chips do nothing.
    var clickListener: ((Filters) -> Unit)? = null

    // A shared base lets onBindViewHolder call bind without knowing which of the two layouts was
    // inflated.
    abstract class FilterViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(filters: Filters)
    }

    inner class ToggleItemViewHolder(val binding: ItemQuickFilterToggleBinding) :
        FilterViewHolder(binding) {

        override fun bind(filters: Filters) {
            val context = binding.root.context
            // The click handler reads both the current selection and the base copy from this
            // wrapper's filters, not from the filters parameter.
            val toggleFilterModel = ToggleFilterItem(context, filters)
            with(binding) {
                quickFilterTextView.text = filters.name
                // Selected chips get the theme's primary color as their border; unselected ones
                // get a fixed grey.
                val borderColor = if (filters.isSelected) {
                    getThemeColor(R.attr.colorPrimary, context)
                } else {
                    ContextCompat.getColor(context, R.color.greyColor7)
                }
                container.strokeColor = borderColor
                constraint.setBackgroundColor(
                    if (filters.isSelected) {
                        getThemeColor(R.attr.colorPrimaryVariant, context)
                    } else {
                        ContextCompat.getColor(context, R.color.whiteColor)
                    },
                )

                imageView.isVisible = filters.isSelected

                root.setSafeOnClickListener {
                    // Flips the toggle and applies the new state to every attribute of the filter
                    toggleListener?.invoke(
                        toggleFilterModel.filters.copy(
                            attributes = filters.attributes?.map {
                                // Every attribute gets the same negated state, whatever its own
                                // state was. For example, a selected toggle with three attributes
                                // yields an unselected copy with all three attributes unselected.
                                // Null attributes stay null.
                                it.copy(isSelected = !toggleFilterModel.filters.isSelected)
                            },
                            isSelected = !toggleFilterModel.filters.isSelected,
                            isExpanded = true,
                        ),
                    )
                }
            }
        }
    }

    inner class SingleOrMultiSelectionItemViewHolder(val binding: ItemQuickFilterBinding) :
        FilterViewHolder(binding) {

        override fun bind(filters: Filters) {
            val context = binding.root.context
            with(binding) {
                quickFilterTextView.text = filters.name
                val borderColor = if (filters.isSelected) {
                    getThemeColor(R.attr.colorPrimary, context)
                } else {
                    ContextCompat.getColor(context, R.color.greyColor7)
                }
                container.strokeColor = borderColor
                constraint.setBackgroundColor(
                    if (filters.isSelected) {
                        getThemeColor(R.attr.colorPrimaryVariant, context)
                    } else {
                        ContextCompat.getColor(context, R.color.whiteColor)
                    },
                )

                // The arrow points one way when expanded (90 degrees) and the opposite way when
                // collapsed (-90 degrees).
                imageView.rotation = if (filters.isExpanded) 90f else -90f

                if (filters.isSelected) {
                    // For selected chips, resets the icon drawable's bounds to its intrinsic size.
                    val drawable = imageView.drawable
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }

                root.setSafeOnClickListener {
                    // Passes the filter captured at bind time, so it reflects the item from the
                    // most recent bind.
                    clickListener?.invoke(filters)
                }
            }
        }
    }

    // Maps the item's type value to an enum ordinal. A value missing from typesByValue yields -1,
    // which onCreateViewHolder rejects by throwing.
    override fun getItemViewType(position: Int) = FilterItemType.typesByValue[getItem(position).type]?.ordinal ?: -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FilterItemType.Toggle.ordinal -> {
                val binding = viewGroup.inflateLayout(ItemQuickFilterToggleBinding::inflate)
                ToggleItemViewHolder(binding)
            }
            // Single- and multi-selection filters share one layout and holder, so both report taps
            // through clickListener.
            FilterItemType.SingleSelection.ordinal,
            FilterItemType.MultiSelection.ordinal,
            -> {
                val binding = viewGroup.inflateLayout(ItemQuickFilterBinding::inflate)
                SingleOrMultiSelectionItemViewHolder(binding)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // The cast holds because onCreateViewHolder only ever returns FilterViewHolder subclasses or
    // throws.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as FilterViewHolder).bind(getItem(position))
}
