package app.layout2

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments

/** Opens the size selection sheet for a product, whose chosen size comes back to the product page. */
data class OpenSizeVariantSelection(val arguments: SizeVariantSelectionDialogArguments) : NavigationEvent()
