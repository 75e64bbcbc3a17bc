/*
 * Wraps a single button and forwards its clicks to a settable callback, which
 * ProductDetailReviewView fills through setOnAddReviewClickListener.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.addreview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import views.inflateCustomView
import com.telvonia.v2.databinding.ViewAddReviewBinding

class AddReviewView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {

    private val binding = inflateCustomView(this, ViewAddReviewBinding::inflate)
    var onAddReviewClicked: (() -> Unit)? = null

    init {
        // The callback is read on each click, and while it is null the click does nothing.
        binding.button.setOnClickListener { onAddReviewClicked?.invoke() }
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }
}
