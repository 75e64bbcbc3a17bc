/*
 * An action that opens the quantity input dialog with these arguments.
 */
package app.pdp.productinfo2

import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments

data class ShowProductQuantityInputDialog(val arguments: ProductQuantityInputDialogArguments) : ProductInfoListAction()
