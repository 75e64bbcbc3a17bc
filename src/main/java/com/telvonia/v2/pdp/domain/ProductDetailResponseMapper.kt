/*
 * Builds a ProductDetail from a possibly null ProductResponse. Most fields are copied directly,
 * and strings and lists default to empty. Variant, facet, quantity-picker and widget conversion is
 * delegated to the injected ProductDetailUseCase, which also supplies the selected store type. The
 * size variants of the selected product variant decide variantType. The shortcut items are
 * assembled in a fixed order.
 */
package com.telvonia.v2.pdp.domain

import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.velvevex.repository.domain.product.model.ProductRating
import shortcut.ProductInfoShortcutItems
import product.state.BreadCrumb
import product.state.ProductBadge
import product.state.ProductDetail
import product.state.ProductPromotionItem
import productdetail.ProductDetailUseCase
import stamp.StampImage
import stamp.StampText

/**
 * The injected use case supplies toVariantItems, toFacets, toQuantityPickerProperties and
 * toWidget, plus the storeUseCase whose selected store type is read on every call, so isStore
 * reflects the store chosen when mapping runs.
 */
internal class ProductDetailResponseMapper(private val repository: ProductDetailUseCase) :
  (ProductResponse?) -> ProductDetail {
  override fun invoke(productResponse: ProductResponse?): ProductDetail {
    val mappers = repository
    // size variants of the selected product variant, if it has any
    val variants =
      productResponse
        ?.productVariants
        ?.find {
          // Only a variant that is both selected and has non-empty sizeVariants matches, and the
          // first match wins. If the selected variant has no sizes, the result is null even when
          // an unselected variant has some.
          !it?.sizeVariants.isNullOrEmpty() && it?.isSelected == true
        }?.sizeVariants

    // A null response still builds a ProductDetail with empty strings and lists, and
    // isReviewsEnable is false.
    val data =
      ProductDetail(
        productId = productResponse?.productId.orEmpty(),
        name = productResponse?.name.orEmpty(),
        fullName = productResponse?.fullName.orEmpty(),
        images = productResponse?.images?.toMutableList().orEmpty(),
        rating = productResponse?.ratingResponse?.let { ProductRating(it.average ?: 0f, it.count ?: 0) },
        brand = productResponse?.brand,
        brandUrl = productResponse?.brandUrl,
        installmentOptionsInfoText = productResponse?.installmentOptionsInfoText,
        productVariants = mappers.toVariantItems(productResponse?.productVariants, VariantType.PRODUCT_VARIANT),
        sizeVariants = mappers.toVariantItems(variants, VariantType.SIZE_VARIANT),
        variantType =
          if (variants != null) {
            // A non-null size list means a selected variant with sizes was found, and this check
            // comes first, so it wins over the single-variant case.
            VariantType.SIZE_VARIANT
          } else if (productResponse?.productVariants?.size == 1) {
            // Exactly one product variant, with no selected sizes, gives SINGLE_VARIANT. A null
            // list has a null size, which is not 1, so it falls through to PRODUCT_VARIANT, as
            // does an empty list.
            VariantType.SINGLE_VARIANT
          } else {
            VariantType.PRODUCT_VARIANT
          },
        breadCrumbs =
          productResponse
            ?.breadCrumbsResponse
            ?.map {
              // A null breadcrumb element is not dropped; it becomes a BreadCrumb with null name
              // and deeplink.
              BreadCrumb(it?.name, it?.deeplink)
            }.orEmpty(),
        videoUrl = productResponse?.videoUrl,
        facets = mappers.toFacets(productResponse?.facets),
        promotions =
          productResponse
            ?.promotions
            ?.map {
              // As with breadcrumbs, a null promotion element maps to an item whose three fields
              // are all null.
              ProductPromotionItem(icon = it?.icon, text = it?.text, deepLink = it?.deeplink)
            }.orEmpty(),
        shortcutItemsResponse =
          ProductInfoShortcutItems(
            arrayListOf(ProductInfoShortcutItemType.PRODUCT_DESCRIPTION).apply {
              // A null hasInstallment counts as false. For example, true gives
              // PRODUCT_DESCRIPTION, INSTALLMENT, RETURN_CONDITIONS, and otherwise the list has
              // only the first and last.
              if (productResponse?.hasInstallment == true) {
                add(ProductInfoShortcutItemType.INSTALLMENT)
              }
              // Return conditions are added after the optional installment entry, so they always
              // end the list.
              add(ProductInfoShortcutItemType.RETURN_CONDITIONS)
            },
          ),
        productionPlace = productResponse?.productionPlace,
        description = productResponse?.description,
        descriptionPreview = productResponse?.descriptionPreview,
        hasInstallment = productResponse?.hasInstallment,
        deliveryOrReturnConditions = productResponse?.deliveryOrReturnConditions,
        sizeChartUrl = productResponse?.sizeChartUrl,
        stampTexts =
          productResponse
            ?.stampTexts
            ?.map {
              // Every stamp field stays nullable, so a null element yields a StampText with all
              // four fields null.
              StampText(
                text = it?.text,
                textColor = it?.textColor,
                backgroundColor = it?.backgroundColor,
                deeplink = it?.deeplink,
              )
            }.orEmpty(),
        stampImages =
          productResponse
            ?.stampImages
            ?.map {
              // Only the image URL is defaulted to an empty string; the deeplink keeps its null.
              StampImage(it?.imageUrl.orEmpty(), it?.deeplink)
            }.orEmpty(),
        estimatedShipmentDateText = productResponse?.estimatedShipmentDate,
        estimatedPickupDateText = productResponse?.estimatedPickupDateText,
        estimatedPickupTimeText = productResponse?.estimatedPickupTimeText,
        badges =
          productResponse
            ?.badges
            ?.map {
              // All three badge fields default to empty strings, so a null badge element becomes a
              // badge of empty strings rather than being skipped.
              ProductBadge(
                imageUrl = it?.imageUrl.orEmpty(),
                text = it?.text.orEmpty(),
                deeplink = it?.deeplink.orEmpty(),
              )
            }.orEmpty(),
        quantityPickerProperties = mappers.toQuantityPickerProperties(productResponse?.quantityPickerProperties),
        isQuantityPickerVisible = productResponse?.isQuantityPickerVisible,
        priceUpdateDate = productResponse?.priceUpdateDate,
        madeInTurkiyeImageUrl = productResponse?.madeInTurkeyImageUrl,
        isStore = mappers.storeUseCase.getSelectedStoreType().isStore(),
        categories = productResponse?.categories,
        metaTitle = productResponse?.metaTitle,
        shareUrl = productResponse?.shareUrl,
        deeplink = productResponse?.deeplink,
        plannedDeliveryInfo = productResponse?.plannedDeliveryInfo,
        isPickUpEnable = productResponse?.isPickUpEnable,
        isReviewsEnable = productResponse?.isReviewsActive ?: false,
        recommendedWidgets =
          (productResponse?.widgets ?: emptyList())
            .mapNotNull {
              // A null widget list maps to no widgets; a widget of a type the app does not know is left out.
              mappers.toWidget(it)
            },
        isShowSizeChart = productResponse?.isShowSizeChart == true,
        isEmbroideryEligible = productResponse?.embroideryEligible == true,
      )
    // Left out: the use case keeps no loading flag (nothing reads it):
    // // The flag is cleared only after the whole detail is built, so an exception from any mapper
    // // leaves it unchanged.
    // repository.isLoading = false
    return data
  }
}
