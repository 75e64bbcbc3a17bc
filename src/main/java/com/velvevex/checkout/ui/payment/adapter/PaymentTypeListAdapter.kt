/*
 * Shows payment types in a RecyclerView, one data-bound row each, and passes a tapped row's entity
 * to clickListener. Assigning collection refreshes every row through CollectionProperty. Rows read
 * clickListener when they bind, so set it before rows bind.
 */
package com.velvevex.checkout.ui.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity

import databinding.ItemPaymentTypeBinding

class PaymentTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assignment notifies the adapter, so replace this read-only list rather than changing
     * its items in place.
     */
    internal var collection: List<PaymentTypeItemEntity> by CollectionProperty(emptyList(), this)
    /**
     * Defaults to doing nothing. Rows bound before a change keep the listener they were given.
     */
    var clickListener: (PaymentTypeItemEntity) -> Unit = { _ -> }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below works because onCreateViewHolder only ever makes ItemViewHolder.
        val item = collection[position]
        (holder as ItemViewHolder).bind(
            item,
            clickListener,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same layout. getItemViewType is not overridden, so viewType is
        // 0.
        when (viewType) {
            ItemViewHolder.DEFAULT_VIEW_TYPE -> {
                val binding =
                    ItemPaymentTypeBinding.inflate(layoutInflater, parent, false)
                return ItemViewHolder(
                    binding,
                )
            }
            else -> {
                val binding =
                    ItemPaymentTypeBinding.inflate(layoutInflater, parent, false)
                return ItemViewHolder(
                    binding,
                )
            }
        }
    }

    class ItemViewHolder(val binding: ItemPaymentTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentTypeItemEntity, clickListener: (PaymentTypeItemEntity) -> Unit) {
            with(binding) {
                // executePendingBindings then applies this at once, so a recycled row does not
                // briefly show its previous item.
                this.item = item
                // Replaces the listener from this recycled holder's previous bind.
                container.setOnClickListener {
                    clickListener(item)
                }
                executePendingBindings()
            }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
