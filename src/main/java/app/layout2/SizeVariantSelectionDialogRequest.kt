package app.layout2

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments

/**
 * A recommended product with sizes was added to the cart: the size selection sheet opens for it,
 * with no callback to the page.
 */
data class SizeVariantSelectionDialogRequest(val arguments: SizeVariantSelectionDialogArguments) : NavigationEvent()
