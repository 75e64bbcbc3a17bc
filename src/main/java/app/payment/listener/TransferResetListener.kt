/*
 * Clears one text field of TransferViewModel: mode 0 clears accountOwnerText and any other mode
 * clears ibanText.
 */
package app.payment.listener

import com.velvevex.checkout.ui.payment.transfer.TransferViewModel

class TransferResetListener(val owner: TransferViewModel, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> owner.accountOwnerText.value = null
            else -> owner.ibanText.value = null
        }
    }
}
