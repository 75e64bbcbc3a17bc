/*
 * Sends a click on a search product item to the view's delete or product callback, chosen by kind,
 * with the product id from the state.
 */
package app.search.suggestion2

import app.callback.Callback
import android.view.View
import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductItemView

class SearchProductItemClickListener(
    val view: SearchProductItemView,
    val state: app.search.suggestion2.SearchProductItemViewState,
    val kind: Int,
) : Callback {

    override fun invoke(p1: Any?): Any =
        when (kind) {
            // Kind 0 calls onDeleteClick. Any other kind calls onProductClick. A null callback is
            // skipped.
            0 -> {
                val view = p1 as View
                this.view.onDeleteClick?.invoke(state.product.id)
                Unit
            }
            else -> {
                val view = p1 as View
                this.view.onProductClick?.invoke(state.product.id)
                Unit
            }
        }
}
