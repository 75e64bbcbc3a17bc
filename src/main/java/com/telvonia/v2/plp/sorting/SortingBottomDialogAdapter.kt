/*
 * Shows each SortingTypeItem as a radio-button row and passes taps on a row to a listener; list
 * changes go through DiffListAdapter with the injected item callback.
 */
package com.telvonia.v2.plp.sorting

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.DiffListAdapter
import binding.RadioButtonBinding
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import views.inflateLayout
import javax.inject.Inject
import viewholder.SortingTypeViewHolder

class SortingBottomDialogAdapter
@Inject
constructor(diffCallback: DiffUtil.ItemCallback<SortingTypeItem>) :
    DiffListAdapter<SortingTypeItem, SortingTypeViewHolder>(
        diffCallback,
    ) {
    // Read when a row is tapped, so it may be set after binding; while null, taps do nothing.
    var onItemClickListener: ((sortingItem: SortingTypeItem) -> Unit)? = null
    override fun onBindViewHolder(holder: SortingTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            radioButton.text = item.name
            // Only mirrors item.isSelected; the adapter never changes it on tap.
            radioButton.isChecked = item.isSelected
            secondaryLayout.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingTypeViewHolder =
        SortingTypeViewHolder(
            this,
            inflateLayout(
                parent,
                RadioButtonBinding::inflate,
            ),
        )
}
