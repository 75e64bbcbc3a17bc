package com.velvevex.cart.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.velvevex.cart.R
import com.velvevex.repository.model.entities.home.ProductItemEntity

// The cart screen's small dialogs: the server's title and message with one button, and the
// unavailable lines with a delete button.

/** The free shopping bag's info, as the server words it. */
fun Fragment.showFreeShoppingInfoDialog(title: String?, message: String?) = showCartMessage(title, message)

/** The server's warning when a line's quantity would pass its maximum. */
fun Fragment.showCartMaxProductWarningDialog(title: String?, message: String?) = showCartMessage(title, message)

/** The server's warning when a line's quantity would fall below its minimum. */
fun Fragment.showCartMinProductWarningDialog(title: String?, message: String?) = showCartMessage(title, message)

/**
 * The lines that can't be ordered, by name; the delete button hands the choice (null: the lines
 * listed) to [deleteSelectedOrUnavailableProductClickListener].
 */
fun Fragment.showRemoveUnavailableProductDialog(
    items: List<ProductItemEntity?>,
    deleteSelectedOrUnavailableProductClickListener: (Any?) -> Unit,
) {
    AlertDialog.Builder(requireContext())
        .setMessage(items.mapNotNull { it?.name }.joinToString("\n"))
        .setPositiveButton(R.string.general_delete) { _, _ -> deleteSelectedOrUnavailableProductClickListener(null) }
        .show()
}

private fun Fragment.showCartMessage(title: String?, message: String?) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show()
}
