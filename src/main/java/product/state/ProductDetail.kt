/*
 * Gathers what the product detail page reads into one immutable data class, covering identity,
 * images, variants, delivery and pickup texts, badges, stamps and recommended widgets. Most
 * properties are nullable but have no default, so every caller must pass each one, even if only as
 * null. Only productMainInfo, shortcutItemsResponse and the last four properties default to null.
 * Changes are made through copy(), and equality compares every property, including the lists.
 */
package product.state

import app.home.widget.WidgetData
import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.telvonia.v2.pdp.domain.model.Facet
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import shortcut.ProductInfoShortcutItems
import stamp.StampImage
import stamp.StampText

/**
 * Several values exist both here and inside productMainInfo, such as name, brand, rating, facets,
 * productionPlace, plannedDeliveryInfo and isEmbroideryEligible, and nothing in this class keeps
 * the two copies in step. Brand is also nullable here, while ProductMainInfo defaults it to an
 * empty string.
 */
data class ProductDetail(
    val productId: String,
    val name: String,
    val fullName: String,
    val images: List<String>,
    val rating: ProductRating?,
    val brand: String?,
    val brandUrl: String?,
    val productMainInfo: ProductMainInfo? = null,
    val installmentOptionsInfoText: String?,
    val productVariants: List<VariantItem>?,
    val sizeVariants: List<VariantItem>?,
    val variantType: VariantType,
    val breadCrumbs: List<BreadCrumb>?,
    val videoUrl: String?,
    val facets: List<Facet>?,
    val promotions: List<ProductPromotionItem>?,
    val shortcutItemsResponse: ProductInfoShortcutItems? = null,
    val productionPlace: String?,
    val description: String?,
    val descriptionPreview: String?,
    val hasInstallment: Boolean?,
    val deliveryOrReturnConditions: String?,
    val sizeChartUrl: String?,
    val stampTexts: List<StampText>?,
    val stampImages: List<StampImage>?,
    val estimatedShipmentDateText: String?,
    val estimatedPickupDateText: String?,
    val estimatedPickupTimeText: String?,
    val badges: List<ProductBadge>?,
    val quantityPickerProperties: QuantityPickerProperties?,
    val isQuantityPickerVisible: Boolean?,
    val priceUpdateDate: String?,
    val madeInTurkiyeImageUrl: String?,
    val isStore: Boolean,
    val categories: List<String>?,
    val metaTitle: String?,
    val shareUrl: String?,
    val deeplink: String?,
    val plannedDeliveryInfo: String?,
    val isPickUpEnable: Boolean?,
    val isReviewsEnable: Boolean,
    val recommendedWidgets: List<WidgetData>?,
    val isShowSizeChart: Boolean,
    val isEmbroideryEligible: Boolean,
    // The page reads these; the server's product gives none of them, so they stay unset.
    val showsSimpleVariantTab: Boolean? = null,
    val variantTitle: String? = null,
    val showVariantImages: Boolean? = null,
    val pickupFromStoreLink: String? = null,
)
