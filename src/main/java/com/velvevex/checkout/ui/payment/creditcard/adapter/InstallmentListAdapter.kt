/*
 * Shows a list of Installment rows in a RecyclerView and forwards row taps to clickListener.
 * Assigning a new list to collection makes the delegate refresh the whole adapter. Each bind puts
 * the item into the row's data binding and runs the pending bindings straight away, so the row
 * shows the right values before it is drawn.
 */
package com.velvevex.checkout.ui.payment.creditcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.hybrisentities.Installment
import databinding.ItemCreditCartInstallmentBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class InstallmentListAdapter : RecyclerView.Adapter<InstallmentListAdapter.InstallmentViewHolder>() {

    /**
     * Only assigning a list triggers a refresh, and every assignment does, even an equal list;
     * changing items inside the current list does not.
     */
    internal var collection: List<Installment> by CollectionDelegate(emptyList(), this)
    var clickListener: (Installment) -> Unit = { _ -> }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val installment = collection[position]
        // The listener is captured when the row is bound, so a later clickListener replacement
        // only reaches rows bound after that change.
        val listener = clickListener

        holder.binding.run {
            this.installment = installment
            installmentItem.setOnClickListener { listener.invoke(installment) }
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val binding = ItemCreditCartInstallmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentViewHolder(binding)
    }

    // Refreshes the whole list whenever a new collection is assigned
    private class CollectionDelegate<T>(
        initialValue: T,
        private val adapter: InstallmentListAdapter
    ) :
        ObservableProperty<T>(initialValue) {

        /**
         * Called after every set, because ObservableProperty's default beforeChange always accepts
         * the new value; no diffing, so all rows rebind.
         */
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            adapter.notifyDataSetChanged()
        }
    }

    class InstallmentViewHolder(val binding: ItemCreditCartInstallmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_TYPE = 0
        }
    }
}
