package app.base

import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common3.InstrumentUtils
import app.di.AppResources
import app.dispatch4.SdkUtil
import checkout.request.CheckoutPaymentMethodRequest
import checkout.request.ThreeDOrderDetailRequest
import com.velvevex.checkout.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.launchIn
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.payment.mobile.source.remote.model.request.FinalizeMobilePaymentRequest
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOption
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Drives mobile payment: it loads payment methods, finalizes the order, then fetches its 3D
 * detail. Results reach the UI as PaymentEvent values on paymentEvents.
 */
class MobilePaymentViewModel(
    private val store: StoreUseCase,
    private val resourceProvider: AppResources,
    private val checkoutInteractor: CheckoutInteractor,
    private val mobilePaymentUseCase: MobilePaymentUseCase
) : BaseViewModel() {
    private val _loading = MutableLiveData<Any?>()

    private val _processing = MutableLiveData(false)

    val _orderSummary = MutableLiveData<List<GiftCardOrChequeSummary>>()

    private val _showPaymentList = MutableLiveData<Any?>()

    val _showError = MutableLiveData(true)

    val _totalPayment = MutableLiveData<PriceEntity>()

    private val _showLoading = MutableLiveData<Boolean>()

    private val _orderComplete = MutableLiveData<Boolean>()

    private val _orderId = HashCombiner.createLiveData("")
    val orderId: MutableLiveData<String> get() = _orderId

    private val _threeDProcess = MutableLiveData<Boolean>()

    private val _methodEntity = MutableLiveData<PaymentMethodEntity?>()
    val methodEntity: MutableLiveData<PaymentMethodEntity?> get() = _methodEntity

    private val fContext: MutableLiveData<SpannableString> = MutableLiveData()
    val _fContext: MutableLiveData<SpannableString> get() = fContext

    private val eventChannel = ErrorReporter.createChannel<PaymentEvent>()
    /**
     * receiveAsFlow gives each event to a single collector, so a second collector would take
     * events away from the first.
     */
    val paymentEvents = eventChannel.receiveAsFlow()

    private var paymentOption: PaymentOption? = null
    /**
     * Read by the collector. When true, gift card summary rows are rewritten as shopping card rows
     * before being stored.
     */
    var isShoppingCard = false

    var refundChequeInfo: String? = null
    var giftCardInfo: String? = null

    init {
        _threeDProcess.value = false
        val intent =
            resourceProvider.getStringResource(R.string.aldiginiz_odeme_yontemleriniz)
        val aldiginiz = resourceProvider.getStringResource(R.string.aldiginiz)
        // Highlights the first occurrence of the short phrase inside the full sentence. For
        // example, found at index 10 with length 8, the styled range is 10 until 18.
        val startPoint = intent.indexOf(aldiginiz)
        val endPoint = startPoint + aldiginiz.length
        val intent1 = SpannableString(intent)
        val app = resourceProvider.app
        InstrumentUtils.setForegroundColor(intent1, startPoint, endPoint,
            ContextCompat.getColor(app, R.color.error_text))
        InstrumentUtils.setTypefaceStyle(intent1, startPoint, endPoint,
            SdkUtil.getFont(R.font.velvevex_semibold, app))
        _fContext.value = intent1
    }


    override suspend fun loadData() {
        // Missing cart or store ids are sent as empty strings, and the request still goes out.
        val request = CheckoutPaymentMethodRequest(
            PaymentMethodDto(
                mobilePaymentUseCase.sessionStore.getSelectedCartId() ?: "",
                PaymentTypes.MOBILE.type,
                mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: "",
                mobilePaymentUseCase.sessionStore.getMarketPosCode()
            )
        )

        // trySend does not suspend and its result is ignored, so an event that cannot be buffered
        // is lost.
        mobilePaymentUseCase.paymentMethods.invoke(request)
            .onEachResource(
                onSuccess = {
                    eventChannel.trySend(OnPaymentMethodSuccess(it.paymentMethodEntity))
                    _loading.value = false
                    _showPaymentList.value = true
                },
                onError = {
                    handleError(it)
                    _processing.value = false
                    _showPaymentList.value = true
                }
            )
            .launchIn(viewModelScope)
    }

    /**
     * First step of completion. On success it emits GetThreeDOrderDetail, which the collector
     * turns into a fetchOrderDetailForThreeD call with the returned order id.
     */
    fun finalizeMobilePayment(orderId: String) {
        val request = FinalizeMobilePaymentRequest(
            orderId,
            mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: ""
        )

        mobilePaymentUseCase.finalizeRepository.finalizeMobilePayment(request)
            .onEachResource(
                onSuccess = {
                    eventChannel.trySend(GetThreeDOrderDetail(it))
                },
                onError = {
                    handleError(it)
                }
            )
            .launchIn(viewModelScope)
    }


    fun updateSummaryAndPrice(
        orderSummary: List<GiftCardOrChequeSummary>?,
        totalPayment: PriceEntity?
    ) {
        // A null argument leaves its current value untouched, so a response without a summary
        // keeps the previous one.
        orderSummary?.let { _orderSummary.value = it }
        totalPayment?.let {
            it.value
            _totalPayment.value = it
        }
    }


    /**
     * An empty orderId is still sent. Errors here only reset the screen flags and do not go
     * through handleError.
     */
    fun fetchOrderDetailForThreeD(orderId: String) {
        val request = ThreeDOrderDetailRequest(
            ThreedOrderSummaryDto(
                mobilePaymentUseCase.sessionStore.getSelectedStoreId() ?: "",
                orderId,
                mobilePaymentUseCase.sessionStore.getMarketPosCode()
            )
        )

        mobilePaymentUseCase.threeDOrderDetails.invoke(request)
            .onEachResource(
                onSuccess = {
                    updateSummaryAndPrice(
                        it.paymentTransactionDetailEntity?.summaryList,
                        it.paymentTransactionDetailEntity?.price
                    )
                },
                onError = {
                    _processing.value = true
                    _showPaymentList.value = true
                    _showLoading.value = false
                }
            )
            .launchIn(viewModelScope)
    }
}
