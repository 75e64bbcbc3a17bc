/*
 * Prepares opening the size-variant dialog. It first registers the caller's result callbacks on
 * the consumer fragment under a fixed request key. It then returns a navigation action that
 * carries the arguments. open does not navigate, so the caller must navigate with the returned
 * action itself.
 */
package com.telvonia.v2.sizevariantselectiondialog

import androidx.fragment.app.Fragment
import app.common3.FragmentResultHelper
import app.ui.navigation.SizeVariantSelectionAction
import sizevariant.SizeVariantResultListener

class SizeVariantSelectionDialogLauncher {

    fun open(
        consumerFragment: Fragment,
        arguments: SizeVariantSelectionDialogArguments,
        onProductAddedToCart: ((SizeVariantSelectionDialogResult.ProductAddedToCart) -> Unit)? = null,
        onVariantSelected: ((SizeVariantSelectionDialogResult.VariantSelected) -> Unit)? = null,
    ): SizeVariantSelectionAction {
        // Either callback may be null, and the listener receives both, so a caller can handle just
        // one kind of result.
        FragmentResultHelper.registerListener(
            consumerFragment,
            LAUNCHER_ID,
            SizeVariantResultListener(onProductAddedToCart, onVariantSelected)
        )

        return SizeVariantSelectionAction(arguments)
    }

    companion object {
        /**
         * Every open call registers its listener under this one key, whatever the arguments are.
         */
        private const val LAUNCHER_ID = "size_variant_selection_dialog_request"
    }
}
