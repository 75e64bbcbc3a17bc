/*
 * Records the selected category by list position and code, plus its products and next page.
 */
package zensario

import app.checkout.state.Failure

data class ZensaRioSelectedCategoryViewState(
    val selectedIndex: Int,
    val categoryCode: String,
    val description: String,
    val products: Failure,
    val nextPage: Int?,
)
