/*
 * The tapped position picks that option from the view model's loaded payment method and sets it
 * through a TransferOptionAction; with no method or options loaded, nothing is set. The dialog is
 * dismissed afterwards.
 */
package com.velvevex.checkout.ui.payment.transfer

import android.content.DialogInterface
import app.ui.content.TransferOptionAction

class PaymentOptionClickListener(
    val fragment: TransferFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, position: Int) {
        val entity = fragment.transferViewModel.paymentMethod.value
        val option = entity?.paymentOptions?.get(position)
        option?.let {
            fragment.transferViewModel.run {
                val action = TransferOptionAction(fragment, position, 2, it)
                setPaymentOptions(it, action)
            }
        }
        di.dismiss()
    }
}
