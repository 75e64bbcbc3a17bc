package variantattributes

import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem

/** The variant row: its variants, the selected one marked, and the selected one. */
data class VariantAttributeState(val variants: List<VariantItem>, val selectedVariant: VariantItem?)
