/*
 * Holds the quantity dialog's arguments and an index, plus an optional widget product content and
 * widget title. Both optional values default to null.
 */
package app.product.quantityinput

import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import app.home.widget.WidgetProductContent

data class ProductQuantityInputDialogData(
    val productQuantityInputDialogArguments: ProductQuantityInputDialogArguments,
    val index: Int,
    val widgetProductContent: WidgetProductContent? = null,
    val widgetTitle: String? = null,
)
