/*
 * Navigation event pairing a product type with quantity input dialog data; data-class equality
 * compares both values.
 */
package app.layout2

import app.product.quantityinput.ProductQuantityInputDialogData
import com.telvonia.v2.pdp.ui.ProductType

data class ShowProductQuantityInputDialog(
    val productType: ProductType,
    val productInfoInputDialogData: ProductQuantityInputDialogData
) : NavigationEvent()
