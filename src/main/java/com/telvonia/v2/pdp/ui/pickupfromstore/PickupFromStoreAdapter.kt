/*
 * Binds each pickup store item to a row showing its name, address, phone and a selection checkbox,
 * and passes row taps with that item to the view holder's click handler.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import com.telvonia.v2.databinding.PickupFromStoreItemBinding
import views.inflateLayout
import app.pdp.pickupfromstore.PickupFromStoreClickHandler
import pickup.PickupFromStoreItemViewHolder
import app.pointofservice.PointOfServiceItem
import utils.setOnClickAction

internal class PickupFromStoreAdapter(
    diffCallback: DiffUtil.ItemCallback<PointOfServiceItem>
) : DiffListAdapter<PointOfServiceItem, RecyclerView.ViewHolder>(diffCallback) {

    var itemClickListener: PickupFromStoreClickHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PickupFromStoreItemViewHolder(
            this,
            parent.inflateLayout(PickupFromStoreItemBinding::inflate)
        )
    }

    /**
     * Every field is reset on each bind because rows are recycled; null text becomes an empty
     * string, and a holder of any other type makes the cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PickupFromStoreItemViewHolder
        val item = getItem(position) as PointOfServiceItem
        holder.binding.run {
            displayNameText.text = item.displayName.orEmpty()
            addressText.text = item.address.orEmpty()
            phoneText.text = item.phone.orEmpty()
            selectionCheckBox.isChecked = item.isSelected
            // The click action is replaced on each bind, so a tap reports the item this row shows
            // now.
            root.setOnClickAction { holder.clickHandler(item) }
        }
    }
}
