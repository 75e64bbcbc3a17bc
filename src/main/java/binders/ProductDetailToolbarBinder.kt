package binders

import com.telvonia.v2.pdp.ui.toolbar.collapsed.ProductDetailCollapsedToolbarView
import com.telvonia.v2.pdp.ui.toolbar.expanded.ProductDetailExpandedToolbarView

/**
 * Holds the product detail screen's two toolbars, the expanded one shown at the top of the page
 * and the collapsed one shown once the page is scrolled, so their states can be set together.
 */
class ProductDetailToolbarBinder(
    val toolbarType: Int,
    val expandedToolbarView: ProductDetailExpandedToolbarView,
    val collapsedToolbarView: ProductDetailCollapsedToolbarView
)
