package com.velvevex.checkout.ui.payment.creditcard

import adapters.CardAdapter
import daldanex.DaldaNexAdapter
import com.velvevex.telvonia.MainActivity
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.checkout2.PaymentCallback
import bindings.CreditCardBinding
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.common.dialog.info.InfoDialogFragment
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.enums.SavedCreditCardBankType
import com.velvevex.repository.model.enums.SavedCreditCardType
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import listeners.CardVerificationListener
import listeners.CreditCardClickListener
import listeners.CreditCardEditorActionListener
import listeners.CreditCardFocusListener
import listeners.CreditCardObserver
import listeners.CreditCardTouchListener
import listeners.SavedCardsListener
import listeners.payWithSmsCode
import com.velvevex.core.extensions.hideLoading as dismissLoading
import com.velvevex.core.extensions.showLoading
import extensions.observe
import dimens.dpToPx

/**
 * Credit-card payment screen. It must sit inside a PaymentFragment, and it receives verification,
 * saved-card and payment results through the listener interfaces it implements.
 */
class CreditCardFragment : Hilt_CreditCardFragment<CreditCardBinding>(), CardVerificationListener, PaymentCallback, SavedCardsListener {

    override val layoutId = R.layout.credit_card

    val viewModel: CreditCardViewModel by viewModels()
    var paymentFragment: PaymentFragment? = null
    var securePaymentDialog: SecurePaymentDialog? = null
    var verificationFragment: CreditCardVerificationBottomFragment? = null

    /**
     * NONE skips locking, so this adapter must only be reached from the main thread. The other two
     * lazies use the default synchronized mode.
     */
    val summaryAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { DaldaNexAdapter() }
    val cardAdapterLazy = lazy { CardAdapter() }
    // Stays out: nothing reads it, and its BankLogoAdapter is declared nowhere (the page shows no bank logos; see the README's Files left out):
    // val bankLogoLazy = lazy { BankLogoAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delivery step's page (its cart id), which the payment step's checkout view model holds.
        viewModel.deliveryPage = paymentFragment?.checkoutViewModel?.checkDeliveryPageData
        // With no arguments the view model keeps its defaults for every field set below.
        arguments?.let {
            // Stays out: a second copy of the delivery page set above from the payment step's checkout view model; no caller puts
            // it as an argument, and CheckDeliveryPage is no Parcelable (see the README's Files left out):
            // viewModel.deliveryPage = it.getParcelable<CheckDeliveryPage>("checkDeliveryPageData")
            it.getString("cartId")
            viewModel.giftCardEnabled.setValue(it.getBoolean("giftCardIsEnabled"))
            viewModel.isShoppingCardMode = it.getBoolean("shoppingCardIsActive")
            val paymentTypeText = it.getString("paymentTypeText")
            // A missing or empty paymentTypeText falls back to the default credit-card title.
            viewModel.pageTitle = (
                if (paymentTypeText.isNullOrEmpty()) getString(R.string.title_pay_credit_card) else paymentTypeText
            )
        }
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        // The integer picks the handler inside each listener class, and codes are per class. Touch
        // code 0 here and click code 0 on btnPayment run different actions.
        getBinding().etExpiryMonth.setOnTouchListener(
            CreditCardTouchListener(
                this,
                0
            )
        )
        // Stays out: a second copy of the saved cards' list (rvSavedCards, observers 17 and 2, where a card is chosen) and of
        // the summary's offer to save the card paid with (SaveCreditCardBottomFragment); the layout has no chosen card's
        // row, saved cards link or save box (see the README's Files left out):
        // binding.layoutSelectedSavedCard.setOnClickListener(
            // CreditCardClickListener(
                // this,
                // 2
            // )
        // )
        // binding.tvSavedCards.setOnClickListener(
            // CreditCardClickListener(
                // this,
                // 3
            // )
        // )
        // binding.cbSaveCard.setOnClickListener(
            // CreditCardClickListener(
                // this,
                // 6
            // )
        // )
        getBinding().ivCardNumberInfo.setOnClickListener(
            CreditCardClickListener(
                this,
                4
            )
        )
        getBinding().ivCvvInfo.setOnClickListener(
            CreditCardClickListener(
                this,
                5
            )
        )
        getBinding().etExpiryYear.setOnTouchListener(
            CreditCardTouchListener(
                this,
                1
            )
        )
        getBinding().tvAgreement.setOnClickListener(
            CreditCardClickListener(
                this,
                7
            )
        )
        // Stays out: the finish button is a second copy of the pay button (btnPayment, click 0); the pre-information link
        // (click 8) opens a page declared nowhere (the one legal text the page opens is the sales agreement, tvAgreement,
        // click 7); the layout has neither (see the README's Files left out):
        // // Unlike the other buttons, this goes through the single-click wrapper with observer code
        // // 13, a code not used by any LiveData below.
        // binding.layoutFinishPaying.setOnSingleClickListener(CreditCardObserver(this, 13))
        // binding.tvPreInformation.setOnClickListener(
            // CreditCardClickListener(
                // this,
                // 8
            // )
        // )
        getBinding().btnPayment.setOnClickListener(
            CreditCardClickListener(
                this,
                0
            )
        )
        getBinding().etCardHolderName.setOnEditorActionListener(
            CreditCardEditorActionListener(
                this,
                0
            )
        )
        getBinding().etCardNumber.setOnEditorActionListener(
            CreditCardEditorActionListener(
                this,
                1
            )
        )
        getBinding().btnPointQuery.setOnClickListener(CreditCardClickListener(this, 9))
        getBinding().etCardNumber.setOnFocusChangeListener(
            CreditCardFocusListener(this, 0)
        )
        getBinding().btnAddGiftCard.setOnClickListener(
            CreditCardClickListener(
                this,
                1
            )
        )
        getBinding().rvDaldaNex.run {
            // With no item animator, summary list changes appear at once, without change
            // animations.
            itemAnimator = null
            summaryAdapterLazy.apply {
                value.also {
                    // While the shopping card is active, deleting a GIFTCARD row cancels with the
                    // SHOPPINGCARD type. Every other row, and a null row, passes its own eventType
                    // through.
                    it.clickHandler = { summary ->
                        viewModel.cancelRefundGiftCard(
                            if (summary?.eventType == RefundOrGiftCardType.GIFTCARD.type
                                && viewModel.isShoppingCardMode)
                                RefundOrGiftCardType.SHOPPINGCARD.type
                            else
                                summary?.eventType
                        )
                    }
                    // A null userSession skips this. Any listener that is not a MainActivity
                    // fails the cast.
                    it.itemHandler = { description ->
                        userSession?.let { listener ->
                            (listener as MainActivity).showShoppingBagInfo(this@CreditCardFragment, description)
                        }
                    }
                }
                // Both callbacks are set before the adapter is attached to the list.
                adapter = value
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching under any other parent throws. The parent reference is held until onDetach.
        if (getParentFragment() is PaymentFragment) {
            val fragment: Fragment? = getParentFragment()
            val parentFragment: PaymentFragment =
                fragment as PaymentFragment
            paymentFragment = parentFragment
        } else {
            // The exception text names an interface, but the only check is for a PaymentFragment
            // parent.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment stops referencing its former parent.
        paymentFragment = null
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while the binding's views are still in place.
        getBinding().run {
            rvInstallments.adapter = null
            rvSavedCards.adapter = null
            rvDaldaNex.adapter = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the verification sheet only if it is still added, and drops the reference
        // either way.
        dismissVerificationDialog()
    }

    /**
     * Closes out a 3D flow. It marks the secure dialog closed, stops loading and clears the 3D
     * flag. A null message leaves the previous paymentMessage in place.
     */
    override fun onResult(result: Boolean?, message: String?) {
        viewModel.isSecureDialogClosed.value = true
        paymentFragment?.dismissLoading()
        viewModel.isThreeDPaymentContinue = false
        if (message != null)
            viewModel.paymentMessage.value = message
        // The dialog is dismissed only while added, but the reference is cleared in every case.
        if (securePaymentDialog != null) {
            if (securePaymentDialog?.isAdded == true) {
                securePaymentDialog?.dismiss()
            }
            securePaymentDialog = null
        }
    }

    /**
     * Same teardown as onPaymentComplete, then a warning dialog. The dialog's tag is the class's
     * toString.
     */
    override fun onCancel() {
        viewModel.isSecureDialogClosed.value = true
        paymentFragment?.dismissLoading()
        viewModel.isThreeDPaymentContinue = false
        if (securePaymentDialog != null) {
            if (securePaymentDialog?.isAdded == true) {
                securePaymentDialog?.dismiss()
            }
            securePaymentDialog = null
        }
        InfoDialogFragment.ContentInfo(
            getString(R.string.label_warning),
            getString(R.string.msg_payment_error),
            R.drawable.icon_img_payment_warning
        ).let { info ->
            InfoDialogFragment().run {
                arguments = Bundle().apply { putParcelable("content_info", info) }
                show(this@CreditCardFragment.childFragmentManager, InfoDialogFragment::class.java.toString())
            }
        }
    }

    /**
     * The local loading overlay is shown before the null check, so it appears whether or not s is
     * present. Only a non-null s marks the 3D flow as continuing and requests the order detail.
     */
    override fun onError(s: String?) {
        viewModel.isSecureDialogClosed.value = true
        // Stays out: a second copy of the page's loading, which is the payment step's (showLoading below); the layout has no
        // loading include (see the README's Files left out):
        // binding.includeLoading.layoutLoading.visibility = View.VISIBLE
        if (securePaymentDialog != null) {
            if (securePaymentDialog?.isAdded == true) {
                securePaymentDialog?.dismiss()
            }
            securePaymentDialog = null
        }
        s?.let {
            paymentFragment?.showLoading()
            viewModel.isThreeDPaymentContinue = true
            viewModel.viewModelScope.launch { viewModel.getOrderDetailForThreeDPayment(it) }
        }
    }

    /**
     * The points to use, from the points sheet: sent with the payment and with the plans' new
     * calculation (reCalculateInstallments, a null argument).
     */
    override fun onCardTokenSubmitted(points: String?) {
        viewModel.installmentNumber = points ?: "0"
        viewModel.creditCardDto.paymentDetails.usedRewardPoints = points
        viewModel.reCalculateInstallments(null)
    }

    /** The verified SMS code, from the verification sheet: the card is paid with it. */
    override fun onVerificationCompleted(smsCode: SmsCodeEntity) {
        viewModel.smsCode = smsCode
        dismissVerificationDialog()
        payWithSmsCode(this, smsCode)
    }

    override fun onVerificationCancelled() {
        verificationFragment = null
    }

    /**
     * Each LiveData gets a CreditCardObserver whose code picks the reaction. Code 13 belongs to
     * the finish-paying click, and 14 is not observed here.
     */
    override fun bindObservers() {
        observe(viewModel.cardNumberInputLiveData, CreditCardObserver(this, 0))
        observe(
            viewModel.selectedSavedCardLiveData, CreditCardObserver(
                this,
                2
            )
        )
        observe(
            viewModel.cardInfoLiveData, CreditCardObserver(
                this,
                3
            )
        )
        observe(
            viewModel.dataLiveData, CreditCardObserver(
                this,
                4
            )
        )
        // The fields' errors, which their text handlers set, each on its field (as 15 the number's).
        observe(viewModel.cvvErrorLiveData, CreditCardObserver(this, 5))
        // Stays out: a second copy of the page's loading, which is the payment step's (showLoading, hideLoading); the view
        // model has no isLoading and the layout no loading include (see the README's Files left out):
        // observe(viewModel.isLoading, CreditCardObserver(this, 6))
        observe(viewModel.errorLiveData, CreditCardObserver(this, 7))
        // The payment method's load failing (errorStateLiveData): its error.
        observe(viewModel.errorStateLiveData, CreditCardObserver(this, 8))
        observe(viewModel.expiryMonthErrorLiveData, CreditCardObserver(this, 9))
        observe(viewModel.cardOwnerNameErrorLiveData, CreditCardObserver(this, 10))
        observe(viewModel.expiryYearErrorLiveData, CreditCardObserver(this, 11))
        // Stays out: a second copy of the form's check, which the pay tap makes (updateButtonStates, isFormValid,
        // focusInvalidField); the view model has no formValidation stream (see the README's Files left out):
        // observe(viewModel.formValidation, CreditCardObserver(this, 12))
        observe(
            viewModel.cardNumberErrorLiveData, CreditCardObserver(
                this,
                15
            )
        )
        // Stays out: a second copy of the saved cards' list (rvSavedCards, observer 17; the chosen card, observer 2); the
        // layout has no chosen card's row or card detail (see the README's Files left out):
        // observe(
        //     viewModel.isSavedCardSelected, CreditCardObserver(
        //         this,
        //         16
        //     )
        // )
        observe(
            viewModel.savedCardsLiveData, CreditCardObserver(
                this,
                17
            )
        )
        // Stays out: a second copy of the saved cards' list (rvSavedCards, observer 17; the chosen card, observer 2); the
        // layout has no chosen card's row or card detail (see the README's Files left out):
        // observe(
        //     viewModel.savedCardDetail, CreditCardObserver(
        //         this,
        //         18
        //     )
        // )
        // Stays out: a second copy of observer 4: the view model posts the 3-D order detail to dataLiveData with the
        // payment's result, and 4 hands it on (see the README's Files left out):
        // observe(viewModel.orderDetail, CreditCardObserver(this, 19))
        observe(
            viewModel.giftCardSummariesLiveData, CreditCardObserver(
                this,
                20
            )
        )
        observe(
            viewModel.isShoppingCardUsed, CreditCardObserver(
                this,
                21
            )
        )
        observe(
            viewModel.paymentMessage, CreditCardObserver(
                this,
                1
            )
        )
    }

    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    fun showImageResource(imageView: AppCompatImageView, resId: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
    }

    /**
     * A null entity, or a bank with no match, clears and hides the bank logo. An unmatched card
     * type clears the type icon too.
     */
    fun updateCardLogos(savedCreditCardEntity: SavedCardEntity?) {
        when (savedCreditCardEntity?.bankShortName) {
            SavedCreditCardBankType.AKBANK.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankLogo,
                    R.drawable.icon_akbank
                )
                getBinding().setIsBankLogoVisible(true)
            }

            SavedCreditCardBankType.GARANTI.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankLogo,
                    R.drawable.icon_garanti
                )
                getBinding().setIsBankLogoVisible(true)
            }

            SavedCreditCardBankType.ISBANK.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankLogo,
                    R.drawable.icon_isbank
                )
                getBinding().setIsBankLogoVisible(true)
            }

            SavedCreditCardBankType.YAPIKREDI.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankLogo,
                    R.drawable.icon_yapikredi
                )
                getBinding().setIsBankLogoVisible(true)
            }

            SavedCreditCardBankType.ZIRAATBANKASI.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankLogo,
                    R.drawable.icon_ziraatbank
                )
                getBinding().setIsBankLogoVisible(true)
            }

            else -> {
                getBinding().ivSavedCardBankLogo.setImageDrawable(null)
                getBinding().setIsBankLogoVisible(false)
            }

        }
        when (savedCreditCardEntity?.cartType) {
            SavedCreditCardType.MASTERCARD.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankType,
                    R.drawable.icon_master
                )
                getBinding().ivSavedCardBankType.visibility = View.VISIBLE
            }

            SavedCreditCardType.VISA.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankType,
                    R.drawable.icon_visa
                )
                getBinding().ivSavedCardBankType.visibility = View.VISIBLE
            }

            SavedCreditCardType.AMEX.type -> {
                showImageResource(
                    getBinding().ivSavedCardBankType,
                    R.drawable.icon_amex
                )
                getBinding().ivSavedCardBankType.visibility = View.VISIBLE
            }

            else -> {
                getBinding().ivSavedCardBankType.setImageDrawable(null)
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                getBinding().ivSavedCardBankType.visibility = View.INVISIBLE
            }
        }
    }

    fun dismissVerificationDialog() {
        verificationFragment?.let {
            if (it.isAdded) {
                it.dismiss()
            }
            verificationFragment = null
        }
    }

    /**
     * size goes through DimenUtils.dpToPx before becoming the right margin. The layout params must
     * be MarginLayoutParams, or the cast throws.
     */
    fun setCardNumberMargin(size: Int) {
        (getBinding().etCardNumber.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
            size.dpToPx(requireContext())
    }

    /**
     * Indices of -1 mean no month or year is chosen. The payment details are replaced with a fresh
     * object rather than edited.
     */
    fun clearCardFields() {
        getBinding().etCardHolderName.setText("")
        getBinding().etCardNumber.setText("")
        viewModel.expiryMonthIndex = -1
        getBinding().etExpiryMonth.setText("")
        viewModel.expiryYearIndex = -1
        getBinding().etExpiryYear.setText("")
        getBinding().etCvv.setText("")
        viewModel.creditCardDto.paymentDetails = PaymentDetails()
    }

    /**
     * Focus goes to the first field with an error, in form order, so only one field is focused.
     * With no errors, focus is left as it is.
     */
    fun focusInvalidField() {
        when {
            viewModel.cardOwnerNameErrorLiveData.value != null ->
                getBinding().etCardHolderName.requestFocus()
            viewModel.cardNumberErrorLiveData.value != null ->
                getBinding().etCardNumber.requestFocus()
            viewModel.expiryMonthErrorLiveData.value != null ->
                getBinding().etExpiryMonth.requestFocus()
            viewModel.expiryYearErrorLiveData.value != null ->
                getBinding().etExpiryYear.requestFocus()
            viewModel.cvvErrorLiveData.value != null ->
                getBinding().etCvv.requestFocus()
        }
    }

    /**
     * Only the first entry is used, so an empty list throws. A null first entry posts a null token
     * and card, and hides the logos.
     */
    override fun selectSavedCard(list: List<SavedCardEntity?>) {
        viewModel.selectedCardToken.setValue(
            list[0]?.cardToken
        )
        list[0]?.isSelected = true
        viewModel.selectedSavedCardLiveData.setValue(
            (list[0])
        )
        updateCardLogos((list[0]))
    }

    fun cardAdapter(): CardAdapter = cardAdapterLazy.value

    /**
     * Carries no state. Nothing but a fixed int is written, and writeToParcel and describeContents
     * are final, so subclasses cannot add fields to the parcel.
     */
    open class CreditCardCallback : Parcelable {
        final override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditCardCallback> = CreditCardCallbackCreator()
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        final override fun describeContents(): Int {
            return 0
        }
    }
}
