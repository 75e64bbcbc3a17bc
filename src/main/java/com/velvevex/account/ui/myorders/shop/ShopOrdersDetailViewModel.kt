package com.velvevex.account.ui.myorders.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
// Kept out: MarketNameResolver and PaymentUtils stay out (see the README), and the time slot dialog's result is only
// taken by the time slot selection, which needs MarketNameResolver:
// import app.market.display.MarketNameResolver
// import app.payment2.PaymentUtils
// import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.hybrisdto.OrderDetailDto
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.hybrisinteractors.order.GetOrderDetailInteractor
import com.velvevex.repository.hybrisinteractors.order.GetOrderBannerInteractor
import com.velvevex.repository.interactors.account.order.OrderInteractor
import com.velvevex.repository.interactors.account.order.ReOrderInteractor
import com.velvevex.repository.interactors.account.order.CancelAndReOrderInteractor
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import app.livedata.adapters.OrderEventCollector
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import com.velvevex.repository.model.hybrisentities.Product
import com.velvevex.repository.v2.embroiderysummary.domain.mapper.EmbroideryInfoMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import result.SuccessResult
import kotlinx.coroutines.launch

/**
 * orderDetailInteractor and orderActionInteractor share the OrderInteractor type. Every call
 * passes this view model to the interactor.
 */
class ShopOrdersDetailViewModel(
    val storeInfoWrapper: StoreInfoWrapper,
    private val orderInteractor: GetOrderDetailInteractor,
    private val orderDetailInteractor: OrderInteractor,
    private val orderActionInteractor: OrderInteractor,
    private val orderBannerInteractor: GetOrderBannerInteractor,
    val sharedValues: SharedValues,
    // Kept out: app.market.display.MarketNameResolver can't be made to compile (see the README):
    // val deliveryTimeSlotFormatter: MarketNameResolver,
    val orderId: String,
    // Kept out: PaymentUtils stays out of the build (a decompiled merge of unrelated classes; see the README's Files left out):
    // private val shippingOptionsRepository: PaymentUtils,
) : BaseViewModel() {
    /**
     * ShopOrdersDetailClickListener reads these fields when it opens time slot selection.
     * onDeliveryTimeSlotSelectionResult replaces only timeSlot.
     */
    var pickUpPoint: PickUpPoint? = null
    var timeSlot: TimeSlotUi? = null
    var deliveryAddress: Address? = null
    var billingAddress: Address? = null
    var deliveryNote: String? = null
    var deliveryInstructions: String? = null
    /**
     * Only the exact string "true" turns gift wrap on where this value is read.
     */
    var giftWrapFlag: String? = null
    // The server's yes to taking the order again (OrderEventCollector 1) and to updating it (0).
    val orderDetailLiveData : MutableLiveData<Boolean> = MutableLiveData()
    val bannerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorLiveData2: MutableLiveData<String> = MutableLiveData()

    // The embroidery summary sheet's arguments, which the fragment collects (OrderDetailFlowCollector kind 1).
    private val refreshChannel = Channel<Any?>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    /** An order line's embroidery entry: the screen opens the embroidery summary sheet on the line's embroidery. */
    fun onEmbroiderySummaryClicked(product: Product) {
        val info = product.embroideryInfoResponse ?: return
        viewModelScope.launch { refreshChannel.send(EmbroiderySummaryBottomDialogArguments(EmbroideryInfoMapper().map(info))) }
    }

    override suspend fun loadData() {
        // Detail and banner load in separate coroutines with no fixed order. The banner is skipped
        // when no store is selected.
        viewModelScope.launch {
            orderInteractor.execute(OrderDetailDto(orderId)).collect { result ->
                if (result is SuccessResult) postResult(result.data, result.message as? BaseResponseMessage)
            }
        }
        storeInfoWrapper.getSelectedStoreId()?.let { storeId ->
            viewModelScope.launch {
                orderBannerInteractor.getOrderBanner(
                    viewModel = this@ShopOrdersDetailViewModel,
                    storeId = storeId,
                )
            }
        }
    }

    fun checkCancelAndReOrder() {
        // Each call launches a new coroutine, so repeated clicks can run checks at the same time.
        // The cancel-and-reorder interactor is orderDetailInteractor (orderActionInteractor reorders).
        viewModelScope.launch {
            orderDetailInteractor.checkCancelAndReOrder(viewModel = this@ShopOrdersDetailViewModel)
        }
    }

    fun checkReOrder() {
        viewModelScope.launch {
            orderActionInteractor.checkReOrder(viewModel = this@ShopOrdersDetailViewModel)
        }
    }

    // Kept out: only the time slot selection hands this result on, and it needs MarketNameResolver (out, see the
    // README); the result has no timeSlot besides:
    // fun onDeliveryTimeSlotSelectionResult(result: DeliveryTimeSlotSelectionDialogFragmentResult) {
    //     // Only timeSlot is taken from the result; the other delivery fields stay as they are.
    //     timeSlot = result.timeSlot
    // }
}

/** Puts the store's order banner text into errorLiveData2, which the detail's banner (OrderDetailCallback 6) shows. */
private suspend fun GetOrderBannerInteractor.getOrderBanner(viewModel: ShopOrdersDetailViewModel, storeId: String) =
    fetchBannerText(storeId) { text -> text?.let { viewModel.errorLiveData2.value = it } }

/** Asks the server whether the order can be cancelled and taken again (its CONFIRM step); its yes opens the update sheet. */
private suspend fun OrderInteractor.checkCancelAndReOrder(viewModel: ShopOrdersDetailViewModel) =
    execute(CancelAndReOrderInteractor.CancelAndReOrderRunInput(CancelAndReOrderOrReOrderDto("current", viewModel.orderId, "CONFIRM",
        viewModel.storeInfoWrapper.getSelectedStoreId() ?: "", viewModel.storeInfoWrapper.marketPosCodeWhenMarketSelected)))
        .collect(OrderEventCollector(viewModel, 0) as FlowCollector<Any?>)

/** Asks the server whether the order can be taken again (its CONFIRM step); its yes opens the take-it-again sheet. */
private suspend fun OrderInteractor.checkReOrder(viewModel: ShopOrdersDetailViewModel) =
    execute(ReOrderInteractor.ReOrderRunInput(CancelAndReOrderOrReOrderDto("current", viewModel.orderId, "CONFIRM",
        viewModel.storeInfoWrapper.getSelectedStoreId() ?: "", viewModel.storeInfoWrapper.marketPosCodeWhenMarketSelected)))
        .collect(OrderEventCollector(viewModel, 1) as FlowCollector<Any?>)
