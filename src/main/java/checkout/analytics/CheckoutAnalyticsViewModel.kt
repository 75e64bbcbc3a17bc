package checkout.analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AddPaymentInfo
import app.analytics.ItemAnalyticsMapper
// Kept out with the delivery options' event (see trackDeliveryOptions):
// import app.analytics2.AddShippingInfoEvent
import app.compat.TaggedValue
// import app.common3.unboxOrFalse
// import app.common3.InstrumentUtils
import app.flow.mapping.ProductAnalytics
import app.helpers.getDeliveryLabel
import app.helpers.getDeliveryType
import app.helpers.orTryDefault
import app.helpers.storeYesNo
import app.home.widget.FirebaseAnalyticsParams
import numbers.orZero
// import app.ui.helpers3.ComposeWidgets
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper

class CheckoutAnalyticsViewModel(
    val eventChannel: TaggedValue,
    val analyticsMapper: ItemAnalyticsMapper,
    val storeDeliveryHelper: ProductAnalytics,
    val storeHelper: ProductAnalytics,
    val helper: MarketingManager,
    val tokenInfoWrapper: TokenInfoWrapper,
    val sharedValues: SharedValues,
) : ViewModel() {

    var isTrackedPayment: Boolean = false
    var isTrackedDelivery: Boolean = false

    var isTracking: Boolean = false

    var deliveryType: String? = null
    var selectedPaymentTypeNameStr: String? = null
    var items: List<Any?>? = null
    var orderId: String? = null
    var paymentDetails: PaymentDetails? = null

    var paymentOrder: PaymentOrderEntity? = null
    /**
     * Must be set before either track method runs. Both read it first and otherwise throw
     * UninitializedPropertyAccessException.
     */
    lateinit var checkDeliveryPageData: CheckDeliveryPage

    // The steps' state that the stepper clears on a fresh start.
    var deliveryInfo: Any? = null
    var paymentInfo: Any? = null
    var isDeliveryConfirmed: Boolean = false
    var isPaymentConfirmed: Boolean = false
    // Whether the server offers gift card payment for this checkout.
    var giftCardAvailable: Boolean = false
    /** The payment types the server last offered, whose titles the payment type's events send. */
    val paymentTypeEntity = MutableLiveData<PaymentTypeEntity>()

    fun trackDeliveryOptions() {
        // Kept out: nothing calls this: its one caller, DispatchingLambda's phone verification step, stays
        // commented (nothing creates that kind, and DeliveryViewModel has no onVerificationCompleted), and its
        // event (app.analytics2.AddShippingInfoEvent) is sent by nothing else (see the README's Files left out):
        // val page = checkDeliveryPageData
        // with(storeDeliveryHelper) {
        //     // A null isOnlyPickUp counts as false. Only-pickup wins over MIX even when
        //     // ohPickUpPoint is set.
        //     val sst: ItemStoreDeliveryType = when {
        //         page.isOnlyPickUp.unboxOrFalse() -> ItemStoreDeliveryType.PICKUP
        //         page.ohPickUpPoint != null -> ItemStoreDeliveryType.MIX
        //         else -> ItemStoreDeliveryType.NON_PICKUP
        //     }
        //     // The label uses the classification above, while the event's deliveryType is built
        //     // separately from the store flags.
        //     val deliveryDesc = getDeliveryLabel(store.selectedStoreType, sst, store.isMarketPickup)
        //     val selectedStoreId = store.selectedStoreId
        //     val currency = page.price?.firebaseCurrency.orTryDefault()
        //     val totalPrice = page.price?.value.unBoxOrZero()
        //     val totalDiscount = page.totalDiscount.unBoxOrZero()
        //     // A null voucher list gives an empty string; codes A and B give "A, B".
        //     val voucherCode = page.voucherCode.orEmpty().joinToString(separator = ", ")
        //     // This local shadows the deliveryType property, which stays unchanged. Market is
        //     // checked before store, and neither gives an empty string. A store with a pickup point
        //     // and cargo named X gives "X, Gel-Al".
        //     val deliveryType: String = when {
        //         store.isMarketSelected -> when {
        //             store.isMarketPickup -> "Gel-Al"
        //             else -> page.ohDeliveryPrice?.name.orEmpty()
        //         }
        //         store.isStoreSelected -> when {
        //             page.isOnlyPickUp.unboxOrFalse() -> "Gel-Al"
        //             page.ohPickUpPoint != null -> "${page.cargo?.name.orEmpty()}, Gel-Al"
        //             else -> page.cargo?.name.orEmpty()
        //         }
        //         else -> ""
        //     }
        //     // Cargo price applies only to store selection; market and the no-selection case both
        //     // use ohDeliveryPrice.
        //     val shipping: Double = when {
        //         store.isStoreSelected -> page.cargo?.price?.value.unBoxOrZero()
        //         else -> page.ohDeliveryPrice?.price?.value.unBoxOrZero()
        //     }
        //     // Date and hour are filled only for market: pickup reads pickUpTimeSlot and delivery
        //     // reads timeSlot.
        //     val shippingDatePrefer = when {
        //         store.isMarketSelected -> when {
        //             store.isMarketPickup -> page.pickUpTimeSlot?.timeSlotDate.orEmpty()
        //             else -> page.timeSlot?.timeSlotDate.orEmpty()
        //         }
        //         else -> ""
        //     }
        //     val shippingHourPrefer = when {
        //         store.isMarketSelected -> when {
        //             store.isMarketPickup -> page.pickUpTimeSlot?.timeSlotTime.orEmpty()
        //             else -> page.timeSlot?.timeSlotTime.orEmpty()
        //         }
        //         else -> ""
        //     }
        //     val items = mutableListOf<Any?>()

        //     // A null product list still logs the event, with no items.
        //     page.ohProductList?.let { ohProductList ->
        //         for (product in ohProductList) {
        //             // Every item gets index 0. A null alternative counts as true, and
        //             // itemMarketType follows whether the product names a pickup store.
        //             val fpa = FirebaseAnalyticsParams(
        //                 index = 0,
        //                 quantity = InstrumentUtils.parseWeightGrams(product.quantity, product.qtype.orEmpty()),
        //                 itemListName = product.categoryList?.firstOrNull()?.name.orEmpty(),
        //                 actionLocation = store.selectedStoreId.orEmpty(),
        //                 itemMarketType = getDeliveryLabel(
        //                     store.selectedStoreType,
        //                     getDeliveryType(store.selectedStoreType, !product.pickUpStore.isNullOrEmpty()),
        //                     store.isMarketPickup,
        //                 ),
        //                 itemDeliveryType = storeYesNo(store.selectedStoreType, product.alternative ?: true),
        //             )
        //             items.add(ComposeWidgets.toProductViewData(product, fpa))
        //         }
        //     }

        //     val event = AddShippingInfoEvent(
        //         coupon = selectedStoreId,
        //         shippingTier = deliveryDesc,
        //         currency = currency,
        //         value = totalPrice,
        //         discount = totalDiscount,
        //         promotionName = voucherCode,
        //         deliveryType = deliveryType,
        //         shipping = shipping,
        //         shippingDatePrefer = shippingDatePrefer,
        //         shippingHourPrefer = shippingHourPrefer,
        //         items = items
        //     )

        //     with(eventChannel) {
        //         logAnalyticsEvent(event)
        //     }

        // }
    }

    /**
     * A null paymentMethod still logs an event. Items come from checkDeliveryPageData, not from
     * paymentMethod.
     */
    fun trackPaymentMethod(paymentMethod: PaymentMethodEntity?, paymentDesc: String?) {
        val page = checkDeliveryPageData
        with(analyticsMapper) {
            val event = AddPaymentInfo(
                cdMarketType = storeProvider.getSelectedStoreId(),
                cdDeliveryType = paymentMethod?.analyticsParameters?.deliveryType,
                currency = paymentMethod?.price?.firebaseCurrency.orTryDefault(),
                value = paymentMethod?.price?.value.orZero(),
                totalDiscount = paymentMethod?.analyticsParameters?.totalDiscount.orZero(),
                coupon = paymentMethod?.analyticsParameters?.voucherCode?.joinToString(separator = ", "),
                paymentType = paymentDesc,
                shippingTier = paymentMethod?.analyticsParameters?.shippingTier,
                shipping = paymentMethod?.analyticsParameters?.shipping,
                shippingDatePrefer = paymentMethod?.analyticsParameters?.shippingDatePrefer,
                shippingHourPrefer = paymentMethod?.analyticsParameters?.shippingHourPrefer,
                analyticsProductItemList = mapDeliveryItems(page),
            )

            with(eventChannel) {
                track(event)
            }

        }
    }

}
