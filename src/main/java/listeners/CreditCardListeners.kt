package listeners

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.checkout.state.ErrorData
import app.common3.notifyPaymentResult
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardArguments
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.payment.creditcard.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcard.DaldaNexCallback
import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
import com.velvevex.checkout.ui.payment.creditcard.finishPaymentWithoutOtp
import com.velvevex.core.extensions.hideLoading
import com.velvevex.core.extensions.showLoading
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.StoredCardInfoDto
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import kotlinx.coroutines.launch
import toast.ToastHelper

// CreditCardFragment's listeners: kind picks the branch, as the fragment's codes give them. Only
// the codes the fragment registers in the build have a branch.

/** Click 9, the card's points: the points sheet. Clicks 4 and 5, the number's and the CVV's info: their text. Click 7, the agreement link: the sales agreement. Click 1 opens the gift card sheet. Click 0, the pay button: a form with an error focuses its field; without the agreement, its message; where the payment asks for an SMS code, the verification sheet; else the card is paid. */
class CreditCardClickListener(val fragment: CreditCardFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 9) return openPointQuery(fragment)
        // Clicks 4 and 5, the number's and the CVV's info icons: what the field asks for.
        if (kind == 4 || kind == 5) return ToastHelper.makeIconToast(fragment.requireContext(),
            fragment.getString(if (kind == 4) R.string.checkout_card_number_info_msg else R.string.checkout_cvv_info_dialog_msg), 0).show()
        // Click 7, tv_agreement: the sales agreement dialog, as the cash at the door page opens it.
        if (kind == 7) return fragment.findNavController().navigate(com.velvevex.telvonia.R.id.agreementDialogFragment)
        val viewModel = fragment.viewModel
        // Click 1, btn_add_gift_card: the gift card sheet, whose summary DaldaNexCallback hands to the page.
        if (kind == 1) {
            AddVelvevexGiftCardBottomDialog().apply {
                arguments = bundleOf(
                    AddVelvevexGiftCardBottomDialog.DIALOG_ARGUMENT_KEY to AddVelvevexGiftCardArguments(
                        viewModel.paymentMethodLiveData.value?.isOTPMultiCheck ?: false, viewModel.giftCardInfoText, viewModel.refundChequeInfoText),
                    AddVelvevexGiftCardBottomDialog.ARGUMENT_KEY to DaldaNexCallback(fragment)
                )
            }.show(fragment.childFragmentManager, AddVelvevexGiftCardBottomDialog::class.java.toString())
            return
        }
        if (kind != 0) return
        // A typed card's expiry and security code are checked on the tap: their handlers set their errors only on a change,
        // so an untouched expiry or code had none.
        if (viewModel.isSavedCardSelectedLiveData.value != true) with(fragment.getBinding()) {
            viewModel.onExpiryMonthTextChanged(etExpiryMonth.text)
            viewModel.onExpiryYearTextChanged(etExpiryYear.text)
            viewModel.onCardCvvTextChanged(etCvv.text.toString())
        }
        viewModel.updateButtonStates()
        if (!viewModel.isFormValid) {
            fragment.focusInvalidField()
        } else if (viewModel.termsAcceptedLiveData.value != true) {
            ToastHelper.makeIconToast(fragment.requireContext(), fragment.getString(R.string.accept_terms_error), 0).show()
        } else if (viewModel.paymentMethodLiveData.value?.isOtpEnable == true) {
            openVerification(fragment)
        } else {
            viewModel.creditCardDto.cartId = viewModel.storeInfo.selectedCartId
            viewModel.creditCardDto.storeId = viewModel.storeInfo.selectedStoreId
            viewModel.creditCardDto.paymentMethod = PaymentTypes.CREDIT_CART.type
            fragment.paymentFragment?.showLoading()
            viewModel.viewModelScope.launch { viewModel.finishPaymentWithoutOtp() }
        }
    }
}

/** Focus 0, the card number: once it loses the focus, the number's Luhn check. */
class CreditCardFocusListener(val fragment: CreditCardFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (kind == 0 && !hasFocus) fragment.viewModel.validateLuhn((v as EditText).text.toString())
    }
}

/** Touch 0, the expiry month, and 1, the year: on release, the view model's months or years in a list; the one tapped fills the field. */
class CreditCardTouchListener(val fragment: CreditCardFragment, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val viewModel = fragment.viewModel
        val items = (if (kind == 0) viewModel.expiryMonths else viewModel.expiryYears).toTypedArray()
        AlertDialog.Builder(fragment.requireContext())
            .setSingleChoiceItems(items, if (kind == 0) viewModel.expiryMonthIndex else viewModel.expiryYearIndex) { dialog, which ->
                if (kind == 0) viewModel.expiryMonthIndex = which else viewModel.expiryYearIndex = which
                (v as EditText).setText(items[which])
                dialog.dismiss()
            }.show()
        return true
    }
}

/** The form's keyboard action: 0 on the holder's name moves on to the card number, 1 on the number to the expiry month. */
class CreditCardEditorActionListener(val fragment: CreditCardFragment, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(fragment.getBinding()) {
        (if (kind == 0) etCardNumber else etExpiryMonth).requestFocus()
    }
}

/**
 * The view model's live data: 0 the typed number (its first 8 digits, once changed, fetch the card's
 * plans), 3 the card's plans and total, 1 the bank's message, 4 a payment's result (a
 * 3-D Secure form opens SecurePaymentDialog, an order goes to the checkout), 7 an error, 8 the
 * payment method's load failing, 15 the number's error (5, 9, 10, 11 the CVV's, expiry month's,
 * holder's and expiry year's, each on its field), 17 the user's saved cards (the page's list of them), 2 the saved card chosen
 * there (paid with as the stored card, whose plans are fetched), 20 the cart's summary lines, 21
 * whether the gift card sheet's summary holds a shopping card.
 */
class CreditCardObserver(val fragment: CreditCardFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> (value as String?)?.filter { it.isDigit() }
                ?.takeIf { it.length >= 8 && it.take(8) != viewModel.cardNumber.take(8) }
                ?.let { viewModel.getCardInfo(it) }
            3 -> showInstallments(fragment, value as CreditCardInfo?)
            1 -> (value as String?)?.takeIf { it.isNotEmpty() }?.let {
                ToastHelper.makeIconToast(fragment.requireContext(), it, 0).show()
            }
            4 -> {
                val entity = value as PaymentOrderEntity? ?: return Unit
                fragment.paymentFragment?.hideLoading()
                val form = entity.threedSubmitUrl
                if (!form.isNullOrEmpty()) {
                    viewModel.isSecureDialogClosed.value = false
                    SecurePaymentDialog().apply { arguments = bundleOf("htmlContent" to form) }
                        .also { fragment.securePaymentDialog = it }
                        .show(fragment.childFragmentManager, "SecurePaymentDialog")
                } else {
                    fragment.paymentFragment?.let { notifyPaymentResult(it, true, entity, viewModel.creditCardDto.paymentDetails) }
                }
            }
            7 -> {
                fragment.paymentFragment?.hideLoading()
                fragment.showError(value as ErrorData)
            }
            15 -> fragment.getBinding().etCardNumber.error = value as String?
            5 -> fragment.getBinding().etCvv.error = value as String?
            9 -> fragment.getBinding().etExpiryMonth.error = value as String?
            10 -> fragment.getBinding().etCardHolderName.error = value as String?
            11 -> fragment.getBinding().etExpiryYear.error = value as String?
            8 -> (value as ErrorData?)?.let { fragment.showError(it) }
            20 -> fragment.summaryAdapterLazy.value.submitList(value as List<GiftCardOrChequeSummary?>?)
            // The gift card sheet's summary held a shopping card: its delete then goes as one, here and on the payment step.
            21 -> (value == true).let { viewModel.isShoppingCardMode = it; fragment.paymentFragment?.paymentViewModel?.shoppingCardMode = it }
            17 -> (value as List<SavedCardEntity?>?).orEmpty().let { cards ->
                fragment.cardAdapter().also { it.listener = fragment }.cards = cards
                fragment.getBinding().rvSavedCards.adapter = fragment.cardAdapter()
                fragment.getBinding().rvSavedCards.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
            }
            2 -> (value as SavedCardEntity?)?.let { card ->
                viewModel.isSavedCardSelectedLiveData.value = true
                viewModel.creditCardDto.paymentDetails.storedCardInfo =
                    StoredCardInfoDto(card.bin ?: "", card.cardNumber ?: "", card.cardToken, card.cartType ?: "")
                viewModel.recalculateInstallmentsForSavedCard()
            }
        }
        return Unit
    }
}
