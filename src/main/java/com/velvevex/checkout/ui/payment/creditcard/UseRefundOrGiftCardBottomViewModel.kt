/*
 * Backs a bottom sheet where the user applies a gift card or a refund balance to the current cart.
 * Each text-change handler stores the raw input, validates the trimmed text and writes the first
 * failing message or null into the matching error LiveData. The balance queries and the
 * set-to-cart calls read the current field values and the selected store and cart ids, then hand
 * each emitted result to the base class handlers. A successful balance query records the card
 * number, and for gift cards the pin, that it used. Any later edit that differs from those values
 * clears the entered amount and fires a reset event.
 */
package com.velvevex.checkout.ui.payment.creditcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.hybrisinteractors.order.checkout.GetGiftCardBalanceInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.GetRefundBalanceInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetGiftCardAmountToCartInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetRefundAmountToCartInteractor
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.entities.checkout.GiftCardBalanceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.entities.checkout.RefundBalanceEntity
import com.velvevex.repository.model.entities.checkout.RefundBalancePoint
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.interactors.base.FailureResult
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

import kotlinx.coroutines.launch

import app.checkout.state.ErrorResult
import result.SuccessResult

import liveevent.SingleLiveEvent

import textvalidation.validator

import validationrules.NumberRule
import validationrules.TextRule

import resource.ResourceProvider

class UseRefundOrGiftCardBottomViewModel(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val getGiftCardBalanceInteractor: GetGiftCardBalanceInteractor,
    private val setGiftCardAmountInteractor: SetGiftCardAmountToCartInteractor,
    private val getRefundBalanceInteractor: GetRefundBalanceInteractor,
    private val setRefundAmountInteractor: SetRefundAmountToCartInteractor,
    private val resources: ResourceProvider
) : BaseViewModel<Any>() {

    var isSomething = false
    var daldaNexList: GiftCardOrChequeSummaryList? = null
    /**
     * Stays null until a gift card balance query succeeds, so editing the card number does nothing
     * to the amount before that query.
     */
    var lastGiftCardNumber: String? = null
    var lastPinCode: String? = null
    var lastRefundCardNumber: String? = null
    /**
     * Limits the gift card amount during validation and supplies the expiry date and point to
     * setGiftCardAmountToCart; while null, both limits fall back to 0.0.
     */
    var giftCardBalance: GiftCardBalanceEntity? = null
    /**
     * Sent unchanged with the refund amount request; null is passed through as is.
     */
    var refundBalancePoint: RefundBalancePoint? = null

    //Gift card
    val giftCardNumber = MutableLiveData("")
    val giftCardNumberError = MutableLiveData<String?>(null)
    val giftCardPinCode = MutableLiveData("")
    val giftCardPinCodeError = MutableLiveData<String?>(null)
    val giftCardAmount = MutableLiveData("")
    val giftCardAmountError = MutableLiveData<String?>(null)

    //Refund
    val refundCardNumber = MutableLiveData("")
    val refundCardNumberError = MutableLiveData<String?>(null)
    /**
     * Unlike the other inputs it starts with no value, so setRefundAmountToCart falls back to "0"
     * through its null check.
     */
    val refundAmount = MutableLiveData<String?>()
    /**
     * Holds a price text whose trailing " TL" is removed before it is parsed as a number in
     * onGiftCardAmountTextChanged.
     */
    val cartAmount = MutableLiveData("")
    val isMarketSelected = storeInfoWrapper.isMarketSelected
    val refundAmountError = MutableLiveData<String?>()
    val refundBalanceError = MutableLiveData<String?>()

    /**
     * One-shot events that let the view clear its amount field after the card details change.
     */
    val giftCardResetEvent = SingleLiveEvent()
    val refundResetEvent = SingleLiveEvent()

    override suspend fun initialize() {}

    /**
     * Re-runs every rule on each keystroke, so the error reflects the current cart total and the
     * card limits at typing time.
     */
    fun onGiftCardAmountTextChanged(text: CharSequence) {
        val trimmed = text.toString().trim()
        // The raw text is stored, but only the trimmed copy is validated.
        giftCardAmount.value = text.toString()
        trimmed.validator().apply {
            nonEmpty(resources.getString(R.string.this_place_is_required_error))
            rules.add(
                TextRule(
                    resources.getString(R.string.common_validation_value_error),
                    4
                )
            )
            rules.add(
                NumberRule(
                    0,
                    resources.getString(R.string.common_validation_value_error),
                    0
                )
            )
            // Only a trailing " TL" is removed; the rest must parse as a Float, and a null cart
            // amount counts as 0.
            val cartPrice = (cartAmount.value?.replace(" TL", "") ?: "0").toFloat()
            // A missing balance entity gives 0.0 for both the balance and the cap, so the upper
            // limit becomes 0.
            val balance = giftCardBalance?.balanceAmount ?: 0.0
            val max = giftCardBalance?.maxSpendableAmount ?: 0.0
            // The message names the tighter card limit. Example: cart 150, cap 100, balance 200
            // gives cap < balance, so the store or market message is chosen and the limit is
            // min(150, 100, 200) = 100. The when covers both StoreType values without an else.
            val exceedingMessage = if (max < balance) {
                when (storeInfoWrapper.selectedStoreType) {
                    StoreType.STORE -> resources.getString(R.string.store_exceeding_cart_amount_error)
                    StoreType.MARKET -> resources.getString(R.string.market_exceeding_cart_amount_error)
                }
            } else resources.getString(R.string.exceeding_gift_card_balance_error)
            // The amount may not exceed the cart, the card's spendable cap or its balance.
            rules.add(
                NumberRule(
                    minOf(cartPrice, max.toFloat(), balance.toFloat()),
                    exceedingMessage,
                    1
                )
            )
            // Both callbacks are set before check() so that check() can report through them.
            errorCallback = { giftCardAmountError.value = it }
            successCallback = { giftCardAmountError.value = null }
            check()
        }
    }

    fun onGiftCardNumberTextChanged(text: CharSequence) {
        val trimmed = text.toString().trim()
        giftCardNumber.value = text.toString()
        trimmed.validator().apply {
            nonEmpty(resources.getString(R.string.this_place_is_required_error))
            // The length is counted on the text as typed, dashes included, because dashes are
            // removed only when requests are built.
            minLength(19, resources.getString(R.string.fill_all_gift_card_number_error))
            errorCallback = { giftCardNumberError.value = it }
            successCallback = { giftCardNumberError.value = null }
            check()
        }
        // The card changed after its balance was queried: clear the entered amount
        lastGiftCardNumber?.let {
            // Compares the untrimmed text with the value recorded at the last successful query,
            // which was stored untrimmed as well.
            if (it != text.toString()) {
                giftCardAmount.value = ""
                giftCardResetEvent.call()
            }
        }
    }

    fun onGiftCardPinCodeTextChanged(text: CharSequence) {
        val trimmed = text.toString().trim()
        giftCardPinCode.value = text.toString()
        trimmed.validator().apply {
            nonEmpty(resources.getString(R.string.this_place_is_required_error))
            minLength(4, resources.getString(R.string.common_validation_value_error))
            errorCallback = { giftCardPinCodeError.value = it }
            successCallback = { giftCardPinCodeError.value = null }
            check()
        }
        // A changed pin invalidates the queried balance in the same way, so it clears the same
        // amount field and fires the same gift card event.
        lastPinCode?.let {
            if (it != text.toString()) {
                giftCardAmount.value = ""
                giftCardResetEvent.call()
            }
        }
    }

    fun onRefundCardNumberTextChanged(text: CharSequence) {
        val trimmed = text.toString().trim()
        refundCardNumber.value = text.toString()
        trimmed.validator().apply {
            nonEmpty(resources.getString(R.string.this_place_is_required_error))
            minLength(34, resources.getString(R.string.common_validation_value_error))
            errorCallback = { refundCardNumberError.value = it }
            successCallback = { refundCardNumberError.value = null }
            check()
        }
        // Clears the refund amount only after a refund balance query has succeeded at least once.
        lastRefundCardNumber?.let {
            if (it != text.toString()) {
                refundAmount.value = ""
                refundResetEvent.call()
            }
        }
    }

    /**
     * Sends the card number without dashes and the pin exactly as typed, both read when the
     * coroutine runs.
     */
    fun getGiftCardBalance() {
        viewModelScope.launch {
            getGiftCardBalanceInteractor.execute(
                GetGiftCardBalanceInteractor.GiftCardBalanceRequest(
                    GetGiftCardBalanceDto(
                        storeInfoWrapper.selectedStoreId,
                        storeInfoWrapper.selectedCartId,
                        giftCardNumber.value?.replace("-", ""),
                        giftCardPinCode.value
                    )
                )
            )
                .collect { result ->
                    if (result is SuccessResult) {
                        val response = result.data as GiftCardBalanceEntity
                        // Recorded before handleSuccess, so the reset checks compare later edits
                        // against exactly these values.
                        lastGiftCardNumber = giftCardNumber.value
                        lastPinCode = giftCardPinCode.value
                        handleSuccess(response, result.message)
                    } else if (result is ErrorResult) {
                        // Error and failure results leave the last recorded card and pin
                        // unchanged.
                        handleError(result.error)
                    } else if (result is FailureResult) {
                        handleFailure(result)
                    }
                }
        }
    }


    /**
     * Works like getGiftCardBalance, but sends no pin and tracks only the card number.
     */
    fun getRefundBalance() {
        viewModelScope.launch {
            getRefundBalanceInteractor.execute(
                GetRefundBalanceInteractor.RefundBalanceRequest(
                    GetRefundBalanceDto(
                        storeInfoWrapper.selectedStoreId,
                        storeInfoWrapper.selectedCartId,
                        refundCardNumber.value?.replace("-", "")
                    )
                )
            )
                .collect { result ->
                    if (result is SuccessResult) {
                        val response = result.data as RefundBalanceEntity
                        handleSuccess(response, result.message)
                        // Recorded after handleSuccess; an exception inside handleSuccess would
                        // skip this step.
                        lastRefundCardNumber = refundCardNumber.value
                    } else if (result is ErrorResult) {
                        handleError(result.error)
                    } else if (result is FailureResult) {
                        handleFailure(result)
                    }
                }
        }
    }

    /**
     * Reads the amount field at the moment the coroutine runs, not at the moment it was validated.
     */
    fun setGiftCardAmountToCart(
    ) {
        viewModelScope.launch {
            setGiftCardAmountInteractor.execute(
                SetGiftCardAmountToCartInteractor.GiftCardAmountRequest(
                    GiftCardAmountDto(
                        storeInfoWrapper.selectedStoreId,
                        storeInfoWrapper.selectedCartId,
                        giftCardNumber.value?.replace("-", ""),
                        (giftCardAmount.value ?: "0").ifBlank { "0" }.toDouble(),
                        giftCardBalance?.expireDate,
                        giftCardBalance?.point
                    )
                )
            )
                .collect { result ->
                    if (result is SuccessResult)
                        // The data goes on untyped; unlike the balance queries, no cast and no
                        // stored state are involved.
                        handleSuccess(result.data, result.message)
                    else if (result is ErrorResult)
                        handleError(result.error)
                    else if (result is FailureResult)
                        handleFailure(result)
                }
        }
    }

    /**
     * Mirrors setGiftCardAmountToCart for the refund balance, sending refundBalancePoint in place
     * of the expiry date and point.
     */
    fun setRefundAmountToCart() {
        viewModelScope.launch {
            setRefundAmountInteractor.execute(
                SetRefundAmountToCartInteractor.RefundAmountRequest(
                    RefundAmountDto(
                        storeInfoWrapper.selectedStoreId,
                        storeInfoWrapper.selectedCartId,
                        refundCardNumber.value?.replace("-", ""),
                        (refundAmount.value ?: "0").replace(" TL", "").ifBlank { "0" }.toDouble(),
                        refundBalancePoint
                    )
                )
            )
                .collect { result ->
                    if (result is SuccessResult)
                        // Every outcome goes to the shared base class handlers, so the view reacts
                        // to this call the same way it reacts to the balance queries.
                        handleSuccess(result.data, result.message)
                    else if (result is ErrorResult)
                        handleError(result.error)
                    else if (result is FailureResult)
                        handleFailure(result)
                }
        }
    }
}
