/*
 * Horizontal thumbnail strip for the image viewer. One selected index, fixed when the adapter is
 * built, gives that card a theme-resolved stroke color and all other cards a plain color. Tapping
 * a thumbnail reports its current adapter position through a listener the host sets. The adapter
 * itself never changes the selection, so a new highlight means building a new adapter.
 */
package com.telvonia.v2.pdp.ui.imageviewer

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import views.inflateLayout
import views.loadImage
import theme.ThemeUtils
import app.image.viewer.ProductImageViewModel
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ItemImageViewerThumbnailBinding

class ImageViewerThumbnailAdapter(
    private val imageUrlList: List<String>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<ProductImageViewModel>() {

    /**
     * Set by the host. While it is null, taps do nothing.
     */
    var onThumbnailClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = imageUrlList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductImageViewModel {
        val binding = inflateLayout(viewGroup, ItemImageViewerThumbnailBinding::inflate)
        return ProductImageViewModel(this, binding)
    }

    override fun onBindViewHolder(impression: ProductImageViewModel, position: Int) {
        val imageUrl = imageUrlList[position]
        // For example, with selectedPosition 2, only the card at index 2 gets the selected color.
        val isSelected = selectedPosition == position
        with(impression.binding) {
            val context = root.context
            // The selected color comes from a theme attribute. The others use a fixed color
            // resource.
            secondCard.strokeColor =
                if (isSelected)
                    ThemeUtils.resolveColor(R.attr.productImageViewerThumbnailCardSelectedColor, context)
                else ContextCompat.getColor(
                    context,
                    R.color.basket_empty_subtitle
                )
            iconView.loadImage(imageUrl)

            // The position is read when the tap happens, not when the item is bound, so it stays
            // right after items shift.
            iconView.setOnClickListener {
                with(impression.imageViewer) {
                    onThumbnailClickListener?.invoke(impression.absoluteAdapterPosition)
                }
            }
        }
    }

}
