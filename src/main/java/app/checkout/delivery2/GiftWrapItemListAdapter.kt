package app.checkout.delivery2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.gift.ItemHolder
import app.databinding.productitem.GiftWrapItemBinding
import cart.availableorder.ItemClickListener
import com.velvevex.repository.model.entities.cart.GiftWrapItem
import com.velvevex.telvonia.R

/**
 * ItemListAdapter's gift-wrap kind (its list constructor, view type 1), moved out beside it: the
 * gift message dialog's products, each row ticking its own (ItemClickListener kind 1).
 * ItemListAdapter keeps its pick-up point kind.
 */
class GiftWrapItemListAdapter(val items: List<GiftWrapItem>) : RecyclerView.Adapter<ItemHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val model = items[position]
        val binding = holder.state
        binding.giftWrapItem = model
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.notifyPropertyChanged(36)
        binding.executePendingBindings()
        // The listener is replaced on each bind, so a recycled row reports its current
        // item.
        holder.state.rootLayout.setOnClickListener(ItemClickListener(1, model, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = DataBindingUtil.inflate<GiftWrapItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_gift_message, parent, false
        )
        return ItemHolder(binding)
    }
}
