/*
 * Converts OrderDetailEntity to and from a JSON object with Moshi. fromJson walks the object's
 * names, matches each against a fixed option list, and reads the value through a field adapter
 * into a local variable. While reading, it clears one bit in an int mask for each of five
 * constructor parameters that have defaults. After the object closes, it checks the required
 * fields and builds the entity: through the primary constructor when all five were present,
 * otherwise through a cached reflective constructor that fills in defaults. toJson writes every
 * property back under a fixed key, in the same order as the option list.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every field adapter is requested from the given Moshi instance in this constructor, so an
 * unsupported nested type makes building this adapter fail instead of failing during a later
 * parse.
 */
class OrderDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailEntity>() {

    /**
     * selectName returns the position of a matched name in this list, and each position is
     * hard-wired to a branch in fromJson. Inserting or reordering a name therefore requires
     * renumbering those branches. "price" at position 21 is the JSON key for the totalPriceEntity
     * property, both when reading and when writing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingAddress",
        "consignments",
        "customer",
        "orderCode",
        "orderNote",
        "agreementLink",
        "storeId",
        "totalItems",
        "orderDate",
        "orderEditable",
        "orderExtendable",
        "addressAndTimeSlotEditable",
        "addressEditable",
        "timeSlotEditable",
        "reOrderable",
        "carrierInfo",
        "payment",
        "orderSummary",
        "paymentInfo",
        "shippingAddress",
        "totalPrice",
        "price",
        "actionMessages",
        "consignmentCancelText",
        "timeSlot",
        "pickUpTimeSlot",
        "expressDelivery",
        "plannedDeliveryInfo",
        "ohPickUpDeliveryPerson",
        "coupons"
    )

    /**
     * A nullable adapter, so a JSON null leaves billingAddress null instead of raising an error.
     */
    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
        moshi.adapter<BillingAddress?>(
            BillingAddress::class.java,
            emptySet<Annotation>(),
            "billingAddress"
        )

    /**
     * Types.newParameterizedType keeps the Consignment element type, which List::class.java alone
     * would lose to erasure; the property is non-null, so fromJson rejects a null result.
     */
    private val listOfConsignmentAdapter: JsonAdapter<List<Consignment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Consignment::class.java
        ), emptySet<Annotation>(), "consignments"
    )

    /**
     * Customer is required, so a null result from this adapter is turned into an error in
     * fromJson.
     */
    private val customerAdapter: JsonAdapter<Customer> =
        moshi.adapter<Customer>(Customer::class.java, emptySet<Annotation>(), "customer")

    /**
     * One adapter serves every nullable string property: orderCode, orderNote, agreementLink,
     * orderDate, totalPrice and plannedDeliveryInfo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "orderCode")

    /**
     * Shared by storeId and totalItems; both are required strings, so totalItems is read as text,
     * not as a number.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "storeId")

    /**
     * Boolean::class.java is the primitive boolean type, matching the non-null properties
     * orderEditable, orderExtendable and reOrderable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "orderEditable")

    /**
     * javaObjectType asks for the boxed Boolean so that null can be represented; used for
     * addressAndTimeSlotEditable, addressEditable and timeSlotEditable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(),
        "addressAndTimeSlotEditable"
    )

    private val nullableCarrierInfoAdapter: JsonAdapter<CarrierInfo?> =
        moshi.adapter<CarrierInfo?>(
            CarrierInfo::class.java,
            emptySet<Annotation>(),
            "carrierInfo"
        )

    /**
     * The same list adapter reads and writes both payment and orderSummary, which share the
     * element type.
     */
    private val nullableListOfOrderSummaryAndPaymentItemAdapter: JsonAdapter<List<OrderSummaryAndPaymentItem>?> =
        moshi.adapter<List<OrderSummaryAndPaymentItem>?>(
            Types.newParameterizedType(
                List::class.java,
                OrderSummaryAndPaymentItem::class.java
            ), emptySet<Annotation>(), "payment"
        )

    private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
        moshi.adapter<PaymentInfo?>(
            PaymentInfo::class.java,
            emptySet<Annotation>(),
            "paymentInfo"
        )

    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
        moshi.adapter<ShippingAddress?>(
            ShippingAddress::class.java,
            emptySet<Annotation>(),
            "shippingAddress"
        )

    /**
     * Used for the property totalPriceEntity, whose key in the JSON is "price".
     */
    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter<PriceEntity?>(PriceEntity::class.java, emptySet<Annotation>(), "totalPriceEntity")

    /**
     * ActionMessages is required; a null result is rejected in fromJson.
     */
    private val actionMessagesAdapter: JsonAdapter<ActionMessages> =
        moshi.adapter<ActionMessages>(
            ActionMessages::class.java,
            emptySet<Annotation>(),
            "actionMessages"
        )

    private val nullableBrivaRelOrderTextsAdapter: JsonAdapter<BrivaRelOrderTexts?> =
        moshi.adapter<BrivaRelOrderTexts?>(
            BrivaRelOrderTexts::class.java,
            emptySet<Annotation>(),
            "consignmentCancelText"
        )

    /**
     * Shared by timeSlot and pickUpTimeSlot, both nullable TimeSlotEntity values.
     */
    private val nullableTimeSlotEntityAdapter: JsonAdapter<TimeSlotEntity?> =
        moshi.adapter<TimeSlotEntity?>(TimeSlotEntity::class.java, emptySet<Annotation>(), "timeSlot")

    private val nullableExpressDeliveryEntityAdapter: JsonAdapter<ExpressDeliveryEntity?> =
        moshi.adapter<ExpressDeliveryEntity?>(
            ExpressDeliveryEntity::class.java,
            emptySet<Annotation>(),
            "expressDelivery"
        )

    private val nullablePickUpDeliveryPersonAdapter: JsonAdapter<PickUpDeliveryPerson?> =
        moshi.adapter<PickUpDeliveryPerson?>(
            PickUpDeliveryPerson::class.java,
            emptySet<Annotation>(),
            "ohPickUpDeliveryPerson"
        )

    private val nullableListOfCouponsAdapter: JsonAdapter<List<Coupons>?> =
        moshi.adapter<List<Coupons>?>(
            Types.newParameterizedType(
                List::class.java,
                Coupons::class.java
            ), emptySet<Annotation>(), "coupons"
        )

    @Volatile
    private var constructorRef: Constructor<OrderDetailEntity>? = null

    /**
     * Produces "GeneratedJsonAdapter(OrderDetailEntity)", which is 21 + 17 + 1 = 39 characters,
     * exactly the initial capacity given to buildString.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("OrderDetailEntity")
        append(')')
    }

    /**
     * Every property starts as a null local, so after the loop a null value means the key was
     * absent or, for nullable fields, explicitly null. Required fields are checked only after
     * endObject, which is why absence gives missingProperty while an explicit null gives
     * unexpectedNull earlier.
     */
    override fun fromJson(reader: JsonReader): OrderDetailEntity {
        var billingAddress: BillingAddress? = null
        var consignments: List<Consignment>? = null
        var customer: Customer? = null
        var orderCode: String? = null
        var orderNote: String? = null
        var agreementLink: String? = null
        var storeId: String? = null
        var totalItems: String? = null
        var orderDate: String? = null
        var orderEditable: Boolean? = null
        var orderExtendable: Boolean? = null
        var addressAndTimeSlotEditable: Boolean? = null
        var addressEditable: Boolean? = null
        var timeSlotEditable: Boolean? = null
        var reOrderable: Boolean? = null
        var carrierInfo: CarrierInfo? = null
        var payment: List<OrderSummaryAndPaymentItem>? = null
        var orderSummary: List<OrderSummaryAndPaymentItem>? = null
        var paymentInfo: PaymentInfo? = null
        var shippingAddress: ShippingAddress? = null
        var totalPrice: String? = null
        var totalPriceEntity: PriceEntity? = null
        var actionMessages: ActionMessages? = null
        var consignmentCancelText: BrivaRelOrderTexts? = null
        var timeSlot: TimeSlotEntity? = null
        var pickUpTimeSlot: TimeSlotEntity? = null
        var expressDelivery: ExpressDeliveryEntity? = null
        var plannedDeliveryInfo: String? = null
        var ohPickUpDeliveryPerson: PickUpDeliveryPerson? = null
        var coupons: List<Coupons>? = null
        // One bit per constructor parameter position. A set bit tells the defaults constructor to
        // use the parameter's default value. Starting at -1 sets all bits, and only bits 11, 24,
        // 25, 26 and 27 are ever cleared.
        var mask: Int = -1
        // The input must be a JSON object; beginObject fails on any other token.
        reader.beginObject()
        while (reader.hasNext()) {
            // The result indexes into options: -1 means the name is unknown, and 0 to 29 select
            // the matching branch below.
            when (reader.selectName(this@OrderDetailEntityJsonAdapter.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value. skipValue discards the whole value, including any nested
                    // arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears more than once, each read overwrites the local, so the last
                    // occurrence wins.
                    billingAddress = this@OrderDetailEntityJsonAdapter.nullableBillingAddressAdapter.fromJson(reader)
                }
                1 -> {
                    consignments = this@OrderDetailEntityJsonAdapter.listOfConsignmentAdapter.fromJson(reader)
                    // This check catches an explicit JSON null for a required list; a key that is
                    // simply absent is reported later by missingProperty.
                    if (consignments == null) {
                        throw Util.unexpectedNull("consignments", "consignments", reader)
                    }
                }
                2 -> {
                    customer = this@OrderDetailEntityJsonAdapter.customerAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                3 -> {
                    orderCode = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    orderNote = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    agreementLink = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    storeId = this@OrderDetailEntityJsonAdapter.stringAdapter.fromJson(reader)
                    // storeId and totalItems share the non-null string adapter, and each rejects a
                    // null result with its own property name in the error.
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                7 -> {
                    totalItems = this@OrderDetailEntityJsonAdapter.stringAdapter.fromJson(reader)
                    if (totalItems == null) {
                        throw Util.unexpectedNull("totalItems", "totalItems", reader)
                    }
                }
                8 -> {
                    orderDate = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    // The same null check follows each of the three required boolean reads.
                    orderEditable = this@OrderDetailEntityJsonAdapter.booleanAdapter.fromJson(reader)
                    if (orderEditable == null) {
                        throw Util.unexpectedNull("orderEditable", "orderEditable", reader)
                    }
                }
                10 -> {
                    orderExtendable = this@OrderDetailEntityJsonAdapter.booleanAdapter.fromJson(reader)
                    if (orderExtendable == null) {
                        throw Util.unexpectedNull("orderExtendable", "orderExtendable", reader)
                    }
                }
                11 -> {
                    addressAndTimeSlotEditable = this@OrderDetailEntityJsonAdapter.nullableBooleanAdapter.fromJson(reader)
                    // Bit 11 is the constructor position of addressAndTimeSlotEditable. 0xfffff7ff
                    // is -1 with 2048 removed, so clearing the bit makes the defaults constructor
                    // keep the value just read, even when that value is null.
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    addressEditable = this@OrderDetailEntityJsonAdapter.nullableBooleanAdapter.fromJson(reader)
                }
                13 -> {
                    timeSlotEditable = this@OrderDetailEntityJsonAdapter.nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    // reOrderable is required like orderEditable, even though it sits among the
                    // nullable flags in the key order.
                    reOrderable = this@OrderDetailEntityJsonAdapter.booleanAdapter.fromJson(reader)
                    if (reOrderable == null) {
                        throw Util.unexpectedNull("reOrderable", "reOrderable", reader)
                    }
                }
                15 -> {
                    carrierInfo = this@OrderDetailEntityJsonAdapter.nullableCarrierInfoAdapter.fromJson(reader)
                }
                16 -> {
                    payment = this@OrderDetailEntityJsonAdapter.nullableListOfOrderSummaryAndPaymentItemAdapter.fromJson(reader)
                }
                17 -> {
                    orderSummary = this@OrderDetailEntityJsonAdapter.nullableListOfOrderSummaryAndPaymentItemAdapter.fromJson(reader)
                }
                18 -> {
                    paymentInfo = this@OrderDetailEntityJsonAdapter.nullablePaymentInfoAdapter.fromJson(reader)
                }
                19 -> {
                    shippingAddress = this@OrderDetailEntityJsonAdapter.nullableShippingAddressAdapter.fromJson(reader)
                }
                20 -> {
                    totalPrice = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    // The key matched here is "price", option 21, but the value goes into
                    // totalPriceEntity.
                    totalPriceEntity = this@OrderDetailEntityJsonAdapter.nullablePriceEntityAdapter.fromJson(reader)
                }
                22 -> {
                    actionMessages = this@OrderDetailEntityJsonAdapter.actionMessagesAdapter.fromJson(reader)
                    if (actionMessages == null) {
                        throw Util.unexpectedNull("actionMessages", "actionMessages", reader)
                    }
                }
                23 -> {
                    consignmentCancelText = this@OrderDetailEntityJsonAdapter.nullableBrivaRelOrderTextsAdapter.fromJson(reader)
                }
                24 -> {
                    timeSlot = this@OrderDetailEntityJsonAdapter.nullableTimeSlotEntityAdapter.fromJson(reader)
                    // Bits 24, 25, 26 and 27 match the constructor positions of timeSlot,
                    // pickUpTimeSlot, expressDelivery and plannedDeliveryInfo. Reading any of
                    // these keys, even as null, stops its default from applying. For example,
                    // "timeSlot": null yields a null timeSlot, not the default.
                    mask = mask and 0xfeffffff.toInt()
                }
                25 -> {
                    pickUpTimeSlot = this@OrderDetailEntityJsonAdapter.nullableTimeSlotEntityAdapter.fromJson(reader)
                    mask = mask and 0xfdffffff.toInt()
                }
                26 -> {
                    expressDelivery = this@OrderDetailEntityJsonAdapter.nullableExpressDeliveryEntityAdapter.fromJson(reader)
                    mask = mask and 0xfbffffff.toInt()
                }
                27 -> {
                    plannedDeliveryInfo = this@OrderDetailEntityJsonAdapter.nullableStringAdapter.fromJson(reader)
                    // This is the last defaulted parameter; the remaining keys are plain nullable
                    // values that do not touch the mask.
                    mask = mask and 0xf7ffffff.toInt()
                }
                28 -> {
                    ohPickUpDeliveryPerson = this@OrderDetailEntityJsonAdapter.nullablePickUpDeliveryPersonAdapter.fromJson(reader)
                }
                29 -> {
                    coupons = this@OrderDetailEntityJsonAdapter.nullableListOfCouponsAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace; required-field validation happens only after this,
        // once all keys have been seen.
        reader.endObject()
        // 2048 (bit 11) plus 0x0F000000 (bits 24 to 27) is 251658240 + 2048 = 251660288, and -1
        // minus that is -251660289. So this branch runs only when all five defaulted keys were
        // present; if any one is missing, its bit stays set and the reflective path handles it.
        if (mask == -251660289) {
            // Every parameter with a default value was read, so the primary constructor can be called directly
            if (consignments == null) {
                // The required fields are checked in constructor order, so the first missing one
                // is the one reported.
                throw Util.missingProperty("consignments", "consignments", reader)
            }
            if (customer == null) {
                throw Util.missingProperty("customer", "customer", reader)
            }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            if (totalItems == null) {
                throw Util.missingProperty("totalItems", "totalItems", reader)
            }
            if (orderEditable == null) {
                throw Util.missingProperty("orderEditable", "orderEditable", reader)
            }
            // Binds the checked Boolean to a val, which carries the non-null type into the
            // constructor's primitive boolean parameter.
            val orderEditable_ = orderEditable
            if (orderExtendable == null) {
                throw Util.missingProperty("orderExtendable", "orderExtendable", reader)
            }
            val orderExtendable_ = orderExtendable
            if (reOrderable == null) {
                throw Util.missingProperty("reOrderable", "reOrderable", reader)
            }
            val reOrderable_ = reOrderable
            if (actionMessages == null) {
                throw Util.missingProperty("actionMessages", "actionMessages", reader)
            }
            
            // A direct call with named arguments, with no reflection and no mask, since no
            // parameter needs its default.
            return OrderDetailEntity(
                billingAddress = billingAddress,
                consignments =  consignments,
                customer =  customer,
                orderCode =  orderCode,
                orderNote =  orderNote,
                agreementLink =  agreementLink,
                storeId =  storeId,
                totalItems =  totalItems,
                orderDate =  orderDate,
                orderEditable =  orderEditable_,
                orderExtendable =  orderExtendable_,
                addressAndTimeSlotEditable =  addressAndTimeSlotEditable,
                addressEditable =  addressEditable,
                timeSlotEditable =  timeSlotEditable,
                reOrderable =  reOrderable_,
                carrierInfo =  carrierInfo,
                payment =  payment,
                orderSummary =  orderSummary,
                paymentInfo =  paymentInfo,
                shippingAddress =  shippingAddress,
                totalPrice =  totalPrice,
                totalPriceEntity = totalPriceEntity,
                actionMessages =  actionMessages,
                consignmentCancelText=  consignmentCancelText,
                timeSlot =  timeSlot,
                pickUpTimeSlot =  pickUpTimeSlot,
                expressDelivery =  expressDelivery,
                plannedDeliveryInfo =  plannedDeliveryInfo,
                ohPickUpDeliveryPerson =  ohPickUpDeliveryPerson,
                coupons =  coupons
            )
        } else {
            // The lookup runs only when constructorRef is still null. The signature must match the
            // synthetic constructor Kotlin generates for default arguments: the 30 parameter types
            // in declaration order, then an Int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
            // Non-null booleans use the primitive type and nullable ones the boxed type, and any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<OrderDetailEntity> = this.constructorRef ?: OrderDetailEntity::class.java.getDeclaredConstructor(BillingAddress::class.java, List::class.java, Customer::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType!!, CarrierInfo::class.java, List::class.java, List::class.java, PaymentInfo::class.java, ShippingAddress::class.java, String::class.java, PriceEntity::class.java, ActionMessages::class.java, BrivaRelOrderTexts::class.java, TimeSlotEntity::class.java, TimeSlotEntity::class.java, ExpressDeliveryEntity::class.java, String::class.java, PickUpDeliveryPerson::class.java, List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor for later parses; if two threads race here, each stores
                // an equivalent constructor and both proceed.
                this.constructorRef = it
}
            // The required fields have no defaults, so they are checked again on this path; the
            // mask cannot substitute values for them.
            if (consignments == null) {
                throw Util.missingProperty("consignments", "consignments", reader)
            }
            if (customer == null) {
                throw Util.missingProperty("customer", "customer", reader)
            }
            // For example, a payload with no storeId key fails here with missingProperty, even
            // when every defaulted key is also absent.
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            if (totalItems == null) {
                throw Util.missingProperty("totalItems", "totalItems", reader)
            }
            if (orderEditable == null) {
                throw Util.missingProperty("orderEditable", "orderEditable", reader)
            }
            if (orderExtendable == null) {
                throw Util.missingProperty("orderExtendable", "orderExtendable", reader)
            }
            if (reOrderable == null) {
                throw Util.missingProperty("reOrderable", "reOrderable", reader)
            }
            // actionMessages is the last required check; everything after it in the argument list
            // is nullable or defaulted.
            if (actionMessages == null) {
                throw Util.missingProperty("actionMessages", "actionMessages", reader)
            }
            // The synthetic defaults constructor fills in every parameter whose bit is still set in the mask
            return localConstructor.newInstance(
                billingAddress,consignments,customer,orderCode,orderNote,agreementLink,storeId,totalItems,orderDate,orderEditable,orderExtendable,addressAndTimeSlotEditable,addressEditable,timeSlotEditable,reOrderable,carrierInfo,payment,orderSummary,paymentInfo,shippingAddress,totalPrice,totalPriceEntity,actionMessages,consignmentCancelText,timeSlot,pickUpTimeSlot,expressDelivery,plannedDeliveryInfo,ohPickUpDeliveryPerson,coupons,mask,null
            )
        }
    }

    /**
     * Writes all 30 keys in a fixed order that mirrors the options list. Whether null properties
     * appear as JSON nulls or are left out depends on the writer's serializeNulls setting, not on
     * this code.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailEntity?) {
        // A null entity is rejected instead of being written as JSON null; the message points
        // callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key names here must match the options list, or a written entity would not read back
        // into the same properties.
        writer.name("billingAddress")
        this.nullableBillingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("consignments")
        // consignments and customer go through non-null adapters, matching their required status
        // on read.
        this.listOfConsignmentAdapter.toJson(writer, value_.consignments)
        writer.name("customer")
        this.customerAdapter.toJson(writer, value_.customer)
        writer.name("orderCode")
        this.nullableStringAdapter.toJson(writer, value_.orderCode)
        writer.name("orderNote")
        this.nullableStringAdapter.toJson(writer, value_.orderNote)
        writer.name("agreementLink")
        this.nullableStringAdapter.toJson(writer, value_.agreementLink)
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value_.storeId)
        writer.name("totalItems")
        this.stringAdapter.toJson(writer, value_.totalItems)
        writer.name("orderDate")
        this.nullableStringAdapter.toJson(writer, value_.orderDate)
        writer.name("orderEditable")
        // Primitive boolean properties are written as JSON true or false through the same adapter
        // used to read them.
        this.booleanAdapter.toJson(writer, value_.orderEditable)
        writer.name("orderExtendable")
        this.booleanAdapter.toJson(writer, value_.orderExtendable)
        writer.name("addressAndTimeSlotEditable")
        // The nullable flags may produce null values, unlike the three required booleans.
        this.nullableBooleanAdapter.toJson(writer, value_.addressAndTimeSlotEditable)
        writer.name("addressEditable")
        this.nullableBooleanAdapter.toJson(writer, value_.addressEditable)
        writer.name("timeSlotEditable")
        this.nullableBooleanAdapter.toJson(writer, value_.timeSlotEditable)
        writer.name("reOrderable")
        this.booleanAdapter.toJson(writer, value_.reOrderable)
        writer.name("carrierInfo")
        this.nullableCarrierInfoAdapter.toJson(writer, value_.carrierInfo)
        writer.name("payment")
        // payment and orderSummary are written through the shared list adapter, each under its own
        // key.
        this.nullableListOfOrderSummaryAndPaymentItemAdapter.toJson(writer, value_.payment)
        writer.name("orderSummary")
        this.nullableListOfOrderSummaryAndPaymentItemAdapter.toJson(writer, value_.orderSummary)
        writer.name("paymentInfo")
        this.nullablePaymentInfoAdapter.toJson(writer, value_.paymentInfo)
        writer.name("shippingAddress")
        this.nullableShippingAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("totalPrice")
        this.nullableStringAdapter.toJson(writer, value_.totalPrice)
        // Writes totalPriceEntity under "price", the same key fromJson reads into that property,
        // so the output parses back to the same field.
        writer.name("price")
        this.nullablePriceEntityAdapter.toJson(writer, value_.totalPriceEntity)
        writer.name("actionMessages")
        this.actionMessagesAdapter.toJson(writer, value_.actionMessages)
        writer.name("consignmentCancelText")
        this.nullableBrivaRelOrderTextsAdapter.toJson(writer, value_.consignmentCancelText)
        writer.name("timeSlot")
        // timeSlot and pickUpTimeSlot are written through one shared adapter; only the key
        // distinguishes them.
        this.nullableTimeSlotEntityAdapter.toJson(writer, value_.timeSlot)
        writer.name("pickUpTimeSlot")
        this.nullableTimeSlotEntityAdapter.toJson(writer, value_.pickUpTimeSlot)
        writer.name("expressDelivery")
        this.nullableExpressDeliveryEntityAdapter.toJson(writer, value_.expressDelivery)
        writer.name("plannedDeliveryInfo")
        this.nullableStringAdapter.toJson(writer, value_.plannedDeliveryInfo)
        writer.name("ohPickUpDeliveryPerson")
        this.nullablePickUpDeliveryPersonAdapter.toJson(writer, value_.ohPickUpDeliveryPerson)
        writer.name("coupons")
        // coupons is the last key, so endObject follows immediately and closes the object opened
        // by beginObject.
        this.nullableListOfCouponsAdapter.toJson(writer, value_.coupons)
        writer.endObject()
    }

}
