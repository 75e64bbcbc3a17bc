/*
 * Shows the cart's applied promotions and a promo code field. initializeView fills the list from
 * promotionLists, or hides the list when that is null or empty, and wires up the field and the
 * button. An item's cancel reports its promo code to onPromotionCanceledListener, and the button
 * reports the field's text to onPromotionClickedListener. Both listeners are read only when the
 * event fires, so they may be set before or after initializeView. Back and Done clear the field's
 * focus, and losing focus hides the keyboard.
 */
package com.velvevex.cart.ui.promotionlist

import app.content.adapter.ModularItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import com.velvevex.cart.databinding.ViewCartPromotionListBinding
import com.velvevex.repository.model.entities.cart.PromotionEntity
import com.velvevex.repository.model.entities.cart.PromotionListItemEntity
import views.inflateCustomView

class CartPromotionListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  var onPromotionCanceledListener: ((String) -> Unit)? = null
  var onPromotionClickedListener: ((String) -> Unit)? = null

  fun initializeView(promotionEntity: PromotionEntity) {
    with(binding) {
      // A null list counts as size zero, so a null list and an empty one both hide the list.
      if ((promotionEntity.promotionLists?.size ?: defaultValue) > 0) {
        text.setText("")
        recyclerView.visibility = View.VISIBLE
        // The item is cast to PromotionListItemEntity; a null item or a null code reports an empty
        // string.
        recyclerView.adapter = ModularItemAdapter(promotionEntity.promotionLists!!) { it: Any? ->
          onPromotionCanceledListener?.invoke((it as PromotionListItemEntity?)?.promoCode.orEmpty())
        }
      } else {
        recyclerView.visibility = View.GONE
        // Dropping the adapter keeps earlier rows from lingering after a repeat call that finds no
        // promotions.
        recyclerView.adapter = null
      }

      button.setOnClickListener { onPromotionClickedListener?.invoke(text.text?.toString().orEmpty()) }
      text.setKeyImeChangeListener { event ->
        if (event.keyCode == KeyEvent.KEYCODE_BACK) text.clearFocus()
      }
      // Hides the soft keyboard once the field loses focus
      text.setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
          view.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
      }
      // Kept out: of another version of the app: a promo field with a length indicator, which this version's ListenerEditText does not have:
      // text.addTextChangedListener(afterTextChanged = { text.isLengthValidationVisible = (it?.length ?: 0) > 0 })
      // Done is consumed and only clears focus; other actions keep their default handling.
      text.setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          view.clearFocus()
          true
        } else {
          false
        }
      }
    }
  }

  val binding = inflateCustomView(ViewCartPromotionListBinding::inflate)

  companion object {
    const val defaultValue = 0
  }
}
