/*
 * Shows invoice return terms as a list of checkboxes, one per item, and reports each tap to the
 * listener as the item's id and new checked state. Both lateinit fields must be set before the
 * RecyclerView asks for a count or a binding. updateItems replaces the whole list and redraws
 * every row.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding
import functions.TwoArgCallback
import views.inflateLayout
import app.uploadinvoice.ui.UploadInvoiceViewHolder
import invoice.InvoiceReturnInfoItem

class UploadInvoiceAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<InvoiceReturnInfoItem>
    lateinit var itemCheckListener: TwoArgCallback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateLayout(CheckBoxItemBinding::inflate)

        return UploadInvoiceViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val infoItem = items[position]
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val searchHolder = holder as UploadInvoiceViewHolder
        val binding = searchHolder.binding

        binding.checkBox.apply {
            text = infoItem.conditionItem
            isChecked = infoItem.isSelected
            setOnClickListener {
                // The checkbox has already toggled itself when the click arrives, so this passes
                // the new state; the item's isSelected changes only when updateItems brings a new
                // list.
                itemCheckListener.invoke(infoItem.id, binding.checkBox.isChecked)
            }
        }
    }

    /**
     * Throws if items was never set.
     */
    override fun getItemCount() = items.size

    /** The terms as the screen's state holds them, ticked or not. */
    fun updateItems(list: List<InvoiceReturnInfoItem>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }
}
