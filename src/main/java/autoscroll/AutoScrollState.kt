package autoscroll

import androidx.viewpager2.widget.ViewPager2
import app.tasks.BackgroundTask

/**
 * The home carousel banner's auto-scroll (declared nowhere in the tree; written from its callers:
 * CarouselBannerView, its page callback PageChangeDispatcher kind 0, its touch LambdaDispatcher
 * kind 10, and the tick BackgroundTask kind 2). While started, [timer] moves [pager] on a page
 * every [INTERVAL_MS]; [itemCount] is the number of real banners, [currentIndex] the one shown.
 */
class AutoScrollState(val pager: ViewPager2) {

    var itemCount = 0

    var currentIndex = 0

    /** The pending tick while the auto-scroll runs, null while it is stopped. */
    var timer: Runnable? = null
        private set

    fun startAutoScroll() {
        stopAutoScroll()
        val tick = object : Runnable {
            override fun run() {
                BackgroundTask(this@AutoScrollState, 2).run()
                pager.postDelayed(this, INTERVAL_MS)
            }
        }
        timer = tick
        pager.postDelayed(tick, INTERVAL_MS)
    }

    fun stopAutoScroll() {
        timer?.let { pager.removeCallbacks(it) }
        timer = null
    }

    companion object {
        const val INTERVAL_MS = 5000L
    }
}
