package navigation

import com.telvonia.v2.pdp.ui.buttonview.ProductDetailNavigationInfo

/** One button of the product page's button row (video, or none). */
data class NavigationButton(val navigationInfo: ProductDetailNavigationInfo)
