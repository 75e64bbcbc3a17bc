/*
 * Shows the planned delivery text on a product detail page and collapses the whole view when there
 * is none.
 */
package com.telvonia.v2.pdp.ui.planneddeliveryinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.telvonia.v2.databinding.ViewProductDetailDeliveryInfoBinding
import deliveryinfo.ProductDetailPlannedDeliveryInfoViewState
import views.inflateCustomView

class ProductDetailPlannedDeliveryInfoView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  val binding: ViewProductDetailDeliveryInfoBinding =
    inflateCustomView(ViewProductDetailDeliveryInfoBinding::inflate)

  fun setViewState(productDetailPlannedDeliveryInfoViewState: ProductDetailPlannedDeliveryInfoViewState) {
    // Null and empty both hide the view; the text is still set, as an empty string, so no earlier
    // message lingers.
    binding.root.isVisible = productDetailPlannedDeliveryInfoViewState.deliveryInfo.isNullOrEmpty().not()
    binding.textView.text = productDetailPlannedDeliveryInfoViewState.deliveryInfo.orEmpty()
  }
}
