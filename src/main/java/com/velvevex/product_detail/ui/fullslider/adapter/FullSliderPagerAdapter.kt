/*
 * Shows one full-screen page per media in items. onCreateViewHolder inflates the slider page
 * through data binding and attaches its player to the given lifecycle. onBindViewHolder then shows
 * either the image view or the player for each position, and resets both visibilities on every
 * bind so that a reused page drops whatever it showed before.
 */
package com.velvevex.product_detail.ui.fullslider.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.core.utils.FragmentUtils
import com.velvevex.product_detail.databinding.ProductDetailSliderItemBinding
import com.velvevex.productdetail.R
import com.velvevex.repository.model.entities.product_detail.Media
import com.velvevex.repository.model.enums.MediaType

/**
 * The full-screen viewer's pages, one a media: an image shows its full image, a video its player
 * with the video cued (the product page's slider page layout).
 */
class FullSliderPagerAdapter(
    private val items: List<Media>,
    private val lifecycle: Lifecycle
) : RecyclerView.Adapter<FullSliderPagerAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ProductDetailSliderItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.fragment_product_detail_slider_item, parent, false
        )
        // Every new page's player observes the lifecycle, so it receives the screen's lifecycle
        // events.
        lifecycle.addObserver(binding.youtubePlayer)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = items[position]
        // A media of the video type whose URL is null or empty falls back to the image view.
        val isVideo = media.type == MediaType.VIDEO.type && !media.videoUrl.isNullOrEmpty()
        holder.binding.iv.visibility = if (isVideo) View.GONE else View.VISIBLE
        holder.binding.youtubePlayer.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (isVideo) {
            // If no id can be extracted, the player stays visible but nothing is cued.
            FragmentUtils.extractVideoId(media.videoUrl!!)?.let { FragmentUtils.cueVideo(holder.binding.youtubePlayer, it) }
        } else {
            holder.binding.fullImage = media.fullImage
            // Binds the image now rather than on the next frame, so a reused page does not briefly
            // show its old image.
            holder.binding.executePendingBindings()
        }
    }

    class ViewHolder(val binding: ProductDetailSliderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
