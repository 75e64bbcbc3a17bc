package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.account.databinding.ItemFileUploadTermsAndConditionBinding
import extensions.inflateLayout
import app.uploadinvoice.ui.UploadInvoiceViewHolder
import invoice.InvoiceReturnInfoItem
import listeners.ItemCheckListener

/**
 * Assign items and itemCheckListener before the adapter is attached; getItemCount reads items and
 * throws if it is still unset.
 */
class UploadInvoiceAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<InvoiceReturnInfoItem>
    lateinit var itemCheckListener: ItemCheckListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateLayout(ItemFileUploadTermsAndConditionBinding::inflate)

        return UploadInvoiceViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val infoItem = items[position]
        // The cast holds because onCreateViewHolder only ever builds UploadInvoiceViewHolder.
        val searchHolder = holder as UploadInvoiceViewHolder
        val binding = searchHolder.binding

        binding.checkBox.apply {
            text = infoItem.conditionItem
            isChecked = infoItem.isSelected
            // The click has already toggled the box, so its new state is passed on.
            // infoItem.isSelected is not changed here, so the listener must store it or a rebind
            // restores the old state.
            setOnClickListener {
                itemCheckListener.onItemChecked(infoItem, binding.checkBox.isChecked)
            }
        }
    }

    override fun getItemCount() = items.size
}
