/*
 * Customises RecyclerView smooth scrolling so the target view ends up centred and the scroll runs
 * at a density-scaled speed.
 */
package ui.scroll

import androidx.recyclerview.widget.LinearSmoothScroller
import android.content.Context
import android.util.DisplayMetrics

/** Smooth scroller that brings the target view to the center of the box. */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Ignores snapPreference and returns the shift that puts the view's centre on the box's
     * centre; for example, view 100..200 in box 0..600 gives 300 − 150 = 150.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        return boxCenter - viewCenter
    }

    /**
     * Returns milliseconds per pixel; for example, 150 / 480 dpi ≈ 0.31 ms, so denser screens
     * scroll faster per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speedFactor / displayMetrics.densityDpi
    }

    private val speedFactor = 150f
}
