package com.velvevex.product_detail.ui.fullslider.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common3.loadScaledImageDefault
import com.velvevex.repository.model.entities.product_detail.Media

/**
 * The full-screen viewer's thumbnails under the pages: each media's image (a video's icon), the
 * selected one drawn in full and the others faded; a tap hands its position to [onItemClick].
 */
class FullSliderBottomItemAdapter(
    var collection: List<Media>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<FullSliderBottomItemAdapter.ViewHolder>() {

    override fun getItemCount() = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = collection[position]
        holder.image.loadScaledImageDefault(media.iconUrl ?: media.fullImage)
        holder.image.isSelected = media.isSelected
        holder.image.alpha = if (media.isSelected) 1f else 0.5f
        holder.image.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
