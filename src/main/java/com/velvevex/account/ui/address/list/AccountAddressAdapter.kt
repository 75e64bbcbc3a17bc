/*
 * Displays a list of addresses in a RecyclerView, with each row inflated through data binding from
 * account_address_item. Callers pass a new list to submitItems, which replaces items and redraws
 * every row. onBindViewHolder then hands each row's address and the adapter's listeners to
 * AddressViewHolder. Only editClickListener can be set from outside, and a row's save button calls
 * it with that row's address.
 */
package com.velvevex.account.ui.address.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.account.address.Address
import androidx.databinding.DataBindingUtil
import app.ui.binding.AddressEditBindingBase as AccountAddressItemBinding
import com.velvevex.account.R

class AccountAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this directly sends no change notification, so rows redraw only when the list goes
     * through submitItems.
     */
    var items: List<Address> = emptyList()

    /** Shows [list] and redraws every row. */
    fun submitItems(list: List<Address>) {
        items = list
        // No diffing is done, so changing a single address still rebinds every visible row.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size


    /**
     * The cast holds because onCreateViewHolder only ever creates AddressViewHolder; any other
     * holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).apply {
            val addressData = items[position]
            val closeClick = closeClickListener
            val deleteClick = deleteClickListener
            val editClick = editClickListener
            bind(addressData, closeClick, deleteClick, editClick, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<AccountAddressItemBinding>(layoutInflater, R.layout.account_address_item, parent, false)
        return AddressViewHolder(binding)
    }

    private val closeClickListener: (AccountAddressItemBinding) -> Unit = {

    }
    private val deleteClickListener: (Address, Int) -> Unit = { _, _ ->

    }
    /**
     * This is read on each bind, so rows bound before a new lambda is assigned keep the old one
     * until they are rebound.
     */
    var editClickListener: (Address) -> Unit = {

    }

    class AddressViewHolder(private val binding: AccountAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Address,
            closeClickListener: (AccountAddressItemBinding) -> Unit,
            deleteClickListener: (Address, Int) -> Unit,
            editClickListener: (Address) -> Unit,
            size: Int,
        ) {
            binding.apply {
                addressModel = item
                // The lambda captures the item from this bind, so a recycled holder reports the
                // address of its current row.
                saveButton.setOnClickListener { editClickListener(item) }
                // Applies addressModel at once, so a recycled row never shows the previous address
                // for a frame.
                executePendingBindings()
            }
        }
    }
}
