/*
 * Shows a list of PaymentOption entries as bank rows in a RecyclerView, with each row built from a
 * data-binding item layout. Assigning a new list to collection goes through an observable delegate
 * that calls notifyDataSetChanged, so every visible row is bound again. onCreateViewHolder
 * inflates a row, and onBindViewHolder gives it its item and a click handler that passes the
 * tapped option to clickListener.
 */
package com.velvevex.checkout.ui.payment.creditcartatthedoor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.hybrisentities.PaymentOption
import databinding.ItemCreditCartAtTheDoorBankBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CreditCartAtTheDoorBankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate keeps a reference to this adapter so that replacing the list can trigger a
     * redraw. It must be initialised before collection, which delegates to it.
     */
    private val collectionDelegate = CollectionDelegate(emptyList(), this)

    internal var collection: List<PaymentOption> by collectionDelegate

    var clickListener: (PaymentOption) -> Unit = { _ -> }

    class ViewHolder(val binding: ItemCreditCartAtTheDoorBankBinding): RecyclerView.ViewHolder(binding.root){

    }

    // Redraws the whole list whenever the collection is replaced.
    private class CollectionDelegate(initialValue: List<PaymentOption>, private val adapter: CreditCartAtTheDoorBankListAdapter):
        ObservableProperty<List<PaymentOption>>(initialValue){
        override fun afterChange(property: KProperty<*>, oldValue: List<PaymentOption>, newValue: List<PaymentOption>){
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = collection[position]
        // Copying the listener means a row keeps the listener that was current when it was bound.
        // Assigning clickListener later only reaches rows bound afterwards, for example after the
        // next collection change.
        val localClickListener: (PaymentOption) -> Unit = clickListener
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        with(holder as ViewHolder) {
            binding.item = item
            binding.itemLayout.setOnClickListener { localClickListener(item) }
            // Applies the binding at once, so a recycled row shows its new item before layout
            // rather than on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCreditCartAtTheDoorBankBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
