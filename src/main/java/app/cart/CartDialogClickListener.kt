package app.cart

import android.view.View
import app.viewholder2.ItemViewHolderA
import app.viewholder2.ItemViewHolderE
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
// Kept out with the kinds below that name them (nothing in the build builds those kinds):
// import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceAdapter
// import com.velvevex.repository.domain.plp.model.Filters
// import com.velvevex.repository.model.entities.account.favorite.Wishlists
// import com.telvonia.v2.plp.filterMain.FilterMainAdapter
// import binding.SwitchLabelBinding
// import invoice.InvoiceReturnInfoItem
// import app.ui.binding.CheckBoxItemBinding
// import app.favorite.list.WishlistViewHolder
// import wishlistselect.WishlistSelectViewHolder

/**
 * Argument order differs from CartActionClickListener: target comes first, then type.
 */
class CartDialogClickListener(
    val target: Any,
    val type: Int,
    val item: Any?,
    val extras: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val items = target as List<*>
                val holder = item as GiftWrapHolder
                // An empty list does nothing; extras is an optional string passed next to the
                // list.
                if (items.isNotEmpty()) {
                    holder.onItemsClick.invoke(items, extras as String?)
                }
            }

            // Kept out: nothing in the build builds kinds 1 to 3 and the last:
            // 1 -> {
            //     val binding = target as SwitchLabelBinding
            //     val adapter = item as FilterMainAdapter
            //     val filters = extras as Filters
            //     val filterSwitch = binding.filterSwitch
            //     // The switch is flipped here before the adapter is told of the change.
            //     filterSwitch.isChecked = !filterSwitch.isChecked
            //     // The filter and every attribute are inverted. For example, selected=false with
            //     // attributes [true, false] becomes selected=true with [false, true]. Null
            //     // attributes become an empty list.
            //     adapter.onFilterChange?.invoke(
            //         filters.copy(
            //             selected = !filters.selected,
            //             attributes = (filters.attributes ?: emptyList()).map { filterAttributeItem ->
            //                 filterAttributeItem.copy(
            //                     selected = !filterAttributeItem.selected
            //                 )
            //             }
            //         )
            //     )
            // }

            // 2 ->
            //     (target as TwoArgCallback<Wishlists, Int>).invoke(item as Wishlists, (extras as WishlistViewHolder).d())

            // 3 ->
            //     (target as TwoArgCallback<Wishlists, Int>).invoke(item as Wishlists, (extras as WishlistSelectViewHolder).d())

            4 ->
                (target as (VariantProductForChangeProduct, Int) -> Unit).invoke(item as VariantProductForChangeProduct, (extras as ItemViewHolderA).bindingAdapterPosition)

            5 ->
                (target as (SizeVariantForChangeProduct, Int) -> Unit).invoke(item as SizeVariantForChangeProduct, (extras as ItemViewHolderE).bindingAdapterPosition)

            // else ->
            //     (target as UploadInvoiceAdapter).let {
            //         val invoiceReturnInfoItem = item as InvoiceReturnInfoItem
            //         // The checkbox state is read at the moment of the click and sent with the
            //         // invoice key.
            //         val checkBox = (extras as CheckBoxItemBinding).checkBox
            //         it.onInvoiceCheckChange?.invoke(invoiceReturnInfoItem.invoiceKey, checkBox.isChecked)
            //     }
        }
    }
}
