/*
 * Renders one paged product item as a ZensaRioCard whose add-to-cart and product-click actions are
 * built from the stored callbacks, the onProductClick handler and the item's product. invoke first
 * settles the flag bits for product, then either calls composer.O() and draws nothing, or reads or
 * stores the two actions in turn and passes them to the card.
 */
package zensario

import app.cart.MultiCaseAction
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import callbacks.EventHandler
import com.velvevex.cart.ui.CartScreenCallbacks
import com.velvevex.cart.ui.zensario.ZensaRioCard
import composeutil.SlotMarkers
import functions.FiveArgCallback
import functions.NoArgAction
import modifier.ModifierCompanion

class ProductPagingItemContent(
    val callbacks: CartScreenCallbacks,
    val onProductClick: EventHandler,
) : FiveArgCallback<b_2, Int, ZensaRioProductCardViewState, d_2, Int, Unit> {
    override fun invoke(
        scope: b_2,
        index: Int,
        product: ZensaRioProductCardViewState,
        composer: d_2,
        changed: Int,
    ) {
        var flags = changed
        // Product bits are filled in only when the caller left them at zero: 256 if
        // composer.f(product) is true, otherwise 128.
        if ((flags and 0x380) == 0) {
            flags = flags or if (composer.f(product)) 256 else 128
        }
        // Skipping needs bit 0x400 from changed: changed 0x400 with f false gives 0x480, which is
        // 1152, while changed 0 yields 128 or 256 and always renders.
        if ((flags and 0x1681) == 1152 && composer.C()) {
            composer.O()
        } else {
            // Click handlers are kept in the slot table and rebuilt only when their inputs change
            composer.T(-486198498)
            val callbacksChanged = composer.f(callbacks)
            val productFlags = flags and 0x380
            val addToCartChanged = callbacksChanged or (productFlags == 256)
            var addToCartSlot = composer.K()
            val empty = SlotMarkers.empty
            // The action is also built when the slot holds SlotMarkers.empty, so the first pass
            // always stores one even if nothing changed.
            if (addToCartChanged || addToCartSlot === empty) {
                addToCartSlot = MultiCaseAction(12, callbacks, product)
                composer.f0(addToCartSlot)
            }
            val onAddToCartClick = addToCartSlot as NoArgAction
            composer.r(false)
            composer.T(-486196341)
            val productClickChanged = composer.f(onProductClick) or (productFlags == 256)
            var productClickSlot = composer.K()
            if (productClickChanged || productClickSlot === empty) {
                productClickSlot = MultiCaseAction(13, onProductClick, product)
                composer.f0(productClickSlot)
            }
            val onProductClickAction = productClickSlot as NoArgAction
            composer.r(false)
            // The last argument keeps two bits of the product flags and adds 0xc00, so flags 256
            // give 0xc04 and flags 128 give 0xc02.
            ZensaRioCard(
                product,
                onAddToCartClick,
                onProductClickAction,
                r_2.j(ModifierCompanion.instance, 280),
                composer,
                ((flags shr 6) and 0xe) or 0xc00,
            )
        }
    }
}
