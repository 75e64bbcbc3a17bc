/*
 * Maps Order to and from a JSON object with fourteen keys, handing each value to a nullable
 * adapter picked by its type from the Moshi instance. fromJson gathers values into local nullable
 * variables while it scans names in whatever order they come, then builds the Order once the
 * object closes. toJson writes every key in one fixed order. The nested values (the Consignment
 * list, TotalDiscounts, TotalPriceX and User) are read and written by their own adapters, so this
 * class only decides which key feeds which property.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.velvevex.repository.model.hybrisentities.threeD.User

public class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    /**
     * Each name's position is the index selectName returns, from 0 for addressUpdatable to 13 for
     * user. Adding a key means appending it here, declaring a local in fromJson, and adding a
     * branch with the matching index.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("addressUpdatable", "code", "consignments",
                    "deliveryTimeSlotUpdatable", "editable", "force3D", "guestCustomer", "guid",
                    "legacyOrder", "orderExtendable", "repeatable", "totalDiscounts", "totalPrice",
                    "user")

    /**
     * One adapter serves all eight Boolean flags; the field name given is only that of the first.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addressUpdatable")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Built from a parameterized List type so that Moshi decodes each element with the Consignment
     * adapter rather than as an untyped map.
     */
    private val nullableListOfConsignmentAdapter: JsonAdapter<List<Consignment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Consignment::class.java),
                    emptySet(), "consignments")

    private val nullableTotalDiscountsAdapter: JsonAdapter<TotalDiscounts?> =
            moshi.adapter(TotalDiscounts::class.java, emptySet(), "totalDiscounts")

    /**
     * On Order, totalPrice is read as TotalPriceX, unlike OrderEntry, whose totalPrice uses
     * TotalPrice.
     */
    private val nullableTotalPriceXAdapter: JsonAdapter<TotalPriceX?> =
            moshi.adapter(TotalPriceX::class.java, emptySet(), "totalPrice")

    /**
     * User comes from the threeD package, not from threeDv2 like the other nested types.
     */
    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * 27 is the exact length: 21 for the prefix, 5 for Order and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }

    /**
     * Every local starts as null, so a key missing from the JSON gives a null property instead of
     * an error. The reader must sit at the start of an object, or beginObject throws.
     */
    public override fun fromJson(reader: JsonReader): Order {
        var addressUpdatable: Boolean? = null
        var code: String? = null
        var consignments: List<Consignment>? = null
        var deliveryTimeSlotUpdatable: Boolean? = null
        var editable: Boolean? = null
        var force3D: Boolean? = null
        var guestCustomer: Boolean? = null
        var guid: String? = null
        var legacyOrder: Boolean? = null
        var orderExtendable: Boolean? = null
        var repeatable: Boolean? = null
        var totalDiscounts: TotalDiscounts? = null
        var totalPrice: TotalPriceX? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // skipValue discards the whole value of an unknown key, including any nested object or
            // array, so extra fields from the server do not break parsing.
            when (reader.selectName(options)) {
                0 -> addressUpdatable = nullableBooleanAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> consignments = nullableListOfConsignmentAdapter.fromJson(reader)
                3 -> deliveryTimeSlotUpdatable = nullableBooleanAdapter.fromJson(reader)
                4 -> editable = nullableBooleanAdapter.fromJson(reader)
                5 -> force3D = nullableBooleanAdapter.fromJson(reader)
                6 -> guestCustomer = nullableBooleanAdapter.fromJson(reader)
                7 -> guid = nullableStringAdapter.fromJson(reader)
                8 -> legacyOrder = nullableBooleanAdapter.fromJson(reader)
                9 -> orderExtendable = nullableBooleanAdapter.fromJson(reader)
                10 -> repeatable = nullableBooleanAdapter.fromJson(reader)
                11 -> totalDiscounts = nullableTotalDiscountsAdapter.fromJson(reader)
                12 -> totalPrice = nullableTotalPriceXAdapter.fromJson(reader)
                13 -> user = nullableUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject has to follow the loop so that the reader is left after this object's closing
        // brace for any enclosing adapter that is still reading.
        reader.endObject()
        return Order(
                addressUpdatable = addressUpdatable,
                code = code,
                consignments = consignments,
                deliveryTimeSlotUpdatable = deliveryTimeSlotUpdatable,
                editable = editable,
                force3D = force3D,
                guestCustomer = guestCustomer,
                guid = guid,
                legacyOrder = legacyOrder,
                orderExtendable = orderExtendable,
                repeatable = repeatable,
                totalDiscounts = totalDiscounts,
                totalPrice = totalPrice,
                user = user
        )
    }

    /**
     * A null Order throws instead of being written as a JSON null. Callers holding nullable values
     * wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null. Whether it then appears as an
        // explicit null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("addressUpdatable")
        nullableBooleanAdapter.toJson(writer, value.addressUpdatable)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("consignments")
        nullableListOfConsignmentAdapter.toJson(writer, value.consignments)
        writer.name("deliveryTimeSlotUpdatable")
        nullableBooleanAdapter.toJson(writer, value.deliveryTimeSlotUpdatable)
        writer.name("editable")
        nullableBooleanAdapter.toJson(writer, value.editable)
        writer.name("force3D")
        nullableBooleanAdapter.toJson(writer, value.force3D)
        writer.name("guestCustomer")
        nullableBooleanAdapter.toJson(writer, value.guestCustomer)
        writer.name("guid")
        nullableStringAdapter.toJson(writer, value.guid)
        writer.name("legacyOrder")
        nullableBooleanAdapter.toJson(writer, value.legacyOrder)
        writer.name("orderExtendable")
        nullableBooleanAdapter.toJson(writer, value.orderExtendable)
        writer.name("repeatable")
        nullableBooleanAdapter.toJson(writer, value.repeatable)
        writer.name("totalDiscounts")
        nullableTotalDiscountsAdapter.toJson(writer, value.totalDiscounts)
        writer.name("totalPrice")
        nullableTotalPriceXAdapter.toJson(writer, value.totalPrice)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
