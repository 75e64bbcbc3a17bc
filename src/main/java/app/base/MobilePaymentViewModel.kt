/*
 * Runs the mobile payment page's server calls and holds its state as LiveData. Each result goes to
 * the page as a PaymentEvent through a buffered channel. loadData fetches the cart's mobile
 * payment methods. pay then sends the payment through the chosen method, or as a gift card payment
 * when nothing is left to pay. A mobile payment publishes its order id through orderId, and the
 * page's reactions to each event then call finalizeMobilePayment and fetchOrderDetailForThreeD
 * until PaymentCompleted. Cart, store and market POS code come from a StoreUseCase on each call,
 * and every request runs in viewModelScope.
 */
package app.base

import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle
import androidx.core.content.res.ResourcesCompat
import app.di.AppResources
import checkout.request.CheckoutPaymentMethodRequest
import com.velvevex.checkout.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import app.checkout.state.Result
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentMobileInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.hybrisdto.MobilePaymentDto
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.payment.mobile.source.remote.model.request.FinalizeMobilePaymentRequest
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.CancelRefundInteractor
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto
import com.velvevex.repository.model.entities.checkout.CancelRefundGiftCardEntity
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOption
import kotlinx.coroutines.flow.receiveAsFlow

class MobilePaymentViewModel(
    private val store: StoreUseCase,
    val resourceProvider: AppResources,
    private val checkoutInteractor: CheckoutInteractor,
    val mobilePaymentUseCase: MobilePaymentUseCase,
    private val cancelRefundInteractor: CancelRefundInteractor
) : BaseViewModel() {
    private val _loading = MutableLiveData<Any?>()

    private val _processing = MutableLiveData(false)

    /**
     * Written only through updateSummaryAndPrice, which leaves it as it is when given null.
     */
    val _orderSummary = MutableLiveData<List<GiftCardOrChequeSummary?>>()

    private val _showPaymentList = MutableLiveData<Any?>()

    /**
     * Starts true; the page's collector sets it true again on a ServiceError.
     */
    val _showError = MutableLiveData(true)

    /**
     * The amount pay compares with 0.0. It is set from a payment method answer, from a cancelled
     * gift card's answer or from a payment options answer.
     */
    val _totalPayment = MutableLiveData<PriceEntity>()

    private val _showLoading = MutableLiveData<Boolean>()

    private val _orderComplete = MutableLiveData<Boolean>()

    private val _orderId = MutableLiveData("")
    /**
     * Exposes the mutable holder itself. The value paymentWithMobile writes here is the order id
     * the page's kind-0 collector passes to finalizeMobilePayment.
     */
    val orderId: MutableLiveData<String> get() = _orderId

    private val _threeDProcess = MutableLiveData<Boolean>()

    private val _methodEntity = MutableLiveData<PaymentMethodEntity?>()
    /**
     * Set by the page's collector to the latest payment method answer, after its gift card lines
     * may have been relabeled.
     */
    val methodEntity: MutableLiveData<PaymentMethodEntity?> get() = _methodEntity

    private val fContext: MutableLiveData<SpannableString> = MutableLiveData()
    /**
     * Public name for the styled sentence built in init; it returns the same holder as fContext.
     */
    val _fContext: MutableLiveData<SpannableString> get() = fContext

    /**
     * Buffered, so trySend from a result callback queues the event while no collector is active,
     * up to the buffer size. receiveAsFlow hands each event to one collector only, so a second
     * collector would split the events between them.
     */
    private val eventChannel = Channel<PaymentEvent>(Channel.BUFFERED)
    val paymentEvents = eventChannel.receiveAsFlow()

    /**
     * Read by paymentWithMobile and setPaymentOptions. While it is null, paymentWithMobile sends
     * nothing, but setPaymentOptions still sends with an empty code.
     */
    var selectedOption: PaymentOption? = null

    // The page's state, as its binding, fragment and callbacks read it.
    val retryEnabled = MutableLiveData(true)
    val progressVisible = MutableLiveData<String?>()
    val threeDPending = MutableLiveData(false)
    val isLoading = MutableLiveData<Boolean>()
    val paymentFailedMessage = MutableLiveData<String?>()
    val selectOptionMessage = MutableLiveData<String?>()
    /**
     * When true, the page's collector relabels the GIFTCARD summary lines of each payment method
     * answer as SHOPPINGCARD.
     */
    var isShoppingCard = false
    /** Whether the gift card sheet's last result used the shopping card (true) or a gift card (false). */
    val refreshState = MutableLiveData<Boolean>()

    /**
     * Filled by the page's collector from the payment method answer's descList; null when the
     * answer carries none.
     */
    var refundChequeInfo: String? = null
    var giftCardInfo: String? = null

    init {
        _threeDProcess.value = false
        val sentence =
            resourceProvider.getStringResource(R.string.aldiginiz_odeme_yontemleriniz)
        val aldiginiz = resourceProvider.getStringResource(R.string.aldiginiz)
        // The span covers the first place the aldiginiz string occurs in the sentence. Found at
        // index 10 with length 8, it covers indices 10 to 18, end exclusive.
        val startPoint = sentence.indexOf(aldiginiz)
        val endPoint = startPoint + aldiginiz.length
        val styledSentence = SpannableString(sentence)
        val app = resourceProvider.app
        styledSentence.setForegroundColor(startPoint, endPoint, ContextCompat.getColor(app, R.color.error_text))
        styledSentence.setTypefaceStyle(startPoint, endPoint, ResourcesCompat.getFont(app, R.font.velvevex_semibold))
        _fContext.value = styledSentence
    }


    /**
     * Asks for the cart's mobile payment methods, sending a null cart or store id as "". A success
     * reaches the page as OnPaymentMethodSuccess, which fills the summary, the total and the info
     * texts; an error goes to postError.
     */
    override suspend fun loadData() {
        val request = CheckoutPaymentMethodRequest(
            PaymentMethodDto(
                mobilePaymentUseCase.sessionStore.getSelectedCartId() ?: "",
                PaymentTypes.MOBILE.type,
                mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: "",
                mobilePaymentUseCase.sessionStore.getMarketPosCode()
            )
        )

        (mobilePaymentUseCase.paymentMethods.execute(GetCheckoutPaymentMethodInteractor.GetCheckoutPaymentMethodParams(request.dto)) as Flow<Result>)
            .onEachResource<PaymentMethodEntity>(
                onSuccess = {
                    eventChannel.trySend(OnPaymentMethodSuccess(it))
                    _loading.value = false
                    _showPaymentList.value = true
                },
                onError = {
                    postError(it)
                    _processing.value = false
                    _showPaymentList.value = true
                }
            )
            .launchIn(viewModelScope)
    }

    /**
     * Second server step of a mobile payment, run with the order id that paymentWithMobile
     * published. Its answer goes out as GetThreeDOrderDetail, whose orderId the page passes to
     * fetchOrderDetailForThreeD.
     */
    fun finalizeMobilePayment(orderId: String) {
        val request = FinalizeMobilePaymentRequest(
            orderId,
            mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: ""
        )

        mobilePaymentUseCase.finalizeRepository.finalizeMobilePayment(request).asResource()
            .onEachResource<FinalizeMobilePaymentResponse>(
                onSuccess = {
                    eventChannel.trySend(GetThreeDOrderDetail(it))
                },
                onError = {
                    postError(it)
                }
            )
            .launchIn(viewModelScope)
    }


    fun updateSummaryAndPrice(
        orderSummary: List<GiftCardOrChequeSummary?>?,
        totalPayment: PriceEntity?
    ) {
        // A null list or price leaves the current value as it was, so a partial answer updates
        // only what it carries.
        orderSummary?.let { _orderSummary.value = it }
        totalPayment?.let {
            it.value
            _totalPayment.value = it
        }
    }


    /**
     * Last step: fetches the finished order by id and sends it as PaymentCompleted. On error no
     * event is sent; only the processing, list and loading flags change.
     */
    fun fetchOrderDetailForThreeD(orderId: String) {
        val request = PaymentThreeDCreditCardInteractor.ThreedOrderSummaryRequest(
            ThreedOrderSummaryDto(
                mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: "",
                orderId,
                mobilePaymentUseCase.sessionStore.getMarketPosCode()
            )
        )

        (mobilePaymentUseCase.threeDOrderDetails.execute(request) as Flow<Result>)
            .onEachResource<PaymentOrderEntity>(
                // The paid order: the page hands it to the checkout, which shows the summary step.
                onSuccess = {
                    eventChannel.trySend(PaymentCompleted(it))
                },
                onError = {
                    _processing.value = true
                    _showPaymentList.value = true
                    _showLoading.value = false
                }
            )
            .launchIn(viewModelScope)
    }

    /** Sets the chosen mobile payment method on the cart; the server answers the cart's price. */
    fun setPaymentOptions() {
        // cardFamily stays null when no option is chosen, while the code and any missing ids fall
        // back to "".
        val dto = SetPaymentOptionsDto(selectedOption?.cardFamily, store.getSelectedCartId() ?: "",
            selectedOption?.code ?: "", store.getSelectedStoreId() ?: "")
        (mobilePaymentUseCase.checkoutStepC.execute(SetPaymentOptionsInteractor.SetPaymentOptionsRequest(dto)) as Flow<Result>)
            .onEachResource<SetPaymentOptionEntity>(
                onSuccess = { eventChannel.trySend(OnPaymentOptionsSuccess(it.price)) },
                onError = { postError(it) }
            )
            .launchIn(viewModelScope)
    }

    /** Takes the gift card or refund amount of [eventType] off the cart; the page shows the summary and total the server answers. */
    fun cancelRefundGiftCard(eventType: String?) {
        // Store id, cart id and market POS code go in as the store returns them, without the ""
        // fallback the other requests use.
        val dto = CancelRefundGiftCardDto(store.getSelectedStoreId(), store.getSelectedCartId(), eventType, store.getMarketPosCode())
        (cancelRefundInteractor.execute(CancelRefundInteractor.CancelRefundParams(dto)) as Flow<Result>)
            .onEachResource<CancelRefundGiftCardEntity>(
                onSuccess = { updateSummaryAndPrice(it.summaryList, it.totalPrice) },
                onError = { postError(it) }
            )
            .launchIn(viewModelScope)
    }

    /**
     * The page's pay action, once its method is chosen and its agreement accepted. A missing total
     * counts as 0.0; only an order with nothing left to pay (0.0) goes without the mobile step.
     */
    fun pay() {
        // For example, a total of 0.01 still takes the mobile step, while a total of 0.0 or none
        // skips it.
        if ((_totalPayment.value?.value ?: 0.0) == 0.0) paymentWithoutMobile() else paymentWithMobile()
    }

    /**
     * The chosen method's payment: the server keeps the order for the operator and answers the
     * operator's app to open; the order's id is then finalized (see the fragment's orderId collector).
     * With no chosen method nothing is sent.
     */
    fun paymentWithMobile() {
        val code = selectedOption?.code ?: return
        sendMobilePayment(code, PaymentTypes.MOBILE.type) {
            // redirectLinks gives null when the order names no app or its links can't be read. The
            // event is sent anyway, and the page then opens nothing.
            eventChannel.trySend(OpenBonusFlashApp(mobilePaymentUseCase.redirectLinks(it)))
            // Set after the event is queued. A missing order code becomes "", which is still
            // published as an id.
            _orderId.value = it.orderCode.orEmpty()
        }
    }

    /**
     * An order that gift cards or refund cheques paid in full: the payment mode is the gift card
     * type, lowercased and joined to itself with a hyphen ("giftcard-giftcard").
     */
    fun paymentWithoutMobile() {
        val type = RefundOrGiftCardType.GIFTCARD.type.lowercase()
        // On success the order goes straight to PaymentCompleted, skipping finalization and the 3D
        // order fetch.
        sendMobilePayment("$type-$type", type) { eventChannel.trySend(PaymentCompleted(it)) }
    }

    /** Sends the cart's payment by this method code and payment type; an error goes to the page as an event. */
    private fun sendMobilePayment(code: String, type: String, onSuccess: (PaymentOrderEntity) -> Unit) {
        // A null cart or store id is sent as "", while the market POS code goes as it is.
        val dto = MobilePaymentDto(code, store.getSelectedCartId() ?: "", type,
            store.getSelectedStoreId() ?: "", store.getMarketPosCode())
        (mobilePaymentUseCase.checkoutStepB.execute(PaymentMobileInteractor.MobilePaymentRequest(dto)) as Flow<Result>)
            .onEachResource<PaymentOrderEntity>(
                onSuccess = { onSuccess(it) },
                onError = { eventChannel.trySend(Error(it)) }
            )
            .launchIn(viewModelScope)
    }
}
