/*
 * Shows one product-detail action button whose icon and label follow the navigation type in a
 * ProductDetailButtonViewState, and passes taps on the card to onActionButtonClicked along with
 * that state. The listener and the state can be set in either order, because the listener is read
 * only when a tap happens.
 */
package com.telvonia.v2.pdp.ui.buttonview

import android.content.Context
import android.util.AttributeSet
import app.productdetail.ProductDetailButtonViewState
import com.google.android.material.card.MaterialCardView
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailButtonViewBinding
import utils.setOnClickAction
import views.inflateCustomView

class ProductDetailButtonView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : MaterialCardView(context, attributes, defStyleAttr) {

    private val binding: ViewProductDetailButtonViewBinding =
        inflateCustomView(this, ViewProductDetailButtonViewBinding::inflate)

    /**
     * Null means taps are ignored, and it is looked up at click time rather than captured by
     * setViewState.
     */
    var onActionButtonClicked: ((ProductDetailButtonViewState) -> Unit)? = null

    fun setViewState(productDetailButtonViewState: ProductDetailButtonViewState?) {
        with(binding) {
            // A null state changes nothing, so the previous icon, text and click action stay in
            // place.
            productDetailButtonViewState?.let {
                buttonImage.setImageResource(
                    when (productDetailButtonViewState.productDetailNavigationInfo) {
                        // Resource 0 sets no drawable, so the icon is left empty for NONE.
                        ProductDetailNavigationInfo.NONE -> 0
                        ProductDetailNavigationInfo.VIDEO -> R.drawable.ic_warranty_support
                        ProductDetailNavigationInfo.PICKUP_FROM_STORE -> R.drawable.ic_gift_7
                    }
                )
                // No label is shown when there is no navigation target
                buttonText.text = when (productDetailButtonViewState.productDetailNavigationInfo) {
                    ProductDetailNavigationInfo.NONE -> null
                    ProductDetailNavigationInfo.VIDEO -> root.context.getString(R.string.product_detail_video)
                    ProductDetailNavigationInfo.PICKUP_FROM_STORE -> root.context.getString(R.string.product_detail_pickup_from_store)
                } ?: ""
                // The action captures the state passed to this call, not whatever state is bound
                // later.
                root.setOnClickAction {
                    onActionButtonClicked?.invoke(productDetailButtonViewState)
                }
            }
        }
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
