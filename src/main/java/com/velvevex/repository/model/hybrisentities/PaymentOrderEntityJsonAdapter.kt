/*
 * Converts PaymentOrderEntity to and from a JSON object with Moshi, using a fixed list of 34 key
 * names. The constructor gets one delegate adapter per property type from the Moshi instance, and
 * fromJson and toJson pass each property through the matching delegate. Reading collects values
 * into locals and records in two bit masks which of the last six keys were present. It then calls
 * either the plain constructor or a constructor found by reflection that fills absent values from
 * the class's defaults; that second constructor is looked up once and cached in a volatile field.
 * Writing emits a name for every property, in the same order as the key list.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress
import com.velvevex.repository.model.entities.account.order.orderdetail.CarrierInfo
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment
import com.velvevex.repository.model.entities.account.order.orderdetail.Customer
import com.velvevex.repository.model.entities.account.order.orderdetail.ExpressDeliveryEntity
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress
import com.velvevex.repository.model.entities.account.order.ordermain.OrderPaymentSummary
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.model.enums.PaymentTypes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance is bound to one Moshi instance and builds every delegate adapter eagerly in its
 * initializers, so a missing adapter for any property type fails here rather than on the first
 * read.
 */
class PaymentOrderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentOrderEntity>() {

    /**
     * Starts null and is filled by the first fromJson call that needs the defaults constructor;
     * later calls reuse it. Volatile makes a stored value visible to other threads. Two threads
     * racing on the first call may each perform the lookup, and the one stored last wins.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentOrderEntity>? = null

    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson switch on. Inserting or reordering a name shifts every later index and silently
     * routes values into the wrong locals. The index also decides the mask bit: positions 28 to 31
     * map to mask0 bits 28 to 31, and positions 32 and 33 map to mask1 bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingAddress",
        "carrierInfo",
        "consignments",
        "customer",
        "deliveryDate",
        "orderCode",
        "orderDate",
        "totalPrice",
        "orderEditable",
        "storeId",
        "addressEditable",
        "timeSlotEditable",
        "consignmentCancelText",
        "brandName",
        "reOrderable",
        "orderNote",
        "actionMessages",
        "orderSummary",
        "orderPaymentSummary",
        "payment",
        "placedOrderTexts",
        "ohPickUpDeliveryPerson",
        "shippingAddress",
        "threedSubmitUrl",
        "timeSlot",
        "pickUpTimeSlot",
        "paymentType",
        "cartId",
        "lidioPassContentList",
        "redirectLinks",
        "voucherCode",
        "ga4Params",
        "tax",
        "expressDelivery"
    )

    /**
     * Each delegate is requested with no qualifier annotations. The string passed last is a label
     * only; several adapters below serve more than the property they are named after.
     */
    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> = moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")
    private val nullableCarrierInfoAdapter: JsonAdapter<CarrierInfo?> = moshi.adapter(CarrierInfo::class.java, emptySet(), "carrierInfo")
    private val nullableListOfConsignmentAdapter: JsonAdapter<List<Consignment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Consignment::class.java), emptySet(), "consignments")
    private val nullableCustomerAdapter: JsonAdapter<Customer?> = moshi.adapter(Customer::class.java, emptySet(), "customer")
    /**
     * One adapter serves every String property: deliveryDate, orderCode, orderDate, totalPrice,
     * storeId, brandName, orderNote, threedSubmitUrl, cartId and redirectLinks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deliveryDate")
    /**
     * The boxed Boolean type is requested so that a JSON null yields null instead of failing. It
     * is shared by orderEditable, addressEditable, timeSlotEditable and reOrderable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "orderEditable")
    private val nullableConsignmentCancelAdapter: JsonAdapter<ConsignmentCancel?> = moshi.adapter(ConsignmentCancel::class.java, emptySet(), "consignmentCancelText")
    private val nullableActionMessagesAdapter: JsonAdapter<ActionMessages?> = moshi.adapter(ActionMessages::class.java, emptySet(), "actionMessages")
    /**
     * Shared by orderSummary and payment, which have the same element type.
     */
    private val nullableListOfPaymentAdapter: JsonAdapter<List<Payment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java), emptySet(), "orderSummary")
    private val nullableOrderPaymentSummaryAdapter: JsonAdapter<OrderPaymentSummary?> = moshi.adapter(OrderPaymentSummary::class.java, emptySet(), "orderPaymentSummary")
    private val nullablePlacedOrderTextsAdapter: JsonAdapter<PlacedOrderTexts?> = moshi.adapter(PlacedOrderTexts::class.java, emptySet(), "placedOrderTexts")
    private val nullablePickUpDeliveryPersonAdapter: JsonAdapter<PickUpDeliveryPerson?> = moshi.adapter(PickUpDeliveryPerson::class.java, emptySet(), "ohPickUpDeliveryPerson")
    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> = moshi.adapter(ShippingAddress::class.java, emptySet(), "shippingAddress")
    /**
     * Shared by timeSlot and pickUpTimeSlot.
     */
    private val nullableTimeSlotAdapter: JsonAdapter<TimeSlot?> = moshi.adapter(TimeSlot::class.java, emptySet(), "timeSlot")
    private val nullablePaymentTypesAdapter: JsonAdapter<PaymentTypes?> = moshi.adapter(PaymentTypes::class.java, emptySet(), "paymentType")
    private val nullableLidioPassContentListAdapter: JsonAdapter<LidioPassContentList?> = moshi.adapter(LidioPassContentList::class.java, emptySet(), "lidioPassContentList")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "voucherCode")
    private val nullableAnalyticsPaymentInfoAdapter: JsonAdapter<AnalyticsPaymentInfo?> = moshi.adapter(AnalyticsPaymentInfo::class.java, emptySet(), "ga4Params")
    /**
     * The boxed Double type is requested so that a JSON null for tax yields null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "tax")
    private val nullableExpressDeliveryEntityAdapter: JsonAdapter<ExpressDeliveryEntity?> = moshi.adapter(ExpressDeliveryEntity::class.java, emptySet(), "expressDelivery")

    /**
     * Gives the adapter a readable name in logs and in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PaymentOrderEntity)"

    /**
     * Reads exactly one JSON object; beginObject throws if the next token is anything else. The
     * method returns a new entity whenever reading succeeds and never returns null itself. Any
     * failure from a delegate adapter propagates to the caller, and no entity is built.
     */
    override fun fromJson(reader: JsonReader): PaymentOrderEntity? {
        // A cleared bit marks a defaulted parameter whose value was read from the JSON
        var mask0 = -1
        // mask0 holds one bit per parameter for the first 32 parameters, and mask1 for parameters
        // 32 and 33. Only mask0 bits 28 to 31 and mask1 bits 0 and 1 are ever cleared in this
        // method.
        var mask1 = -1
        // Every local starts as null, so a key that is absent and a key sent as JSON null look the
        // same here. For the last six keys, the mask bits are what tell the two cases apart.
        var billingAddress: BillingAddress? = null
        var carrierInfo: CarrierInfo? = null
        var consignments: List<Consignment>? = null
        var customer: Customer? = null
        var deliveryDate: String? = null
        var orderCode: String? = null
        var orderDate: String? = null
        var totalPrice: String? = null
        var orderEditable: Boolean? = null
        var storeId: String? = null
        var addressEditable: Boolean? = null
        var timeSlotEditable: Boolean? = null
        var consignmentCancelText: ConsignmentCancel? = null
        var brandName: String? = null
        var reOrderable: Boolean? = null
        var orderNote: String? = null
        var actionMessages: ActionMessages? = null
        var orderSummary: List<Payment>? = null
        var orderPaymentSummary: OrderPaymentSummary? = null
        var payment: List<Payment>? = null
        var placedOrderTexts: PlacedOrderTexts? = null
        var ohPickUpDeliveryPerson: PickUpDeliveryPerson? = null
        var shippingAddress: ShippingAddress? = null
        var threedSubmitUrl: String? = null
        var timeSlot: TimeSlot? = null
        var pickUpTimeSlot: TimeSlot? = null
        var paymentType: PaymentTypes? = null
        var cartId: String? = null
        var lidioPassContentList: LidioPassContentList? = null
        var redirectLinks: String? = null
        var voucherCode: List<String>? = null
        var ga4Params: AnalyticsPaymentInfo? = null
        var tax: Double? = null
        var expressDelivery: ExpressDeliveryEntity? = null

        reader.beginObject()
        // If a key appears more than once, the later value overwrites the earlier one, and its
        // mask bit is simply cleared again.
        while (reader.hasNext()) {
            // selectName matches the upcoming name against the prepared options and returns its
            // index. It returns -1, without consuming the name, when there is no match.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skips are needed because a -1 result leaves the name unread. Calling
                    // skipValue alone would try to skip the name as if it were the value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Indices 0 to 27 only store the value. No mask bit changes, so their presence
                // never affects which constructor is used.
                0 -> {
                    billingAddress = nullableBillingAddressAdapter.fromJson(reader)
                }
                1 -> {
                    carrierInfo = nullableCarrierInfoAdapter.fromJson(reader)
                }
                2 -> {
                    consignments = nullableListOfConsignmentAdapter.fromJson(reader)
                }
                3 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                }
                4 -> {
                    deliveryDate = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    orderCode = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    orderDate = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    totalPrice = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    orderEditable = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    addressEditable = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                    timeSlotEditable = nullableBooleanAdapter.fromJson(reader)
                }
                12 -> {
                    consignmentCancelText = nullableConsignmentCancelAdapter.fromJson(reader)
                }
                13 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    reOrderable = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    orderNote = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    actionMessages = nullableActionMessagesAdapter.fromJson(reader)
                }
                17 -> {
                    orderSummary = nullableListOfPaymentAdapter.fromJson(reader)
                }
                18 -> {
                    orderPaymentSummary = nullableOrderPaymentSummaryAdapter.fromJson(reader)
                }
                19 -> {
                    payment = nullableListOfPaymentAdapter.fromJson(reader)
                }
                20 -> {
                    placedOrderTexts = nullablePlacedOrderTextsAdapter.fromJson(reader)
                }
                21 -> {
                    ohPickUpDeliveryPerson = nullablePickUpDeliveryPersonAdapter.fromJson(reader)
                }
                22 -> {
                    shippingAddress = nullableShippingAddressAdapter.fromJson(reader)
                }
                23 -> {
                    threedSubmitUrl = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    timeSlot = nullableTimeSlotAdapter.fromJson(reader)
                }
                25 -> {
                    pickUpTimeSlot = nullableTimeSlotAdapter.fromJson(reader)
                }
                26 -> {
                    paymentType = nullablePaymentTypesAdapter.fromJson(reader)
                }
                27 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    lidioPassContentList = nullableLidioPassContentListAdapter.fromJson(reader)
                    // Clears bit 28 (0xE in the top nibble is 1110). This happens even when the
                    // JSON value is null, so an explicit null is passed through instead of being
                    // replaced by the default.
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    redirectLinks = nullableStringAdapter.fromJson(reader)
                    // Clears bit 29 (0xD is 1101) for redirectLinks.
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    voucherCode = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 30 (0xB is 1011) for voucherCode.
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    ga4Params = nullableAnalyticsPaymentInfoAdapter.fromJson(reader)
                    // Clears bit 31, the sign bit. This literal fits in an Int, so unlike the
                    // others it needs no toInt call.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    tax = nullableDoubleAdapter.fromJson(reader)
                    // Parameter 32 is the first one covered by the second mask, so tax clears
                    // mask1 bit 0.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
                33 -> {
                    expressDelivery = nullableExpressDeliveryEntityAdapter.fromJson(reader)
                    // Clears mask1 bit 1 for expressDelivery, the last parameter.
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whoever
        // called the adapter.
        reader.endObject()
        // The direct call is taken only when all six tracked keys were read. In that case mask0
        // has bits 28 to 31 cleared (0x0FFFFFFF) and mask1 has bits 0 and 1 cleared (-4). Example:
        // every key is present except tax. Then mask0 is 0x0FFFFFFF but mask1 is -1 and
        // 0xFFFFFFFD, which is -3, so the reflective path runs with bit 0 still set and tax takes
        // its declared default. If only ga4Params is missing, mask0 is 0x8FFFFFFF and the same
        // fallback applies.
        return if (mask0 == 0x0FFFFFFF && mask1 == -4) {
            // The list casts are not checked at runtime, because Kotlin's List and MutableList map
            // to the same java.util.List. Whatever list the delegate returned is handed over as
            // is.
            PaymentOrderEntity(
                billingAddress,
                carrierInfo,
                consignments as MutableList<Consignment>?,
                customer,
                deliveryDate,
                orderCode,
                orderDate,
                totalPrice,
                orderEditable,
                storeId,
                addressEditable,
                timeSlotEditable,
                consignmentCancelText,
                brandName,
                reOrderable,
                orderNote,
                actionMessages,
                orderSummary as MutableList<Payment>?,
                orderPaymentSummary,
                payment as MutableList<Payment>?,
                placedOrderTexts,
                ohPickUpDeliveryPerson,
                shippingAddress,
                threedSubmitUrl,
                timeSlot,
                pickUpTimeSlot,
                paymentType,
                cartId,
                lidioPassContentList,
                redirectLinks,
                voucherCode as MutableList<String>?,
                ga4Params,
                tax,
                expressDelivery
            )
        } else {
            // Some defaulted values are missing: use the synthetic defaults constructor
            val constructor: Constructor<PaymentOrderEntity> = this.constructorRef
                ?: PaymentOrderEntity::class.java.getDeclaredConstructor(
                    BillingAddress::class.java,
                    CarrierInfo::class.java,
                    List::class.java,
                    Customer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ConsignmentCancel::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    ActionMessages::class.java,
                    List::class.java,
                    OrderPaymentSummary::class.java,
                    List::class.java,
                    PlacedOrderTexts::class.java,
                    PickUpDeliveryPerson::class.java,
                    ShippingAddress::class.java,
                    String::class.java,
                    TimeSlot::class.java,
                    TimeSlot::class.java,
                    PaymentTypes::class.java,
                    String::class.java,
                    LidioPassContentList::class.java,
                    String::class.java,
                    List::class.java,
                    AnalyticsPaymentInfo::class.java,
                    Double::class.javaObjectType,
                    ExpressDeliveryEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the lookup signature: the 34 values, then mask0 and mask1, then
            // null for the marker parameter. For each set bit in mask0 or mask1, the generated
            // constructor uses the parameter's declared default in place of the value passed. If
            // the lookup finds no matching constructor, or newInstance fails, the reflection
            // exception propagates out of fromJson.
            @Suppress("UNCHECKED_CAST")
            constructor.newInstance(
                billingAddress,
                carrierInfo,
                consignments,
                customer,
                deliveryDate,
                orderCode,
                orderDate,
                totalPrice,
                orderEditable,
                storeId,
                addressEditable,
                timeSlotEditable,
                consignmentCancelText,
                brandName,
                reOrderable,
                orderNote,
                actionMessages,
                orderSummary,
                orderPaymentSummary,
                payment,
                placedOrderTexts,
                ohPickUpDeliveryPerson,
                shippingAddress,
                threedSubmitUrl,
                timeSlot,
                pickUpTimeSlot,
                paymentType,
                cartId,
                lidioPassContentList,
                redirectLinks,
                voucherCode,
                ga4Params,
                tax,
                expressDelivery,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property of a non-null entity as one JSON object, in the same order as the
     * options list. It does not consult the masks, so a value that came from a default is written
     * like any other.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentOrderEntity?) {
        // A null value is rejected outright rather than written as JSON null. Callers that need
        // null support wrap this adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by a delegate write, even when the property is null. Whether a
        // name with a null value actually appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        // The names here must match the strings in options exactly. Otherwise the output would not
        // read back into the same properties.
        writer.name("billingAddress")
        nullableBillingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("carrierInfo")
        nullableCarrierInfoAdapter.toJson(writer, value_.carrierInfo)
        writer.name("consignments")
        nullableListOfConsignmentAdapter.toJson(writer, value_.consignments)
        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)
        writer.name("deliveryDate")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("orderCode")
        nullableStringAdapter.toJson(writer, value_.orderCode)
        writer.name("orderDate")
        nullableStringAdapter.toJson(writer, value_.orderDate)
        writer.name("totalPrice")
        nullableStringAdapter.toJson(writer, value_.totalPrice)
        writer.name("orderEditable")
        nullableBooleanAdapter.toJson(writer, value_.orderEditable)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("addressEditable")
        nullableBooleanAdapter.toJson(writer, value_.addressEditable)
        writer.name("timeSlotEditable")
        nullableBooleanAdapter.toJson(writer, value_.timeSlotEditable)
        writer.name("consignmentCancelText")
        nullableConsignmentCancelAdapter.toJson(writer, value_.consignmentCancelText)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("reOrderable")
        nullableBooleanAdapter.toJson(writer, value_.reOrderable)
        writer.name("orderNote")
        nullableStringAdapter.toJson(writer, value_.orderNote)
        writer.name("actionMessages")
        nullableActionMessagesAdapter.toJson(writer, value_.actionMessages)
        writer.name("orderSummary")
        nullableListOfPaymentAdapter.toJson(writer, value_.orderSummary)
        writer.name("orderPaymentSummary")
        nullableOrderPaymentSummaryAdapter.toJson(writer, value_.orderPaymentSummary)
        writer.name("payment")
        nullableListOfPaymentAdapter.toJson(writer, value_.payment)
        writer.name("placedOrderTexts")
        nullablePlacedOrderTextsAdapter.toJson(writer, value_.placedOrderTexts)
        writer.name("ohPickUpDeliveryPerson")
        nullablePickUpDeliveryPersonAdapter.toJson(writer, value_.ohPickUpDeliveryPerson)
        writer.name("shippingAddress")
        nullableShippingAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("threedSubmitUrl")
        nullableStringAdapter.toJson(writer, value_.threedSubmitUrl)
        writer.name("timeSlot")
        nullableTimeSlotAdapter.toJson(writer, value_.timeSlot)
        writer.name("pickUpTimeSlot")
        nullableTimeSlotAdapter.toJson(writer, value_.pickUpTimeSlot)
        writer.name("paymentType")
        nullablePaymentTypesAdapter.toJson(writer, value_.paymentType)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("lidioPassContentList")
        nullableLidioPassContentListAdapter.toJson(writer, value_.lidioPassContentList)
        writer.name("redirectLinks")
        nullableStringAdapter.toJson(writer, value_.redirectLinks)
        writer.name("voucherCode")
        nullableListOfStringAdapter.toJson(writer, value_.voucherCode)
        writer.name("ga4Params")
        nullableAnalyticsPaymentInfoAdapter.toJson(writer, value_.ga4Params)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("expressDelivery")
        nullableExpressDeliveryEntityAdapter.toJson(writer, value_.expressDelivery)
        // Closes the object opened above. Every property is written unconditionally, so nothing in
        // between can leave the object open except an exception thrown by a delegate.
        writer.endObject()
    }
}
