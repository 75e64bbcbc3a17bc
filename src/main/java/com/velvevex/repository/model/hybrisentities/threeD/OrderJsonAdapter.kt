/*
 * Converts between JSON objects and Order values for Moshi, reading or writing twelve keys. The
 * constructor resolves one adapter per distinct field type from the given Moshi once, and both
 * directions reuse them. The boxed Boolean adapter serves all six flag fields, and the String
 * adapter serves both code and guid. Reading walks the object key by key against a fixed option
 * table and builds the Order only after the closing brace. Writing emits the keys in a fixed
 * order, and nested consignments, discounts, price and user go to the adapters Moshi resolves for
 * those types.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {

    /**
     * Each name's position is the index matched by fromJson's when, so inserting or reordering a
     * name here must shift those branches too; for example, "force3D" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressUpdatable",
        "code",
        "consignments",
        "deliveryTimeSlotUpdatable",
        "editable",
        "force3D",
        "guid",
        "orderExtendable",
        "repeatable",
        "totalDiscounts",
        "totalPrice",
        "user")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a flag can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addressUpdatable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Types.newParameterizedType builds List<Consignment>, so Moshi picks an element adapter for
     * Consignment rather than treating it as a raw list.
     */
    private val nullableListOfConsignmentAdapter: JsonAdapter<List<Consignment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Consignment::class.java), emptySet(), "consignments")

    private val nullableTotalDiscountsAdapter: JsonAdapter<TotalDiscounts?> =
        moshi.adapter(TotalDiscounts::class.java, emptySet(), "totalDiscounts")

    private val nullableTotalPriceAdapter: JsonAdapter<TotalPrice?> =
        moshi.adapter(TotalPrice::class.java, emptySet(), "totalPrice")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Every field starts null and stays null when its key is absent; if a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Order {
        var addressUpdatable: Boolean? = null
        var code: String? = null
        var consignments: List<Consignment>? = null
        var deliveryTimeSlotUpdatable: Boolean? = null
        var editable: Boolean? = null
        var force3D: Boolean? = null
        var guid: String? = null
        var orderExtendable: Boolean? = null
        var repeatable: Boolean? = null
        var totalDiscounts: TotalDiscounts? = null
        var totalPrice: TotalPrice? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for an unknown key, which it leaves
            // unconsumed.
            when (reader.selectName(options)) {
                0 -> addressUpdatable = nullableBooleanAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> consignments = nullableListOfConsignmentAdapter.fromJson(reader)
                3 -> deliveryTimeSlotUpdatable = nullableBooleanAdapter.fromJson(reader)
                4 -> editable = nullableBooleanAdapter.fromJson(reader)
                5 -> force3D = nullableBooleanAdapter.fromJson(reader)
                6 -> guid = nullableStringAdapter.fromJson(reader)
                7 -> orderExtendable = nullableBooleanAdapter.fromJson(reader)
                8 -> repeatable = nullableBooleanAdapter.fromJson(reader)
                9 -> totalDiscounts = nullableTotalDiscountsAdapter.fromJson(reader)
                10 -> totalPrice = nullableTotalPriceAdapter.fromJson(reader)
                11 -> user = nullableUserAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed: first the unknown name, then its value, which may be
                    // a whole nested object, so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Order(
            addressUpdatable,
            code,
            consignments,
            deliveryTimeSlotUpdatable,
            editable,
            force3D,
            guid,
            orderExtendable,
            repeatable,
            totalDiscounts,
            totalPrice,
            user)
    }

    /**
     * Only a null Order throws; null fields are still passed to their adapters, and whether those
     * keys appear in the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressUpdatable")
        nullableBooleanAdapter.toJson(writer, value_.addressUpdatable)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("consignments")
        nullableListOfConsignmentAdapter.toJson(writer, value_.consignments)
        writer.name("deliveryTimeSlotUpdatable")
        nullableBooleanAdapter.toJson(writer, value_.deliveryTimeSlotUpdatable)
        writer.name("editable")
        nullableBooleanAdapter.toJson(writer, value_.editable)
        writer.name("force3D")
        nullableBooleanAdapter.toJson(writer, value_.force3D)
        writer.name("guid")
        nullableStringAdapter.toJson(writer, value_.guid)
        writer.name("orderExtendable")
        nullableBooleanAdapter.toJson(writer, value_.orderExtendable)
        writer.name("repeatable")
        nullableBooleanAdapter.toJson(writer, value_.repeatable)
        writer.name("totalDiscounts")
        nullableTotalDiscountsAdapter.toJson(writer, value_.totalDiscounts)
        writer.name("totalPrice")
        nullableTotalPriceAdapter.toJson(writer, value_.totalPrice)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length: 21 for "GeneratedJsonAdapter(", 5 for "Order" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }
}
