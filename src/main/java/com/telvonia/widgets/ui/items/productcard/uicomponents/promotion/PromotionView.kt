/*
 * Shows a promotion ribbon. The ribbon's text background comes from the view's styled attribute,
 * or from a bundled drawable when that attribute is unset. Callers set the ribbon text afterwards
 * through setRibonText.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.promotion

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import com.telvonia.widgets.R
import com.telvonia.widgets.databinding.ViewProductCardPromotionBinding
import views.inflateCustomView

class PromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: ViewProductCardPromotionBinding = inflateCustomView(ViewProductCardPromotionBinding::inflate)

    init {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PromotionView, 0, 0)
        binding.text.background =
            styledAttributes.getDrawable(R.styleable.PromotionView_promotion_backgroundDrawable)
                ?: getDrawable(context, R.drawable.bg_promotion)!!
        // Recycling comes after the background is read, because the typed array must not be read
        // once it has been recycled.
        styledAttributes.recycle()
    }

    fun setRibonText(ribonText: String) {
        with(binding.text) { text = ribonText }
    }
}
