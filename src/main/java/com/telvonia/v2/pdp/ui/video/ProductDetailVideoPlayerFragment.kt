/*
 * Plays one product video in an ExoPlayer-backed view and titles it with the product name from the
 * navigation arguments. The player is built on the first resume and stopped on each stop. It is
 * released with the view, so coming back to the screen prepares the same player again.
 */
package com.telvonia.v2.pdp.ui.video

import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import androidx.navigation.fragment.navArgs
import extensions.onClick
import com.telvonia.v2.databinding.FragmentProductDetailVideoPlayerBinding
import dagger.hilt.android.AndroidEntryPoint
import lambdas.ProductDetailVideoPlayerNavArgs

@AndroidEntryPoint
class ProductDetailVideoPlayerFragment : Hilt_ProductDetailVideoPlayerFragment<FragmentProductDetailVideoPlayerBinding>(FragmentProductDetailVideoPlayerBinding::inflate) {

    private val args by navArgs<ProductDetailVideoPlayerNavArgs>()

    override fun onResume() {
        super.onResume()

        // A player is built and attached only when none is attached, so the media item is added
        // once per view.
        val player = binding.videoPlayer.player ?: ExoPlayer.Builder(requireContext()).build().also {
            binding.videoPlayer.player = it

            val url = args.arguments.videoUrl
            it.addMediaItem(MediaItem.fromUri(url))
        }

        // This runs on every resume because onStop stops the player, which must then be prepared
        // again.
        player.prepare()
        player.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()

        binding.videoPlayer.player?.let {
            it.stop()
        }
    }

    override fun onDestroyView() {
        binding.videoPlayer.player?.release()
        // Detaches the released player so the view keeps no reference to it.
        binding.videoPlayer.player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.onClick { this@ProductDetailVideoPlayerFragment.requireActivity().finish() }
        binding.videoPlayer.setTitle(args.arguments.productName)
    }

    fun isBottomNavigationVisible(): Boolean {
        return false
    }
}
