package com.velvevex.cart.ui.products

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvevex.cart.databinding.ViewCartProductsBinding
import forms.inflateCustomView

class CartProductsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  /**
   * Initialized during construction, so child views are available as soon as the view exists.
   */
  val binding = inflateCustomView(ViewCartProductsBinding::inflate)
}
