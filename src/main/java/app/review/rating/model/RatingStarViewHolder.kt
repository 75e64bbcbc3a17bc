package app.review.rating.model

import androidx.recyclerview.widget.RecyclerView
import binding.FrameImageBinding
import com.velvevex.telvonia.R
import com.telvonia.v2.productreview.ui.form.ratingstar.RatingStarAdapter

/**
 * A star of the review form: filled or empty; a tap gives its rating (its place, from 1) to the
 * adapter's listener.
 */
class RatingStarViewHolder(
    val adapter: RatingStarAdapter,
    val binding: FrameImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            adapter.onItemClickListener?.invoke(bindingAdapterPosition + 1)
        }
    }

    fun bind(item: RatingStarItem) {
        // Each star is told apart by its rating (its image has the binding's one id, imageView).
        binding.root.contentDescription = binding.root.context.getString(R.string.review_form_star, layoutPosition + 1)
        binding.imageView.setImageResource(
            if (item.isSelected) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }
}
