/*
 * Provides no-op click hooks for the three dialog buttons. It is parcelable, so a subclass can be
 * carried inside SelriViaDialogArguments.
 */
package com.velvevex.common.dialog.bottomverificationdialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SelriViaDialogListener : Parcelable {
  open fun onNegativeClick() {}
  open fun onPositiveClick() {}
  open fun onActionClick() {}
}
