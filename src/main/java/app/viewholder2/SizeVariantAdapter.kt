/*
 * Shows SizeVariantForChangeProduct rows in two layouts chosen by stock. Items with positive stock
 * use SizeVariantBackgroundBinding in ItemViewHolderE, and their clicks go to inStockClickListener
 * through CartDialogClickListener with kind 5. All other items use SizeVariantTextBinding in
 * ItemViewHolderD with ItemClickListener(0). items reads and writes collection, so assigning
 * either one redraws the list. A selected label always takes colorPrimary, while unselected labels
 * use a different color resource per layout.
 */
package app.viewholder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartDialogClickListener
import app.ui.binding.SizeVariantBackgroundBinding
import app.ui.binding.SizeVariantTextBinding
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.enums.ProductSizeStockType
import com.velvevex.telvonia.R
import recycler.BaseSearchState
import views.resolveThemeColor
import kotlin.properties.Delegates

class SizeVariantAdapter : RecyclerView.Adapter<BaseSearchState>() {
    /**
     * Every assignment calls notifyDataSetChanged.
     */
    internal var collection: List<SizeVariantForChangeProduct> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    var inStockClickListener: (SizeVariantForChangeProduct, Int) -> Unit = { _, _ -> }
    val outOfStockClickListener: (SizeVariantForChangeProduct, Int) -> Unit = { _, _ -> }
    /**
     * Holds the holder most recently created, which onCreateViewHolder returns.
     */
    lateinit var vh: BaseSearchState

    /**
     * Forwards to collection, so setting items also triggers the refresh.
     */
    var items get() = collection
        set(value) { collection = value }
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A null stock throws. A stock of 3 gives SIZEINSTOCK, while 0 or a negative value gives
        // SIZEOUTOFSTOCK.
        val quantity = items[position].stock
        return if (quantity!!.toInt() > 0) ProductSizeStockType.SIZEINSTOCK.ordinal
        else ProductSizeStockType.SIZEOUTOFSTOCK.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState {
        if (viewType == ProductSizeStockType.SIZEINSTOCK.ordinal) {
            vh = ItemViewHolderE(
                SizeVariantBackgroundBinding.inflate(
                    LayoutInflater.from(
                        parent.context,
                    ), parent, false
                )
            )
        } else if (viewType == ProductSizeStockType.SIZEOUTOFSTOCK.ordinal) {
            vh = ItemViewHolderD(
                SizeVariantTextBinding.inflate(
                    LayoutInflater.from(
                        parent.context,
                    ), parent, false
                )
            )
        }
        return vh
    }


    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        // The holder type chosen in onCreateViewHolder decides which layout's fields are bound.
        if (holder is ItemViewHolderE) {
            val item = items[position]
            val cl = inStockClickListener

            holder.binding.run {
                sizeVariant = item
            }
            // In-stock rows pass inStockClickListener, the item and the holder with kind 5.
            holder.binding.container.setOnClickListener(CartDialogClickListener(cl, 5, item, holder))
            // A null isSelected counts as not selected.
            if (item.isSelected == true) {
                holder.binding.label.setTextColor(resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, holder.binding.label.context))
            } else {
                holder.binding.label.setTextColor(
                    ContextCompat.getColor(holder.binding.label.context, R.color.size_variant_label_disabled)
                )
            }
            holder.binding.executePendingBindings()
        } else if (holder is ItemViewHolderD) {
            val item = items[position]
            val cl = outOfStockClickListener
            holder.binding.run {
                sizeVariant = item
            }

            // Out-of-stock rows get ItemClickListener(0) instead of a listener held by the
            // adapter.
            holder.binding.container.setOnClickListener(ItemClickListener(0))
            if (item.isSelected == true) {
                holder.binding.label.setTextColor(resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, holder.binding.label.context))
            } else {
                holder.binding.label.setTextColor(
                    ContextCompat.getColor(holder.binding.label.context, R.color.size_variant_label_default)
                )
            }
            holder.binding.executePendingBindings()
        }
    }
}
