/*
 * Stores typed text in TransferViewModel. Mode 0 writes accountOwnerText only while bankNameError
 * is null; other modes write ibanText only while accountOwnerText is null.
 */
package app.payment.listener

import com.velvevex.checkout.ui.payment.transfer.TransferViewModel

class TransferTextListener(val owner: TransferViewModel, val mode: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        when (mode) {
            0 -> if (owner.bankNameError.value == null) {
                owner.accountOwnerText.value = text
            }

            else -> if (owner.accountOwnerText.value == null) {
                owner.ibanText.value = text
            }
        }
    }
}
