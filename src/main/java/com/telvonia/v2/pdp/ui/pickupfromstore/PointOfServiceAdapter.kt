/*
 * Shows stores in a list, one row each, with name, address, phone and a radio button ticked for
 * the store whose isSelected is true. Tapping an unticked row passes that store to a callback the
 * caller sets. The adapter does not change the ticks itself; they only move when rows are bound
 * again with changed isSelected flags.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.common.utils.setSafeOnClickListener
import com.telvonia.v2.databinding.ItemStorePointOfServiceBinding
import adapter.BaseListAdapter
import adapter.ListDelegate
import views.inflateLayout

class PointOfServiceAdapter : BaseListAdapter<PointOfService, PointOfServiceAdapter.PointOfServiceViewHolder>(ListDelegate{it}) {
    
    // While this is null, tapping a row does nothing, so set it before users can tap rows.
    var onPointOfServiceSelected: ((PointOfService) -> Unit)? = null

    override fun onBindViewHolder(holder: PointOfServiceViewHolder, position: Int) {
        val pointOfService = getItem(position)
        holder.binding.apply {
            textViewStoreName.text = pointOfService.name.orEmpty()
            textViewStoreAddress.text = pointOfService.address.orEmpty()
            textViewStorePhone.text = pointOfService.phone.orEmpty()
            radioButton.isChecked = pointOfService.isSelected

            // A new listener is set on every bind, so the store passed is always the one this row
            // shows now, even after the row is recycled.
            root.setSafeOnClickListener {
                // Only report a store that is not already the selected one
                if (!radioButton.isChecked) {
                    onPointOfServiceSelected?.invoke(pointOfService)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointOfServiceViewHolder {
        val binding = parent.inflateLayout(ItemStorePointOfServiceBinding::inflate)
        return PointOfServiceViewHolder(binding)
    }

    inner class PointOfServiceViewHolder(val binding: ItemStorePointOfServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
