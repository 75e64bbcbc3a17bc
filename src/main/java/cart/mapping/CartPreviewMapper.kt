package cart.mapping

import app.cart2.CartItem
import app.cart2.CartPreview
import app.ui.helpers2.unboxDoubleOrZero
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse

object CartPreviewMapper {

    fun toCartPreview(cartPreviewResponse: CartPreviewResponse): CartPreview {

        val items = mutableMapOf<String, CartItem>()
        cartPreviewResponse.cartItemRepositories?.forEach { item ->
            item?.let {
                // Null entries are skipped, and a later entry with the same productId replaces an
                // earlier one, so itemCount counts distinct products, not quantities.
                items[item.productId] =
                    CartItem(
                        quantity = it.quantity,
                        entryNumber = it.entryNumber
                    )
            }
        }

        // A zero total has no formatted price.
        val totalPriceFormatted =
            cartPreviewResponse.totalPrice?.takeUnless { it.value == 0.0 }?.formattedValue
                ?: ""

        // cartGuid falls back to an empty string when the response has no guid.
        return CartPreview(
            cartItems = items,
            totalPriceFormatted = totalPriceFormatted,
            totalPriceValue = cartPreviewResponse.totalPrice?.value.unboxDoubleOrZero(),
            itemCount = items.size,
            cartId = cartPreviewResponse.cartId,
            cartGuid = cartPreviewResponse.guid ?: ""
        )
    }


}
