package productdetail

import app.checkout.state.Result
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.VariantItemResponse
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.velvevex.repository.data.mapData
import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.flow.Flow
import product.state.ProductDetail
import result.SuccessResult

/**
 * The v2 product's detail (pdp/v4/productInfo) at the selected store, as a [ProductDetail]: the
 * sizes are those of the selected product variant (the first selected one that has sizes), as the
 * decompiled mapping (ProductDetailCallback kind 0) takes them. The graph sets its fields.
 */
class ProductDetailUseCase {
    lateinit var repository: ProductRepository
    lateinit var storeUseCase: StoreUseCase

    fun getProductDetail(productCode: String): Flow<Result> =
        repository.fetchProductDetail(ProductDetailRequest(storeUseCase.getSelectedStoreId().orEmpty(), productCode))
            .mapData { SuccessResult(toProductDetail(it as ProductResponse?)) }

    private fun toProductDetail(response: ProductResponse?): ProductDetail {
        val sizeVariants = response?.productVariants
            ?.firstOrNull { it?.sizeVariants?.isNotEmpty() == true && it.isSelected == true }?.sizeVariants
        return ProductDetail(
            productId = response?.productId.orEmpty(),
            name = response?.name.orEmpty(),
            fullName = response?.fullName.orEmpty(),
            images = response?.images.orEmpty(),
            rating = response?.ratingResponse?.let { ProductRating(it.average ?: 0f, it.count ?: 0) },
            brand = response?.brand,
            brandUrl = response?.brandUrl,
            installmentOptionsInfoText = response?.installmentOptionsInfoText,
            productVariants = toVariantItems(response?.productVariants, VariantType.PRODUCT_VARIANT),
            sizeVariants = toVariantItems(sizeVariants, VariantType.SIZE_VARIANT),
            variantType = when {
                sizeVariants != null -> VariantType.SIZE_VARIANT
                response?.productVariants?.size == 1 -> VariantType.SINGLE_VARIANT
                else -> VariantType.PRODUCT_VARIANT
            },
            breadCrumbs = null,
            videoUrl = response?.videoUrl,
            facets = null,
            promotions = null,
            productionPlace = response?.productionPlace,
            description = response?.description,
            descriptionPreview = response?.descriptionPreview,
            hasInstallment = response?.hasInstallment,
            deliveryOrReturnConditions = response?.deliveryOrReturnConditions,
            sizeChartUrl = response?.sizeChartUrl,
            stampTexts = null,
            stampImages = null,
            estimatedShipmentDateText = response?.estimatedShipmentDate,
            estimatedPickupDateText = response?.estimatedPickupDateText,
            estimatedPickupTimeText = response?.estimatedPickupTimeText,
            badges = null,
            quantityPickerProperties = null,
            isQuantityPickerVisible = response?.isQuantityPickerVisible,
            priceUpdateDate = response?.priceUpdateDate,
            madeInTurkiyeImageUrl = response?.madeInTurkeyImageUrl,
            isStore = storeUseCase.getSelectedStoreType().isStore(),
            categories = response?.categories,
            metaTitle = response?.metaTitle,
            shareUrl = response?.shareUrl,
            deeplink = response?.deeplink,
            plannedDeliveryInfo = response?.plannedDeliveryInfo,
            isPickUpEnable = response?.isPickUpEnable,
            isReviewsEnable = response?.isReviewsActive == true,
            recommendedWidgets = null,
            isShowSizeChart = response?.isShowSizeChart == true,
            isEmbroideryEligible = response?.embroideryEligible == true,
        )
    }

    /** As ItemAnalyticsMapper.mapVariants: a selected variant is SELECTED, else SELECTABLE in stock and DISABLE out of it. */
    private fun toVariantItems(variants: List<VariantItemResponse?>?, variantType: VariantType): List<VariantItem> =
        variants.orEmpty().map {
            VariantItem(
                code = it?.code.orEmpty(),
                value = it?.value.orEmpty(),
                thumbnail = it?.thumbnail,
                state = if (it?.isSelected == true) VariantItemState.SELECTED
                else if (it?.isInStock == true) VariantItemState.SELECTABLE else VariantItemState.DISABLE,
                stock = it?.stock ?: 0,
                isSelected = it?.isSelected ?: false,
                isInStock = it?.isInStock ?: false,
                warning = it?.warning,
                priceEntity = it?.price,
                pricePromotionText = it?.pricePromotionText,
                availablePickup = it?.availablePickup?.takeIf { storeUseCase.getSelectedStoreType().isStore() },
                variantType = variantType,
                unitPrice = it?.unitPrice,
                unitBasePrice = it?.unitBasePrice,
            )
        }
}
