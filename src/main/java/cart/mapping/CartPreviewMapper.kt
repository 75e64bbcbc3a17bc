package cart.mapping

import app.cart2.CartItem
import app.cart2.CartPreview
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse

object CartPreviewMapper {

    fun toCartPreview(cartPreviewResponse: CartPreviewResponse): CartPreview {

        val items = linkedMapOf<String, CartItem>()
        cartPreviewResponse.cartItemRepositories?.forEach { item ->
            item?.let {
                // Null entries are skipped, and a later entry with the same productId replaces an
                // earlier one, so totalProductCount counts distinct products, not quantities.
                items[item.productId] =
                    CartItem(
                        it.quantity,
                        it.entryNumber
                    )
            }
        }

        // A zero total has no formatted price.
        val totalPriceFormatted =
            cartPreviewResponse.totalPrice?.takeUnless { it.value == 0.0 }?.formattedValue
                ?: ""

        // guid falls back to an empty string when the response has no guid.
        return CartPreview(
            quantitiesInCartByProductIds = items,
            totalPriceFormatted = totalPriceFormatted,
            totalPrice = cartPreviewResponse.totalPrice?.value ?: 0.0,
            totalProductCount = items.size,
            cartId = cartPreviewResponse.cartId,
            guid = cartPreviewResponse.guid ?: ""
        )
    }


}
