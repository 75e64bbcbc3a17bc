/*
 * Wraps one cart-screen action as a no-argument function whose kind is fixed at construction: 0
 * starts checkout, 1 loads the selected category's next page, 2 reports whether such a page
 * exists, and any other kind toggles the bottom sheet.
 */
package app.cart4

import com.velvevex.cart.ui.CartFragment

internal class CartFragmentAction(
    private val fragment: CartFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> fragment.onCheckoutClicked()
            1 -> {
                val viewModel = fragment.viewModel
                val category = viewModel.selectedCategoryState.value
                if (category != null) {
                    val nextPage = category.nextPage
                    if (nextPage != null) {
                        // Nothing is requested when no category is selected or the category has no
                        // nextPage.
                        viewModel.loadProducts(
                            page = nextPage,
                            categoryCode = category.categoryCode,
                        )
                    }
                }
            }
            2 -> {
                val category = fragment.viewModel.selectedCategoryState.value
                return category?.nextPage != null
            }
            else -> {
                val behavior = fragment.bottomSheetBehavior
                if (behavior != null) {
                    // 3 = expanded, 4 = collapsed
                    val state = behavior.state
                    // Worked: state 3 gives false, state 4 gives true, and any other state gives
                    // true only when the UI state is not collapsible.
                    fragment.setBottomSheetExpanded(
                        state != 3 && (state == 4 || !fragment.uiState.isCollapsible),
                    )
                }
            }
        }
        return Unit
    }
}
