package app.cart

import android.view.View
import com.velvevex.repository.model.entities.home.ProductItemEntity

class ProductClickListener(
    val holder: CartComposeHolder,
    val product: ProductItemEntity,
    val type: Int
) : View.OnClickListener {

    // Defaults to toggling the product's alternative flag.
    constructor(product: ProductItemEntity, holder: CartComposeHolder) : this(holder, product, 4)

    override fun onClick(v: View?) {
        // Types 0 to 3 forward to the matching action; any other value toggles alternative.
        when (type) {
            0 ->
                holder.cartCallBacks.onProductClicked.invoke(product)

            1 ->
                holder.cartCallBacks.onRemoveProductClicked.invoke(product)

            2 ->
                holder.cartCallBacks.onFavoriteBtnClicked.invoke(product)

            3 ->
                holder.cartCallBacks.onNotifyMeBtnClicked.invoke(product)

            else -> {
                // The flag is flipped in place even when no update is sent. A null alternative
                // throws here.
                product.alternative = !product.alternative!!
                product.selectedQuantity?.let {
                    // The update is sent only when a quantity is selected. entryNumber and qtype
                    // must be non-null then.
                    // The entry goes to the server with its count unchanged and the new flag (UpdateCartCallback reads both from the product).
                    holder.cartCallBacks.onProductQuantityUpdate.invoke(product, it, 0, 0)
                }
            }
        }
    }
}
