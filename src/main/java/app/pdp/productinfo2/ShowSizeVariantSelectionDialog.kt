/*
 * An action that opens the size variant dialog with these arguments.
 */
package app.pdp.productinfo2

import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments

data class ShowSizeVariantSelectionDialog(val args: SizeVariantSelectionDialogArguments) : ProductInfoListAction()
