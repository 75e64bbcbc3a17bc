/*
 * Builds the result for one of three callbacks, picked by kind, on the owner given at
 * construction. Kind 0 turns a nullable ProductResponse into a ProductDetail, using the mappers of
 * the owner's VariantHolder, and then clears the owner's loading flag. Kind 1 fills a
 * DialogViewStateBuilder from the owner dialog's string resources. Any other kind cancels the
 * owner SizeVariantSelectionDialog's dialog. Each branch casts owner and p1 to the types it needs,
 * so kind must match the owner passed in, or invoke throws ClassCastException. Only kind 0 returns
 * a useful value; the other branches return Unit.
 */
package app.productdetail3

import app.callback.Callback
import app.io.IoFailure
import android.view.View
import app.checkout.masterpass.MasterPass3DSecureDialogAction
import app.common3.orFalse
import app.compose.lambdas2.DialogViewStateBuilder
import app.payment2.toFacets
import app.payment2.toProductRating
import app.payment2.toStampImages
import app.payment2.toStampTexts
import app.util.VariantHolder
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import product.state.BreadCrumb
import product.state.ProductBadge
import product.state.ProductDetail
import product.state.ProductPromotionItem

// kind selects which of the three callbacks this instance performs on owner
class ProductDetailCallback(
    val owner: Any,
    val kind: Int,
) : Callback {

    /**
     * Dispatches on kind, and p1 must have the type that the chosen branch casts it to.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                // The cast allows null. With a null response, each field below falls back to null,
                // an empty string, an empty list or false.
                val response = p1 as ProductResponse?
                val storage = owner as IoFailure<VariantHolder>
                // The holder supplies every mapper used below: source, items, primary, secondary
                // and rowSplitter.
                val holder = storage.holder
                val productVariants = response?.productVariants
                // Takes sizes from the first variant that is selected and has a non-empty size
                // list. For example, variants [A selected with no sizes, B selected with sizes S
                // and M] give [S, M]. If no variant matches, the result is null.
                val sizeVariants = productVariants
                    ?.firstOrNull {
                        it?.sizeVariants?.isNotEmpty() == true && it?.isSelected == true
                    }?.sizeVariants
                val productId = response?.productId.orEmpty()
                val images = response?.images?.toList()
                val productRating = response?.ratingResponse.toProductRating()
                val name = response?.name.orEmpty()
                val fullName = response?.fullName.orEmpty()
                val brandName = response?.brand
                val brandUrl = response?.brandUrl
                val installmentOptionsInfoText = response?.installmentOptionsInfoText
                val productVariantType = VariantType.PRODUCT_VARIANT
                val products = holder.source.mapVariants(productVariants, productVariantType)
                val sizeVariantType = VariantType.SIZE_VARIANT
                val sizes = holder.source.mapVariants(sizeVariants, sizeVariantType)
                // If size variants exist, the type is SIZE_VARIANT even when there is only one
                // product variant. Otherwise exactly one product variant gives SINGLE_VARIANT. A
                // null list, or a list of zero or several variants, gives PRODUCT_VARIANT.
                val selectedVariantType =
                    when {
                        sizeVariants != null -> sizeVariantType
                        productVariants?.size == 1 -> VariantType.SINGLE_VARIANT
                        else -> productVariantType
                    }
                // A missing breadcrumb list becomes empty. A null element still yields a
                // BreadCrumb whose text and route are null.
                val breadCrumbs = response?.breadCrumbsResponse?.map {
                    BreadCrumb(
                        text = it?.name,
                        route = it?.deeplink,
                    )
                } ?: emptyList()
                val videoUrl = response?.videoUrl
                val productFacets = response?.facets.toFacets()
                // Promotion fields stay nullable, while badge fields below are turned into empty
                // strings.
                val promotions = response?.promotions?.map {
                    ProductPromotionItem(
                        iconUrl = it?.icon,
                        text = it?.text,
                        deeplink = it?.deeplink,
                    )
                } ?: emptyList()
                val productionPlace = response?.productionPlace
                val description = response?.description
                val descriptionPreview = response?.descriptionPreview
                val hasInstallment = response?.hasInstallment
                val deliveryOrReturnConditions = response?.deliveryOrReturnConditions
                val sizeChartUrl = response?.sizeChartUrl
                val stampTexts = response?.stampTexts.toStampTexts()
                val stampImages = response?.stampImages.toStampImages()
                val estimatedShipmentDate = response?.estimatedShipmentDate
                val estimatedPickupDateText = response?.estimatedPickupDateText
                val estimatedPickupTimeText = response?.estimatedPickupTimeText
                // orEmpty on the mapped result turns a missing badge list into an empty list.
                val badges = response?.badges?.map {
                    ProductBadge(
                        imageUrl = it?.imageUrl.orEmpty(),
                        text = it?.text.orEmpty(),
                        deeplink = it?.deeplink.orEmpty(),
                    )
                }.orEmpty()
                // The raw properties are passed even when null, so toQuantityPickerProperties
                // decides the default.
                val quantityPickerProperties =
                    holder.items.toQuantityPickerProperties(response?.quantityPickerProperties)
                val quantityPickerVisible = response?.isQuantityPickerVisible
                val priceUpdateDate = response?.priceUpdateDate
                val madeInTurkeyImageUrl = response?.madeInTurkeyImageUrl
                // This value comes from the holder's currently selected store type, not from the
                // response, so it can differ between calls with the same response.
                val isStorePickupAvailable = holder.primary.getSelectedStoreType().isStore
                val shareUrl = response?.shareUrl
                val categories = response?.categories
                val metaTitle = response?.metaTitle
                val deeplink = response?.deeplink
                val plannedDeliveryInfo = response?.plannedDeliveryInfo
                val pickUpEnable = response?.isPickUpEnable
                // orFalse turns a missing flag into false, and the same rule holds for
                // showSizeChart and embroideryEligible below.
                val reviewsActive = response?.isReviewsActive.orFalse()
                // Each widget response goes through mapWidgetResponse. Responses that map to null
                // are dropped before the rows are split, so a null widget list gives no rows.
                val rows =
                    holder.rowSplitter.splitWidgetRows(
                        response?.widgets.orEmpty().mapNotNull {
                            holder.secondary.mapWidgetResponse(it)
                        },
                    ).rows
                val showSizeChart = response?.isShowSizeChart.orFalse()
                val embroideryEligible = response?.embroideryEligible.orFalse()
                val productData = ProductDetail(
                    productId = productId,
                    name = name,
                    fullName = fullName,
                    images = images.orEmpty(),
                    rating = productRating,
                    brandName = brandName,
                    brandUrl = brandUrl,
                    installmentOptionsInfoText = installmentOptionsInfoText,
                    products = products,
                    sizes = sizes,
                    selectedVariantType = selectedVariantType,
                    breadCrumbs = breadCrumbs,
                    videoUrl = videoUrl,
                    productFacets = productFacets,
                    promotions = promotions,
                    productionPlace = productionPlace,
                    description = description,
                    descriptionPreview = descriptionPreview,
                    hasInstallment = hasInstallment,
                    deliveryOrReturnConditions = deliveryOrReturnConditions,
                    sizeChartUrl = sizeChartUrl,
                    stampTexts = stampTexts,
                    stampImages = stampImages,
                    estimatedShipmentDateText = estimatedShipmentDate,
                    estimatedPickupDateText = estimatedPickupDateText,
                    estimatedPickupTimeText = estimatedPickupTimeText,
                    badges = badges,
                    quantityPickerProperties = quantityPickerProperties,
                    isQuantityPickerVisible = quantityPickerVisible,
                    priceUpdatedDate = priceUpdateDate,
                    madeInTurkeyImageUrl = madeInTurkeyImageUrl,
                    isStorePickupAvailable = isStorePickupAvailable,
                    categories = categories,
                    metaTitle = metaTitle,
                    shareUrl = shareUrl,
                    deeplink = deeplink,
                    plannedDeliveryInfo = plannedDeliveryInfo,
                    isPickupEnable = pickUpEnable,
                    isReviewsActive = reviewsActive,
                    rows = rows,
                    isShowSizeChart = showSizeChart,
                    embroideryEligible = embroideryEligible,
                )
                // The flag is cleared only after ProductDetail is fully built. If any mapper above
                // throws, loading stays true.
                storage.loading = false
                // The built ProductDetail is the value returned by invoke.
                productData
            }
            1 -> {
                // The builder is changed in place, so the branch itself returns Unit.
                val viewBuilder = p1 as DialogViewStateBuilder
                val dialog = owner as MasterPass3DSecureDialog
                // The message text and the accept text are read from the dialog's own resources,
                // so the dialog must be attached to a context when this runs.
                viewBuilder.setText(dialog.getString(R.string.master_pass_error_message))
                viewBuilder.showCloseButton = false
                viewBuilder.searchHint = dialog.getString(R.string.accept)
                // The result holder is a new action bound to this same dialog, with selector 0.
                viewBuilder.resultHolder =
                    MasterPass3DSecureDialogAction(
                        dialog,
                        0,
                    )
                Unit
            }
            else -> {
                // p1 is only cast, and the cast throws if it is not a View.
                val view = p1 as View
                (owner as SizeVariantSelectionDialog).dialog?.cancel()
                Unit
            }
        }
}
