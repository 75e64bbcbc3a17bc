/*
 * Shows PaymentOption entries as mobile payment method rows in a RecyclerView. Assigning a new
 * list to collection goes through an observable delegate that calls notifyDataSetChanged, so every
 * visible row is bound again. onCreateViewHolder inflates a data-binding row. onBindViewHolder
 * sets the item, a click handler that reports the tapped option to clickListener, and an extra
 * text block built from the option's detail texts.
 */
package com.velvevex.checkout.ui.payment.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.hybrisentities.PaymentOption
import databinding.ItemMobilePaymentMethodBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MobilePaymentMethodsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate keeps a reference to this adapter so that replacing the list can trigger a
     * redraw. It must be initialised before collection, which delegates to it.
     */
    private val collectionDelegate = CollectionDelegate(emptyList(), this)

    internal var collection: List<PaymentOption> by collectionDelegate

    var clickListener: (PaymentOption) -> Unit = { _ -> }

    class ViewHolder(val binding: ItemMobilePaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    // Redraws the whole list whenever the collection is replaced.
    private class CollectionDelegate(
        initialValue: List<PaymentOption>,
        private val adapter: MobilePaymentMethodsListAdapter
    ) :
        ObservableProperty<List<PaymentOption>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<PaymentOption>,
            newValue: List<PaymentOption>
        ) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = collection[position]
        // Each row keeps the listener that was current when it was bound. A later assignment to
        // clickListener only reaches rows bound afterwards.
        val localClickListener: (PaymentOption) -> Unit = clickListener
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        with(holder as ViewHolder) {
            binding.item = item
            binding.itemLayout.setOnClickListener { localClickListener(item) }
            // Texts ["A", "B"] become "A\n\nB", separated by a blank line. When there are no
            // optionTextDetails, the text is set to an empty string, which also clears any text
            // left over from a recycled row.
            binding.additionalLines.text = item.optionTextDetails?.let {
                it.optionTexts.joinToString("\n\n")
            } ?: ""
            // Applies the binding at once, so the recycled row shows its new item before layout.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemMobilePaymentMethodBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
