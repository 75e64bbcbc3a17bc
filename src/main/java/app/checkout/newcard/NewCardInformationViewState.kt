/*
 * Holds the display state of the new-card form: entered card data, errors, focus requests and
 * MasterPass flags; as a data class, equality and copies follow all seven fields.
 */
package app.checkout.newcard

import android.content.Context
import android.graphics.drawable.Drawable
import app.checkout.model.CheckoutCardInformationError
import b1.k_2
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutNewCardInformation

data class NewCardInformationViewState(
    val isVisible: Boolean,
    val newCardInformation: CheckoutNewCardInformation,
    val cardInformationError: CheckoutCardInformationError,
    val shouldFocusOnCvv: Boolean,
    val shouldFocusOnCardOwner: Boolean,
    val isMasterPassAgreementChecked: Boolean,
    val isMasterPassActive: Boolean
) {

    companion object {
        @JvmStatic
        fun getStatusIcon(context: Context, isMasterPass: Boolean): Drawable? {
            // A true isMasterPass picks the full MasterPass drawable; false picks the SecureCode
            // one.
            return k_2.getDrawable(context, if (isMasterPass) R.drawable.ic_master_pass_full_drawable else R.drawable.ic_mastercard_securecode)
        }
    }

}
