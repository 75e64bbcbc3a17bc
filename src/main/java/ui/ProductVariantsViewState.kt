package ui

import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem

/**
 * The product page's variant and size rows: the variants listed, the one chosen and where the row
 * scrolls to; the size row's chart link.
 */
data class ProductVariantsViewState(
    val variants: List<VariantItem>,
    val selectedVariant: VariantItem?,
    val selectedPosition: Int,
    val scrollPosition: Int,
    val sizeChartUrl: String?,
    val isSizeChartVisible: Boolean,
    val variantTitle: String? = null,
    val showVariantImages: Boolean = false
)
