package com.telvonia.v2.pdp.ui.toolbar.cart

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import views.inflateCustomView
import app.toolbar.ToolbarCartState
import utils.setOnClickAction
import com.telvonia.v2.databinding.ViewProductDetailCartBinding

class ToolbarCartView(
    context: Context, attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: ViewProductDetailCartBinding =
        inflateCustomView(ViewProductDetailCartBinding::inflate).apply {
            // The handler is looked up on each click, so onCartButtonClicked may be assigned after
            // construction. While it is null, clicks do nothing.
            root.setOnClickAction { onCartButtonClicked?.invoke() }
        }

    /** The count last shown; none yet shows as an empty cart. */
    private var viewState = ToolbarCartState(defaultCartCount)

    /** Shows the count last given again (the page calls it as it sets its toolbars up). */
    fun refresh() = setViewState(viewState)

    fun setViewState(toolbarCartViewState: ToolbarCartState) {
        viewState = toolbarCartViewState
        binding.tvCartItemCount.run {
            text = toolbarCartViewState.productCount.toString()
            // The count text is always set, but the badge shows only above defaultCartCount. A
            // count of 0 (or below) hides it, and 3 shows "3".
            isVisible = toolbarCartViewState.productCount > defaultCartCount
        }
    }

    var onCartButtonClicked: (() -> Unit)? = null

    companion object {
        const val defaultCartCount = 0
    }
}
