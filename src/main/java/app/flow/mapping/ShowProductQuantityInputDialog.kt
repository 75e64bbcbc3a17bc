/*
 * Listing event that opens the quantity-input dialog with the given data.
 */
package app.flow.mapping

import app.product.quantityinput.ProductQuantityInputDialogData

data class ShowProductQuantityInputDialog(
    val productQuantityInputDialogData: ProductQuantityInputDialogData
) : ListingEvent()
