/*
 * Shows delivery dates as a list of selectable cards. Assigning a new list to `collection` makes
 * its delegate refresh every row. Each bind passes the `DateOfSlot` to the row's data binding and
 * colours the row from the item's `isSelected` flag. It also sends card taps to whichever
 * `clickListener` was set when the row was bound. The adapter never changes selection itself:
 * callers update the items and assign the list again.
 */
package com.velvevex.common.dialog.deliverytime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.checkout.DateOfSlot
import databinding.ItemDeliveryDateBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import util.resolveAttr

class DeliveryDateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only assigning a new list reaches the delegate's `afterChange`. Changing `isSelected` on
     * items already in the list redraws nothing until the list is assigned again.
     */
    internal var collection: List<DateOfSlot> by DateCollectionProperty(listOf(), this)
    /**
     * The default does nothing, so taps on rows bound before a real listener is set are ignored.
     */
    var clickListener: ((DateOfSlot, Int) -> Unit) = { _, _ -> }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DateViewHolder(ItemDeliveryDateBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        val viewHolder = holder as DateViewHolder
        val item = collection[position]
        // The listener in place at bind time handles clicks on this row
        val listener = clickListener
        // `executePendingBindings` runs after this block, so the new item is applied at once
        // rather than on a later frame, and a recycled row never shows its previous date.
        viewHolder.apply {
            binding.apply {
                this.item = item
                // A selected row uses the theme's `colorPrimary` for both the stroke and the text,
                // while an unselected row gets a white stroke and black text. For example, with
                // `isSelected` = true the card outline, title and subtitle all take
                // `colorPrimary`.
                val backgroundColor = if (item.isSelected) resolveAttr(R.attr.colorPrimary, binding.root.context) else ContextCompat.getColor(
                        binding.root.context, R.color.whiteColor
                )
                val foregroundColor = if (item.isSelected) resolveAttr(R.attr.colorPrimary, binding.root.context) else ContextCompat.getColor(
                        binding.root.context, R.color.textBlackColor
                )
                cardView.strokeColor = backgroundColor
                titleView.setTextColor(foregroundColor)
                subtitleView.setTextColor(foregroundColor)
                cardView.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // any moves made since the row was bound.
                    listener.invoke(item, viewHolder.absoluteAdapterPosition)
                }
            }
        }.binding.executePendingBindings()
    }

    // Refreshes the list whenever the collection is replaced
    private class DateCollectionProperty(
            initialValue: List<DateOfSlot>,
            private val adapter: DeliveryDateAdapter
    ) : ObservableProperty<List<DateOfSlot>>(initialValue) {
        override fun afterChange(
                property: KProperty<*>,
                oldValue: List<DateOfSlot>,
                newValue: List<DateOfSlot>
        ) {
            // Every row is redrawn, because `oldValue` and `newValue` are never compared.
            adapter.notifyDataSetChanged()
        }
    }

    class DateViewHolder(val binding: ItemDeliveryDateBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
