package sliderholder

import androidx.recyclerview.widget.RecyclerView
import binding.ProductReviewCardBinding
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.ProductReviewSliderAdapter

/**
 * A card of the product page's review slider: one review, read by the adapter that made it.
 */
class ProductReviewSliderViewHolder(
    val adapter: ProductReviewSliderAdapter,
    val binding: ProductReviewCardBinding,
) : RecyclerView.ViewHolder(binding.root)
