/*
 * Renders a product's info section: the view inflates its binding once and draws each non-null
 * view state into a ComposeView through ProductInfoLambda, which is handed this view itself. A
 * shortcut click listener taking an Int is stored for later use.
 */
package com.telvonia.v2.pdp.ui.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import views.inflateCustomView
import app.pdp.productinfo.ProductDetailProductInfoViewState
import app.pdp.productinfo.ProductInfoLambda
import androidx.compose.runtime.currentComposer
import com.telvonia.v2.databinding.ViewProductDetailProductInfoBinding

class ProductDetailProductInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewProductDetailProductInfoBinding::inflate)

    /**
     * Set this through setShortcutItemClickListener before anything reads it, because reading a
     * lateinit property that was never set throws.
     */
    internal lateinit var shortcutItemClickListener: (Int) -> Unit

    fun setShortcutItemClickListener(listener: (Int) -> Unit) {
        shortcutItemClickListener = listener
    }

    fun setViewState(viewState: ProductDetailProductInfoViewState?) {
        // A null state leaves the content already shown in place.
        viewState ?: return

        binding.apply {
            // ProductInfoLambda's kind 1: the content in the theme.
            composeView.setContent {
                ProductInfoLambda(viewState, this@ProductDetailProductInfoView, 1).invoke(currentComposer, 0)
            }
        }
    }
}
