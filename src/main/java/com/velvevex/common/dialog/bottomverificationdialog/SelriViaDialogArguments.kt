/*
 * Holds everything SelriViaDialogFragment needs as one parcel stored under
 * BOTTOM_VERIFICATION_DIALOG_FRAGMENT. A blank button text hides that button, and cancelable
 * controls whether the close view shows.
 */
package com.velvevex.common.dialog.bottomverificationdialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelriViaDialogArguments(
    val content: String,
    val negativeButtonText: String,
    val positiveButtonText: String,
    val actionButtonText: String,
    val expandActionButton: Boolean,
    val cancelable: Boolean,
    val selriViaDialogListener: SelriViaDialogListener,
) : Parcelable
