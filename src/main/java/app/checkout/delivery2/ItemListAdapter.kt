/*
 * Supplies rows for one of two lists, and the constructor fixes which one. The no-argument
 * constructor sets mode 0, which shows pick-up points. The list constructor sets mode 1, which
 * shows gift-wrap items. onCreateViewHolder inflates the layout and holder for the mode.
 * onBindViewHolder casts each item to that mode's model, writes it into the binding, marks the
 * binding dirty and requests a rebind.
 */
package app.checkout.delivery2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.gift.ItemHolder
import app.checkout.binding.PickUpPointBinding
import app.checkout.binding.PickUpPointItemBinding
import app.databinding.productitem.GiftWrapItemBinding
import cart.availableorder.ItemClickListener
import com.velvevex.repository.model.entities.cart.GiftWrapItem
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import databinding.ViewDataBinding
import recycler.RecyclerAdapter
import recycler.RecyclerViewHolder
import java.util.ArrayList

class ItemListAdapter : RecyclerAdapter {

    /**
     * Under the no-argument constructor this stays unassigned. It must be set before the adapter
     * is asked for its count or its rows, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>

    val viewType: Int

    constructor() {
        this.viewType = 0
    }

    constructor(items: ArrayList<Any>) {
        this.items = items
        this.viewType = 1
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }
            else -> {
                this.items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // A holder of any other type is left unbound. A bound row is flushed at once with
                // executePendingBindings rather than waiting for the next frame.
                if (holder is DeliveryHolderWrapper) {
                    val models = items[position] as PickUpPoint
                    val binding: PickUpPointItemBinding = holder.parent as PickUpPointItemBinding
                    binding.pickUpPoint = models
                    synchronized(binding) {
                        binding.dirtyFlags = binding.dirtyFlags or 1L
                    }
                    binding.notifyPropertyChanged(42)
                    binding.requestRebind()
                    holder.parent.executePendingBindings()
                }
            }
            else -> {
                // Mode 1 casts the holder without a check, so a holder that is not an ItemHolder
                // throws ClassCastException. Each bind also replaces the row's click listener with
                // one that carries this position's item.
                val int_holder = holder as ItemHolder
                val model = (items[position] as GiftWrapItem)
                val binding = int_holder.state
                binding.giftWrapItem = model
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyPropertyChanged(36)
                binding.requestRebind()
                int_holder.state.rootLayout.setOnClickListener(ItemClickListener(1, model, int_holder))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        // Branches on the adapter's own mode, not on the viewType argument, so every row in one
        // adapter gets the same layout.
        when (this.viewType) {
            0 -> {
                val binding: PickUpPointBinding = ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context), 2131558671, parent, false, null
                ) as PickUpPointBinding
                return DeliveryHolderWrapper(binding)
            }
            else -> {
                val binding = ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context), 2131558654, parent, false, null
                ) as GiftWrapItemBinding
                return ItemHolder(binding)
            }
        }

    }

}
