/*
 * Converts CheckDeliveryPage to and from JSON with Moshi. Each property goes through a per-type
 * adapter that is obtained once from the Moshi instance when the adapter is built. Reading fills
 * one local per known name and tracks in a bit mask which defaultable parameters the JSON
 * supplied. It then calls the primary constructor directly, or, when any of them was absent, the
 * Kotlin synthetic defaults constructor, which is found by reflection and cached. Writing emits
 * all nineteen names in a fixed order. The name order in options fixes both the selectName indices
 * and the mask bit positions, so the two must stay aligned.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes; the only state that changes after construction is
 * the cached constructor.
 */
class CheckDeliveryPageJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDeliveryPage>() {
    /**
     * Holds the defaults constructor once the first read with a missing field has looked it up,
     * and it is volatile so the stored reference is visible to other threads. Two threads reading
     * before that may each do the lookup, and the later store replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<CheckDeliveryPage>? = null

    /**
     * A name's position in this list is both the index selectName returns and the mask bit cleared
     * for that name, so inserting a name mid-list shifts every later bit; for example voucherCode
     * is index 18 and clears bit 18 (0x40000).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ohProductList", "id", "billingAddress", "cargo",
        "largeCargo", "ohDeliveryPrice", "parentOrder", "shippingAddress", "timeSlot", "pickUpTimeSlot",
        "expressDelivery", "price", "ohPickUpPoint", "ohPickUpDeliveryPerson", "isOnlyPickUp",
        "freeDeliveryThreshold", "plannedDeliveryInfo", "totalDiscount", "voucherCode"
    )

    /**
     * Adapters are resolved once here and reused for every field of the same type, so id and
     * plannedDeliveryInfo share one String adapter, cargo and largeCargo one Cargo adapter, and
     * both addresses one Address adapter.
     */
    private val nullableListOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java), emptySet(), "ohProductList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "billingAddress")

    private val nullableCargoAdapter: JsonAdapter<Cargo?> =
        moshi.adapter(Cargo::class.java, emptySet(), "cargo")

    private val nullableDeliveryPriceAdapter: JsonAdapter<DeliveryPrice?> =
        moshi.adapter(DeliveryPrice::class.java, emptySet(), "ohDeliveryPrice")

    /**
     * Boxed Boolean, so a JSON null decodes to null instead of failing; it serves both parentOrder
     * and isOnlyPickUp.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "parentOrder")

    private val nullableTimeSlotUiAdapter: JsonAdapter<TimeSlotUi?> =
        moshi.adapter(TimeSlotUi::class.java, emptySet(), "timeSlot")

    private val nullableExpressDeliveryEntityAdapter: JsonAdapter<ExpressDeliveryEntity?> =
        moshi.adapter(ExpressDeliveryEntity::class.java, emptySet(), "expressDelivery")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    /**
     * Decodes a list whose elements may be JSON null; fromJson later passes it on typed as a list
     * of non-null PickUpPoint.
     */
    private val nullableListOfNullablePickUpPointAdapter: JsonAdapter<List<PickUpPoint?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PickUpPoint::class.java), emptySet(), "ohPickUpPoint")

    private val nullablePickUpDeliveryPersonAdapter: JsonAdapter<PickUpDeliveryPerson?> =
        moshi.adapter(PickUpDeliveryPerson::class.java, emptySet(), "ohPickUpDeliveryPerson")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "freeDeliveryThreshold")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "voucherCode")

    /**
     * beginObject is called first, so the next token must start an object. A name that appears
     * twice is decoded twice and the later value wins, while its mask bit, already cleared, stays
     * cleared.
     */
    override fun fromJson(reader: JsonReader): CheckDeliveryPage {
        reader.beginObject()
        var ohProductList: List<ProductItemEntity>? = null
        // Every bit still set at the end marks a parameter that takes its default value.
        var lastMask = -1
        var id: String? = null
        var billingAddress: Address? = null
        var cargo: Cargo? = null
        var largeCargo: Cargo? = null
        var ohDeliveryPrice: DeliveryPrice? = null
        var parentOrder: Boolean? = null
        var shippingAddress: Address? = null
        var timeSlot: TimeSlotUi? = null
        var pickUpTimeSlot: TimeSlotUi? = null
        var expressDelivery: ExpressDeliveryEntity? = null
        var price: PriceEntity? = null
        var ohPickUpPoint: List<PickUpPoint?>? = null
        var ohPickUpDeliveryPerson: PickUpDeliveryPerson? = null
        var isOnlyPickUp: Boolean? = null
        var freeDeliveryThreshold: Double? = null
        var plannedDeliveryInfo: String? = null
        var totalDiscount: Double? = null
        var voucherCode: List<String>? = null
        // Each known name decodes its value with the matching adapter and clears its bit. An
        // explicit JSON null still clears the bit, so that parameter receives null rather than its
        // default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ohProductList = nullableListOfProductItemEntityAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x00).inv()
                }

                // id is the one name that clears no bit, so bit 1 stays set whatever the JSON
                // holds.
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    billingAddress = nullableAddressAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x02).inv()
                }

                3 -> {
                    cargo = nullableCargoAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x3).inv()
                }

                4 -> {
                    largeCargo = nullableCargoAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x04).inv()
                }

                5 -> {
                    ohDeliveryPrice = nullableDeliveryPriceAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x05).inv()
                }

                6 -> {
                    parentOrder = nullableBooleanAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x06).inv()
                }

                7 -> {
                    shippingAddress = nullableAddressAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x07).inv()
                }

                8 -> {
                    timeSlot = nullableTimeSlotUiAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x08).inv()
                }
                9 -> {
                    pickUpTimeSlot = nullableTimeSlotUiAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x09).inv()
                }
                10 -> {
                    expressDelivery = nullableExpressDeliveryEntityAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0A).inv()
                }
                11 -> {
                    price = nullablePriceEntityAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0B).inv()
                }

                12 -> {
                    ohPickUpPoint = nullableListOfNullablePickUpPointAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0C).inv()
                }

                13 -> {
                    ohPickUpDeliveryPerson = nullablePickUpDeliveryPersonAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0D).inv()
                }

                14 -> {
                    isOnlyPickUp = nullableBooleanAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0E).inv()
                }

                15 -> {
                    freeDeliveryThreshold = nullableDoubleAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x0F).inv()
                }
                16 -> {
                    plannedDeliveryInfo = nullableStringAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x10).inv()
                }
                17 -> {
                    totalDiscount = nullableDoubleAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x11).inv()
                }
                18 -> {
                    voucherCode = nullableListOfStringAdapter.fromJson(reader)
                    lastMask = lastMask and (1 shl 0x12).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        // endObject needs every name and value to have been consumed, which the skip branch
        // ensures for names outside options.
        reader.endObject()
        // All defaultable parameters were present in the JSON.
        if (lastMask == 0xFFF80002.toInt()) {
            // 0xFFF80002 has bit 1 and bits 19 to 31 set and all others clear, which is what
            // remains when all eighteen names other than id were read. If voucherCode is absent,
            // for example, bit 18 stays set, the mask is 0xFFFC0002, and the reflective path below
            // runs instead.
            return CheckDeliveryPage(
                ohProductList = ohProductList,
                id = id,
                billingAddress = billingAddress,
                cargo = cargo,
                largeCargo = largeCargo,
                ohDeliveryPrice = ohDeliveryPrice,
                parentOrder = parentOrder,
                shippingAddress = shippingAddress,
                timeSlot = timeSlot,
                pickUpTimeSlot = pickUpTimeSlot,
                expressDelivery = expressDelivery,
                price = price,
                ohPickUpPoint = ohPickUpPoint as List<PickUpPoint>?,
                ohPickUpDeliveryPerson = ohPickUpDeliveryPerson,
                isOnlyPickUp = isOnlyPickUp,
                freeDeliveryThreshold = freeDeliveryThreshold,
                plannedDeliveryInfo = plannedDeliveryInfo,
                totalDiscount = totalDiscount,
                voucherCode = voucherCode
            )
        }
        // Otherwise call the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<CheckDeliveryPage> = this.constructorRef
            ?: CheckDeliveryPage::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Address::class.java, Cargo::class.java, Cargo::class.java,
                DeliveryPrice::class.java, Boolean::class.javaObjectType, Address::class.java, TimeSlotUi::class.java,
                TimeSlotUi::class.java, ExpressDeliveryEntity::class.java, PriceEntity::class.java, List::class.java,
                PickUpDeliveryPerson::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the nineteen values, then the mask, where a set bit
        // makes Kotlin substitute that parameter's default for the null passed here, then a marker
        // argument given as null. It is matched by the declared parameter types listed above, so
        // changing a property's type or position in CheckDeliveryPage needs the same change in
        // that list.
        return localConstructor.newInstance(
            ohProductList,
            id,
            billingAddress,
            cargo,
            largeCargo,
            ohDeliveryPrice,
            parentOrder,
            shippingAddress,
            timeSlot,
            pickUpTimeSlot,
            expressDelivery,
            price,
            ohPickUpPoint,
            ohPickUpDeliveryPerson,
            isOnlyPickUp,
            freeDeliveryThreshold,
            plannedDeliveryInfo,
            totalDiscount,
            voucherCode,
            lastMask,
            null
        )
    }

    /**
     * Writes every property under its options name, each through the same adapter used for
     * reading. Whether names with null values appear in the output is decided by the writer's
     * serializeNulls setting, not here.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CheckDeliveryPage?
    ) {
        // The null check runs before beginObject, so nothing reaches the writer for a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ohProductList")
        nullableListOfProductItemEntityAdapter.toJson(writer, value_.ohProductList)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("billingAddress")
        nullableAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("cargo")
        nullableCargoAdapter.toJson(writer, value_.cargo)
        writer.name("largeCargo")
        nullableCargoAdapter.toJson(writer, value_.largeCargo)
        writer.name("ohDeliveryPrice")
        nullableDeliveryPriceAdapter.toJson(writer, value_.ohDeliveryPrice)
        writer.name("parentOrder")
        nullableBooleanAdapter.toJson(writer, value_.parentOrder)
        writer.name("shippingAddress")
        nullableAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("timeSlot")
        nullableTimeSlotUiAdapter.toJson(writer, value_.timeSlot)
        writer.name("pickUpTimeSlot")
        nullableTimeSlotUiAdapter.toJson(writer, value_.pickUpTimeSlot)
        writer.name("expressDelivery")
        nullableExpressDeliveryEntityAdapter.toJson(writer, value_.expressDelivery)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.price)
        writer.name("ohPickUpPoint")
        nullableListOfNullablePickUpPointAdapter.toJson(writer, value_.ohPickUpPoint)
        writer.name("ohPickUpDeliveryPerson")
        nullablePickUpDeliveryPersonAdapter.toJson(writer, value_.ohPickUpDeliveryPerson)
        writer.name("isOnlyPickUp")
        nullableBooleanAdapter.toJson(writer, value_.isOnlyPickUp)
        writer.name("freeDeliveryThreshold")
        nullableDoubleAdapter.toJson(writer, value_.freeDeliveryThreshold)
        writer.name("plannedDeliveryInfo")
        nullableStringAdapter.toJson(writer, value_.plannedDeliveryInfo)
        writer.name("totalDiscount")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
        writer.name("voucherCode")
        nullableListOfStringAdapter.toJson(writer, value_.voucherCode)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the result's length: 21 characters for the prefix with its opening
     * parenthesis, 17 for CheckDeliveryPage and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("CheckDeliveryPage")
        append(')')
    }

}
