/*
 * Navigation event carrying product review arguments; data-class equality compares them.
 */
package app.layout2

import com.telvonia.v2.productreview.ui.ProductReviewArguments

data class NavigateToProductReviewForm(val args: ProductReviewArguments) : NavigationEvent()
