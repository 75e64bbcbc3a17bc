/*
 * Wraps an inflated player layout in a FrameLayout and exposes the player view's title text and
 * its ExoPlayer Player, so callers can attach playback without using the binding.
 */
package com.telvonia.v2.common.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import views.inflateCustomView
import binding.PlayerBinding
import com.google.android.exoplayer2.Player
import com.telvonia.v2.R

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = inflateCustomView(PlayerBinding::inflate)

    fun setTitle(title: String) {
        // The !! throws if the player view's layout has no exo_title TextView.
        binding.playerView.findViewById<TextView>(R.id.exo_title)!!.text = title
    }

    var player: Player?
        get() = binding.playerView.player
        set(player) {
            binding.playerView.player = player
        }
}
