/*
 * Block that restarts its one stored animation on a view, first clearing whatever animation was
 * already running.
 */
package com.dorredor.statelayout

import android.view.View
import android.view.animation.Animation

private class StartAnimationBlock(private val animation: Animation) : (View) -> Unit {
    override fun invoke(view: View) {
        view.clearAnimation()
        view.startAnimation(animation)
    }
}
