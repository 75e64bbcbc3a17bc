package com.telvonia.v2.common.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.forms.inflateCustomView
import binding.ViewVideoPlayerBinding
import com.google.android.exoplayer2.Player
import com.telvonia.v2.R

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewVideoPlayerBinding::inflate)

    fun setTitle(title: String) {
        // The player view's layout must contain exo_title, or this lookup returns null and throws.
        binding.playerView.findViewById<TextView>(R.id.exo_title).text = title
    }

    fun setPlayer(player: Player) {
        binding.playerView.player = player
    }

    fun getPlayer(): Player? = binding.playerView.player
}
