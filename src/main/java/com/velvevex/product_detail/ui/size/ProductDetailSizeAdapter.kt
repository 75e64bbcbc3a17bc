/*
 * Shows a product's variants as size cells in a list, using one of two layouts depending on each
 * variant's stock flag. getItemViewType turns the flag into an enum ordinal, onCreateViewHolder
 * maps that ordinal back to the matching binding and holder, and onBindViewHolder puts the variant
 * into the binding and wires its click to clickListener. Assigning a new list to collection
 * redraws every row.
 */
package com.velvevex.product_detail.ui.size

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.product_detail.databinding.ProductOutOfBinding
import com.velvevex.product_detail.databinding.ProductSizeInBinding
import com.velvevex.repository.model.entities.product_detail.Variant
import com.velvevex.repository.model.enums.ProductSizeStockType
import kotlin.properties.Delegates

class ProductDetailSizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the holder most recently created. getItemViewType only ever returns one of the two
     * ordinals checked in onCreateViewHolder, so one of its branches assigns this field before it
     * is returned.
     */
    private lateinit var vh: RecyclerView.ViewHolder
    /**
     * Called with the variant and the row's adapter position; the default does nothing.
     */
    var clickListener: (Variant, Int) -> Unit = { _, _ -> }

    /**
     * Any assignment, even of the same list, triggers a full notifyDataSetChanged, so no row
     * animations are produced.
     */
    internal var collection: List<Variant> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ProductSizeStockType.SIZEINSTOCK.ordinal) {
            val binding = ProductSizeInBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = SizeInStockViewHolder(binding)
        } else if (viewType == ProductSizeStockType.SIZEOUTOFSTOCK.ordinal) {
            val binding = ProductOutOfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = OutOfStockViewHolder(binding)
        }

        return vh
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SizeInStockViewHolder -> {
                with(viewHolder) {
                    val currentItem = collection[position]
                    // The listener is captured when the row is bound, so a later reassignment of
                    // clickListener only reaches rows bound after that.
                    val listener = clickListener
                    binding.variant = currentItem
                    binding.view.setOnClickListener {
                        // The item is fixed at bind time, but the position is read when the click
                        // happens and may differ from the bind position if rows have shifted.
                        listener(currentItem, adapterPosition)
                    }
                    // Applies the variant to the views at once, so a recycled row does not show
                    // its previous variant for a frame.
                    binding.executePendingBindings()
                }
            }

            is OutOfStockViewHolder -> {
                with(viewHolder) {
                    val currentItem = collection[position]
                    val listener = clickListener
                    binding.variant = currentItem
                    binding.view.setOnClickListener {
                        listener(currentItem, adapterPosition)
                    }
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * For example, isStock true gives SIZEINSTOCK.ordinal, while false or null gives
     * SIZEOUTOFSTOCK.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        // Variants without stock information are shown as out of stock
        return if (collection[position].isStock == true) {
            ProductSizeStockType.SIZEINSTOCK.ordinal
        } else {
            ProductSizeStockType.SIZEOUTOFSTOCK.ordinal
        }
    }

    class SizeInStockViewHolder(val binding: ProductSizeInBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OutOfStockViewHolder(val binding: ProductOutOfBinding) :
        RecyclerView.ViewHolder(binding.root)
}
