/*
 * Runs a toolbar favorite action chosen by kind: 0 emits AddToFavorites or LoginRequired depending
 * on login state, 1 marks the product as favorite, and any other value unmarks it. Every path
 * reaches the view model by casting the toolbar listener to ProductDetailFragment.
 */
package app.pdp.toolbar

import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.toolbar.collapsed.ProductDetailCollapsedToolbarView
import events.AddToFavorites
import events.LoginRequired

class ToolbarActionProvider(
    private val toolbar: ProductDetailCollapsedToolbarView,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {
                val listener = toolbar.productDetailToolbarViewListener
                if (listener != null) {
                    // A non-null listener that is not a ProductDetailFragment makes this cast
                    // throw.
                    val viewModel = (listener as ProductDetailFragment).viewModel
                    val login = viewModel.sessionManager.isLogin()
                    val favoriteActionEvent = viewModel.favoriteActionEvent
                    // Logged-out users get LoginRequired instead of a favorite add.
                    if (login) {
                        favoriteActionEvent.l(AddToFavorites)
                    } else {
                        favoriteActionEvent.l(LoginRequired)
                    }
                }
            }
            1 -> {
                (toolbar.productDetailToolbarViewListener as ProductDetailFragment?)?.viewModel?.setFavorite(true)
            }
            else -> {
                (toolbar.productDetailToolbarViewListener as ProductDetailFragment?)?.viewModel?.setFavorite(false)
            }
        }
    }
}
