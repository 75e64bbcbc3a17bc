/*
 * Backs a RecyclerView in one of two modes chosen by parameterType: 0 shows a flat list of
 * LayerTwo headers and LayerThree sub-rows, and any other value shows editable addresses.
 * getItemViewType maps each item's class to a view type ordinal, and onCreateViewHolder inflates
 * the matching data-binding layout. onBindViewHolder then puts the item into the binding, forces
 * an immediate rebind and wires a click to the caller's listener. The caller fills the public
 * fields, and in mode 0 it must set items and both listeners before the list is shown.
 */
package app.categories.layertwo

import app.account.list.FunctionAdapter
import app.ui.binding.AddressEditBinding
import app.ui.binding.AddressEditBindingBase
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LayerThreeItemBinding
import ui.binding.LayerThreeItemBindingImpl
import ui.binding.LayerTwoItemBinding
import ui.binding.LayerTwoItemBindingImpl
import app.checkout.holder.CheckoutHolderWrapper
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import com.velvevex.repository.model.enums.CategoryAdapterViewType
import com.velvevex.categories.R
import functions.Callback

// Type 0 lists layer two and layer three categories, type 1 lists addresses.
class CategoryAdapter(
    val parameterType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0 needs an ArrayList, because counting and binding cast to it, and headers and sub-rows
     * appear in the order they have here.
     */
    var items: List<Any?>? = null
    // Type 0: the last created view holder; type 1: the close click listener
    var holderOrCloseListener: Any? = null
    var clickListener: Function<*>? = null
    var clickListener2: Callback? = null

    /**
     * Mode 1 starts with an empty list and default listeners, so the count is 0 and binding finds
     * non-null listeners until the caller sets its own.
     */
    init {
        if (parameterType == 1) {
            items = emptyList()
            holderOrCloseListener = FunctionAdapter(4)
            clickListener = { _: Any?, _: Any? -> }
            clickListener2 = FunctionAdapter(5)
        }
    }

    /**
     * Mode 1 relies on items being non-null, which init guarantees unless the caller later sets it
     * to null.
     */
    override fun getItemCount(): Int = when (parameterType) {
        0 -> (items as ArrayList<*>).size
        else -> items!!.size
    }

    /**
     * For example, [LayerTwo, LayerThree, LayerThree] yields HEADER, SUB, SUB, while mode 1 always
     * uses the single default view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (parameterType) {
            0 -> {
                when ((items as ArrayList<*>)[position]) {
                    is LayerTwo -> CategoryAdapterViewType.HEADER.ordinal
                    is LayerThree -> CategoryAdapterViewType.SUB.ordinal
                    else -> CategoryAdapterViewType.DEFAULT.ordinal
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (parameterType) {
            0 -> when (holder) {
                is LayerTwoViewHolder -> {
                    val layer = (items as ArrayList<*>)[position] as LayerTwo
                    // Headers pass their LayerTwo to clickListener, which must be a Callback in
                    // mode 0, and sub-rows pass their LayerThree to clickListener2.
                    val onClick = clickListener as Callback

                    val binding = holder.binding2 as LayerTwoItemBindingImpl
                    binding.layer = layer
                    // Mark the bound item as changed before rebinding
                    synchronized(binding) {
                        // Setting the dirty bit and invalidating lets executePendingBindings apply
                        // the new layer now, before the row is measured, instead of on the next
                        // frame.
                        binding.dirtyFlags = 1L or binding.dirtyFlags
                    }
                    binding.notifyPropertyChanged(13)
                    binding.invalidateAll()
                    holder.binding2.container.setOnClickListener { onClick(layer) }
                    holder.binding2.executePendingBindings()
                }
                is LayerThreeViewHolder -> {
                    val layer = (items as ArrayList<*>)[position] as LayerThree
                    val onClick = clickListener2!!

                    val binding = holder.binding3 as LayerThreeItemBindingImpl
                    binding.layer = layer
                    synchronized(binding) {
                        binding.dirtyFlags = 1L or binding.dirtyFlags
                    }
                    binding.notifyPropertyChanged(13)
                    binding.invalidateAll()
                    holder.binding3.container.setOnClickListener { onClick(layer) }
                    holder.binding3.executePendingBindings()
                }
            }
            else -> {
                val adapter = holder as CheckoutHolderWrapper
                val address = items!![position] as Address
                val onClose = holderOrCloseListener as FunctionAdapter
                val onDelete = clickListener as Function2<*, *, *>
                val onEdit = clickListener2!!
                val size = items!!.size

                // The wrapper's parent is the address row binding, and only the save button gets a
                // listener, which passes the bound Address to clickListener2.
                val binding = adapter.parent as AddressEditBinding
                binding.addressModel = address
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyPropertyChanged(3)
                binding.invalidateAll()
                adapter.parent.saveButton.setOnClickListener { onEdit(address) }
                adapter.parent.executePendingBindings()
            }
        }
    }

    /**
     * Mode 0 inflates categories_main_item for headers and categories_sub_item for sub-rows
     * without attaching them, since RecyclerView attaches the view itself. The new holder is kept
     * in holderOrCloseListener and returned from there, with an exception if that field is still
     * null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (parameterType) {
            0 -> {
                when (viewType) {
                    CategoryAdapterViewType.HEADER.ordinal -> {
                        val inflater = LayoutInflater.from(parent.context)
                        val binding = DataBindingUtil.inflate<LayerTwoItemBinding>(inflater, R.layout.categories_main_item, parent, false)

                        holderOrCloseListener = LayerTwoViewHolder(binding)
                    }
                    CategoryAdapterViewType.SUB.ordinal -> {
                        val inflater = LayoutInflater.from(parent.context)
                        val binding = DataBindingUtil.inflate<LayerThreeItemBinding>(inflater, R.layout.categories_sub_item, parent, false)

                        holderOrCloseListener = LayerThreeViewHolder(binding)
                    }
                }
                holderOrCloseListener as RecyclerView.ViewHolder?
                    ?: throw UninitializedPropertyAccessException("lateinit property vh has not been initialized")
            }
            else -> {
                // Every mode other than 0 builds an address row holder, whatever the view type.
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<AddressEditBindingBase>(inflater, R.layout.account_address_item, parent, false)

                CheckoutHolderWrapper(binding)
            }
        }
    }
}
