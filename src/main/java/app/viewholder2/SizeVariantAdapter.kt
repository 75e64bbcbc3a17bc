package app.viewholder2

import adapter.ObservableDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.CartDialogClickListener
import app.forms.resolveColorAttr
import app.ui.binding.SizeVariantBackgroundBinding
import app.ui.binding.SizeVariantTextBinding
import functions.TwoArgCallback
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.enums.ProductSizeStockType
import compat.ColorResolver
import deeplink.LambdaDispatcher
import recycler.BaseSearchState
import recycler.RecyclerAdapter

class SizeVariantAdapter : RecyclerAdapter() {
    internal var collection by ObservableDelegate(11, emptyList<SizeVariantForChangeProduct>(), adapter = this)
    var inStockClickListener: TwoArgCallback = LambdaDispatcher(5)
    val outOfStockClickListener = LambdaDispatcher(6)
    lateinit var vh: BaseSearchState

    val items get() = collection
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Stock must be non-null or the !! throws; zero or negative stock counts as out of stock.
        val quantity = items[position].stock
        // View types are enum ordinals, and onCreateViewHolder compares against the same ordinals.
        return if (quantity!!.toInt() > 0) ProductSizeStockType.SIZEINSTOCK.ordinal
        else ProductSizeStockType.SIZEOUTOFSTOCK.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState {
        if (viewType == ProductSizeStockType.SIZEINSTOCK.ordinal) {
            // vh holds the most recently created holder, so any other view type returns that
            // holder, or throws if none was created yet.
            vh = InStockSizeViewHolder(
                SizeVariantBackgroundBinding.inflate(
                    LayoutInflater.from(
                        parent.context,
                    ), parent, false
                )
            )
        } else if (viewType == ProductSizeStockType.SIZEOUTOFSTOCK.ordinal) {
            vh = OutOfStockSizeViewHolder(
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
        if (holder is InStockSizeViewHolder) {
            val item = items[position]
            val cl = inStockClickListener

            holder.binding.run {
                sizeVariant = item
            }
            holder.binding.container.setOnClickListener(CartDialogClickListener(cl, 5, item, holder))
            // "== true" treats a null isSelected as unselected.
            if (item.isSelected == true) {
                // Color is set on both branches because recycled holders keep the previous label
                // color.
                holder.binding.label.setTextColor(resolveColorAttr(2130968861, holder.binding.label.context))
            } else {
                holder.binding.label.setTextColor(
                    ColorResolver.getColor(holder.binding.label.context, 2131100348)
                )
            }
            holder.binding.v()
        } else if (holder is OutOfStockSizeViewHolder) {
            val item = items[position]
            val cl = outOfStockClickListener
            holder.binding.run {
                sizeVariant = item
            }

            // Out-of-stock rows never receive inStockClickListener.
            holder.binding.container.setOnClickListener(ItemClickListener(0))
            if (item.isSelected == true) {
                holder.binding.label.setTextColor(resolveColorAttr(2130968861, holder.binding.label.context))
            } else {
                holder.binding.label.setTextColor(
                    ColorResolver.getColor(holder.binding.label.context, 2131100349)
                )
            }
            holder.binding.v()
        }
    }
}
