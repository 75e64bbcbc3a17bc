/*
 * Handles toolbar clicks by kind: 0 passes the listener, cast to ProductDetailFragment, to b_2.h
 * and calls p() on the result, while any other value opens the fragment's more menu. A null
 * listener ignores the click.
 */
package app.pdp.toolbar

import android.view.View
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.toolbar.collapsed.ProductDetailCollapsedToolbarView
import app.util3.b_2

class ToolbarViewClickHandler(
    private val toolbar: ProductDetailCollapsedToolbarView,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when(kind) {
            0 -> {
                toolbar.productDetailToolbarViewListener?.let {
                    b_2.h(it as ProductDetailFragment).p()
                }
            }
            else -> {
                (toolbar.productDetailToolbarViewListener as ProductDetailFragment?)?.openMoreMenu()
            }
        }
    }
}
