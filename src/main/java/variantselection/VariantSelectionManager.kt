package variantselection

import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import ui.ProductVariantsViewState

/** The product page's variant choice: whether the user chose one, and the row with the chosen one marked. */
class VariantSelectionManager {
    var isVariantSelected = false

    /**
     * The tapped variant ([pair], its position and item) is the selected one; on the first build
     * (null pair) the one the server marks selected, else the first. The row scrolls to it.
     */
    fun buildAttributeState(pair: Pair<Int, VariantItem>?, variantItems: List<VariantItem>): ProductVariantsViewState {
        val selectedCode = (pair?.second ?: variantItems.firstOrNull { it.isSelected } ?: variantItems.firstOrNull())?.code
        val variants = variantItems.map {
            val isSelected = it.code == selectedCode
            it.copy(
                isSelected = isSelected,
                state = if (isSelected) VariantItemState.SELECTED
                else if (it.isInStock) VariantItemState.SELECTABLE else VariantItemState.DISABLE
            )
        }
        val position = maxOf(0, variants.indexOfFirst { it.isSelected })
        return ProductVariantsViewState(variants, variants.firstOrNull { it.isSelected }, position, position, null, false)
    }
}
