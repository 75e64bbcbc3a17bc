package com.velvevex.cart.ui.products

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart4.CartCallBacks
import app.livedata.adapters.ItemAdapter
import com.velvevex.cart.databinding.ViewCartProductsBinding
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import views.inflateCustomView

class CartProductsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  /**
   * Initialized during construction, so child views are available as soon as the view exists.
   */
  val binding = inflateCustomView(ViewCartProductsBinding::inflate)

  /**
   * Shows the cart's product groups, each with its lines, as the module adapter's product row
   * does: deliveryType (given only for market pick-up) is what the groups highlight, and
   * cartSelectable shows the lines' selection.
   */
  fun initialize(items: List<CartProductItemEntity>, cartCallBacks: CartCallBacks, deliveryType: String?, cartSelectable: Boolean) {
    binding.recyclerView.adapter = ItemAdapter(items, context, cartCallBacks, deliveryType, cartSelectable)
  }
}
