/*
 * Drives a screen that cancels, returns or exchanges products of one order, with the kind of
 * request chosen by page ("CANCEL", "RETURN" or "CHANGE"). loadData asks the matching interactor
 * for the order and publishes a successful result in brivaRelOrderEntity. sendAction stores a step
 * and calls submitRequest, which checks the products marked selected in brivaRelOrder. On the
 * first failed check it raises one Boolean event and stops; otherwise it builds one DTO per
 * product and launches the request in viewModelScope. Both paths hand their results to a
 * CancelAndRefundStateCollector along with the view model's products list, and consignmentId,
 * orderId, page and storeId are lateinit, so they must be set before loadData or sendAction.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.Refund
import app.analytics.ItemAnalyticsMapper
import app.analytics2.CancelledProductItem
import app.brivarel.CancelAndRefundStateCollector
import app.compat.TaggedValue
import app.helpers.orTryDefault
import app.home.widget.FirebaseAnalyticsParams
import numbers.orZero
import app.checkout.state.Result2
import app.checkout.state.Success
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.order.CancelOrderInteractor
import com.velvevex.repository.interactors.account.order.ChangeOrderInteractor
import com.velvevex.repository.interactors.account.order.OrderInteractor
import com.velvevex.repository.interactors.account.order.ReturnOrderInteractor
import com.velvevex.repository.interactors.product.GetProductDetailInteractor
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.dto.BrivaRelOrderProductDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import com.velvevex.repository.shared.SharedValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * orderRequest picks one of the three OrderInteractor parameters by page, and the cancel one also
 * serves any page other than CHANGE or RETURN. orderedDataLiveData receives the refund analytics
 * event, and currencyFormatter supplies the active delivery type for it.
 */
class CancelationAndRefundViewModel(
    val orderCancelInteractor: OrderInteractor,
    val orderReturnInteractor: OrderInteractor,
    val orderChangeInteractor: OrderInteractor,
    private val productInteractor: GetProductDetailInteractor,
    val sharedValues: SharedValues,
    private val orderedDataLiveData: TaggedValue,
    private val currencyFormatter: ItemAnalyticsMapper,

) : BaseViewModel() {

    /**
     * Holds the products with the user's selections, counts and reasons; submitRequest and
     * applyOrderDetails read this field, while loadData writes only brivaRelOrderEntity.
     */
    var brivaRelOrder: BrivaRelOrderEntity? = null

    /** The order's products and reasons, asked for with the screen's own step (page). */
    override suspend fun loadData() {
        // page is sent as the step here, so the first load asks for the screen's own kind of
        // request; the collector gets mode 1 here and mode 0 after a submit.
        orderRequest(this, BrivaRelOrderDto(consignmentId, orderId, page, storeId)).collect {
            // Only a Success updates the LiveData, but every result, failures included, still
            // reaches the collector.
            if (it is Success) brivaRelOrderEntity.value = it.data as BrivaRelOrderEntity?
            CancelAndRefundStateCollector(this, products, 1).emit(it)
        }
    }

    /** CONFIRM asks the server about the chosen products, SUBMIT sends them. */
    fun sendAction(action: String) {
        // step must be set before submitRequest, because getOrderedData copies it and the sent DTO
        // carries it.
        step = action
        submitRequest(orderId)
    }

    var step: String = ""
    lateinit var consignmentId: String
    val brivaRelOrderEntity = MutableLiveData<BrivaRelOrderEntity?>()
    /**
     * Delegates to brivaRelOrder, so reading or assigning orderEntity reads or assigns that same
     * field.
     */
    var orderEntity: BrivaRelOrderEntity? by this::brivaRelOrder
    var isBillAddressCorporate: Boolean = false
    var invoiceReturnInfo: List<String>? = null

    var selectedDeliveryDate: String? = null
    var isEditing: Boolean = false
    var selectedItems: List<Any?>? = null
    var availableItems: List<BrivaRelOrderProduct>? = null
    lateinit var storeId: String
    lateinit var page: String
    private var productIdFilter: String? = null
    lateinit var orderId: String
    var timeSlotId: String? = null
    var selectedTimeSlot: TimeSlotUi? = null
    var selectedProduct: BrivaRelOrderProduct? = null
    var lastRequestedOrderId: String = ""

    /**
     * submitRequest sets each of these to true for one failed check, and in that case the request
     * is not sent.
     */
    val reasonMissingEvent = MutableLiveData<Boolean>()
    val noVariantSelectedEvent = MutableLiveData<Boolean>()
    val noSizeSelectedEvent = MutableLiveData<Boolean>()
    val emptySelectionEvent = MutableLiveData<Boolean>()
    val allOutOfStockEvent = MutableLiveData<Boolean>()
    val missingDeliveryInfoEvent = MutableLiveData<Boolean>()

    /**
     * Copies the user's choices from brivaRelOrder onto the response products, matched by
     * product id, then logs one refund event. Response products with no match keep their own
     * values.
     */
    fun applyOrderDetails(list: List<BrivaRelOrderProduct>?) {
        val products = brivaRelOrder?.products

        // Matching needs both lists; with no stored order the response products keep their own
        // values, but the refund event below is still logged.
        if (products != null && list != null) {
            for (responseProduct in list) {
                // If product ids repeat, the first stored product with that id supplies the
                // values.
                val matchedProduct = products.firstOrNull { it.productId == responseProduct.productId }
                if (matchedProduct != null) {
                    responseProduct.color = matchedProduct.color
                    responseProduct.size = matchedProduct.size
                    responseProduct.categories = matchedProduct.categories
                    responseProduct.cancelAndRefundCount = matchedProduct.cancelAndRefundCount
                    responseProduct.cancelAndRefundReason = matchedProduct.cancelAndRefundReason
                    responseProduct.cancelAndRefundReasonCode = matchedProduct.cancelAndRefundReasonCode
                }
            }
        }

        // An empty list still logs a refund, with value 0.0 and no items.
        if (list != null) {

            val orderId: String = this.orderId
            val currencyFormatter: ItemAnalyticsMapper = this.currencyFormatter
            val ecommerceItems: MutableList<CancelledProductItem> = mutableListOf()
            var totalValue: Double = 0.0

            // The total covers every response product, matched or not, and a missing price counts
            // as zero, so prices 10.0, null and 5.5 give 15.5.
            for (product in list) {
                totalValue += product.price?.value.orZero()
            }
            val firstProduct: BrivaRelOrderProduct? = list.firstOrNull()
            val currency: String = firstProduct?.price?.firebaseCurrency.orTryDefault()
            list.forEachIndexed { index: Int, item: BrivaRelOrderProduct ->
                val category: String = item.categories?.lastOrNull()?.name.orEmpty()
                // Each item's search term is the name of its last category, or empty if it has
                // none, and its quantity is always 0 here.
                val fpe: FirebaseAnalyticsParams =
                    FirebaseAnalyticsParams(
                        index = index,
                        quantity = 0,
                        searchTerm = category,
                        itemDeliveryType = currencyFormatter.getActiveDeliveryType().orEmpty(),
                    )
                val product = CancelledProductItem(item, fpe)

                // Null or blank parts are dropped before joining, so color Red with size M gives
                // "Red/M", and Red with a blank size gives "Red".
                product.quantityType = listOfNotNull(
                    item.color?.takeIf { it.isNotBlank() },
                    item.size?.takeIf { it.isNotBlank() }
                ).joinToString("/")

                ecommerceItems.add(product)
            }
            // The order id becomes the transaction id, and the currency comes from the first
            // product's price alone.
            val refundsEvent = Refund(transactionId = orderId, currency = currency, value = totalValue, analyticsProductItemList = ArrayList(ecommerceItems))

            orderedDataLiveData.track(refundsEvent)

        }
    }

    var products: List<BrivaRelOrderProduct> = emptyList()

    fun submitRequest(
        orderId: String
    ) {
        val selectedProducts = mutableListOf<BrivaRelOrderProductDto>()
        // forEach is inline, so each return below leaves submitRequest itself: the first product
        // that fails a check stops the whole submit, and no request is sent, even for products
        // already added.
        brivaRelOrder?.products
            ?.filter { it.isSelected }
            ?.forEach { product ->
                if (product.weightOfMeasure == "KG") {
                    // Products measured in KG always send their full quantity, as do AD products
                    // whose quantity is "1"; other products keep the count the user chose.
                    product.cancelAndRefundCount = product.quantity
                }
                if (product.weightOfMeasure == "AD" && product.quantity == "1") {
                    product.cancelAndRefundCount = product.quantity
                }

                // A missing count is reported through the same event as a missing reason.
                val isReasonMissing = product.cancelAndRefundReason == null || product.cancelAndRefundCount == null
                if (isReasonMissing) {
                    reasonMissingEvent.value = isReasonMissing
                    return
                }

                var variantProductCode: String? = null
                // Only the exchange page needs a target code. With no variants the product is
                // exchanged for itself; otherwise it takes the selected color variant's code, or
                // that variant's selected size code when it has sizes.
                if (page == "CHANGE") {
                    val variants = product.variantProductList
                    if (variants.isNullOrEmpty()) {
                        variantProductCode = product.productId
                    } else {
                        val selectedVariant = variants.firstOrNull { it.selected == true }
                        if (selectedVariant == null) {
                            noVariantSelectedEvent.value = true
                            return
                        }

                        val sizeVariants = selectedVariant.sizeVariants
                        if (sizeVariants.isNullOrEmpty()) {
                            variantProductCode = selectedVariant.code
                        } else {
                            val selectedSize = sizeVariants.firstOrNull { it.isSelected!! }
                            if (selectedSize == null) {
                                noSizeSelectedEvent.value = true
                                return
                            }
                            variantProductCode = selectedSize.code
                        }
                    }
                }

                selectedProducts.add(
                    BrivaRelOrderProductDto(
                        productId = product.productId,
                        quantity = product.cancelAndRefundCount!!,
                        changeProductId = variantProductCode,
                        reason = product.cancelAndRefundReasonCode!!,
                        uom = product.weightOfMeasure
                    )
                )
            }
        // On CHANGE, if no product has isOutOfStock equal to false, an empty selection is reported
        // as all out of stock; a null isOutOfStock counts as unavailable. Any other empty
        // selection raises emptySelectionEvent.
        if (selectedProducts.isEmpty()) {
            if (page == "CHANGE") {
                val hasAvailable = brivaRelOrder?.products
                    ?.any { it.isOutOfStock == false } == true
                if (!hasAvailable) {
                    allOutOfStockEvent.value = true
                    return
                }
            }
            emptySelectionEvent.value = true
            return
        }

        // Returns and exchanges for a store id containing "market" need a delivery date before
        // anything is sent.
        if ((page == "RETURN" || page == "CHANGE") &&
            storeId.contains("market") &&
            selectedDeliveryDate.isNullOrEmpty()
        ) {
            missingDeliveryInfoEvent.value = true
            return
        }

        getOrderedData(page, orderId, selectedProducts)


    }

    private fun getOrderedData(
        page: String,
        orderId: String,
        products: List<BrivaRelOrderProductDto>
    ) {
        // Stores the current step in lastRequestedOrderId.
        lastRequestedOrderId = step
        // The three branches launch wrappers of the same request, and a page other than these
        // three launches nothing.
        when (page) {
            "CHANGE" -> viewModelScope.launch {
                getOrderedDataChange(this@CancelationAndRefundViewModel, orderId, products)
            }

            "CANCEL" -> viewModelScope.launch {
                getOrderedDataCancel(this@CancelationAndRefundViewModel, orderId, products)
            }

            "RETURN" -> viewModelScope.launch {
                getOrderedDataReturn(this@CancelationAndRefundViewModel, orderId, products)
            }
        }

    }
}

/** The request of the screen's step: cancel, return or exchange, each through its own interactor. */
@Suppress("UNCHECKED_CAST")
private fun orderRequest(viewModel: CancelationAndRefundViewModel, dto: BrivaRelOrderDto): Flow<Result2> = when (viewModel.page) {
    "CHANGE" -> viewModel.orderChangeInteractor(ChangeOrderInteractor.ChangeOrderRunInput(dto))
    "RETURN" -> viewModel.orderReturnInteractor(ReturnOrderInteractor.ReturnOrderRunInput(dto))
    else -> viewModel.orderCancelInteractor(CancelOrderInteractor.CancelOrderRunInput(dto))
} as Flow<Result2>

/** Sends the chosen products with the view model's step; the answer goes to the screen. */
private suspend fun getOrderedData(viewModel: CancelationAndRefundViewModel, orderId: String, products: List<BrivaRelOrderProductDto>) = with(viewModel) {
    // Unlike loadData, this DTO carries step, the products and the delivery date, which is empty
    // when unset. this.products names the view model's list, because the parameter products would
    // otherwise shadow it.
    orderRequest(this, BrivaRelOrderDto(consignmentId, orderId, step, storeId, products, selectedDeliveryDate.orEmpty()))
        .collect(CancelAndRefundStateCollector(this, this.products, 0))
}

/**
 * All three wrappers forward unchanged to the top-level getOrderedData, so the requests differ
 * only by the page that orderRequest reads.
 */
private suspend fun getOrderedDataCancel(viewModel: CancelationAndRefundViewModel, orderId: String, products: List<BrivaRelOrderProductDto>) = getOrderedData(viewModel, orderId, products)
private suspend fun getOrderedDataReturn(viewModel: CancelationAndRefundViewModel, orderId: String, products: List<BrivaRelOrderProductDto>) = getOrderedData(viewModel, orderId, products)
private suspend fun getOrderedDataChange(viewModel: CancelationAndRefundViewModel, orderId: String, products: List<BrivaRelOrderProductDto>) = getOrderedData(viewModel, orderId, products)
