/*
 * Recycler adapter that lists account menu entries. Each row binds its entity, shows its name as
 * the title and passes taps to clickListener. Assigning a new collection redraws every row.
 */
package com.velvevex.account.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.account.address.AccountEntity
import databinding.AccountItemBinding
import kotlin.properties.Delegates

class AccountAdapter : RecyclerView.Adapter<AccountAdapter.ItemViewHolder>() {

    /**
     * Every reassignment calls notifyDataSetChanged, even one with an equal list, so every visible
     * row is bound again.
     */
    internal var collection by Delegates.observable(emptyList<AccountEntity>()) { _, _, _ ->
        notifyDataSetChanged()
    }
    var clickListener: (AccountEntity) -> Unit = { _ -> }

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = collection[position]
        with(holder.binding) {
            setItem(item)
            val name = item.name
            textViewTitle.text = if (name.isNullOrEmpty()) "" else name
            // The listener is read when the tap happens, so a clickListener assigned after binding
            // still receives clicks.
            container.setOnClickListener { clickListener(item) }
            // Applies the binding's pending changes now, so the row shows the new item before it
            // is drawn rather than on a later frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            AccountItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ItemViewHolder(
        val binding: AccountItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
