/*
 * No-argument action whose behaviour depends on kind. Kinds 0 and 1 cast owner to a one-argument
 * function and call it with the payload list's element at index. Any other kind treats owner as a
 * TransferFragment and payload as the chosen PaymentOption: it marks an option as selected and
 * shows that option's bank name and IBAN.
 */
package app.ui.content

import app.checkout.binding.PaymentTransferBinding
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.repository.model.hybrisentities.PaymentOption

class TransferOptionAction(
    val owner: Any,
    val index: Int,
    val kind: Int,
    val payload: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (Any?) -> Any?
                val list = payload as List<*>
                // An index outside the list throws IndexOutOfBoundsException.
                callback(list[index])
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (Any?) -> Any?
                val list = payload as List<*>
                callback(list[index])
            }

            else -> {
                val self = owner as TransferFragment
                val payment = payload as PaymentOption
                val position = index
                (self.getBinding() as PaymentTransferBinding).setIsOptionSelected(true)
                (self.getBinding() as PaymentTransferBinding).setBankerState(payment.bankName)
                (self.getBinding() as PaymentTransferBinding).setIbanState(payment.iban)
                // The position index itself is what gets stored into loadAttempts.
                self.transferViewModel.loadAttempts = position
            }
        }
    }
}
