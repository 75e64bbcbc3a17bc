/*
 * Backs the credit card payment step: it keeps the card form's text, one error LiveData per field,
 * and the creditCardDto request that the payment functions in this package send. Field handlers
 * validate each change, write the untrimmed text into creditCardDto and end with
 * updateButtonStates, which turns the error values into isFormValid; a null error means the field
 * is valid. loadData fills the expiry lists, then fetches the payment method for the cart and,
 * inside that, the saved cards. deliveryPage with its id and storeInfo.selectedStoreId must be set
 * first, or loadData, getCardInfo and reCalculateInstallments do nothing.
 */
package com.velvevex.checkout.ui.payment.creditcard

import com.velvevex.checkout.ui.payment.postErrorResult
import result.ApiErrorResult
import app.checkout.state.ErrorResult
import app.checkout.state.ErrorData
import results.Loading
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCreditCardInfo
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.ReCalculateInstallmentsInteractor
import com.velvevex.repository.interactors.account.savedcards.AllCardsInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.hybrisdto.CardInfoDto
import com.velvevex.repository.model.hybrisdto.CreditCardDto
import com.velvevex.repository.model.hybrisdto.ReCalculateInstallmentsDto
import com.velvevex.repository.model.hybrisdto.RewardPointDto
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.model.hybrisentities.Installment
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.launch
import preferences.PrefManager
import java.util.Calendar
import app.di.AppResources as ResourceProvider
import validation2.ValidationRule
import validation2.PresetRule
import app.common.sheet.createValidator

/**
 * The dependencies are public vals, and the extension functions in this package, such as
 * cancelRefundGiftCard and the finishPayment ones, reach the interactors and storeInfo through
 * them.
 */
class CreditCardViewModel(
    val resourceManager: ResourceProvider,
    val creditCardInfoInteractor: GetCreditCardInfo,
    val storeInfo: StoreInfoWrapper,
    val paymentCreditCardInteractor: PaymentCreditCardInteractor,
    val checkoutPaymentMethodInteractor: GetCheckoutPaymentMethodInteractor,
    val threeDPaymentInteractor: PaymentThreeDCreditCardInteractor,
    val reCalculateInstallmentsInteractor: ReCalculateInstallmentsInteractor,
    val savedCardsInteractor: AllCardsInteractor,
    val cancelRefundInteractor: CancelRefundInteractor,
    val sessionStorage: PrefManager,
) : BaseViewModel() {
    var pageTitle: String? = null
    /**
     * Set from each card info result's totalPrice in getCardInfo.
     */
    var priceEntity: PriceEntity? = null
    /**
     * Its id is the cart id sent in the payment method, card info and installment requests; a null
     * page or id makes those requests skip.
     */
    var deliveryPage: CheckDeliveryPage? = null
    var isThreeDEnabled = false

    /**
     * Written only by updateButtonStates; true when every error it checks is null.
     */
    var isFormValid = false
    /**
     * Also written only by updateButtonStates, where any selection state other than false makes it
     * true.
     */
    var isFormValidWithSavedCard = false
    var isCvvRequired = false
    var giftCardInfoText: String? = null
    var refundChequeInfoText: String? = null
    var cursorPosition = 0
    /**
     * An index of -1 makes the matching expiry handler clear its text and error and set the index
     * back to 0.
     */
    var expiryMonthIndex = 0
    var expiryYearIndex = 0
    /**
     * Cleared whenever reCalculateInstallments posts new card info.
     */
    var selectedInstallment: Installment? = null
    var smsCode: SmsCodeEntity? = null
    /**
     * Read when the payment method arrives: in this mode gift card summary items are relabelled as
     * shopping card items.
     */
    var isShoppingCardMode = false
    /**
     * Copied from the saved cards result; an error in that request sets it to false.
     */
    var mobilExpressClosed: Boolean? = false
    /**
     * Sent as the installment field of every recalculation; getCardInfo resets it to "0".
     */
    var installmentNumber = "0"

    /**
     * Observed total; loadData, setDaldaNex and the cancel flow replace or update it, and
     * updatePriceFromSummary edits the held object in place.
     */
    val priceLiveData = MutableLiveData<PriceEntity>()
    val errorStateLiveData = MutableLiveData<ErrorData>()
    val rewardPointsLiveData = MutableLiveData<RewardPointDto>()
    val orderIdLiveData = MutableLiveData<String>()
    /**
     * Request body for the payment interactor; the text handlers fill its paymentDetails with the
     * untrimmed input, with the month zero-padded and the year given a "20" prefix.
     */
    val creditCardDto: CreditCardDto = CreditCardDto()

    val isCvvVisibleLiveData = MutableLiveData(true)
    val isInstallmentVisibleLiveData = MutableLiveData(false)
    val giftCardSummariesLiveData = MutableLiveData<List<GiftCardOrChequeSummary?>?>()
    /**
     * Each field's error starts as null, which updateButtonStates counts as valid, so fields not
     * yet edited count as valid.
     */
    val cardOwnerNameErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val cardNumberErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val expiryMonthErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val expiryYearErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val cvvErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val expiryErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val cvvLengthErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val installmentErrorLiveData = MutableLiveData<String?>().apply { value = null }
    val cardInfoErrorLiveData = MutableLiveData<String?>().apply { value = null }
    /**
     * Posted by both getCardInfo and reCalculateInstallments; whichever response arrives last is
     * what observers see.
     */
    val cardInfoLiveData = MutableLiveData<CreditCardInfo?>()
    /**
     * Masked input text; recalculateInstallmentsForSavedCard strips the "-" and "_" mask
     * characters before using it.
     */
    val cardNumberInputLiveData = MutableLiveData<String>("")
    /**
     * loadData appends "1" to "12" here without zero padding.
     */
    val expiryMonths: ArrayList<String> = ArrayList<String>()
    var expiryYears: List<String> = emptyList()

    /**
     * The number last sent to getCardInfo.
     */
    var cardNumber: String = ""
    var cardOwnerName = ""
    var expiryMonth = ""
    var expiryYear = ""
    var cvv = ""
    val termsAcceptedLiveData = MutableLiveData<Boolean>().apply { value = false }
    val isPaymentEnabledLiveData = MutableLiveData<Boolean>().apply { value = false }
    val termsTextLiveData = MutableLiveData<Spannable>()
    val paymentMethodLiveData = MutableLiveData<PaymentMethodEntity?>()
    val savedCardsLiveData = MutableLiveData<List<SavedCardEntity?>?>()
    val selectedSavedCardLiveData = MutableLiveData<SavedCardEntity>()
    // The token of the saved card chosen in the page's list.
    val selectedCardToken = MutableLiveData<String?>()
    /**
     * True when a saved card, not typed input, is used; it picks the number in
     * recalculateInstallmentsForSavedCard and reCalculateInstallments and decides which errors
     * updateButtonStates checks.
     */
    val isSavedCardSelectedLiveData = MutableLiveData(false)
    val cardNumberLiveData = MutableLiveData<String>()
    /**
     * Set to false by cancelRefundGiftCard for the gift card and shopping card types.
     */
    val giftCardAppliedLiveData = MutableLiveData<Boolean>()
    // Whether the payment step offers gift cards on this page (its giftCardIsEnabled argument).
    val giftCardEnabled = MutableLiveData<Boolean>()
    // The 3-D Secure state CreditCardFragment keeps here: the page closed, the order detail under way, the bank's message.
    val isSecureDialogClosed = MutableLiveData<Boolean>()
    var isThreeDPaymentContinue = false
    val paymentMessage = MutableLiveData<String>()
    // The gift card sheet's result (DaldaNexCallback): whether the shopping card is used, the server's summary and total.
    val isShoppingCardUsed = MutableLiveData<Boolean>()

    /**
     * Takes the gift card sheet's result: the summary is posted even when null, but a null total
     * leaves the current price in place.
     */
    fun setDaldaNex(summaryList: List<GiftCardOrChequeSummary?>?, totalPrice: PriceEntity?) {
        giftCardSummariesLiveData.value = summaryList
        totalPrice?.let { priceLiveData.value = it }
    }

    /**
     * Builds the terms text once: the span from the first index of the coloured string resource to
     * that index plus its length gets the primary colour and the bold font.
     */
    init {
        val fullText = resourceManager.getString(R.string.credit_cart_accept_terms_content)
        val coloredText = resourceManager.getString(R.string.credit_cart_accept_terms_content_colored_part)
        val start = fullText.indexOf(coloredText)
        val end = start + coloredText.length
        val spannableText = SpannableString(fullText)
        spannableText.setForegroundColor(start, end, ContextCompat.getColor(resourceManager.app, R.color.primary))
        spannableText.setTypefaceStyle(start, end, ResourcesCompat.getFont(resourceManager.app, R.font.bold))
        termsTextLiveData.value = spannableText
    }

    /**
     * Fills the expiry lists and starts the payment method fetch; it returns once the fetch is
     * launched, not when it ends. With a current year ending in 25 the years run "25" through
     * "40", sixteen entries.
     */
    override suspend fun loadData() {
        for (i in 1..12) {
            expiryMonths.add(i.toString())
        }
        // Two-digit years from the current one up to fifteen years ahead
        expiryYears = Calendar.getInstance().get(Calendar.YEAR).let { year ->
            (year % 100).let { nextYear ->
                (nextYear..nextYear + 15).toList().map { it.toString() }
            }
        }

        // Any missing delivery page, cart id or selected store skips the whole fetch without
        // posting an error.
        viewModelScope.launch {
            deliveryPage?.let { page ->
                page.id?.let { id ->
                    storeInfo.selectedStoreId?.let { selectedStoreId ->
                        GetCheckoutPaymentMethodInteractor.GetCheckoutPaymentMethodParams(
                            PaymentMethodDto(
                                cartId = id,
                                code = PaymentTypes.CREDIT_CART.type,
                                storeId = selectedStoreId,
                                pickUpStore = storeInfo.marketPosCodeWhenMarketSelected
                            )
                        ).let {
                            checkoutPaymentMethodInteractor.execute(it)
                                .collect { result ->
                                    val isShoppingCardMode = this@CreditCardViewModel.isShoppingCardMode
                                    when (result) {
                                        is SuccessResult -> {
                                            val data = result.data
                                            // The summary items are changed in place, so the
                                            // relabelled event types are what
                                            // giftCardSummariesLiveData receives below.
                                            if (isShoppingCardMode && data != null) {
                                                val summaryList = data.summaryList
                                                if (summaryList != null) {
                                                    for (item in summaryList) {
                                                        if (item?.eventType == RefundOrGiftCardType.GIFTCARD.type) {
                                                            item.eventType = RefundOrGiftCardType.SHOPPINGCARD.type
                                                        }
                                                    }
                                                }
                                            }
                                            // Saved cards load in a separate coroutine started on
                                            // each successful payment method result, so the
                                            // payment method values below are posted without
                                            // waiting for them.
                                            viewModelScope.launch {
                                                savedCardsInteractor.execute(Loading()).collect { result ->
                                                    when (result) {
                                                        is SuccessResult -> {
                                                            val cardList = result.data
                                                            mobilExpressClosed = cardList?.isMobilExpressClosed
                                                            val savedCards = cardList?.cardList
                                                            if (savedCards != null) {
                                                                // A non-null empty list changes nothing, leaving any
                                                                // earlier saved cards and selection flag; only a
                                                                // null list clears them.
                                                                if (savedCards.isNotEmpty()) {
                                                                    savedCardsLiveData.value =
                                                                        savedCards
                                                                    // The flag becomes true only if a saved card was
                                                                    // already chosen.
                                                                    isSavedCardSelectedLiveData.value =
                                                                        selectedSavedCardLiveData.value != null
                                                                }
                                                            } else {
                                                                savedCardsLiveData.value = null
                                                                isSavedCardSelectedLiveData.value =
                                                                    false
                                                            }
                                                        }

                                                        is ErrorResult -> {
                                                            // A failure clears the saved cards and the selection
                                                            // flag, as a null list does, and sets
                                                            // mobilExpressClosed to false.
                                                            mobilExpressClosed = false
                                                            savedCardsLiveData.value = null
                                                            isSavedCardSelectedLiveData.value =
                                                                false
                                                        }

                                                        is ErrorResult2 -> handleErrorResult(result)
                                                    }
                                                }
                                            }
                                            // Posted even when the result carries null data, which
                                            // also nulls the summaries and info texts below while
                                            // the price keeps its old value.
                                            paymentMethodLiveData.value = data
                                            // The page's total (tv_total_price) from the payment's price.
                                            data?.price?.let { priceLiveData.value = it }
                                            giftCardSummariesLiveData.value = data?.summaryList
                                            giftCardInfoText = data?.descList?.giftCardInfoTxt
                                            refundChequeInfoText = data?.descList?.refundChequeInfoTxt
                                        }
                                        is ErrorResult -> {
                                            // Unlike the other requests here, this failure goes to
                                            // errorStateLiveData instead of postError.
                                            errorStateLiveData.value = result.reason
                                        }
                                        is ErrorResult2 -> handleErrorResult(result)
                                    }
                                }
                        }
                    }
                }

            }

        }
    }

    /**
     * Chooses the number for a recalculation: the saved card's when one is selected, otherwise the
     * typed input with mask characters removed. For example "4543-2112-3" becomes "454321123",
     * nine characters, which is enough; fewer than eight characters, or a saved card without a
     * number, sends nothing.
     */
    fun recalculateInstallmentsForSavedCard() {
        if (isSavedCardSelectedLiveData.value == true) {
            val cardNumber = selectedSavedCardLiveData.value?.cardNumber
            if (cardNumber != null) {
                reCalculateInstallments(cardNumber)
            }
        } else {
            val cardNumber = cardNumberInputLiveData.value?.replace("-", "")?.replace("_", "") ?: ""
            if (cardNumber.length >= 8) {
                reCalculateInstallments(cardNumber)
            }
        }
    }

    /**
     * An empty number clears the error just as a valid one does, so an empty field shows no
     * checksum message.
     */
    fun validateLuhn(cardNumber: String) {
        if (cardNumber.isEmpty() || validateCardNumber(cardNumber)) {
            cardNumberErrorLiveData.value = null
        } else {
            cardNumberErrorLiveData.value =
                resourceManager.getString(R.string.credit_card_luhn_algorithm_exception)

        }
    }

    /**
     * Luhn checksum: from the rightmost character, every second one is added as it is and the
     * others are doubled, with 9 taken off results over 9. For "18", 8 plus 1 doubled gives 10, so
     * it passes; "19" gives 11 and fails.
     */
    private fun validateCardNumber(cardNumber: String): Boolean {
        var sum = 0
        for (i in cardNumber.length - 1 downTo 0 step 2) {
            sum += cardNumber[i] - '0'
        }
        for (i in cardNumber.length - 2 downTo 0 step 2) {
            val n = (cardNumber[i] - '0') * 2
            sum += if (n > 9) n - 9 else n
        }
        return sum % 10 == 0
    }

    /**
     * Stores the number, then asks for the card's details for the cart. Success clears the card
     * error, resets installmentNumber to "0", keeps the total in priceEntity and posts the
     * details; an API error shows the server's message content, any other error its string
     * resource.
     */
    fun getCardInfo(number: String) {
        cardNumber = number
        deliveryPage?.let { page ->
            page.id?.let { id ->
                storeInfo.selectedStoreId?.let { selectedStoreId ->
                    viewModelScope.launch {
                        creditCardInfoInteractor.execute(
                            GetCreditCardInfo.CreditCardInfoRequest(
                                CardInfoDto(
                                    cardNumber = number,
                                    cartId = id,
                                    storeId = selectedStoreId,
                                    pickUpStore = storeInfo.marketPosCodeWhenMarketSelected
                                )
                            )
                        ).collect { result ->
                            when (result) {
                                is SuccessResult -> {
                                    val info = result.data
                                    cardInfoErrorLiveData.value = null
                                    installmentNumber = "0"
                                    priceEntity = info?.totalPrice
                                    cardInfoLiveData.value = info
                                }
                                is ErrorResult -> {
                                    when (val reason = result.reason) {
                                        is ApiErrorResult -> cardInfoErrorLiveData.value =
                                            (reason.message as BaseResponseMessage?)?.content
                                        else -> cardInfoErrorLiveData.value =
                                            resourceManager.getString(reason.messageRes)
                                    }
                                }
                                is ErrorResult2 -> handleErrorResult(result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The trimmed text is validated but the untrimmed text is stored. Min and max of 3 require
     * exactly three characters. An error is always set; success always clears it.
     */
    fun onCardCvvTextChanged(text: String) {
        val cvvText = text.trim()
        creditCardDto.paymentDetails.cvv = text

        cvvText.createValidator()
            .apply {
                addRequiredRule(
                    resourceManager.getString(R.string.checkout_credit_card_cvc_error))
                addRule(PresetRule(
                    resourceManager.getString(R.string.checkout_credit_card_character_error), 8))
                addMaxLengthRule(3, resourceManager.getString(R.string.checkout_credit_card_cvc_length_error))
                addMinLengthRule(3, resourceManager.getString(R.string.checkout_credit_card_cvc_length_error))
                onError { errorMessage ->
                    cvvErrorLiveData.value = errorMessage
                }
                onSuccess { cvvErrorLiveData.value = null }
            }
            .validate()
        // Each field handler ends by recomputing isFormValid from the error values.
        updateButtonStates()
    }

    /**
     * Amex variant: up to four characters with no minimum length, and the untrimmed text is
     * stored. A failing check sets the CVV error only while name, number, month and year have
     * none; otherwise the CVV error keeps its previous value. Success always clears it.
     */
    fun onCardCvvTextChangedForAmex(text: String) {
        val cvvText = text.trim()
        creditCardDto.paymentDetails.cvv = text
        cvvText.createValidator()
            .apply {
                addRequiredRule(
                    resourceManager.getString(R.string.checkout_credit_card_cvc_error))
                addRule(PresetRule(
                    resourceManager.getString(R.string.checkout_credit_card_character_error), 8))
                addMaxLengthRule(4, resourceManager.getString(R.string.checkout_amex_credit_card_cvc_length_error))
                onError { errorMessage ->
                    if (cardOwnerNameErrorLiveData.value == null &&
                        cardNumberErrorLiveData.value == null &&
                        expiryMonthErrorLiveData.value == null &&
                        expiryYearErrorLiveData.value == null
                    )
                        cvvErrorLiveData.value = errorMessage
                }
                onSuccess { cvvErrorLiveData.value = null }
            }
            .validate()
        updateButtonStates()
    }

    /**
     * A single-digit month is padded for the request; for example, "3" becomes "03". An
     * empty month always sets an error.
     */
    fun onExpiryMonthTextChanged(text: CharSequence) {
        // An index of -1 clears the month and its error and resets the index to 0, but leaves the
        // month already in creditCardDto.
        if (expiryMonthIndex != -1) {
            expiryMonth = text.toString()
            if (expiryMonth.isNotEmpty()) {
                creditCardDto.paymentDetails.expiryMonth =
                    if (expiryMonth.length == 1) "0$expiryMonth" else expiryMonth
                expiryMonthErrorLiveData.value = null
            } else {
                expiryMonthErrorLiveData.value =
                    resourceManager.getString(R.string.credit_card_expire_month_error)
            }
        } else {
            expiryMonth = ""
            expiryMonthErrorLiveData.value = null
            expiryMonthIndex = 0
        }
        updateButtonStates()
    }

    /**
     * The two-digit year gets a "20" prefix; for example, "27" becomes "2027". An empty year
     * always sets an error.
     */
    fun onExpiryYearTextChanged(text: CharSequence) {
        // Same reset as the month handler: on index -1 the year already in creditCardDto stays as
        // it was.
        if (expiryYearIndex != -1) {
            expiryYear = text.toString()
            if (expiryYear.isNotEmpty()) {
                creditCardDto.paymentDetails.expiryYear = "20$expiryYear"
                expiryYearErrorLiveData.value = null
            } else {
                expiryYearErrorLiveData.value =
                    resourceManager.getString(R.string.credit_card_expire_year_error)
            }
        } else {
            expiryYear = ""
            expiryYearErrorLiveData.value = null
            expiryYearIndex = 0
        }
        updateButtonStates()
    }

    /**
     * The trimmed name is checked as required and at most 80 characters, while the untrimmed text
     * goes into creditCardDto; for example " A B " is checked as "A B" but sent with its spaces.
     */
    fun onCardOwnerNameTextChanged(text: CharSequence) {
        val ownerName = text.toString().trim()
        creditCardDto.paymentDetails.accountHolderName = text.toString()

        ownerName.createValidator()
            .apply {
                addRequiredRule(
                    resourceManager.getString(R.string.checkout_credit_card_name_empty_error))
                addRule(
                    ValidationRule(
                        resourceManager.getString(R.string.checkout_credit_card_character_error),
                        2
                    )
                )
                addMaxLengthRule(80, resourceManager.getString(R.string.checkout_credit_card_name_length_error))
                onError { cardOwnerNameErrorLiveData.value = it }
                onSuccess { cardOwnerNameErrorLiveData.value = null }
            }
            .validate()
        updateButtonStates()
    }

    /**
     * 15 to 16 characters after trimming. The error is always set.
     */
    fun onCreditCardNumberTextChanged(number: String) {
        val cardNumberTxt = number.trim()
        creditCardDto.paymentDetails.cardNumber = number
        cardNumberTxt.createValidator()
            .apply {
                addMinLengthRule(15, resourceManager.getString(R.string.checkout_credit_card_number_length_error))
                addMaxLengthRule(16, resourceManager.getString(R.string.checkout_credit_card_number_length_error))
                addRule(PresetRule(
                    resourceManager.getString(R.string.checkout_credit_card_character_error), 8))
                onError {
                    cardNumberErrorLiveData.value = it
                }
                onSuccess {
                    cardNumberErrorLiveData.value = null
                }
            }
            .validate()
        updateButtonStates()
    }

    /**
     * Sends the card number, cart, installmentNumber and store for new installment plans. A
     * non-null argument is always used; for null, the saved card's number is taken when a saved
     * card exists and the selection flag is true, else the number in creditCardDto, read before
     * the coroutine starts.
     */
    fun reCalculateInstallments(number: String?) {
        deliveryPage?.let {
            it.id?.let { cartId ->
                storeInfo.selectedStoreId?.let { selectedStoreId ->
                    val cardNumber = creditCardDto.paymentDetails.cardNumber
                    viewModelScope.launch {
                        val selectedCardNumber = number?.takeIf { it != null }
                            ?: if (selectedSavedCardLiveData.value != null)
                                if (isSavedCardSelectedLiveData.value!!) selectedSavedCardLiveData.value!!.cardNumber!!
                                else cardNumber
                            else cardNumber
                        val params = ReCalculateInstallmentsDto(
                            selectedCardNumber,
                            cartId,
                            installmentNumber,
                            selectedStoreId
                        )

                        reCalculateInstallmentsInteractor.execute(
                            ReCalculateInstallmentsInteractor.ReCalculateInstallmentsRequest(
                                params
                            )
                        ).collect { result ->
                            when (result) {
                                is SuccessResult -> {
                                    val info = result.data
                                    // Success drops the chosen installment and any installment
                                    // error, then posts the returned card info in place of the
                                    // earlier one.
                                    selectedInstallment = null
                                    installmentErrorLiveData.value = null
                                    cardInfoLiveData.value = info
                                }
                                is ErrorResult -> {
                                    // Errors go to installmentErrorLiveData, with the same choice
                                    // between the API message and the string resource as
                                    // getCardInfo.
                                    when (val reason = result.reason) {
                                        is ApiErrorResult -> installmentErrorLiveData.value =
                                            (reason.message as BaseResponseMessage?)?.content
                                        else -> installmentErrorLiveData.value =
                                            resourceManager.getString(reason.messageRes)
                                    }
                                }
                                is ErrorResult2 -> handleErrorResult(result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The last summary item holds the total as "whole,cents"; for example, "1234,50" gives whole
     * "1234", cents "50" and value 1234.5; "1234" gives cents "" and an empty amt a null value. A
     * null list does nothing.
     */
    fun updatePriceFromSummary(dataInter: List<GiftCardOrChequeSummary?>?) {
        dataInter?.let { list ->
            val lastItem = list.get(list.size - 1)
            val amt = lastItem?.amount ?: ""
            val price = amt.substringBefore(",")
            val cent = amt.substringAfter(",", "")
            val value = amt.replace(",", ".").toDoubleOrNull()
            // The held PriceEntity is edited in place; with no value in priceLiveData these lines
            // do nothing.
            priceLiveData.value?.currentPriceWholeNumber = price
            priceLiveData.value?.currentPriceDecimalNUmber = cent
            priceLiveData.value?.value = value
            priceLiveData.value?.formattedValue = "$amt ${lastItem?.currency.orEmpty()}"
            // Setting the same object again notifies observers, which the in-place edits alone do
            // not.
            priceLiveData.value = priceLiveData.value
        }
    }

    /**
     * With a saved card selected only the CVV length, expiry and card info errors count; otherwise
     * all nine errors must be null.
     */
    fun updateButtonStates() {
        isFormValid = if (isSavedCardSelectedLiveData.value == true) {
            (cvvLengthErrorLiveData.value == null &&
                    expiryErrorLiveData.value == null &&
                    cardInfoErrorLiveData.value == null)
        } else {
            (cardOwnerNameErrorLiveData.value == null &&
                    cardNumberErrorLiveData.value == null &&
                    expiryMonthErrorLiveData.value == null &&
                    expiryYearErrorLiveData.value == null &&
                    cvvErrorLiveData.value == null &&
                    cvvLengthErrorLiveData.value == null &&
                    expiryErrorLiveData.value == null &&
                    installmentErrorLiveData.value == null &&
                    cardInfoErrorLiveData.value == null)
        }
        // True whenever the selection flag is not false, including when it is null; otherwise the
        // five typed-field errors decide.
        isFormValidWithSavedCard =
            isSavedCardSelectedLiveData.value != false || (cardOwnerNameErrorLiveData.value == null && cardNumberErrorLiveData.value == null && expiryMonthErrorLiveData.value == null && expiryYearErrorLiveData.value == null && cvvErrorLiveData.value == null)
    }

    /** A v2 event in place of a result: no connection, or the failure's error. */
    fun handleErrorResult(result: ErrorResult2) = postErrorResult(result)
}
