/*
 * Shows delivery time slots as a list of cards, refreshed whenever a new list is assigned to
 * `collection`. `showActions` is fixed at construction and chooses whether each row shows
 * `overlay` or `actionsView`. `readOnly` decides at bind time whether the card and overlay receive
 * click handlers. Both handlers call the `clickListener` captured at that bind. Selection only
 * changes the card stroke colour, and that flag comes from the items themselves.
 */
package com.velvevex.common.dialog.deliverytime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.checkout.TimeSlot
import databinding.ItemDeliveryTimeBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import util.resolveAttr

class DeliveryTimeAdapter(val showActions: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read during each bind, so a change affects only rows bound afterwards. While it is
     * true, bind sets no handlers and leaves any handler a recycled view already holds.
     */
    var readOnly: Boolean = false
    /**
     * Only a fresh assignment triggers the refresh, so item changes made in place stay hidden
     * until the list is reassigned.
     */
    internal var collection: List<TimeSlot> by TimeCollectionProperty(listOf(), this)
    var clickListener: ((TimeSlot, Int) -> Unit) = { _, _ -> }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TimeViewHolder(ItemDeliveryTimeBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        val viewHolder = holder as TimeViewHolder
        val item = collection[position]
        // The listener in place at bind time handles clicks on this row
        val listener = clickListener
        viewHolder.apply {
            binding.apply {
                this.item = item

                // The card and the overlay forward to the same listener, so a tap works whichever
                // of the two is on top.
                if (!readOnly) {
                    cardView.setOnClickListener {
                        listener.invoke(item, viewHolder.absoluteAdapterPosition)
                    }
                    overlay.setOnClickListener {
                        listener.invoke(item, viewHolder.absoluteAdapterPosition)
                    }
                }
            }
        }.binding.apply {
            // Only the stroke follows selection here; unlike the date rows, the text colours are
            // not touched in bind.
            val backgroundColor = if (item.isSelected) resolveAttr(R.attr.colorPrimary, binding.root.context) else ContextCompat.getColor(
                    binding.root.context, R.color.whiteColor
            )
            cardView.strokeColor = backgroundColor
            // The item is applied before the visibility lines run.
            this.executePendingBindings()
            // With `showActions` true the overlay is shown and `actionsView` is hidden; with false
            // it is the other way round.
            this.overlay.isVisible = showActions
            this.actionsView.isVisible = !showActions
        }
    }

    // Refreshes the list whenever the collection is replaced
    private class TimeCollectionProperty(
            initialValue: List<TimeSlot>,
            private val adapter: DeliveryTimeAdapter
    ) : ObservableProperty<List<TimeSlot>>(initialValue) {
        override fun afterChange(
                property: KProperty<*>,
                oldValue: List<TimeSlot>,
                newValue: List<TimeSlot>
        ) {
            // Every row is rebound, because the old and new lists are never compared.
            adapter.notifyDataSetChanged()
        }
    }

    class TimeViewHolder(val binding: ItemDeliveryTimeBinding) :
            RecyclerView.ViewHolder(binding.root)
}
