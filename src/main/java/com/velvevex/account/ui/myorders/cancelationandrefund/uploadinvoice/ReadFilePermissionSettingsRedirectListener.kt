/*
 * Opens the app's system settings from the fragment's activity when the dialog's positive button
 * is pressed.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import app.forms.openAppSettings
internal class ReadFilePermissionSettingsRedirectListener(
  private val fragment: UploadInvoiceFragment,
) : SelriViaDialogListener() {

  override fun onPositiveClick() {
    fragment.requireActivity().openAppSettings()
  }
}
