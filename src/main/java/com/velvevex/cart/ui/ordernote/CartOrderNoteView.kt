/*
 * Inflates the order-note layout into this ConstraintLayout and exposes its binding, plus a
 * settable listener that takes a String for changes in the note's focus.
 */
package com.velvevex.cart.ui.ordernote

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvevex.cart.databinding.ViewCartOrderNoteBinding
import views.inflateCustomView

class CartOrderNoteView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  var onOrderNoteFocusChangedListener: ((String) -> Unit)? = null

  val binding = inflateCustomView(ViewCartOrderNoteBinding::inflate)

  companion object {
    const val defaultValue = 0
  }
}
