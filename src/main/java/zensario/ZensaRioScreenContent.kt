/*
 * Stores the view state, the selected category, the event handlers, the cart callbacks and the
 * content slot of the ZensaRio screen, together with the changed and variant integers. When
 * invoked with a composer, it passes all of these unchanged to ZensaRioContent.
 */
package zensario

import androidx.compose.runtime.d_2
import callbacks.ActionHandler
import callbacks.EventHandler
import com.velvevex.cart.ui.CartScreenCallbacks
import com.velvevex.cart.ui.zensario.ZensaRioContent
import composeutil.ComposeUtils
import functions.NoArgAction
import functions.TwoArgCallback

/**
 * Holds every argument of ZensaRioContent so the same call can be replayed with a new composer.
 */
class ZensaRioScreenContent(
    val viewState: ZensaRioViewState,
    val selectedCategory: ZensaRioSelectedCategoryViewState?,
    val onCategoryClick: EventHandler,
    val onProductClick: EventHandler,
    val onWishlistClick: ActionHandler,
    val cartCallbacks: CartScreenCallbacks,
    val onLoadMore: EventHandler,
    val onAddToCart: EventHandler,
    val contentSlot: NoArgAction,
    val changed: Int,
    val variant: Int,
) : TwoArgCallback<d_2, Int, Unit> {
    /**
     * The flags given to ZensaRioContent come from the stored changed value with its lowest bit
     * set, run through ComposeUtils.updateChangedFlags, and not from force; for example, changed 4
     * becomes 5 before that call.
     */
    override fun invoke(composer: d_2, force: Int) {
        // Every variant renders the same content
        when (variant) {
            0 -> ZensaRioContent(
                viewState,
                selectedCategory,
                onCategoryClick,
                onProductClick,
                onWishlistClick,
                cartCallbacks,
                onLoadMore,
                onAddToCart,
                contentSlot,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
            )
            else -> ZensaRioContent(
                viewState,
                selectedCategory,
                onCategoryClick,
                onProductClick,
                onWishlistClick,
                cartCallbacks,
                onLoadMore,
                onAddToCart,
                contentSlot,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
            )
        }
    }
}
