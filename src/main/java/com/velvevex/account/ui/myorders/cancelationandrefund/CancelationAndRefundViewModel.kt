package com.velvevex.account.ui.myorders.cancelationandrefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.analytics2.CancelledProductItem
import app.analytics2.RefundEvent
import app.compat.TaggedValue
import app.helpers.orTryDefault
import app.home.widget.FirebaseAnalyticsParams
import app.ui.helpers2.unboxDoubleOrZero
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.order.OrderInteractor
import com.velvevex.repository.interactors.product.GetProductDetailInteractor
import com.velvevex.repository.model.dto.BrivaRelOrderProductDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.checkout.TimeSlotUi
import com.velvevex.repository.shared.SharedValues
import kotlinx.coroutines.launch

class CancelationAndRefundViewModel(
    private val orderCancelInteractor: OrderInteractor,
    private val orderReturnInteractor: OrderInteractor,
    private val orderChangeInteractor: OrderInteractor,
    private val productInteractor: GetProductDetailInteractor,
    private val sharedValues: SharedValues,
    private val orderedDataLiveData: TaggedValue,
    private val currencyFormatter: ItemAnalyticsMapper,

) : BaseViewModel() {

    var brivaRelOrder: BrivaRelOrderEntity? = null

    override suspend fun loadData() = Unit

    var selectedDeliveryDate: String? = null
    var isEditing: Boolean = false
    var selectedItems: List<Any?>? = null
    var availableItems: List<Any?>? = null
    lateinit var storeId: String
    lateinit var page: String
    private var productIdFilter: String? = null
    lateinit var orderId: String
    var timeSlotId: String? = null
    var selectedTimeSlot: TimeSlotUi? = null
    var selectedProduct: BrivaRelOrderProduct? = null
    var lastRequestedOrderId: String = ""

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
    private fun applyOrderDetails(list: List<BrivaRelOrderProduct>?) {
        val products = brivaRelOrder?.getProducts()

        if (products != null && list != null) {
            for (responseProduct in list) {
                val matchedProduct = products.firstOrNull { it.getProductId() == responseProduct.getProductId() }
                if (matchedProduct != null) {
                    responseProduct.setColor(matchedProduct.getColor())
                    responseProduct.setSize(matchedProduct.getSize())
                    responseProduct.setCategories(matchedProduct.getCategories())
                    responseProduct.setCancelAndRefundCount(matchedProduct.getCancelAndRefundCount())
                    responseProduct.setCancelAndRefundReason(matchedProduct.getCancelAndRefundReason())
                    responseProduct.setCancelAndRefundReasonCode(matchedProduct.getCancelAndRefundReasonCode())
                }
            }
        }

        if (list != null) {

            val orderId: String = this.orderId
            val currencyFormatter: ItemAnalyticsMapper = currencyFormatter
            val ecommerceItems: MutableList<CancelledProductItem> = mutableListOf()
            var totalValue: Double = 0.0

            // Sums each product's price value, with null read as zero: prices 10.0, null and 5.5
            // give 15.5.
            for (product in list) {
                totalValue += product.getPrice()?.getValue().unboxDoubleOrZero()
            }
            val firstProduct: BrivaRelOrderProduct? = list.firstOrNull()
            // The currency of the first product stands for the whole event.
            val currency: String = firstProduct?.getPrice()?.getFirebaseCurrency().orTryDefault()
            list.forEachIndexed { index: Int, item: BrivaRelOrderProduct ->
                val category: String = item.getCategories()?.lastOrNull()?.getName().orEmpty()
                val fpe: FirebaseAnalyticsParams =
                    FirebaseAnalyticsParams(
                        index = index,
                        quantity = 0,
                        itemAddToCartType = null,
                        searchTerm = category,
                        actionLocation = null,
                        itemMarketType = null,
                        itemDeliveryType = currencyFormatter.getActiveDeliveryType().orEmpty(),
                        itemAlternativeSelect = null
                    )
                val product = CancelledProductItem(item, fpe)

                // Blank parts are dropped: "Red" and "M" give "Red/M", "Red" and "" give "Red",
                // and neither gives "".
                product.quantityType = listOfNotNull(
                    item.getColor()?.takeIf { it.isNotBlank() },
                    item.getSize()?.takeIf { it.isNotBlank() }
                ).joinToString("/")

                ecommerceItems.add(product)
            }
            val refundsEvent = RefundEvent(orderId = orderId, currencyCode = currency, value = totalValue, refundItems = ecommerceItems)

            orderedDataLiveData.logAnalyticsEvent(refundsEvent)

        }
    }

    var products: List<BrivaRelOrderProduct> = emptyList()

    fun submitRequest(
        orderId: String
    ) {
        val selectedProducts = mutableListOf<BrivaRelOrderProductDto>()
        // Only selected products are considered. The `return`s inside this inline forEach leave
        // submitRequest itself, so the first invalid product stops the whole submission and
        // nothing is sent.
        brivaRelOrder?.getProducts()
            ?.filter { it.isSelected() }
            ?.forEach { product ->
                if (product.getWeightOfMeasure() == "KG") {
                    product.setCancelAndRefundCount(product.getQuantity())
                }
                // A per-piece product ordered once has only one possible count, so it is filled in
                // without asking.
                if (product.getWeightOfMeasure() == "AD" && product.getQuantity() == "1") {
                    product.setCancelAndRefundCount(product.getQuantity())
                }

                // This check is what makes the `!!` on the count below hold.
                val isReasonMissing = product.getCancelAndRefundReason() == null || product.getCancelAndRefundCount() == null
                if (isReasonMissing) {
                    reasonMissingEvent.k(isReasonMissing)
                    return
                }

                var variantProductCode: String? = null
                // Only an exchange needs a target code: the product's own id when it has no
                // variants, the selected variant's code when that variant has no sizes, otherwise
                // the selected size's code.
                if (page == "CHANGE") {
                    val variants = product.getVariantProductList()
                    if (variants.isNullOrEmpty()) {
                        variantProductCode = product.getProductId()
                    } else {
                        val selectedVariant = variants.firstOrNull { it.getSelected() == true }
                        if (selectedVariant == null) {
                            noVariantSelectedEvent.k(true)
                            return
                        }

                        val sizeVariants = selectedVariant.getSizeVariants()
                        if (sizeVariants.isNullOrEmpty()) {
                            variantProductCode = selectedVariant.getCode()
                        } else {
                            val selectedSize = sizeVariants.firstOrNull { it.isSelected()!! }
                            if (selectedSize == null) {
                                noSizeSelectedEvent.k(true)
                                return
                            }
                            variantProductCode = selectedSize.getCode()
                        }
                    }
                }

                selectedProducts.add(
                    BrivaRelOrderProductDto(
                        productId = product.getProductId(),
                        cancelAndRefundProductCount = product.getCancelAndRefundCount()!!,
                        variantProductCode = variantProductCode,
                        cancelAndRefundReasonCode = product.getCancelAndRefundReasonCode()!!,
                        weightOfMeasure = product.getWeightOfMeasure()
                    )
                )
            }
        // An empty list means nothing was selected. On CHANGE it may instead mean every product is
        // out of stock, which gets its own signal. A null isOutOfStock counts as not available.
        if (selectedProducts.isEmpty()) {
            if (page == "CHANGE") {
                val hasAvailable = brivaRelOrder?.getProducts()
                    ?.any { it.isOutOfStock == false } == true
                if (!hasAvailable) {
                    allOutOfStockEvent.k(true)
                    return
                }
            }
            emptySelectionEvent.k(true)
            return
        }

        // Returns and exchanges from a store whose id contains "market" need a delivery date;
        // cancellations do not.
        if ((page == "RETURN" || page == "CHANGE") &&
            storeId.contains("market") &&
            selectedDeliveryDate.isNullOrEmpty()
        ) {
            missingDeliveryInfoEvent.k(true)
            return
        }

        getOrderedData(page, orderId, selectedProducts)


    }

    private fun getOrderedData(
        page: String,
        orderId: String,
        products: List<BrivaRelOrderProductDto>
    ) {
        // Recorded before dispatch, even when the page matches none of the branches below and
        // nothing is launched.
        lastRequestedOrderId = orderId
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
