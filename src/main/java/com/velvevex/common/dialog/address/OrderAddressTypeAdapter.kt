/*
 * Shows addresses as data-bound cards in a RecyclerView. Assigning collection goes through
 * CollectionDelegate, which refreshes the whole list. Each bind puts the address on the binding
 * and wires the radio button and card to clickListener and the edit button to editClickListener.
 * It also outlines selected cards in the theme's primary color and others in white. Both listeners
 * default to no-op stubs, so taps do nothing until a caller sets them.
 */
package com.velvevex.common.dialog.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.account.address.Address
import androidx.databinding.DataBindingUtil
import app.ui.binding2.AddressItemBinding as ItemDeliveryAddressBinding
import theme.ThemeUtils as ThemeAttrResolver

class OrderAddressTypeAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built with an empty list, so getItemCount returns 0 until collection is assigned.
     */
    private val collectionDelegate = CollectionDelegate(emptyList(), this)

    var clickListener : (Address) -> Unit = ClickListenerStub

    var editClickListener : (Address) -> Unit = EditClickListenerStub

    internal var collection: List<Address> by collectionDelegate


    override fun getItemCount() = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate<ItemDeliveryAddressBinding>(layoutInflater, R.layout.item_delivery_address, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = collection[position]

        with(holder as ViewHolder) {

            // listeners are captured at bind time
            val clickBlocks = clickListener

            val editClickBlocks = editClickListener

            binding.run {

                address = model

                radioButton.setOnClickListener { clickBlocks(model) }
                button.setOnClickListener { editClickBlocks(model) }
                cardView.setOnClickListener { clickBlocks(model) }
                cardView.strokeColor = if (model.isSelected) {
                    ThemeAttrResolver.resolveColor(R.attr.colorPrimary, root.context)
                } else {
                    ContextCompat.getColor(root.context, R.color.whiteColor)
                }
                // Applies the new address at once rather than on the next frame, so a recycled row
                // does not briefly show its previous address.
                executePendingBindings()

            }

        }

    }

    class ViewHolder(val binding: ItemDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Equals the default type 0, since getItemViewType is not overridden;
             * onCreateViewHolder ignores viewType.
             */
            const val viewType = 0
        }
    }
}
