/*
 * Displays a product rating as a star bar, with the review count in parentheses beside it.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velvevex.repository.domain.product.model.ProductRating
import com.telvonia.widgets.databinding.ViewRaitingBarBinding
import views.inflateCustomView

class RatingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewRaitingBarBinding::inflate)

    fun setRatingData(rating: ProductRating?) {
        // A null rating leaves both views untouched, so earlier values stay visible. For example,
        // a previous count of 12 still shows as (12).
        if (rating != null) {
            binding.ratingBar.rating =
                rating.average
            binding.title.text =
                "(${rating.count})"
        }
    }
}
