/*
 * On the dialog's positive button, starts the invoice upload that matches the order type in the
 * view model's current state, as a change order or as a return order.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.domain.changeandreturnorder.model.ChangeAndReturnOrderType

internal class UploadInvoiceConfirmationListener(private val fragment: UploadInvoiceFragment) :
  SelriViaDialogListener() {

  override fun onPositiveClick() {
    with(fragment.viewModel) {
      // Each click reads the latest state, and any other type value makes the click do nothing.
      if (stateFlow.value.changeAndReturnOrderType == ChangeAndReturnOrderType.CHANGE) {
        uploadInvoiceForChangeOrder()
      } else if (stateFlow.value.changeAndReturnOrderType == ChangeAndReturnOrderType.RETURN) {
        uploadInvoiceForReturnOrder()
      }
    }
  }
}
