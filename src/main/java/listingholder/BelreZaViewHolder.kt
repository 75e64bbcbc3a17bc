package listingholder

import androidx.recyclerview.widget.RecyclerView
import binding.FrameReviewBinding
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaAdapter

/**
 * A row of the review list: one review, read by the adapter that made it.
 */
class BelreZaViewHolder(
    val adapter: BelreZaAdapter,
    val binding: FrameReviewBinding,
) : RecyclerView.ViewHolder(binding.root)
