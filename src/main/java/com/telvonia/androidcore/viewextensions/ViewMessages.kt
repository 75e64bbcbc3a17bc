package com.telvonia.androidcore.viewextensions

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * A dialog over the view's screen with a title, a description and one button: the button runs
 * [onPrimaryButtonClicked], then [block] on the dialog (e.g. to dismiss it).
 */
fun View.showDialog(
    title: String,
    description: String,
    primaryButtonText: String,
    onPrimaryButtonClicked: () -> Unit,
    block: DialogInterface.() -> Unit
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title)
    .setMessage(description)
    .setPositiveButton(primaryButtonText) { dialog, _ ->
        onPrimaryButtonClicked()
        dialog.block()
    }
    .show()

/** An error message at the foot of the view's screen. */
fun View.showError(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
