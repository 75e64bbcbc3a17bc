/*
 * Immutable product data for a widget, compared field by field by the generated data-class equals,
 * so any change, including loading, gives an unequal value.
 */
package app.home.widget

import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.model.entities.PriceEntity

/**
 * The List<*> fields carry unchecked element types that readers must cast, and the nullable
 * isQuantityPickerVisible allows three states: true, false or null.
 */
data class WidgetProductContent(
    val productId: String,
    val itemId: String,
    val name: String,
    val promotions: List<*>?,
    val stampTexts: List<*>?,
    val stampImages: List<*>?,
    val priceModel: PriceEntity?,
    val pricePromotionText: String?,
    val images: List<*>?,
    val colorCount: Int,
    val hasSizeVariants: Boolean,
    val isQuantityPickerVisible: Boolean?,
    val quantityPickerProperties: QuantityPickerProperties?,
    val rating: ProductRating?,
    val categories: List<*>?,
    val isFavorite: Boolean,
    val unitPrice: Double?,
    val unitBasePrice: Double?,
    val brand: String?,
    val color: String?,
    val size: String?,
    val facets: List<*>?,
    val quantityInCart: Int,
    val recommendationId: Int?,
    val loading: Boolean
)
