package com.velvevex.checkout.ui.payment.addgiftcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import checkout.request.GetGiftCardBalanceRequest
import checkout.request.GetRefundBalanceRequest
import checkout.request.GiftCardAmountRequest
import checkout.request.RefundAmountRequest
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.checkout.GiftCardBalanceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.entities.checkout.RefundBalanceEntity
import com.velvevex.repository.model.entities.checkout.RefundBalancePoint
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import result.SuccessResult

/**
 * The gift card sheet's state: the gift card's part (number, password) or the refund cheque's
 * part, whose balance the server gives (giftCardInteractor, chequeInteractor) and whose amount it
 * puts on the cart (refundInteractor for the gift card, balanceInteractor for the cheque), as
 * ActionClickListener's branches send them. The summary the server returns goes back to the page
 * when the sheet closes.
 */
class AddVelvevexGiftCardBottomDialogViewModel(
    val storeInfo: StoreInfoWrapper,
    val tokenInfo: TokenInfoWrapper,
    val giftCardInteractor: CheckoutInteractor,
    val chequeInteractor: CheckoutInteractor,
    val refundInteractor: CheckoutInteractor,
    val balanceInteractor: CheckoutInteractor,
) : BaseViewModel() {
    /** Set from the arguments' isOTPMultiCheck: the phone is verified again for each amount. */
    var hasPendingRefund = false
    /** The gift card's and the refund cheque's threshold texts, from the page's arguments. */
    val dismissEvent = MutableLiveData<String?>()
    val navigationEvent = MutableLiveData<String?>()
    var summaryList: GiftCardOrChequeSummaryList? = null
    var giftCardBalance: GiftCardBalanceEntity? = null
    var refundBalance: RefundBalancePoint? = null

    val giftCardInput = MutableLiveData("")
    val pinInput = MutableLiveData("")
    val refundInput = MutableLiveData("")
    val amountInput = MutableLiveData("")
    val balanceText = MutableLiveData<String?>()
    val isGiftCardVisible = MutableLiveData(true)
    val isRefundCheckVisible = MutableLiveData(false)
    val isAmountVisible = MutableLiveData(false)

    /** With no cart there is nothing to pay from: the sheet closes. */
    val addCloseCartEvent = MutableLiveData<Boolean>()
    /** The part changed while a balance was shown: the sheet closes, so no amount of the other part goes on. */
    val closeBasketEvent = MutableLiveData<Boolean>()
    /** The server's message once an amount is on the cart: the sheet closes with the summary. */
    val message = MutableLiveData<String>()
    val giftCardEvent = MutableLiveData<Boolean>()
    val refundEvent = MutableLiveData<Boolean>()

    override suspend fun loadData() {
        if (storeInfo.selectedCartId.isEmpty()) addCloseCartEvent.value = true
    }

    fun refreshAmountInput() {
        amountInput.value = ""
    }

    /** The cheque's part is shown in place of the gift card's. */
    fun hideHeader() = showPart(giftCard = false)

    /** The gift card's part is shown in place of the cheque's. */
    fun hideFooter() = showPart(giftCard = true)

    private fun showPart(giftCard: Boolean) {
        if (isAmountVisible.value == true && isGiftCardVisible.value != giftCard) closeBasketEvent.value = true
        isGiftCardVisible.value = giftCard
        isRefundCheckVisible.value = !giftCard
    }

    /**
     * The part's balance first; once it is shown, the amount goes on the cart, after a phone code
     * where the phone is not verified or each amount asks for one.
     */
    fun onSendButtonClick() {
        val giftCard = isGiftCardVisible.value == true
        if (isAmountVisible.value != true) {
            viewModelScope.launch {
                if (giftCard) {
                    collect(giftCardInteractor(GetGiftCardBalanceRequest(GetGiftCardBalanceDto(storeInfo.selectedStoreId,
                        storeInfo.selectedCartId, giftCardInput.value?.replace("-", ""), pinInput.value)))) { data, _ ->
                        val balance = data as GiftCardBalanceEntity?
                        giftCardBalance = balance
                        showBalance(balance?.balanceFormattedValue, balance?.maxSpendableAmount)
                    }
                } else {
                    collect(chequeInteractor(GetRefundBalanceRequest(GetRefundBalanceDto(storeInfo.selectedStoreId,
                        storeInfo.selectedCartId, refundInput.value?.replace("-", ""))))) { data, _ ->
                        val balance = data as RefundBalanceEntity?
                        refundBalance = balance?.cheque
                        showBalance(balance?.balanceFormattedValue, balance?.maxSpendableAmount)
                    }
                }
            }
        } else if (hasPendingRefund || tokenInfo.getPhoneVerified() == false) {
            (if (giftCard) giftCardEvent else refundEvent).value = true
        } else if (giftCard) {
            setGiftCardAmountToCart()
        } else {
            setRefundAmountToCart()
        }
    }

    private fun showBalance(formatted: String?, spendable: Double?) {
        balanceText.value = formatted
        amountInput.value = (spendable ?: 0.0).toString()
        isAmountVisible.value = true
    }

    fun setGiftCardAmountToCart() {
        viewModelScope.launch {
            collect(refundInteractor(GiftCardAmountRequest(GiftCardAmountDto(storeInfo.selectedStoreId, storeInfo.selectedCartId,
                giftCardInput.value?.replace("-", ""), amountInput.value?.toDoubleOrNull() ?: 0.0,
                giftCardBalance?.expireDate, giftCardBalance?.point))), ::onAmountSet)
        }
    }

    fun setRefundAmountToCart() {
        viewModelScope.launch {
            collect(balanceInteractor(RefundAmountRequest(RefundAmountDto(storeInfo.selectedStoreId, storeInfo.selectedCartId,
                refundInput.value?.replace("-", ""), amountInput.value?.toDoubleOrNull() ?: 0.0, refundBalance))), ::onAmountSet)
        }
    }

    private fun onAmountSet(data: Any?, responseMessage: BaseResponseMessage?) {
        summaryList = data as GiftCardOrChequeSummaryList?
        message.value = responseMessage?.content.orEmpty()
    }

    private suspend fun collect(flow: Flow<*>, onSuccess: (Any?, BaseResponseMessage?) -> Unit) {
        flow.collect { result ->
            when (result) {
                is SuccessResult<*> -> onSuccess(result.data, result.message as? BaseResponseMessage)
                is ErrorResult -> postError(result.reason)
            }
        }
    }
}
