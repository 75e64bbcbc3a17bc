// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted. An account put in `unlinked` answers
// "linkable": linking it issues a one-time code (kept in `codes`, printed), which validateTransaction
// checks before the account joins `accounts`; resendOtp issues a new one. The other card
// operations answer a service error.
package com.masterpass

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import com.masterpass.attributes.MasterPassEditText
import com.masterpass.attributes.MasterPassWebView
import com.masterpass.interfaces.CheckMasterPassListener
import com.masterpass.interfaces.DeleteCardListener
import com.masterpass.interfaces.GetCardsListener
import com.masterpass.interfaces.LinkCardToClientListener
import com.masterpass.interfaces.PurchaseListener
import com.masterpass.interfaces.RegisterAndPurchaseListener
import com.masterpass.interfaces.ResendOtpListener
import com.masterpass.interfaces.ServiceListener
import com.masterpass.interfaces.ValidateTransaction3DListener
import com.masterpass.interfaces.ValidateTransactionListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.CheckMasterPassResult
import com.masterpass.results.DeleteCardResult
import com.masterpass.results.GetCardsResult
import com.masterpass.results.ValidateTransactionResult

class MasterPassServices(val context: Context, val msisdn: String?) {

    private val handler = Handler(Looper.getMainLooper())

    /** The phone number whose link waits for its one-time code. */
    private var pendingLink: String? = null

    /** Answers on the main thread, as the SDK does. */
    private fun answer(block: () -> Unit) {
        handler.post(block)
    }

    private fun noAccount(listener: ServiceListener?) {
        answer { listener?.onServiceError(ServiceError(NO_ACCOUNT_CODE, NO_ACCOUNT_DESC)) }
    }

    /** Account status flags: none set is a guest; the fourth (index 3) an account linked to the shop. */
    fun checkMasterPass(token: String?, msisdn: String?, listener: CheckMasterPassListener?) {
        val status = if (msisdn in accounts) "0001000000" else if (msisdn in unlinked) "0010000000" else "0000000000"
        answer { listener?.onSuccess(CheckMasterPassResult(status)) }
    }

    fun getCards(token: String?, msisdn: String?, listener: GetCardsListener?) {
        answer { listener?.onSuccess(GetCardsResult(accounts[msisdn]?.toList() ?: emptyList())) }
    }

    /** An account not yet linked gets a code by SMS; the answer asks for it (5008: the phone's one-time code). */
    fun linkCardToClient(token: String?, msisdn: String?, listener: LinkCardToClientListener?) {
        if (msisdn == null || msisdn !in unlinked) return noAccount(listener)
        pendingLink = msisdn
        issueCode(msisdn)
        answer { listener?.onVerifyUser(ServiceResult(responseCode = "5008", responseDesc = "Enter the code sent to your phone.")) }
    }

    private fun issueCode(msisdn: String) {
        codes[msisdn] = "%06d".format(java.security.SecureRandom().nextInt(1_000_000))
        println("Masterpass: one-time code ${codes[msisdn]} sent to $msisdn")
    }

    /** Drops the linked account's card of that name. */
    fun deleteCard(token: String?, cardName: String?, msisdn: String?, listener: DeleteCardListener?) {
        val cards = accounts[msisdn] ?: return noAccount(listener)
        answer {
            if (cards.removeAll { it.name == cardName }) listener?.onSuccess(DeleteCardResult())
            else listener?.onServiceError(ServiceError(NO_CARD_CODE, "No card named $cardName."))
        }
    }

    fun resendOtp(referenceNo: String?, listener: ResendOtpListener?) {
        val msisdn = pendingLink ?: return noAccount(listener)
        issueCode(msisdn)
        answer { listener?.onSuccess(ServiceResult(responseCode = "0000")) }
    }

    /** The pending link's code typed: the account is linked with its cards; a wrong one is refused (E006). */
    fun validateTransaction(otp: MasterPassEditText?, referenceNo: String?, listener: ValidateTransactionListener?) {
        val msisdn = pendingLink ?: return noAccount(listener)
        if (otp?.text?.toString() != codes[msisdn]) return answer { listener?.onInternalError(InternalError("E006", "Invalid OTP")) }
        pendingLink = null
        codes.remove(msisdn)
        accounts[msisdn] = unlinked.remove(msisdn) ?: mutableListOf()
        answer { listener?.onSuccess(ValidateTransactionResult()) }
    }

    fun validateTransaction3D(webView: MasterPassWebView?, listener: ValidateTransaction3DListener?) = noAccount(listener)

    fun purchase(
        token: String?, referenceNo: String?, amount: Int, orderNo: String?, validationCode: String?,
        installmentCount: Int, rewardName: String?, rewardValue: String?, additionalParams: Any?,
        listener: PurchaseListener?,
    ) = noAccount(listener)

    fun registerAndPurchase(
        orderNo: String?, expiryMonth: MasterPassEditText?, expiryMonthValue: Int, expiryYear: Int,
        amount: Int, installmentCount: String?, cardName: String?, cardNumber: String?, validationCode: Int,
        rewardName: String?, rewardValue: String?, cardHolderName: String?, cvv: MasterPassEditText?,
        registerCheckBox: CheckBox?, listener: RegisterAndPurchaseListener?,
    ) = noAccount(listener)

    companion object {
        const val NO_ACCOUNT_CODE = "5001"
        const val NO_ACCOUNT_DESC = "No Masterpass account is linked to this phone number."
        const val NO_CARD_CODE = "5002"

        /** The wallet's accounts linked to the shop, by phone number ("90" and the number), with their cards; none at first,
         *  or the one of -Dmasterpass.linked=PHONE, with two cards. */
        @JvmField val accounts = HashMap<String, MutableList<com.masterpass.data.Card>>().apply {
            System.getProperty("masterpass.linked")?.let { put(it, mutableListOf(com.masterpass.data.Card(name = "Work", maskedPan = "512345******1234", uniqueId = "U1"),
                com.masterpass.data.Card(name = "Home", maskedPan = "454360******9999", uniqueId = "U2"))) }
        }

        /** The wallet's accounts not yet linked to the shop, by phone number, with their cards; none at first. */
        @JvmField val unlinked = HashMap<String, MutableList<com.masterpass.data.Card>>()

        /** The one-time code last sent to each phone number for its pending link. */
        @JvmField val codes = HashMap<String, String>()
    }
}
