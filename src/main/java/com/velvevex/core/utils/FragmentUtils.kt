package com.velvevex.core.utils

import android.net.Uri
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** Video helpers of the screens that show product videos. */
object FragmentUtils {

    /**
     * The video id of a YouTube link: the "v" parameter (youtube.com/watch?v=ID) or the last path
     * segment (youtu.be/ID, youtube.com/embed/ID); null when the link has neither.
     */
    fun extractVideoId(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v")?.takeIf { it.isNotEmpty() } ?: uri.lastPathSegment?.takeIf { it.isNotEmpty() }
    }

    /** Cues the video in the player once it is ready, without playing it. */
    fun cueVideo(playerView: YouTubePlayerView, videoId: String) {
        playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }
}
