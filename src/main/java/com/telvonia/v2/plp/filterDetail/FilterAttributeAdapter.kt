/*
 * Shows filter attribute items as checkbox rows, each row using one of two layouts picked by
 * itemType. getItemViewType maps itemType to a FilterItemType ordinal. onCreateViewHolder inflates
 * the matching binding for 0 or 1. onBindViewHolder casts that binding back by the holder's view
 * type to fill in the title, checked state, count and click handling.
 */
package com.telvonia.v2.plp.filterDetail

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.FilterItemType
import binding.CheckBoxLabelBinding
import binding.CheckBoxRowBinding
import views.inflateLayout
import app.ui.filter.FilterAttributeClickListener
import app.ui.filter.FilterAttributeSelectionCallback
import filterdetail.FilterAttributeViewHolder

class FilterAttributeAdapter(diffCallback: DiffUtil.ItemCallback<FilterAttributeItem>) :
    DiffListAdapter<FilterAttributeItem, FilterAttributeViewHolder>(diffCallback) {

    /**
     * Must be set before rows are laid out, since getItemViewType reads it for every position;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var itemType: String
    var itemClickListener: FilterAttributeSelectionCallback? = null
    var filterChangeListener: FilterAttributeSelectionCallback? = null
    /** The values chosen when the screen opened, as FilterAttributeListView hands them on. */
    var selectedFilterKeys: Set<String> = emptySet()

    override fun getItemViewType(position: Int): Int {
        // Position is ignored, so all rows share one view type; an itemType that fromType does not
        // match gives -1, which onCreateViewHolder rejects by throwing.
        return FilterItemType.fromType(itemType)?.ordinal ?: -1
    }

    override fun onBindViewHolder(holder: FilterAttributeViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on the holder's view type matching the binding onCreateViewHolder
        // inflated for it: 0 with CheckBoxLabelBinding, 1 with CheckBoxRowBinding.
        when (holder.viewType) {
            0 -> {
                val checkBoxLabelBinding = holder.binding as CheckBoxLabelBinding
                checkBoxLabelBinding.label.text = item.title
                checkBoxLabelBinding.checkBox.isChecked = item.selected
                // The checkbox's own text shows the item's count, while the separate label shows
                // its title.
                checkBoxLabelBinding.checkBox.text = item.count.toString()
                // The last argument passes the layout's view type, 0 here and 1 in the row branch.
                checkBoxLabelBinding.root.setOnClickListener(FilterAttributeClickListener(holder.adapter, item, 0))
            }
            else -> {
                val checkBoxRowBinding = holder.binding as CheckBoxRowBinding
                checkBoxRowBinding.label.text = item.title
                checkBoxRowBinding.checkBox.isChecked = item.selected
                checkBoxRowBinding.checkBox.text = item.count.toString()
                checkBoxRowBinding.root.setOnClickListener(FilterAttributeClickListener(holder.adapter, item, 1))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterAttributeViewHolder {
        return when (viewType) {
            0 -> FilterAttributeViewHolder(this, viewGroup.inflateLayout(CheckBoxLabelBinding::inflate))
            1 -> FilterAttributeViewHolder(this, viewGroup.inflateLayout(CheckBoxRowBinding::inflate))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
