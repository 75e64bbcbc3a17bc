package app.layout2

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments

/** Opens the size selection sheet for a product, with no listener on its result. */
data class SizeVariantSelectionDialogRequest(val arguments: SizeVariantSelectionDialogArguments) : NavigationEvent()
