/*
 * Bottom bar that prompts for verification. Tapping either the content area or the verify button
 * calls the same onVerifyButtonClicked callback, which the host sets. applyStoreTheme recolors the
 * bar for a store type: the button takes the theme's accentColor, and the footer and card take a
 * color chosen from the store type.
 */
package com.velvevex.common.dialog.phoneverification

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.velvevex.common.R
import com.velvevex.common.databinding.BottomBarInfoViewBinding
import com.velvevex.repository.model.enums.StoreType
import drawables.loadDrawable
import extensions.onClick
import views.inflateCustomView
import views.resolveThemeColor

class BottomBarInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, defaultStyle) {

  /**
   * Inflated at construction so that the init block can wire its views.
   */
  private val binding = inflateCustomView(this, BottomBarInfoViewBinding::inflate)

  /**
   * The null-safe invoke means taps before the host sets a callback do nothing.
   */
  var onVerifyButtonClicked: (() -> Unit)? = null

  init {
    with(binding) {
      contentLayout.setOnClickListener {
        onVerifyButtonClicked?.invoke()
      }
      buttonVerify.onClick {
        onVerifyButtonClicked?.invoke()
      }
    }
  }

  var onCloseViewClicked: (() -> Unit)? = null

  /**
   * Market stores get gray for both the footer and the card, and other stores get pink for both;
   * for example, a non-market type gives R.color.pink twice.
   */
  fun applyStoreTheme(storeType: StoreType) {
    val storeColor: Int

    with(binding) {
      buttonVerify.apply {
        strokeColor = ColorStateList.valueOf(resolveThemeColor(R.attr.accentColor, root.context))
        setTextColor(ColorStateList.valueOf(resolveThemeColor(R.attr.accentColor, root.context)))
      }

      footerLayout.setBackgroundColor(
              if (storeType.isMarket()) ContextCompat.getColor(root.context, R.color.colorGray)
              else ContextCompat.getColor(root.context, R.color.pink))


      storeColor =
              if (storeType.isMarket()) ContextCompat.getColor(root.context, R.color.colorGray)
              else ContextCompat.getColor(root.context, R.color.pink)

      contentLayout.run {
        // The tint is applied only when the loaded drawable is a GradientDrawable; other kinds
        // keep their own color, and a null result leaves no background.
        background = loadDrawable(root.context, R.drawable.bg_info_card)?.apply {
          if (this is GradientDrawable) setColor(storeColor)
        }
      }
    }
  }

  companion object {
    /**
     * Passing 0 as defStyleAttr means no default style attribute is applied.
     */
    private const val defaultStyle = 0
  }
}
