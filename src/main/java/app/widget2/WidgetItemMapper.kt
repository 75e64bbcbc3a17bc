/*
 * Converts one WidgetResponse from the home page into a WidgetData. mapWidget first resolves the
 * response's widgetType against a fixed table of known types, then maps the banners, products,
 * header and navigations through the private helpers and toProductContent. The matched type
 * supplies both widgetType and componentName, and whether any banner or product came with the
 * response sets the widget's status. toProductContent is public, so a product list can be mapped
 * on its own with a recommendation id. Missing strings become empty text and missing counts become
 * zero.
 */
package app.widget2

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
import app.home.widget.WidgetBannerContent
import app.home.widget.WidgetData
import app.home.widget.WidgetHeader
import app.home.widget.WidgetNavigation
import app.home.widget.WidgetProductContent
import app.home.widget.WidgetProductTag
import app.home.widget.WidgetType
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetBannerContentResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetNavigationResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetResponse
import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.domain.product.model.ProductUnitInfo
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.v2.productfacets.domain.model.Facet

/**
 * Maps one widget of the server's home page to the widget the home list shows.
 */
class WidgetItemMapper {

    /**
     * The known widget types, searched by id in mapWidget; a response whose widgetType matches
     * none of them yields no widget. If two entries shared an id, firstOrNull would take the one
     * listed first.
     */
    private val widgetTypes: List<WidgetType> = listOf(
        CircledSliderBanner.circledSliderBanner, CarouselBanner.carouselBanner, SliderBanner.sliderBanner,
        ListingBanner.listingBanner, SingleBanner.singleBanner, SliderProduct.sliderProduct,
        ListingProduct.listingProduct, SliderMediumProduct.sliderMediumProduct, ShowcaseProduct.showcaseProduct,
        ExpressOrder.expressOrder,
    )

    /**
     * Null for a widget type the app does not know, so the list leaves it out. A widget whose
     * banners or products came with the page is ready; the others stay loading until their
     * contents are fetched.
     */
    fun mapWidget(response: WidgetResponse): WidgetData? {
        // The match is by equality of the type's id with the response's widgetType, so an unknown
        // type ends the mapping here, before any content is mapped.
        val type = widgetTypes.firstOrNull { it.id == response.widgetType } ?: return null
        // Each banner keeps its position in the response as its index; a null banner list stays
        // null rather than becoming an empty list.
        val banners = response.banners?.mapIndexed { index, banner -> toBannerContent(banner, index) }
        // Every product gets the widget's recommendationId, passed in so toProductContent needs
        // only the product's own response.
        val products = response.products?.map { toProductContent(it, response.recommendationId) }
        // An empty banner list with a null product list gives false, so the widget is LOADING; a
        // single product is enough to give SUCCESS.
        val hasContents = !banners.isNullOrEmpty() || !products.isNullOrEmpty()
        // A widget built from the server response is marked as not generated, with its analytics
        // event to be sent and no express order contents. widgetId falls back to empty when
        // contentIds is null.
        return WidgetData(
            widgetId = response.contentIds.orEmpty(),
            recommendationId = response.recommendationId,
            recommendationType = response.recommendationType,
            componentName = type.title,
            widgetStatus = if (hasContents) WidgetStatus.SUCCESS else WidgetStatus.LOADING,
            widgetHeader = response.widgetHeaderResponse?.let { WidgetHeader(it.title, toNavigation(it.widgetNavigationResponse)) },
            widgetType = type,
            viewProperties = response.widgetViewProperties,
            bannerContents = banners,
            productContents = products,
            showcaseProductTags = response.showcaseProductTags?.map { WidgetProductTag(it.productId.orEmpty(), it.leftRate, it.topRate) },
            expressOrderInfoContents = null,
            generatedWidget = false,
            showAllWidgetContentNavigation = toNavigation(response.showAllWidgetContentNavigation),
            sendAnalyticsEvent = true,
        )
    }

    /**
     * A null navigation maps to null; otherwise its deep link, landing title, title and URL are
     * copied one for one. The header, the banners and the show-all link all go through this
     * helper.
     */
    private fun toNavigation(response: WidgetNavigationResponse?): WidgetNavigation? =
        response?.let { WidgetNavigation(it.deepLink, it.landingTitle, it.title, it.urlLink) }

    /**
     * The title shows only when it has a non-blank character, so a null, empty or spaces-only
     * title stays hidden.
     */
    private fun toBannerContent(response: WidgetBannerContentResponse, index: Int) = WidgetBannerContent(
        title = response.title,
        isTitleVisible = !response.title.isNullOrBlank(),
        imageUrl = response.imageUrl,
        navigation = toNavigation(response.navigation),
        contentId = response.contentId,
        name = response.name,
        index = index,
    )

    /**
     * Maps one product for a widget. The cart count is zero, the product is not a favorite and not
     * loading; these starting values do not come from the response.
     */
    fun toProductContent(response: WidgetProductContentResponse, recommendationId: Int?): WidgetProductContent {
        val picker = response.quantityPickerProperties
        return WidgetProductContent(
            productId = response.productId.orEmpty(),
            itemId = response.itemId.orEmpty(),
            name = response.name.orEmpty(),
            promotions = response.promotionResponses,
            stampTexts = response.stampTexts,
            stampImages = response.stampImages,
            priceModel = response.price,
            pricePromotionText = response.pricePromotionText,
            images = response.images,
            // A missing or non-numeric count is 0.
            colorCount = response.colorCount?.toIntOrNull() ?: 0,
            hasSizeVariants = !response.size.isNullOrEmpty(),
            isQuantityPickerVisible = response.isQuantityPickerVisible,
            quantityPickerProperties = picker?.let {
                // Built only when the response has picker properties; the unit info's type and
                // text fall back to empty text when absent.
                QuantityPickerProperties(
                    it.minimumQuantity, it.maxQuantity, it.defaultQuantity, it.incrementValue,
                    ProductUnitInfo(it.unitInfo?.type.orEmpty(), it.unitInfo?.text.orEmpty()),
                )
            },
            rating = response.rating?.let { ProductRating(it.average ?: 0f, it.count ?: 0) },
            categories = response.categories,
            isFavorite = false,
            unitPrice = response.unitPrice,
            unitBasePrice = response.unitBasePrice,
            brand = response.brand,
            color = response.color,
            size = response.size,
            facets = response.facets?.map { Facet(it.name.orEmpty(), it.value.orEmpty()) },
            quantityInCart = 0,
            recommendationId = recommendationId,
            loading = false,
        )
    }
}
