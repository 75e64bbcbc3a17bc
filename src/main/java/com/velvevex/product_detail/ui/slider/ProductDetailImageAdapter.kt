/*
 * Builds one ViewPager page per Media entry and shows either a full image or an embedded YouTube
 * player. instantiateItem inflates the page, registers its player with the lifecycle and
 * configures the page by media type. destroyItem undoes that registration and releases the player.
 * The shared youTubePlayer field keeps the last player that became ready, so that building an
 * image page can pause it. Because getItemPosition returns POSITION_NONE, every data change
 * rebuilds all pages.
 */
package com.velvevex.product_detail.ui.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.velvevex.core.utils.FragmentUtils
import com.velvevex.product_detail.R
import com.velvevex.product_detail.databinding.ProductDetailSliderItemBinding
import com.velvevex.repository.model.entities.product_detail.Media
import com.velvevex.repository.model.enums.MediaType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class ProductDetailImageAdapter(
    context: Context,
    lifecycle: Lifecycle,
) : PagerAdapter() {

    /**
     * Kept as nullable vars and read with safe calls in instantiateItem and destroyItem.
     */
    private var context: Context? = context
    private var lifecycle: Lifecycle? = lifecycle
    /**
     * Set by VideoReadyListener. ViewPager builds neighbouring pages in advance, so the pause on
     * an image page can happen before that page is actually shown.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * A plain var with no change notification, so the caller must call notifyDataSetChanged after
     * assigning it.
     */
    var mediaList: List<Media> = emptyList()
    /**
     * Receives the page position. Only taps on the image view reach it.
     */
    var clickListener: (Int) -> Unit = { }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding: ProductDetailSliderItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_product_detail_slider_item, container, false
        )
        // Every page's player is registered, image pages included; destroyItem removes each one,
        // so the registrations stay balanced.
        lifecycle?.addObserver(binding.youtubePlayer)
        val media = mediaList[position]
        // Any other type leaves both views at their layout defaults.
        if (media.type == MediaType.IMAGE.type) {
            youTubePlayer?.pause()
            binding.iv.visibility = View.VISIBLE
            binding.youtubePlayer.visibility = View.GONE
            binding.fullImage = media.fullImage
        } else if (media.type == MediaType.VIDEO.type) {
            // A null or empty URL leaves the page with its layout's default visibility.
            if (!media.videoUrl.isNullOrEmpty()) {
                binding.iv.visibility = View.GONE
                binding.youtubePlayer.visibility = View.VISIBLE
                // If no id can be extracted, neither listener is added and the player stays empty.
                media.videoUrl?.let { FragmentUtils.extractVideoId(it) }?.let {
                    binding.youtubePlayer.addFullscreenListener(VideoListener(binding, it))
                    binding.youtubePlayer.addYouTubePlayerListener(VideoReadyListener(it))
                }
            }
        }
        // The root view added here is also the object returned, which isViewFromObject and
        // destroyItem rely on.
        container.addView(binding.root)
        binding.iv.setOnClickListener {
            clickListener(position)
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Recovers the page's binding from the root view that instantiateItem returned.
        DataBindingUtil.getBinding<ProductDetailSliderItemBinding>(`object` as View)?.let {
            lifecycle?.removeObserver(it.youtubePlayer)
            it.youtubePlayer.release()
        }
        container.removeView(`object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes notifyDataSetChanged destroy and recreate every page, so a newly assigned
        // mediaList is fully shown.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    /**
     * Identity comparison works because instantiateItem returns the page's root view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    inner class VideoReadyListener(private val videoId: String) : AbstractYouTubePlayerListener() {
        // Keeps the player, hands it the video at 0s and pauses it
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // Overwrites any earlier player, so only the most recently ready one can be paused
            // later.
            this@ProductDetailImageAdapter.youTubePlayer = youTubePlayer
            youTubePlayer.loadVideo(videoId, 0f)
            youTubePlayer.pause()
        }
    }

    // Cues the video again whenever the player enters or leaves full screen
    private class VideoListener(
        private val binding: ProductDetailSliderItemBinding,
        private val videoId: String
    ) : FullscreenListener {
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            FragmentUtils.cueVideo(binding.youtubePlayer, videoId)
        }

        override fun onExitFullscreen() {
            FragmentUtils.cueVideo(binding.youtubePlayer, videoId)
        }

    }
}
