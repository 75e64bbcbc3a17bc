package com.telvonia.v2.pdp.domain

import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import mapper.toProductRating
import mapper.toWidgets
import shortcut.ProductInfoShortcutItems
import productdetail.BreadCrumb
import productdetail.ProductBadge
import productdetail.ProductDetail
import productdetail.Promotion
import productdetail.StampImage
import productdetail.StampText

internal class ProductDetailResponseMapper(private val repository: ProductDetailRepository) :
  (ProductResponse?) -> ProductDetail {
  override fun invoke(productResponse: ProductResponse?): ProductDetail {
    val mappers = repository.mappers
    // size variants of the selected product variant, if it has any
    val variants =
      productResponse
        ?.productVariants
        ?.find {
          // Takes the first selected product variant that has a non-empty size list. If there is
          // none, variants stays null.
          !it?.sizeVariants.isNullOrEmpty() && it?.isSelected == true
        }?.sizeVariants

    // A null response still builds a ProductDetail with empty strings and lists, and
    // isReviewsActive is false.
    val data =
      ProductDetail(
        productId = productResponse?.productId.orEmpty(),
        name = productResponse?.name.orEmpty(),
        fullName = productResponse?.fullName.orEmpty(),
        images = productResponse?.images?.toMutableList().orEmpty(),
        ratingResponse = productResponse?.ratingResponse.toProductRating(),
        brand = productResponse?.brand,
        installmentOptionsInfoText = productResponse?.installmentOptionsInfoText,
        productVariants = mappers.variantMapper.t(productResponse?.productVariants, VariantType.PRODUCT_VARIANT),
        sizeVariants = mappers.variantMapper.t(variants, VariantType.SIZE_VARIANT),
        variantType =
          if (variants != null) {
            // Sizes win even when there is only one product variant.
            VariantType.SIZE_VARIANT
          } else if (productResponse?.productVariants?.size == 1) {
            // Exactly one product variant and no sizes on the selected one.
            VariantType.SINGLE_VARIANT
          } else {
            // Also covers null, zero or several product variants.
            VariantType.PRODUCT_VARIANT
          },
        breadCrumbsResponses =
          productResponse
            ?.breadCrumbsResponse
            ?.map {
              // Null list elements still produce an entry with null fields instead of being
              // dropped. Stamps and badges below do the same.
              BreadCrumb(it?.name, it?.deeplink)
            }.orEmpty(),
        videoUrl = productResponse?.videoUrl,
        facets = mappers.facetMapper.map(productResponse?.facets),
        promotions =
          productResponse
            ?.promotions
            ?.map {
              Promotion(icon = it?.icon, text = it?.text, deeplink = it?.deeplink)
            }.orEmpty(),
        shortcutItemsResponse =
          ProductInfoShortcutItems(
            arrayListOf(ProductInfoShortcutItemType.PRODUCT_DESCRIPTION).apply {
              // The order is always description first and return conditions last. Installment is
              // added between them only when hasInstallment is true, so null gives two items.
              if (productResponse?.hasInstallment == true) {
                add(ProductInfoShortcutItemType.INSTALLMENT)
              }
              add(ProductInfoShortcutItemType.RETURN_CONDITIONS)
            },
          ),
        madeIn = productResponse?.productionPlace,
        description = productResponse?.description,
        hasInstallment = productResponse?.hasInstallment,
        deliveryOrReturnConditions = productResponse?.deliveryOrReturnConditions,
        sizeChartUrl = productResponse?.sizeChartUrl,
        stampTexts =
          productResponse
            ?.stampTexts
            ?.map {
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
              StampImage(it?.imageUrl.orEmpty())
            }.orEmpty(),
        estimatedShipmentDate = productResponse?.estimatedShipmentDate,
        estimatedPickUpDateText = productResponse?.estimatedPickupDateText,
        estimatedPickUpTimeText = productResponse?.estimatedPickupTimeText,
        productBadge =
          productResponse
            ?.badges
            ?.map {
              // Null badge fields become empty strings, not null.
              ProductBadge(
                imageUrl = it?.imageUrl.orEmpty(),
                text = it?.text.orEmpty(),
                deeplink = it?.deeplink.orEmpty(),
              )
            }.orEmpty(),
        quantityPickerProperties = mappers.quantityPickerMapper.map(productResponse?.quantityPickerProperties),
        isQuantityPickerVisible = productResponse?.isQuantityPickerVisible,
        priceUpdateDate = productResponse?.priceUpdateDate,
        madeInTurkeyImageUrl = productResponse?.madeInTurkeyImageUrl,
        isStoreCustomer = mappers.sessionProvider.current().isStore,
        shareItemUrl = productResponse?.shareUrl,
        categories = productResponse?.categories,
        metaTitle = productResponse?.metaTitle,
        deeplink = productResponse?.deeplink,
        isPickUpEnable = productResponse?.isPickUpEnable,
        isReviewsActive = productResponse?.isReviewsActive ?: false,
        widgets =
          (productResponse?.widgets ?: emptyList())
            .map {
              // A null widget list maps to no widgets.
              mappers.widgetMapper.map(it)
            }.toWidgets()
            .widgets,
      )
    // The flag is cleared only after the whole detail is built, so an exception from any mapper
    // leaves it unchanged.
    repository.isLoading = false
    return data
  }
}
