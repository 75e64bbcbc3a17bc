/*
 * Builds the product page's view states from one nullable ProductDetail during construction: when
 * it is null every state stays null, otherwise each state is derived from fields of the detail,
 * and image sizes come from the system display metrics. Setters are private and only init assigns,
 * so the states are fixed once built; since they sit outside the constructor, data-class equality
 * and copy consider only productDetail.
 */
package app.layout2

import android.content.res.Resources
import common.unboxOrFalse
import app.pdp.productinfo.ProductDetailProductInfoViewState
import app.ui.functions.VariantsViewState
import product.breadcrumbs.BreadCrumbsViewState
import product.detail2.ProductDetailToolbarTitleViewState
import pdp.imageslider.ImageSliderViewState
import productdetail.ProductDetailStampViewState
import product.state.ProductDetail
import promotions.InfoViewState

data class ProductDetailPageViewState(
    val productDetail: ProductDetail?
) {

    var imagesState: ImageSliderViewState? = null
        private set

    var specsState: BreadCrumbsViewState? = null
        private set

    var titleState: ProductDetailToolbarTitleViewState? = null
        private set

    var priceState: ProductDetailProductInfoViewState? = null
        private set

    var infoState: InfoViewState? = null
        private set

    var ratingState: ProductDetailStampViewState? = null
        private set

    var variantsState: VariantsViewState? = null
        private set

    init {
        if (productDetail != null) {
            // Width and default height both equal the screen width, so non-store images get a
            // square slot.
            var width = Resources.getSystem().displayMetrics.widthPixels
            val defaultHeight = Resources.getSystem().displayMetrics.widthPixels
            // Example: on a 1080 by 1920 screen, 1.5 times 1080 is 1620, above the cap of 1536, so
            // store images get 1536; on a 1080 by 2400 screen the cap is 1920 and 1620 is kept.
            val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.80).toInt()

            // Store products use 1.5x the screen width as image height, capped at 80% of the screen height
            val resizedHeight = (defaultHeight * 1.5f).toInt()
            val height = if (resizedHeight <= maxHeight)
                resizedHeight
            else maxHeight

            if (productDetail.isStore) {
                imagesState = ImageSliderViewState(
                    productDetail.images,
                    width,
                    height,
                )
            } else {
                imagesState = ImageSliderViewState(
                    productDetail.images,
                    width,
                    defaultHeight,
                )
            }

            // first() needs a non-empty image list; it throws when the list is empty.
            titleState = ProductDetailToolbarTitleViewState(
                productDetail.images.first(),
                productDetail.brand,
                productDetail.name
            )

            specsState = BreadCrumbsViewState(productDetail.breadCrumbs.orEmpty())

            priceState = ProductDetailProductInfoViewState(
                productDetail.descriptionPreview.orEmpty(), productDetail.hasInstallment.unboxOrFalse()
            )

            ratingState =
                ProductDetailStampViewState(productDetail.stampTexts, productDetail.stampImages)

            infoState = InfoViewState(productDetail.promotions.orEmpty())

            variantsState = VariantsViewState(productDetail.badges.orEmpty())
        }
    }
}
