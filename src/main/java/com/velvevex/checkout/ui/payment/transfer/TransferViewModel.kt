/*
 * Backs a bank-transfer payment screen: it holds the field values, per-field error state and a
 * styled agreement text for the view to observe. Construction builds the agreement text once.
 * loadData registers transfer as the cart's payment method, using the cart, store and market POS
 * code from paymentSession. Each input handler writes into transferRequest, validates the input,
 * and then calls updateCanSubmit last, so canSubmit always reflects the newest error state.
 * Picking a bank in the dialog goes through setPaymentOptions, which runs its work in
 * viewModelScope.
 */
package com.velvevex.checkout.ui.payment.transfer

import com.velvevex.checkout.ui.payment.postErrorResult
import com.velvevex.repository.interactors.base.ErrorResult2
import android.text.SpannableString

import androidx.core.content.ContextCompat

import androidx.lifecycle.MutableLiveData
import androidx.core.content.res.ResourcesCompat

import app.common.sheet.createValidator
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle

import app.di.AppResources

import livedata.toLiveData

import app.payment.listener.TransferResetListener
import app.payment.listener.TransferStateCollector
import app.payment.listener.TransferTextListener

import checkout.request.CheckoutPaymentMethodRequest

import com.velvevex.checkout.R.color
import com.velvevex.checkout.R.font
import com.velvevex.checkout.R.string
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentBankTransferInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.hybrisentities.PaymentOption
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.PaymentTransferDto
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import validation2.PresetRule

@HiltViewModel
class TransferViewModel @Inject constructor(
    val resources: AppResources,
    private val paymentSession: StoreUseCase,
    private val saveInteractor: CheckoutInteractor,
    val setPaymentOptionsInteractor: SetPaymentOptionsInteractor,
    val bankTransferInteractor: PaymentBankTransferInteractor
) : BaseViewModel() {

    val ownerIbanError = MutableLiveData<Any?>()
    val accountOwnerError = MutableLiveData<String?>()

    /**
     * updateCanSubmit reads these four holders, and a null in a holder counts as "no error" for
     * its field; onBankNameChanged sets bankNameError to null on a match.
     */
    val ibanText = "".toLiveData<String?>()
    val accountOwnerText = "".toLiveData<String?>()
    val bankNameError = "".toLiveData<String?>()
    val ownerIbanText = "".toLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val agreementText = MutableLiveData<SpannableString>()
    val paymentMethod = MutableLiveData<PaymentMethodEntity?>()
    val transferStatus = MutableLiveData<Any?>()

    /**
     * One request object is shared by all handlers and filled in piece by piece: the bank code
     * when a name matches, and the IBAN and owner exactly as typed, before trimming.
     */
    val transferRequest = PaymentTransferDto()
    val transferResult = MutableLiveData<Any?>()

    var loadAttempts = 0
    var canSubmit = false

    var ownerIban: String = ""
    var accountOwner: String = ""
    var bankName: String = ""

    /**
     * isLoading starts as false so observers see a defined value before any load.
     */
    init {
        isLoading.value = false
        val wholeText = resources.getStringResource(string.banka_hesap_sozlesmesi)
        val boldText = resources.getStringResource(string.banka_hesap_sozlesmesi_mutabik_kal)
        // Highlight the confirmation phrase inside the agreement text
        val startIndex = wholeText.indexOf(boldText)
        // The end index is exclusive: a 10-character phrase found at index 25 is styled over 25
        // until 35.
        val endIndex = startIndex + boldText.length
        val spannable = SpannableString(wholeText)
        spannable.setForegroundColor(
            startIndex, endIndex, ContextCompat.getColor(resources.app, color.orange_two)
        )
        spannable.setTypefaceStyle(
            startIndex, endIndex, ResourcesCompat.getFont(resources.app, font.source_sans_pro_semi_bold)
        )
        // Set only here, so the agreement text stays the same for the whole life of the ViewModel.
        agreementText.value = spannable
    }

    /**
     * The method returns without any request when either the cart id or the store id is missing;
     * collect suspends until the interactor's flow completes.
     */
    override suspend fun loadData() {
        val cartId = paymentSession.getSelectedCartId() ?: return
        val storeId = paymentSession.getSelectedStoreId() ?: return
        saveInteractor(
            CheckoutPaymentMethodRequest(
                PaymentMethodDto(
                    cartId, PaymentTypes.TRANSFER.type, storeId, paymentSession.getMarketPosCode()
                )
            )
        ).collect(TransferStateCollector(this, 1))
    }

    /** The bank picked in the dialog: its option is set on the cart, then [onResult] runs. */
    fun setPaymentOptions(option: PaymentOption, onResult: () -> Unit) {
        // Each missing value (cart, store or option code) ends the call early, and onResult is
        // then never invoked.
        val cartId = paymentSession.getSelectedCartId() ?: return
        val storeId = paymentSession.getSelectedStoreId() ?: return
        val code = option.code ?: return
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared; it
        // delegates to the five-argument setPaymentOptions overload.
        viewModelScope.launch { setPaymentOptions(option, cartId, code, storeId, onResult) }
    }

    /**
     * The typed name must equal a bank name exactly: "Ban" sets the error, and the full name
     * clears it. On a mismatch, transferRequest.code keeps the last matched code.
     */
    fun onBankNameChanged(cs: CharSequence) {
        bankName = cs.toString()
        val paymentOptions = paymentMethod.value?.paymentOptions
        val selectedBank = paymentOptions?.find { it.bankName == cs.toString() }
        if (selectedBank != null) {
            transferRequest.code = selectedBank.code
            bankNameError.value = null
        } else {
            bankNameError.value = resources.getStringResource(string.banka_se_cilmelisiniz)
        }
        updateCanSubmit()
    }

    fun onOwnerIbanChanged(iban: String) {
        // The trimmed text is what gets validated, while the untrimmed value goes into the
        // request.
        val trim = iban.trim().toString()
        transferRequest.ownerIban = iban
        trim.createValidator()
            .apply {
                addRequiredRule(resources.getStringResource(string.alici_iban_hatasi))
                addRule(
                    PresetRule(resources.getStringResource(string.error_iban), 3)
                )
                onError(TransferTextListener(this@TransferViewModel, 1))
                onSuccess(TransferResetListener(this@TransferViewModel, 1))
            }
            .validate()
        updateCanSubmit()
    }

    /**
     * The same flow as the IBAN handler, but it adds a name rule and an 80-character limit that
     * applies to the trimmed text.
     */
    fun onAccountOwnerChanged(owner: String) {
        val trim = owner.trim().toString()
        transferRequest.accountOwner = owner
        trim.createValidator()
            .apply {
                addRequiredRule(resources.getStringResource(string.alici_ad_soyad_hatasi))
                val nameRule = PresetRule("", 4)
                nameRule.message = resources.getStringResource(string.error_name)
                addRule(nameRule)
                addMaxLengthRule(80, resources.getStringResource(string.ortalama))
                onError(TransferTextListener(this@TransferViewModel, 0))
                onSuccess(TransferResetListener(this@TransferViewModel, 0))
            }
            .validate()
        updateCanSubmit()
    }

    /**
     * canSubmit is a plain var and not LiveData, so nothing is notified when it changes; callers
     * have to read it.
     */
    fun updateCanSubmit() {
        canSubmit =
            accountOwnerText.value == null && ibanText.value == null && bankNameError.value == null && ownerIbanText.value == null
    }

    /** A v2 event in place of a result: no connection, or the failure's error. */
    fun handleError(result: ErrorResult2) = postErrorResult(result)
}
