/*
 * Holds the size variants to choose from, the selected one (null when none), optional product
 * header info and a position.
 */
package sizevariant

import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem

data class SizeVariantSelectionViewState(
    val selectedVariantItem: VariantItem?,
    val sizeVariants: List<VariantItem>,
    val productHeaderInfo: ProductHeaderInfo?,
    val position: Int
)
