/*
 * Connects an Android Drawable's callbacks to a Compose DrawablePainter. An invalidation bumps a
 * counter in the painter's state and stores the drawable's current intrinsic size. Scheduling and
 * unscheduling of drawable runnables go to one lazily created shared Handler.
 */
package drawable.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import app.compose.icon.SizeHelper
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.b_2
import geometry.Size

class DrawablePainterCallback(
    private val painterState: DrawablePainter
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        painterState.also {
            // Count the invalidation
            it.g.value = (it.g.value as Number).toInt() + 1
            // Update size using intrinsic size
            it.h.value = Size(
                if (it.drawable.intrinsicWidth >= 0 && it.drawable.intrinsicHeight >= 0) {
                    SizeHelper.packedSize(
                        it.drawable.intrinsicWidth,
                        it.drawable.intrinsicHeight
                    )
                } else {
                    // Android reports a negative intrinsic width or height when a drawable has
                    // none; either one being negative, as with 24 by -1, gives Unspecified.
                    Size.Unspecified
                }
            )
        }
    }

    /**
     * The drawable gives the time in uptime milliseconds, which is what Handler.postAtTime
     * expects.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, whenInMillis: Long) {
        (b_2.a as Lazy<Handler>).value.postAtTime(what, whenInMillis)
    }

    /**
     * Removes pending posts of this exact Runnable from the same Handler used for scheduling.
     */
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        (b_2.a as Lazy<Handler>).value.removeCallbacks(what)
    }
}
