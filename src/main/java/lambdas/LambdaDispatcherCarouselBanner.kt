package lambdas

import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
import functions.Callback

/**
 * The home carousel banner's part of LambdaDispatcher.kt (tag 10, a banner's touch: pressed, the
 * auto-scroll stops; let go, it starts again), moved here: the rest of that file is still out of
 * the build (build/excluded/account.txt).
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : Callback {

    override fun invoke(value: Any?): Any? {
        when (tag) {
            10 -> return { isVisible: Boolean ->
                    val carouselBannerView = target as CarouselBannerView
                    val autoScrollState = carouselBannerView.autoScroller
                    if (isVisible && autoScrollState.timer != null) {
                        autoScrollState.stopAutoScroll()
                    } else if (!isVisible && autoScrollState.timer == null) {
                        autoScrollState.startAutoScroll()
                    }
                }(value as Boolean)
            // The other tags are in LambdaDispatcher.kt, left out.
            else -> return Unit
        }
    }
}
