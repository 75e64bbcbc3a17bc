package widgets

import app.home.widget.CarouselBanner
import app.home.widget.CircledSliderBanner
import app.home.widget.ExpressOrder
import app.home.widget.ListingBanner
import app.home.widget.ListingProduct
import app.home.widget.ShowcaseProduct
import app.home.widget.SingleBanner
import app.home.widget.SliderBanner
import app.home.widget.SliderMediumProduct
import app.home.widget.SliderProduct
import app.home.widget.WidgetType

/**
 * The widget kinds a content use case fetches for, as its lazy set: 0 the banner widgets, 1 the
 * product widgets (and the express order widget, whose products come the same way).
 */
class WidgetTypeSetFactory(private val kind: Int) : () -> Set<WidgetType> {
    override fun invoke(): Set<WidgetType> = when (kind) {
        0 -> setOf(
            CircledSliderBanner.circledSliderBanner, CarouselBanner.carouselBanner, SliderBanner.sliderBanner,
            ListingBanner.listingBanner, SingleBanner.singleBanner,
        )
        else -> setOf(
            SliderProduct.sliderProduct, ListingProduct.listingProduct, SliderMediumProduct.sliderMediumProduct,
            ShowcaseProduct.showcaseProduct, ExpressOrder.expressOrder,
        )
    }
}
